/*
 * Concrete binding for fragment_pay. It locates seven id-bearing views plus the root in an
 * eight-slot array and hands them to the parent constructor. A dirty-flag word guarded by the
 * object's lock tracks pending rebinds: construction and invalidateAll set it, and executeBindings
 * clears it without updating any view. The model setter stores its argument without marking the
 * binding dirty.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.uat.R;

public class FragmentPayBindingImpl extends FragmentPayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and the seven ids fill slots 1 to 7, hence the count of 8. For
        // example, the rcvPay id lands in slot 7 and becomes rcvPay.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_contain, 1);
        sViewsWithIds.put(pm.baoviet.office.R.id.rgrOptionThanhToan, 2);
        sViewsWithIds.put(pm.baoviet.office.R.id.radBtnTheoDoan, 3);
        sViewsWithIds.put(pm.baoviet.office.R.id.radBtnCanBo, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.llChonNguoiThuHuong, 5);
        sViewsWithIds.put(pm.baoviet.office.R.id.spnNguoiThuHuong, 6);
        sViewsWithIds.put(pm.baoviet.office.R.id.rcvPay, 7);
    }

    public FragmentPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot map: slot 0 becomes nsvCreateGroupTask, slot 5
        // llChonNguoiThuHuong, slot 2 the RadioGroup. Changing one side without the other
        // misassigns fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RadioGroup) bindings[2]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[6]
            );
        // Clears the root's plain tag, then setRootTag records this binding on it.
        this.nsvCreateGroupTask.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the flags settle at 0x2 and a bind is requested.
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
        // Only variable id 77 is handled; any other id returns false. A value that is not a
        // PayViewModel throws ClassCastException.
        if (77 == variableId) {
            setPayViewModel((pm.baoviet.office.ui.statement.payment.pay.PayViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Assignment only: no dirty bit and no rebind request.
     */
    public void setPayViewModel(@Nullable pm.baoviet.office.ui.statement.payment.pay.PayViewModel PayViewModel) {
        this.mPayViewModel = PayViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step; the copy is then dropped, so the bind
        // changes no view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
