/*
 * Implements the beneficiary binding. A static table assigns each view id an array slot, and the
 * include table puts the executor-selection layout's binding in slot 2 inside the container in
 * slot 1. The constructor builds the sixteen-slot array, casts the views for the superclass and
 * keeps the root and that container as private fields. Pending state is one long of dirty flags
 * under the instance lock. Each invalidation, pending check, lifecycle owner and rebind is passed
 * on to the included searchBenefitPerson binding as well. The view model is only stored.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import pm.baoviet.office.R;

public class FragmentProposalBeneficiaryBindingImpl extends FragmentProposalBeneficiaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 is the same slot count given to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The container in slot 1, kept as mboundView1, includes multiselect_executor_window; its
        // binding goes to slot 2 and is passed up as searchBenefitPerson.
        sIncludes.setIncludes(1, 
            new String[] {"multiselect_executor_window"},
            new int[] {2},
            new int[] {R.layout.multiselect_executor_window});
        // Slot 0 is the root, and slots 3 to 15 hold the views with ids. For example, edt_money
        // maps to 7, which is cast to CustomEditTextMaterial and becomes edtMoney.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv_create_proposal, 3);
        sViewsWithIds.put(R.id.rl_contain, 4);
        sViewsWithIds.put(R.id.multi_benefit_person, 5);
        sViewsWithIds.put(R.id.edt_benefit_info, 6);
        sViewsWithIds.put(R.id.edt_money, 7);
        sViewsWithIds.put(R.id.spn_payment_type, 8);
        sViewsWithIds.put(R.id.edt_account_number, 9);
        sViewsWithIds.put(R.id.edt_bank, 10);
        sViewsWithIds.put(R.id.edt_branch, 11);
        sViewsWithIds.put(R.id.ln_save, 12);
        sViewsWithIds.put(R.id.switch_save, 13);
        sViewsWithIds.put(R.id.btn_back, 14);
        sViewsWithIds.put(R.id.btn_next, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentProposalBeneficiaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentProposalBeneficiaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the included binding, tracked as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton) bindings[14]
            , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton) bindings[15]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[9]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[10]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[6]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[11]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (pm.baoviet.office.widget.CustomMultiExecutorSelect) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[2]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[8]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to exactly 0x4, then invalidates the child, so neither binding is
                // clean until a pass runs.
                mDirtyFlags = 0x4L;
        }
        searchBenefitPerson.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending state is checked after this binding's own flags, so either one alone
        // makes this return true.
        if (searchBenefitPerson.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 129 is accepted; any other id returns false and the stored model is
        // unchanged.
        if (129 == variableId) {
            setProposalBeneficiaryViewModel((pm.baoviet.office.ui.proposal.beneficiary.ProposalBeneficiaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProposalBeneficiaryViewModel(@Nullable pm.baoviet.office.ui.proposal.beneficiary.ProposalBeneficiaryViewModel ProposalBeneficiaryViewModel) {
        // Stores the model only; it sets no flag and requests no rebind.
        this.mProposalBeneficiaryViewModel = ProposalBeneficiaryViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same lifecycle owner as this binding.
        searchBenefitPerson.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBenefitPerson((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchBenefitPerson(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchBenefitPerson, int fieldId) {
        // A field id of 0 from the child sets bit 0x1 and returns true; any other id returns false
        // and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed in one locked step, so anything flagged mid-pass
            // stays pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work within this pass.
        executeBindingsOn(searchBenefitPerson);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
