/*
 * Maps the five views of fragment_transfer, the root and four widgets, into the binding. A single
 * dirty bit records that a rebind is pending. With no variables, that bit is only ever set by
 * invalidateAll, and executeBindings clears it without touching any view. setVariable rejects
 * every id.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_transfer. Nothing is bound; the four form views are found by id.
 */
public class FragmentTransferBindingImpl extends FragmentTransferBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_nguoi_ban_giao, 1);
        sViewsWithIds.put(pm.baoviet.office.R.id.multi_don_vi_thuc_hien, 2);
        sViewsWithIds.put(pm.baoviet.office.R.id.multi_nguoi_thuc_hien, 3);
        // Slots 1 to 4 follow this table and slot 0 is the root, which is why mapBindings is asked
        // for 5 slots.
        sViewsWithIds.put(pm.baoviet.office.R.id.cet_email_lanh_dao, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The email field sits in slot 4 but is the first widget parameter. For example, swapping
        // bindings[4] and bindings[1] would hand the email widget to edtNguoiBanGiao, so keep
        // these indexes in step with the table above.
        super(bindingComponent, root, 0
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[4]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[1]
            , (pm.baoviet.office.widget.CustomMultiSelect) bindings[2]
            , (pm.baoviet.office.widget.CustomMultiSelect) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root so
        // a later lookup for that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists here, so a full invalidation is just 0x1.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so every id is refused with false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock leaves hasPendingBindings false after the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
