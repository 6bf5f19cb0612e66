/*
 * Concrete binding for fragment_teacher_class_schedule: it maps six view ids to slots 1 to 6, lets
 * mapBindings collect the views, passes them in that order to TeacherClassScheduleBinding and tags
 * the root with itself. Nothing is observed and no variable is accepted, so rebinding does no
 * work.
 */
package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dynamic.school.eisJanNep.R;

public class TeacherClassScheduleBindingImpl extends TeacherClassScheduleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id's value is the array index the private constructor casts; for example
        // show_all_button at 5 must be a Button and swipe_refresh_layout at 6 a
        // SwipeRefreshLayout, or creating the binding throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.day_buttons, 1);
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.schedule_list, 4);
        sViewsWithIds.put(R.id.show_all_button, 5);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
    }

    public TeacherClassScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 plus the six named views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TeacherClassScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The first rebind request; executeBindings is empty, so it has no visible effect.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
