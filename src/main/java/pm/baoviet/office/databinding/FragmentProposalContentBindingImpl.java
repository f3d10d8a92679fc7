/*
 * Binds the proposal-content fragment layout to typed fields. A static table gives each view id
 * and each of the two included layouts a slot in a 29-entry array, and the constructor hands those
 * slots to the superclass and starts the first rebind. The class binds no expressions of its own.
 * Its dirty flags only record changes reported by the two included multiselect_executor_window
 * bindings, and invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each
 * forward to both of them.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pm.baoviet.office.R;

public class FragmentProposalContentBindingImpl extends FragmentProposalContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 29 binding slots. The include in slot 1 puts its binding in slot 3, and the
        // include in slot 2 puts its binding in slot 4; both use layout
        // multiselect_executor_window.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1, 
            new String[] {"multiselect_executor_window"},
            new int[] {3},
            new int[] {R.layout.multiselect_executor_window});
        sIncludes.setIncludes(2, 
            new String[] {"multiselect_executor_window"},
            new int[] {4},
            new int[] {R.layout.multiselect_executor_window});
        // Each id maps to the slot its view is stored in; for example R.id.btn_next becomes
        // bindings[28], the first view passed to the superclass. Slots 0 to 4 are absent because
        // they hold the root, the two include hosts and the two included bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsv_create_proposal, 5);
        sViewsWithIds.put(R.id.rl_contain, 6);
        sViewsWithIds.put(R.id.spn_proposal, 7);
        sViewsWithIds.put(R.id.spn_fee, 8);
        sViewsWithIds.put(R.id.edt_name_proposal, 9);
        sViewsWithIds.put(R.id.tv_statement, 10);
        sViewsWithIds.put(R.id.switch_statement, 11);
        sViewsWithIds.put(R.id.tv_name_file, 12);
        sViewsWithIds.put(R.id.edt_base, 13);
        sViewsWithIds.put(R.id.edt_summary, 14);
        sViewsWithIds.put(R.id.edt_detail, 15);
        sViewsWithIds.put(R.id.ln_business, 16);
        sViewsWithIds.put(R.id.tv_other_information, 17);
        sViewsWithIds.put(R.id.llDateChoice, 18);
        sViewsWithIds.put(R.id.date_start, 19);
        sViewsWithIds.put(R.id.date_end, 20);
        sViewsWithIds.put(R.id.spn_transport_start, 21);
        sViewsWithIds.put(R.id.spn_transport_end, 22);
        sViewsWithIds.put(R.id.edtSearchDiaDiem, 23);
        sViewsWithIds.put(R.id.rcvDiaDiemCongTac, 24);
        sViewsWithIds.put(R.id.ll_lable_cong_tac_theo_doan, 25);
        sViewsWithIds.put(R.id.switchGroup, 26);
        sViewsWithIds.put(R.id.multiGroup, 27);
        sViewsWithIds.put(R.id.btn_next, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentProposalContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 29 slots using the two tables above;
        // the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentProposalContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per included binding watched through onFieldChange.
        // The argument order follows the superclass constructor, not the slot numbers.
        super(bindingComponent, root, 2
            , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton) bindings[28]
            , (pm.baoviet.office.widget.DateChooser) bindings[20]
            , (pm.baoviet.office.widget.DateChooser) bindings[19]
            , (pm.baoviet.office.widget.CustomBoxEditTextMaterial) bindings[13]
            , (pm.baoviet.office.widget.CustomBoxEditTextMaterial) bindings[15]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[9]
            , (pm.baoviet.office.widget.CustomSearchDiaDiem) bindings[23]
            , (pm.baoviet.office.widget.CustomBoxEditTextMaterial) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[16]
            , (pm.baoviet.office.widget.CustomMultiExecutorSelect) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[3]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[4]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[8]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[7]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[22]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[21]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[26]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags mapBindings used to find these views; setRootTag then links the root
        // view to this binding, and invalidateAll schedules the first rebind.
        this.llGroup.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlAddress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 0x8, a bit apart from the two field flags, so hasPendingBindings stays
     * true until executeBindings clears it. It then invalidates both included bindings before
     * requesting a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        searchDiaDiemView.invalidateAll();
        searchGroup.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or either included binding still has work; the lock only covers the
     * read of this object's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchDiaDiemView.hasPendingBindings()) {
            return true;
        }
        if (searchGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 115 is accepted, cast to the content view model; any other id returns false
     * so the caller knows it was not taken. A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (115 == variableId) {
            setProposalContentViewModel((pm.baoviet.office.ui.proposal.content.ProposalContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only; no dirty flag is set and no rebind is requested.
     */
    public void setProposalContentViewModel(@Nullable pm.baoviet.office.ui.proposal.content.ProposalContentViewModel ProposalContentViewModel) {
        this.mProposalContentViewModel = ProposalContentViewModel;
    }

    /**
     * Gives the included bindings the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchDiaDiemView.setLifecycleOwner(lifecycleOwner);
        searchGroup.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the binding flagged as searchGroup and field 1 is the one flagged as
     * searchDiaDiemView, matching the flag mapping below. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchGroup((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
            case 1 :
                return onChangeSearchDiaDiemView((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true; other field ids leave the flags unchanged.
     */
    private boolean onChangeSearchGroup(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchDiaDiemView(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchDiaDiemView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and clears the flags under the lock, so changes reported during the pass set fresh
     * bits. The only work is running pending bindings on the two included layouts.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(searchDiaDiemView);
        executeBindingsOn(searchGroup);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchGroup
        flag 1 (0x2L): searchDiaDiemView
    flag mapping end*/
}
