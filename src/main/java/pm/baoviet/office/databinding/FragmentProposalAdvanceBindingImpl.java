/*
 * Implements the proposal-advance binding. Static tables give each view id an array slot and
 * declare that the container in slot 1 includes the executor-selection layout in slot 2. The
 * constructor maps the inflated tree into sixteen slots, passes the cast views up and keeps two
 * containers privately. Change tracking lives in one long of dirty flags under the instance lock.
 * Invalidation, pending checks, lifecycle updates and rebinds are also forwarded to the included
 * searchBenefitPerson binding. The view model is only stored.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import pm.baoviet.office.R;

public class FragmentProposalAdvanceBindingImpl extends FragmentProposalAdvanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 matches the slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Slot 1, the LinearLayout kept as mboundView1, holds one include:
        // multiselect_executor_window. Its binding is placed in slot 2 and cast to
        // MultiselectExecutorWindowBinding in the constructor.
        sIncludes.setIncludes(1, 
            new String[] {"multiselect_executor_window"},
            new int[] {2},
            new int[] {R.layout.multiselect_executor_window});
        // Slots 3 to 15 take the views with ids, and slot 0 is the root. For example, btn_next
        // maps to 15, which is the second view passed up and becomes btnNext.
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

    public FragmentProposalAdvanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentProposalAdvanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count; local field 0 is the included binding, which is the only id
        // onFieldChange handles.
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
                // Replaces all flags with 0x4 and then invalidates the child too, so both bindings
                // report pending work until the next pass.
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
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (searchBenefitPerson.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the only variable id accepted; any other id returns false and leaves the model as
        // it is.
        if (52 == variableId) {
            setProposalAdvanceViewModel((pm.baoviet.office.ui.proposal.advance.ProposalAdvanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProposalAdvanceViewModel(@Nullable pm.baoviet.office.ui.proposal.advance.ProposalAdvanceViewModel ProposalAdvanceViewModel) {
        // Plain store: no dirty flag is set and no rebind is requested.
        this.mProposalAdvanceViewModel = ProposalAdvanceViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so the parent and the child share one
        // lifecycle.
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
        // Only field id 0 from the child sets bit 0x1 and reports the change as handled; other ids
        // return false without touching the flags.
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change flagged during this
            // pass waits for the next one.
            mDirtyFlags = 0;
        }
        // Refreshes the included binding as part of the same pass.
        executeBindingsOn(searchBenefitPerson);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
