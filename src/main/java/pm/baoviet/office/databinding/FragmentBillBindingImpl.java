/*
 * Concrete binding for the bill screen. The constructor collects the root RelativeLayout and five
 * views by id through mapBindings, passes them to FragmentBillBinding and requests a first pass.
 * setVariable routes id 11 to setBillViewModel, which only stores the model in mBillViewModel. It
 * sets no dirty bit and sends no notification. executeBindings takes and clears the flags under
 * the lock and updates no view.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pm.baoviet.office.R;

/**
 * Binds the bill list layout: the root is llContain and five views are found by id. The view model
 * is only stored.
 */
public class FragmentBillBindingImpl extends FragmentBillBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 come from these five ids; slot 0 is the root.
        sViewsWithIds.put(R.id.ll_phat_sinh_hoa_don, 1);
        sViewsWithIds.put(R.id.tv_phat_sinh_hoa_don, 2);
        sViewsWithIds.put(R.id.switch_phat_sinh_hoa_don, 3);
        sViewsWithIds.put(R.id.rcv_bill, 4);
        sViewsWithIds.put(R.id.rfab_add_bill, 5);
    }

    public FragmentBillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the root first, as llContain, then the views in its own
        // order, which is not slot order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton) bindings[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // llContain is the root, so this clears the root's tag. setRootTag then attaches this
        // binding to it.
        this.llContain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. The setter below never sets the 0x1 bit listed for
                // billViewModel.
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
        // Id 11 goes to setBillViewModel; any other id returns false.
        if (11 == variableId) {
            setBillViewModel((pm.baoviet.office.ui.statement.payment.bill.BillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBillViewModel(@Nullable pm.baoviet.office.ui.statement.payment.bill.BillViewModel BillViewModel) {
        // No dirty bit, notification or rebind follows, so this call alone leaves
        // hasPendingBindings unchanged.
        this.mBillViewModel = BillViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // No view depends on the flags, so the pass only resets them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): billViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
