/*
 * Concrete binding for the homework detail layout: it finds the pager and tab views by id into
 * slots 1 and 2 and hands them to NewHomeworkDetailBinding. With no variables or observed fields,
 * rebinding has nothing to apply.
 */
package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dynamic.school.eisJanNep.R;

public class NewHomeworkDetailBindingImpl extends NewHomeworkDetailBinding {

    /**
     * No included layouts, so mapBindings looks only for the ids listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_pager, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
    }

    public NewHomeworkDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots; the constructor reads index 0 as a plain View and 1 and 2 as the pager and
        // the tabs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NewHomeworkDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Clearing the tag on bindings[0] and then tagging the root with this binding lets
        // DataBindingUtil.getBinding find it from the root view.
        setRootTag(root);
        // Schedules a first rebind, which here only runs the empty executeBindings.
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
