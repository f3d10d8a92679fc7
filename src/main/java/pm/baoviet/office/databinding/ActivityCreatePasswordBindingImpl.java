/*
 * Connects the create-password screen to its view model and to an included toolbar binding.
 * Construction maps the views into twelve slots, including the toolbar binding, and creates three
 * click callbacks. Dirty bits track the toolbar (0x1), the model (0x2) and a full invalidate
 * (0x4). Invalidation, pending checks, the lifecycle owner and each binding pass are forwarded to
 * the toolbar binding, so the two rebind together. Clicks on the name row, back arrow and save
 * button reach _internalCallbackOnClick, which calls accountInfo, goBack or save on the current
 * model.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_create_password: rlName forwards clicks to createPasswordViewModel.accountInfo(),
 * ivGoBack forwards clicks to createPasswordViewModel.goBack(), btnSave forwards clicks to
 * createPasswordViewModel.save().
 */
public class ActivityCreatePasswordBindingImpl extends ActivityCreatePasswordBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the twelve slots; item_toolbar is included under slot 0,
        // the root, and its binding is stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"item_toolbar"},
            new int[] {4},
            new int[] {pm.baoviet.office.R.layout.item_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 11 are found by id. Slots 1 to 3 (name row, back arrow, save button) are
        // found by binding tags, and slot 0 is the root coordinator.
        sViewsWithIds.put(pm.baoviet.office.R.id.activityMain, 5);
        sViewsWithIds.put(pm.baoviet.office.R.id.iv_banner, 6);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_hi, 7);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_name, 8);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_title_bao_cao, 9);
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_password, 10);
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_reenter_password, 11);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback306;
    @Nullable
    private final android.view.View.OnClickListener mCallback307;
    @Nullable
    private final android.view.View.OnClickListener mCallback308;

    public ActivityCreatePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11, including the toolbar binding in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCreatePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the toolbar binding, watched as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[10]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (pm.baoviet.office.databinding.ItemToolbarBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the lookup tags now that these views are held in fields.
        this.btnSave.setTag(null);
        this.clRootView.setTag(null);
        this.ivGoBack.setTag(null);
        this.rlName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback306 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
        mCallback307 = new pm.baoviet.office.generated.callback.OnClickListener(this, 2);
        mCallback308 = new pm.baoviet.office.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidate bit is 0x4 here because 0x1 and 0x2 are taken by the toolbar
                // and the model.
                mDirtyFlags = 0x4L;
        }
        // Cascades so that the toolbar binding also does a full first pass.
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
        // A pending toolbar counts as pending here even when this binding's own flags are clear.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 51 is the id setCreatePasswordViewModel announces; other ids return false.
        if (51 == variableId) {
            setCreatePasswordViewModel((pm.baoviet.office.ui.createpassword.CreatePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreatePasswordViewModel(@Nullable pm.baoviet.office.ui.createpassword.CreatePasswordViewModel CreatePasswordViewModel) {
        this.mCreatePasswordViewModel = CreatePasswordViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Sets bit 0x2, which triggers no view work in executeBindings; clicks read the field
        // directly.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included toolbar the same lifecycle owner, so anything it observes follows
        // this screen's lifecycle.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is watched; returning true tells the base class
        // to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((pm.baoviet.office.databinding.ItemToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(pm.baoviet.office.databinding.ItemToolbarBinding LayoutToolbar, int fieldId) {
        // Only field id 0 marks the toolbar bit; any other id is ignored and returns false.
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
            // Clearing the flags under the lock keeps bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        // Listeners are set only after a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            // Save button gets id 3, back arrow id 2, name row id 1.
            this.btnSave.setOnClickListener(mCallback308);
            this.ivGoBack.setOnClickListener(mCallback307);
            this.rlName.setOnClickListener(mCallback306);
        }
        // Runs on every pass, after this binding's own work, so toolbar changes are applied even
        // when only bit 0x1 was set.
        executeBindingsOn(layoutToolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // createPasswordViewModel
        pm.baoviet.office.ui.createpassword.CreatePasswordViewModel createPasswordViewModel = mCreatePasswordViewModel;
        // createPasswordViewModel != null
        boolean createPasswordViewModelJavaLangObjectNull = false;
        // Each case checks the model read at click time; with no model set, the click is ignored.
        switch(sourceId) {
            case 1: {
                createPasswordViewModelJavaLangObjectNull = (createPasswordViewModel) != (null);
                if (createPasswordViewModelJavaLangObjectNull) {
                    createPasswordViewModel.accountInfo();
                }
                break;
            }
            case 2: {
                createPasswordViewModelJavaLangObjectNull = (createPasswordViewModel) != (null);
                if (createPasswordViewModelJavaLangObjectNull) {
                    createPasswordViewModel.goBack();
                }
                break;
            }
            case 3: {
                createPasswordViewModelJavaLangObjectNull = (createPasswordViewModel) != (null);
                if (createPasswordViewModelJavaLangObjectNull) {
                    createPasswordViewModel.save();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): createPasswordViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
