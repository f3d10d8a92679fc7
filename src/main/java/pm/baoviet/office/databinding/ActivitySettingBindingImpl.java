/*
 * Concrete binding for the setting screen. It unpacks the inflated view tree into the base class
 * fields, wires click listeners on rlName and ivGoBack, and forwards each click to whatever
 * SettingViewModel is set when the click happens. Changes are recorded as bits in one long guarded
 * by synchronized(this). Setters and invalidateAll set bits and request a rebind, and
 * executeBindings later takes and clears them in one step. The included toolbar binding is kept in
 * step, because invalidation, pending checks, lifecycle owner and execution are all passed down to
 * it.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_setting: rlName forwards clicks to settingModel.accountInfo(), ivGoBack forwards
 * clicks to settingModel.goBack().
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in total; slot 0, the root, includes item_toolbar, whose binding lands in
        // slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_toolbar"},
            new int[] {3},
            new int[] {pm.baoviet.office.R.layout.item_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // container_setting has an id but no binding expression, so it is mapped by id into slot
        // 4.
        sViewsWithIds.put(pm.baoviet.office.R.id.container_setting, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback315;
    @Nullable
    private final android.view.View.OnClickListener mCallback316;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the five-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observed fields; its single entry, index 0, is
        // layoutToolbar, which onFieldChange handles as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (pm.baoviet.office.databinding.ItemToolbarBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to find the bound views are cleared once the views are captured.
        this.mboundView0.setTag(null);
        this.ivGoBack.setTag(null);
        this.rlName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback315 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
        mCallback316 = new pm.baoviet.office.generated.callback.OnClickListener(this, 2);
        // Marks a full invalidate so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 is the full-invalidate bit, the only one
                // executeBindings acts on for this layout's own views.
                mDirtyFlags = 0x4L;
        }
        // Without this call the toolbar would keep its old bindings after a full refresh of the
        // parent.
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
        // Pending work in the included toolbar counts as pending work for this binding as well.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 73 is the only variable id this layout accepts; any other id returns false and leaves
        // state unchanged.
        if (73 == variableId) {
            setSettingModel((pm.baoviet.office.ui.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingModel(@Nullable pm.baoviet.office.ui.setting.SettingViewModel SettingModel) {
        this.mSettingModel = SettingModel;
        synchronized(this) {
            // Only flag 0x2 is set, and executeBindings never tests it, because clicks read
            // mSettingModel directly. A new model therefore takes effect on the next click without
            // re-wiring the listeners.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the property with id 73 changed.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the toolbar's observed values follow the same lifecycle.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((pm.baoviet.office.databinding.ItemToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(pm.baoviet.office.databinding.ItemToolbarBinding LayoutToolbar, int fieldId) {
        // Only a whole-object change of the toolbar, fieldId 0, marks flag 0x1; other field ids
        // are reported as not handled.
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
            // Copy and reset under the lock, so changes arriving during execution set fresh bits
            // and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only after a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivGoBack.setOnClickListener(mCallback316);
            this.rlName.setOnClickListener(mCallback315);
        }
        // Runs the toolbar's pending bindings as part of this same pass.
        executeBindingsOn(layoutToolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // settingModel
        pm.baoviet.office.ui.setting.SettingViewModel settingModel = mSettingModel;
        // settingModel != null
        boolean settingModelJavaLangObjectNull = false;
        // The model is read once into a local, so the null check and the call see the same object;
        // with no model set, clicks do nothing.
        switch(sourceId) {
            case 1: {
                settingModelJavaLangObjectNull = (settingModel) != (null);
                if (settingModelJavaLangObjectNull) {
                    settingModel.accountInfo();
                }
                break;
            }
            case 2: {
                settingModelJavaLangObjectNull = (settingModel) != (null);
                if (settingModelJavaLangObjectNull) {
                    settingModel.goBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): settingModel
        flag 2 (0x4L): null
    flag mapping end*/
}
