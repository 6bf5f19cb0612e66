/*
 * Concrete binding for the student list layout. It finds the views, tracks which inputs changed in
 * dirty-flag bits, and on each rebind sets the list and its empty-state group to opposite
 * visibilities from listVisible. A change arrives through setListVisible or setVariable, which
 * marks a bit and requests a rebind. executeBindings later consumes the bits under the object's
 * lock and applies them to the views.
 */
package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dynamic.school.eisJanNep.R;

public class NewStudentListFragmentBindingImpl extends NewStudentListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression still get slots, 3 and 4, so mapBindings can hand
        // them to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView35, 3);
        sViewsWithIds.put(R.id.textView106, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewStudentListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: 0 is the root layout, 1 the list and 2 the group, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewStudentListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.emptyStateGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.studentList.setTag(null);
        setRootTag(root);
        // Ends with a full invalidation so the first executeBindings applies the initial
        // listVisible value, false, before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            // Unboxes the argument, so a null value for id 3 throws NullPointerException; any
            // other id returns false and changes nothing.
            setListVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListVisible(boolean ListVisible) {
        this.mListVisible = ListVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock, so a setter running during
            // binding sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean listVisible = mListVisible;
        int listVisibleViewVISIBLEViewGONE = 0;
        int listVisibleViewVISIBLEViewGONE1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // read listVisible ? View.VISIBLE : View.GONE
                if (listVisible) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            // Example: listVisible true gives the list VISIBLE and the group GONE, while false
            // hides the list and shows the empty state.
            listVisibleViewVISIBLEViewGONE = (listVisible) ? View.VISIBLE : View.GONE;
            // read listVisible ? View.GONE : View.VISIBLE
            listVisibleViewVISIBLEViewGONE1 = (listVisible) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.emptyStateGroup.setVisibility(listVisibleViewVISIBLEViewGONE1);
            this.studentList.setVisibility(listVisibleViewVISIBLEViewGONE);
        }
    }
    // bit 0x1: listVisible changed, bit 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
