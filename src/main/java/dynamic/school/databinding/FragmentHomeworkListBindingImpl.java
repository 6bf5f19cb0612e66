/*
 * Concrete binding for fragment_homework_list: it maps eight view ids to slots 1 to 8, lets
 * mapBindings find those views under the root, and passes them in slot order to the base
 * constructor. It declares no variables and no observable fields, so setVariable rejects every id
 * and executeBindings has nothing to apply.
 */
package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dynamic.school.eisJanNep.R;

public class FragmentHomeworkListBindingImpl extends FragmentHomeworkListBinding {
    /**
     * The value stored for each id is its index in the mapBindings array; the casts in the private
     * constructor assume the same numbers and view types, for example index 6 must be the Spinner
     * with id select_class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fab_pick_date, 1);
        sViewsWithIds.put(R.id.filter, 2);
        sViewsWithIds.put(R.id.header_text, 3);
        sViewsWithIds.put(R.id.pb_homework_list, 4);
        sViewsWithIds.put(R.id.rv_homework_list, 5);
        sViewsWithIds.put(R.id.select_class, 6);
        sViewsWithIds.put(R.id.srv_refresh, 7);
        sViewsWithIds.put(R.id.tv_empty_state_homework_list, 8);
    }

    public FragmentHomeworkListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8; the named views use 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentHomeworkListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] b) {
        // Zero local fields, then the eight views in FragmentHomeworkListBinding's parameter
        // order; a view of the wrong type at any index throws ClassCastException when the binding
        // is created.
        super(bindingComponent, root, 0,
                (com.google.android.material.floatingactionbutton.FloatingActionButton) b[1],
                (android.widget.ImageView) b[2], (android.widget.TextView) b[3], (android.widget.ProgressBar) b[4],
                (androidx.recyclerview.widget.RecyclerView) b[5], (android.widget.Spinner) b[6],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) b[7], (android.widget.TextView) b[8]);
        setRootTag(root);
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
