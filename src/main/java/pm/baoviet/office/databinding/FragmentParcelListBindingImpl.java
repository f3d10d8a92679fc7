/*
 * Concrete binding for fragment_parcel_list. It locates the spinner, the list and the root in a
 * three-slot array and passes the first two to the parent. It keeps a locked dirty-flag word:
 * construction and invalidateAll set it and request a rebind, and executeBindings clears it. No
 * view is written during a bind, and storing the model does not mark anything dirty.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;

public class FragmentParcelListBindingImpl extends FragmentParcelListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; spinner_ban takes slot 1 and rcv_buu_pham slot 2, giving the array
        // size of 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spinner_ban, 1);
        sViewsWithIds.put(R.id.rcv_buu_pham, 2);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentParcelListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentParcelListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes rcvBuuPham and slot 1 becomes spnnerBan's field spinnerBan. The casts
        // must stay in step with the slot map above.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[1]
            );
        // The NestedScrollView root is kept privately and its plain tag cleared before setRootTag
        // attaches this binding to it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after the field initializer has set all flag bits, leaving 0x2 so a bind is
        // pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock orders this write against the read-and-clear in executeBindings.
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
        // The id 136 is the only accepted variable; a non-matching id returns false, and a wrong
        // value type throws ClassCastException.
        if (136 == variableId) {
            setParcelListModel((pm.baoviet.office.ui.parcel.list.ParcelListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference; no rebind follows.
     */
    public void setParcelListModel(@Nullable pm.baoviet.office.ui.parcel.list.ParcelListViewModel ParcelListModel) {
        this.mParcelListModel = ParcelListModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // After this clears the flags, hasPendingBindings reports false until the next
        // invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
