/*
 * Binds fragment_edit_opinion, whose views include a nested MultiselectExecutorWindowBinding built
 * from an included layout. The constructor maps 16 slots and passes them to the parent's fields.
 * Invalidation, pending-work checks, the lifecycle owner and the execution pass are each forwarded
 * to the nested searchUser binding, so the two bindings refresh together. The nested binding is
 * observed as local field 0, and its change reports set a dirty bit here.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;

public class FragmentEditOpinionBindingImpl extends FragmentEditOpinionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 16 slots. The include sits inside the view at slot 1, and its binding is
        // stored at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"multiselect_executor_window"},
            new int[] {2},
            new int[] {pm.baoviet.office.R.layout.multiselect_executor_window});
        // Ids start at 3 because slots 0 to 2 hold the root, the include's container and the
        // nested binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editContainerSearchUser, 3);
        sViewsWithIds.put(R.id.editSearchUser, 4);
        sViewsWithIds.put(R.id.rcvListUser, 5);
        sViewsWithIds.put(R.id.linearLayout3, 6);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.tvContent, 7);
        sViewsWithIds.put(R.id.textInputLayout2, 8);
        sViewsWithIds.put(R.id.etTimeResponse, 9);
        sViewsWithIds.put(R.id.linearLayout4, 10);
        sViewsWithIds.put(R.id.btnSelectFile, 11);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.rcvListFile, 12);
        sViewsWithIds.put(R.id.linearLayout6, 13);
        sViewsWithIds.put(R.id.btnCancel, 14);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.btnSave, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEditOpinionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array, creating the nested binding for the include as it walks the
        // tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentEditOpinionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets onFieldChange receive reports from the nested searchUser
        // binding as field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            );
        // The root and the include's container have no id entry, so mapBindings finds them by tag
        // and their tags are cleared here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty, including the nested binding, before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. The nested binding is invalidated as well, so
                // its views are redone in the same pass.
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
        // Pending work in the nested binding counts as pending here too, so one check covers both
        // bindings.
        if (searchUser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 90 is the variable id for the opinion view model. Any other id returns false.
        if (90 == variableId) {
            setEditOpinionViewModel((pm.baoviet.office.ui.statement.approval_opinion.opinion_refer.ReferOpinionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditOpinionViewModel(@Nullable pm.baoviet.office.ui.statement.approval_opinion.opinion_refer.ReferOpinionViewModel EditOpinionViewModel) {
        this.mEditOpinionViewModel = EditOpinionViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so any lifecycle-aware data it observes follows
        // the same lifecycle.
        searchUser.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is searchUser, the only observed field.
            case 0 :
                return onChangeSearchUser((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchUser(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchUser, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Records that the nested binding reported a change. The pass that follows
                    // re-runs searchUser's bindings.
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
            // The word is copied and cleared under the lock so that bits set during the pass start
            // a new round.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding sets no view values of its own. Its pass only runs searchUser's pending
        // bindings.
        executeBindingsOn(searchUser);
    }
}
