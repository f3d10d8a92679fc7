/*
 * Concrete binding for the search-user dialog. It maps the card root, an inner ConstraintLayout,
 * five views found by id and the included multiselect executor window into one array, and passes
 * them to the base constructor. The included binding is its single observed local field.
 * Invalidation, pending-binding checks, the lifecycle owner and each binding pass are all
 * forwarded to that binding. Setting the search-user view model only stores the reference.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pm.baoviet.office.R;

public class DialogSearchUserBindingImpl extends DialogSearchUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots are used. The include sits inside slot 1, the ConstraintLayout, and its
        // binding is stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"multiselect_executor_window"},
            new int[] {2},
            new int[] {R.layout.multiselect_executor_window});
        sViewsWithIds = new android.util.SparseIntArray();
        // These fill slots 3 to 7 in the order the base constructor expects: containerSeachUser 3,
        // searchUser 4, chipGroup2 5, btnCancel 6 and btnOk 7.
        sViewsWithIds.put(R.id.containerSeachUser, 3);
        sViewsWithIds.put(R.id.searchUser, 4);
        sViewsWithIds.put(R.id.chipGroup2, 5);
        sViewsWithIds.put(R.id.btnCancel, 6);
        sViewsWithIds.put(R.id.btnOk, 7);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public DialogSearchUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogSearchUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, id 0, which is the included binding, as onFieldChange shows.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.chip.ChipGroup) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. The include is invalidated as well so that both
                // layouts rebind.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending here.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 78 is the only variable id accepted here. Any other id leaves the state unchanged and
        // returns false.
        if (78 == variableId) {
            setSearchUserViewModel((pm.baoviet.office.ui.dialog.searchuser.SearchUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchUserViewModel(@Nullable pm.baoviet.office.ui.dialog.searchuser.SearchUserViewModel SearchUserViewModel) {
        // Only the reference is stored: no dirty bit is set, notifyPropertyChanged is not called
        // and no rebind is requested.
        this.mSearchUserViewModel = SearchUserViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Propagated so that the included binding follows the same lifecycle as this one.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding Include, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true to report that the include changed. Any other
        // fieldId returns false.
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
            mDirtyFlags = 0;
        }
        // The snapshot is taken and the flags are cleared. The only work done is running the
        // include's pending bindings.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
    flag mapping end*/
}
