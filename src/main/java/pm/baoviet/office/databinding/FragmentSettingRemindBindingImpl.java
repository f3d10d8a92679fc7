/*
 * Binds the reminder-settings layout by mapping its view tree into a five-slot array. Slot 0 is
 * the root LinearLayout, and slots 1 to 4 are the spinners found through the id table below; the
 * constructor then hands the spinners to the base class. setViewModel only stores the model, and
 * executeBindings reads no field and writes no view, so a binding pass here only clears the
 * pending bits.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;

public class FragmentSettingRemindBindingImpl extends FragmentSettingRemindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each spinner id to its slot in the bindings array, and the constructor's casts rely
        // on these exact numbers. For example, spinner_priority_key goes to slot 1 and becomes
        // spinnerPriorityKey, and spinner_priority_hight goes to slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_priority_key, 1);
        sViewsWithIds.put(R.id.spinner_priority_hight, 2);
        sViewsWithIds.put(R.id.spinner_priority_medium, 3);
        sViewsWithIds.put(R.id.spinner_priority_low, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettingRemindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the length of the array mapBindings returns: the root plus the four
        // spinners in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSettingRemindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pm.baoviet.office.widget.CustomSpinner) bindings[2]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[1]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[4]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the bit just above the single view-model flag and marks everything for
                // rebinding; it replaces the all-ones starting value.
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
        // 111 is the only variable id this binding routes to setViewModel. Any other id changes
        // nothing and returns false, so the caller knows the variable was not accepted.
        if (111 == variableId) {
            setViewModel((pm.baoviet.office.ui.setting.remind.SettingRemindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable pm.baoviet.office.ui.setting.remind.SettingRemindViewModel ViewModel) {
        // Only the field changes: no dirty bit is raised and no rebind is requested, and no view
        // in executeBindings reads the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the same lock that invalidateAll uses means
            // hasPendingBindings reports false once this pass has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
}
