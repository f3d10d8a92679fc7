/*
 * Wires the payment layout into its abstract binding. A static table assigns each view id a slot
 * in a 21-entry array, the constructor casts those slots into the superclass fields, and
 * invalidateAll schedules the first rebind. The layout has no includes and no observed fields, so
 * onFieldChange always returns false and executeBindings only resets the dirty flags. The view
 * model setter just stores the reference.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pm.baoviet.office.R;

public class FragmentProposalPaymentBindingImpl extends FragmentProposalPaymentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no included layouts.
        sIncludes = null;
        // Slot 0 is the root RelativeLayout, so ids start at 1; twenty ids plus the root give the
        // 21 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsv_proposal, 1);
        sViewsWithIds.put(R.id.rl_contain, 2);
        sViewsWithIds.put(R.id.tv_other_information, 3);
        sViewsWithIds.put(R.id.edt_payment_name, 4);
        sViewsWithIds.put(R.id.switch_name, 5);
        sViewsWithIds.put(R.id.edt_payment_info, 6);
        sViewsWithIds.put(R.id.spn_invoice_type, 7);
        sViewsWithIds.put(R.id.edt_payment_money, 8);
        sViewsWithIds.put(R.id.ln_business, 9);
        sViewsWithIds.put(R.id.llDateChoice, 10);
        sViewsWithIds.put(R.id.date_start, 11);
        sViewsWithIds.put(R.id.date_end, 12);
        sViewsWithIds.put(R.id.edt_fee, 13);
        sViewsWithIds.put(R.id.edt_advance_money, 14);
        sViewsWithIds.put(R.id.edt_remain_money, 15);
        sViewsWithIds.put(R.id.edt_note, 16);
        sViewsWithIds.put(R.id.img_cancel, 17);
        sViewsWithIds.put(R.id.img_save, 18);
        sViewsWithIds.put(R.id.btn_back, 19);
        sViewsWithIds.put(R.id.btn_next, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentProposalPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 21 slots once from the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentProposalPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is tracked. Arguments follow the superclass
        // order; for example btn_back is slot 19 and is passed first.
        super(bindingComponent, root, 0
            , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton) bindings[19]
            , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton) bindings[20]
            , (pm.baoviet.office.widget.DateChooser) bindings[12]
            , (pm.baoviet.office.widget.DateChooser) bindings[11]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[14]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[13]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[16]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[6]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[8]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[4]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[7]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The root is kept here because the superclass has no field for it. Its tag is cleared
        // before setRootTag links the root to this binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the only bit set, which is enough for hasPendingBindings to report true until the
     * next executeBindings.
     */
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

    /**
     * Accepts only variable id 121, cast to the payment view model; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (121 == variableId) {
            setProposalPaymentViewModel((pm.baoviet.office.ui.proposal.payment.ProposalPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without setting a flag or requesting a rebind.
     */
    public void setProposalPaymentViewModel(@Nullable pm.baoviet.office.ui.proposal.payment.ProposalPaymentViewModel ProposalPaymentViewModel) {
        this.mProposalPaymentViewModel = ProposalPaymentViewModel;
    }

    /**
     * Swaps the flags for 0 under the lock; with no bound expressions there is nothing else to
     * apply.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Nothing is observed, so every change report is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
