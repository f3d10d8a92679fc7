/*
 * Routes two debounced clicks in the info_dialog layout to InfoDialogViewModel.close. The
 * constructor builds two OnClickWithDebounce callbacks with source ids 1 and 2. executeBindings
 * hands them to BindingUtils.clickWithDebounce for the TextView in slot 1 and the LinearLayout in
 * slot 2, but only while flag 0x2 (set by invalidateAll) is present. When a callback fires,
 * _internalCallbackOnClickWithDebounce reads the current model, so a model swapped in later is
 * used without rewiring the views.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.utils.BindingUtils;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.dialog.info.InfoDialogViewModel;

public class InfoDialogBindingImpl extends InfoDialogBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The named views take slots 3 and 4, the root takes 0, and two views without ids take 1
        // and 2, which gives the 5 entries requested from mapBindings.
        sViewsWithIds.put(R.id.tv_confirm_dialog, 3);
        sViewsWithIds.put(R.id.btn_yes, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    private final BindingUtils.OnClickWithDebounce mCallback20;
    private final BindingUtils.OnClickWithDebounce mCallback19;

    public InfoDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InfoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnYes is cast from slot 4 and tvConfirmDialog from slot 3, in the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These views have no ids, so only this class holds them; they are the targets of the two
        // click callbacks.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll, so they exist when the first
        // executeBindings passes them on. Their source ids 2 and 1 must match the cases in
        // _internalCallbackOnClickWithDebounce.
        mCallback20 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 2);
        mCallback19 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 67 is accepted, the same id later passed to notifyPropertyChanged;
        // other ids return false.
        if (67 == variableId) {
            setInfoDialogModel((InfoDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfoDialogModel(@Nullable InfoDialogViewModel InfoDialogModel) {
        this.mInfoDialogModel = InfoDialogModel;
        synchronized(this) {
            // Marks only flag 0x1. notifyPropertyChanged(67) then informs this binding's property
            // listeners, and requestRebind schedules a pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        InfoDialogViewModel infoDialogModel = mInfoDialogModel;
        // Listeners are reattached only after a full invalidation. For example, after
        // setInfoDialogModel the flags are 0x1, and 0x1 & 0x2 is 0, so nothing is rebound.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingUtils.clickWithDebounce(this.mboundView1, mCallback19);
            BindingUtils.clickWithDebounce(this.mboundView2, mCallback20);
        }
    }
    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        switch(sourceId) {
            // Source 1 comes from mCallback19 on mboundView1. It does nothing if no model has been
            // set yet.
            case 1: {
                InfoDialogViewModel infoDialogModel = mInfoDialogModel;
                boolean infoDialogModelJavaLangObjectNull = false;

                infoDialogModelJavaLangObjectNull = (infoDialogModel) != (null);
                if (infoDialogModelJavaLangObjectNull) {

                    infoDialogModel.close();
                }
                break;
            }
            // Source 2 comes from mCallback20 on mboundView2 and behaves the same as source 1: it
            // closes the model if one is present.
            case 2: {
                InfoDialogViewModel infoDialogModel = mInfoDialogModel;
                boolean infoDialogModelJavaLangObjectNull = false;

                infoDialogModelJavaLangObjectNull = (infoDialogModel) != (null);
                if (infoDialogModelJavaLangObjectNull) {

                    infoDialogModel.close();
                }
                break;
            }
        }
    }
    /**
     * Begins with all bits set, but invalidateAll in the constructor replaces this with 0x2, which
     * triggers the listener setup on the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): infoDialogModel
        flag 1 (0x2L): null
    flag mapping end*/
}
