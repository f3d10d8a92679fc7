/*
 * Builds the form's binding from a 23-slot array. Slot 0 is the root, slots 1 and 2 hold the two
 * included executor-window bindings, and slots 3 to 22 hold the id'd views. The two includes are
 * tracked as local fields 0 and 1, so a change reported by either one sets that field's dirty bit
 * through onFieldChange. No expression reads the view model, so a rebind here only drives the
 * includes.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pm.baoviet.office.R;

/**
 * Binds the proposal submission layout: maps 20 id'd views, wires the two included executor-window
 * bindings and forwards invalidation, pending checks and lifecycle to them. The view model is only
 * stored.
 */
public class FragmentProposalSubmissionBindingImpl extends FragmentProposalSubmissionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size must cover every slot from 0 through 22 and match the count given to
        // mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // Both includes sit directly under the root: searchUser lands in slot 1, searchSignPerson
        // in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"multiselect_executor_window", "multiselect_executor_window"},
            new int[] {1, 2},
            new int[] {R.layout.multiselect_executor_window, R.layout.multiselect_executor_window});
        // Ids take slots 3 to 22, after the two include slots. Adding a view means raising both
        // 23s.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsv_create_proposal, 3);
        sViewsWithIds.put(R.id.rl_contain, 4);
        sViewsWithIds.put(R.id.edt_proposal_number, 5);
        sViewsWithIds.put(R.id.proposal_date, 6);
        sViewsWithIds.put(R.id.spn_priority, 7);
        sViewsWithIds.put(R.id.spn_security, 8);
        sViewsWithIds.put(R.id.multi_approver, 9);
        sViewsWithIds.put(R.id.multi_commenter, 10);
        sViewsWithIds.put(R.id.tv_parallel_browse, 11);
        sViewsWithIds.put(R.id.switch_browse, 12);
        sViewsWithIds.put(R.id.switch_sign_person, 13);
        sViewsWithIds.put(R.id.multi_sign_person, 14);
        sViewsWithIds.put(R.id.ln_name_file, 15);
        sViewsWithIds.put(R.id.tv_document, 16);
        sViewsWithIds.put(R.id.tv_choose_file, 17);
        sViewsWithIds.put(R.id.rcv_document, 18);
        sViewsWithIds.put(R.id.btn_back, 19);
        sViewsWithIds.put(R.id.btn_next, 20);
        sViewsWithIds.put(R.id.btn_edit, 21);
        sViewsWithIds.put(R.id.btn_view, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentProposalSubmissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentProposalSubmissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observation for the two included bindings. Arguments
        // follow the base constructor's order, not slot order: slot 21 comes before slot 20, and
        // the include in slot 2 is passed before the one in slot 1.
        super(bindingComponent, root, 2
            , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton) bindings[19]
            , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton) bindings[21]
            , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton) bindings[20]
            , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton) bindings[22]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (pm.baoviet.office.widget.CustomMultiExecutorUserSelect) bindings[9]
            , (pm.baoviet.office.widget.CustomMultiExecutorUserSelect) bindings[10]
            , (pm.baoviet.office.widget.CustomMultiExecutorUserSelect) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (pm.baoviet.office.widget.DateChooser) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[2]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[1]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[7]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[8]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[12]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            );
        // The root is a RelativeLayout, and the cast fails if the layout's root changes type.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit 0x8, then invalidates the includes so their
                // own views are rebound as well.
                mDirtyFlags = 0x8L;
        }
        searchUser.invalidateAll();
        searchSignPerson.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, even when this binding's own
        // flags are zero.
        if (searchUser.hasPendingBindings()) {
            return true;
        }
        if (searchSignPerson.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted; other ids return false.
        if (40 == variableId) {
            setProposalSubmissionViewModel((pm.baoviet.office.ui.proposal.submission.ProposalSubmissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProposalSubmissionViewModel(@Nullable pm.baoviet.office.ui.proposal.submission.ProposalSubmissionViewModel ProposalSubmissionViewModel) {
        this.mProposalSubmissionViewModel = ProposalSubmissionViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so anything they observe through a lifecycle follows
        // this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        searchUser.setLifecycleOwner(lifecycleOwner);
        searchSignPerson.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is searchUser and 1 is searchSignPerson, matching dirty bits 0x1 and 0x2.
        // Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchUser((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
            case 1 :
                return onChangeSearchSignPerson((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchUser(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchUser, int fieldId) {
        // Only fieldId 0 sets the bit. A true result reports to the base class that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchSignPerson(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchSignPerson, int fieldId) {
        // Same rule as onChangeSearchUser, but for bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // The snapshot is cleared under the lock. Nothing here tests individual bits, because
            // the includes are executed on every pass.
            mDirtyFlags = 0;
        }
        // Runs the includes' pending bindings within this pass, searchUser first, so their views
        // are current when this call returns.
        executeBindingsOn(searchUser);
        executeBindingsOn(searchSignPerson);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchUser
        flag 1 (0x2L): searchSignPerson
        flag 2 (0x4L): proposalSubmissionViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
