/*
 * Concrete binding for the daily schedule layout: it maps three view ids to binding slots, hands
 * the found views to DailyScheduleBinding and tags the root with itself. It has no variables and
 * no observed fields, so a rebind does nothing.
 */
package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dynamic.school.eisJanNep.R;

public class FragmentDailyScheduleBindingImpl extends DailyScheduleBinding {
    /**
     * The number stored for each id is its index in the array mapBindings fills; the private
     * constructor reads the same indices 1 to 3, so the two must change together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.days_layout, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.schedule_recycler, 3);
    }

    public FragmentDailyScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the constructor reads only indices 1 to 3, one per named view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentDailyScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] b) {
        // Zero local fields: nothing observable is registered for this layout.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) b[1],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) b[2],
                (androidx.recyclerview.widget.RecyclerView) b[3]);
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
