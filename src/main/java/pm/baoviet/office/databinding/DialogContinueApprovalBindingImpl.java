/*
 * Implements the continue-approval dialog binding, whose only moving part is the included executor
 * search layout. The static tables put that included layout under the view in slot 1 with its
 * binding in slot 2, and map the other views by id to slots 3 to 7. Observed-field slot 0 is the
 * nested binding, and its change notifications arrive through onFieldChange. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to it, so the nested
 * layout refreshes together with this one.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pm.baoviet.office.BR;

public class DialogContinueApprovalBindingImpl extends DialogContinueApprovalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 8 matches the array length passed to mapBindings: the root is at 0, the included
        // layout's parent at 1, its binding at 2 and the id-mapped views at 3 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"multiselect_executor_window"},
            new int[] {2},
            new int[] {pm.baoviet.office.R.layout.multiselect_executor_window});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.editContainerSearch, 3);
        sViewsWithIds.put(pm.baoviet.office.R.id.editSearch, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.rcvUser, 5);
        sViewsWithIds.put(pm.baoviet.office.R.id.btnCancel, 6);
        sViewsWithIds.put(pm.baoviet.office.R.id.btnOk, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public DialogContinueApprovalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogContinueApprovalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 reserves observed-field slot 0, which onFieldChange maps to
        // searchUser.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[2]
            );
        this.container.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh, and the nested binding is invalidated as well so
                // both rebind.
                mDirtyFlags = 0x4L;
        }
        searchUser.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here even when this binding's own
        // flags are clear.
        if (searchUser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 63 is accepted; other ids return false.
        if (63 == variableId) {
            setContinueApproval((pm.baoviet.office.ui.dialog.continueapproval.ContinueApprovalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContinueApproval(@Nullable pm.baoviet.office.ui.dialog.continueapproval.ContinueApprovalViewModel ContinueApproval) {
        // Stores the model without setting a dirty bit or requesting a rebind; executeBindings
        // reads no model value.
        this.mContinueApproval = ContinueApproval;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding ties the nested layout's observations to the same lifecycle as this
        // binding's.
        searchUser.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchUser((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchUser(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchUser, int fieldId) {
        // Only a change of all properties (BR._all) sets bit 0x1; a single-property change in the
        // nested binding returns false and leaves the flags as they were.
        if (fieldId == BR._all) {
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
            mDirtyFlags = 0;
        }
        // The flags are cleared but no views of this layout are updated; this call runs whatever
        // the nested binding has pending.
        executeBindingsOn(searchUser);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
