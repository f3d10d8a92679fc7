/*
 * Implements the destination binding. The static block maps three view ids to array indexes 1 to
 * 3, mapBindings fills a four-slot array from the root, and the constructor passes the three
 * RecyclerViews to the superclass. It keeps slot 0, the root RelativeLayout, in a private field,
 * because the superclass has none for it. Dirty flags guarded by synchronized(this) track a
 * pending rebind, and executeBindings only clears them.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;

public class FragmentDestinationBindingImpl extends FragmentDestinationBinding  {

    /**
     * Null because fragment_destination includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rcvDanhSachDiaDiemXuatPhat takes index 1 and rcvDanhSachDiaDiem index 2, which is why
        // the constructor passes bindings[2] as the first list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rcvDanhSachDiaDiemXuatPhat, 1);
        sViewsWithIds.put(R.id.rcvDanhSachDiaDiem, 2);
        sViewsWithIds.put(R.id.rcvLichSuDanhDau, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentDestinationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at index 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDestinationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, then setRootTag links this binding to root before
        // invalidateAll requests the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 0x2, so hasPendingBindings returns true until the next
                // executeBindings.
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
        // Only id 37 reaches the setter; any other id returns false and does nothing.
        if (37 == variableId) {
            setDestinationFragViewModel((pm.baoviet.office.ui.statement.destination.DestinationFragViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDestinationFragViewModel(@Nullable pm.baoviet.office.ui.statement.destination.DestinationFragViewModel DestinationFragViewModel) {
        // Plain assignment, so the flags and the pending state stay as they were.
        this.mDestinationFragViewModel = DestinationFragViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change notification is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, and nothing else happens.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
