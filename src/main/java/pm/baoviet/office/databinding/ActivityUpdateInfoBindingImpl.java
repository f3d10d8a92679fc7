/*
 * Binds the update-info layout to an UpdateInfoViewModel across 8 view slots, with the
 * item_toolbar include's binding held in slot 3. It attaches a debounced click listener to the
 * save button that calls save on whichever model is current when the click arrives. It also
 * forwards invalidation, pending-binding checks, the lifecycle owner and binding execution to the
 * toolbar binding, so both are refreshed together. Dirty bits are 0x1 for the toolbar, 0x2 for the
 * model and 0x4 for a full refresh.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.BindingUtils;

import pm.baoviet.office.R;
import pm.baoviet.office.generated.callback.OnClickWithDebounce;

public class ActivityUpdateInfoBindingImpl extends ActivityUpdateInfoBinding implements OnClickWithDebounce.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 8 binding slots. The setIncludes call records that the view in slot 1
        // contains an item_toolbar include, whose binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"item_toolbar"},
            new int[] {3},
            new int[] {pm.baoviet.office.R.layout.item_toolbar});
        // Slots 4 to 7 are the four edit fields, found by their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_first_last_name, 4);
        sViewsWithIds.put(R.id.edt_work_unit, 5);
        sViewsWithIds.put(R.id.edt_email, 6);
        sViewsWithIds.put(R.id.edt_phone_number, 7);
    }
    @Nullable
    private final BindingUtils.OnClickWithDebounce mCallback193;

    public ActivityUpdateInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 here must match the slot count used for sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the toolbar binding is observed as field id 0, which onFieldChange routes
        // to onChangeLayoutToolbar.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[6]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[4]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[7]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[5]
            , (pm.baoviet.office.databinding.ItemToolbarBinding) bindings[3]
            );
        this.activityMain.setTag(null);
        this.btnSave.setTag(null);
        this.clRootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback193 = new OnClickWithDebounce(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, then invalidates the toolbar too, so both
                // bindings rebind on the next pass.
                mDirtyFlags = 0x4L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the toolbar binding still has dirty bits.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 112 is the only variable id accepted, and it is the same id notified by the setter;
        // other ids return false.
        if (112 == variableId) {
            setUpdateInfoViewModel((pm.baoviet.office.ui.updateinfo.UpdateInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUpdateInfoViewModel(@Nullable pm.baoviet.office.ui.updateinfo.UpdateInfoViewModel UpdateInfoViewModel) {
        this.mUpdateInfoViewModel = UpdateInfoViewModel;
        synchronized(this) {
            // Flag 1. executeBindings does not test it; the click handler reads the field
            // directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar binding uses the same lifecycle owner as this one.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is layoutToolbar; any other id reports no change.
                return onChangeLayoutToolbar((pm.baoviet.office.databinding.ItemToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(pm.baoviet.office.databinding.ItemToolbarBinding LayoutToolbar, int fieldId) {
        // Field id 0 is the data binding library's all-properties id. Setting 0x1 and returning
        // true tells the base class the change is relevant, so a rebind is requested.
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
            // Copy and clear under the lock so bits set during this pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.updateinfo.UpdateInfoViewModel updateInfoViewModel = mUpdateInfoViewModel;
        // The debounced listener is attached through BindingUtils.clickWithDebounce only on a full
        // refresh; it does not capture the model, so model changes need no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {

            com.utils.BindingUtils.clickWithDebounce(this.btnSave, mCallback193);
        }
        // Runs the toolbar's pending bindings on every pass, even when this binding's own flags
        // were zero.
        executeBindingsOn(layoutToolbar);
    }
    // callback impls
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // localize variables for thread safety
        // updateInfoViewModel != null
        boolean updateInfoViewModelJavaLangObjectNull = false;
        // updateInfoViewModel
        pm.baoviet.office.ui.updateinfo.UpdateInfoViewModel updateInfoViewModel = mUpdateInfoViewModel;



        // The model is read at click time, so a click with no model set does nothing.
        updateInfoViewModelJavaLangObjectNull = (updateInfoViewModel) != (null);
        if (updateInfoViewModelJavaLangObjectNull) {
            updateInfoViewModel.save();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): updateInfoViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
