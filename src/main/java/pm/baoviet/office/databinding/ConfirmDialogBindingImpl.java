/*
 * Binds the confirm dialog layout to a ConfirmViewModel. The constructor maps the inflated views
 * into a six-slot array, hands the buttons and text views to the parent binding, and creates two
 * click callbacks with source ids 1 and 2. The first rebind attaches those callbacks to btnNo and
 * btnYes. After that, each click reaches _internalCallbackOnClick, which reads the current
 * mConfirmModel and calls no() or yes() on it. mDirtyFlags, guarded by the instance lock, records
 * what changed until executeBindings consumes it.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ConfirmDialogBindingImpl extends ConfirmDialogBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 and 2 are the tagged buttons, so the views found by id
        // take slots 3 to 5, which matches the array size 6 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.imgAlert, 3);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.tvTitle, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_confirm_dialog, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback28;

    public ConfirmDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The tags used to locate these views during mapping are cleared once the references are
        // held.
        this.btnNo.setTag(null);
        this.btnYes.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
        mCallback28 = new pm.baoviet.office.generated.callback.OnClickListener(this, 2);
        // This replaces the all-ones initial value of mDirtyFlags with 0x2, so the first
        // executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and is the only bit executeBindings acts on.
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
        // Only variable id 46 is handled; any other id returns false, telling the caller this
        // layout has no such variable.
        if (46 == variableId) {
            setConfirmModel((pm.baoviet.office.ui.dialog.confirm.ConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConfirmModel(@Nullable pm.baoviet.office.ui.dialog.confirm.ConfirmViewModel ConfirmModel) {
        this.mConfirmModel = ConfirmModel;
        synchronized(this) {
            // Bit 0x1 records a model change, but executeBindings reads nothing for it because the
            // buttons look the model up at click time, so replacing the model never re-attaches
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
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
            // The flags are copied and cleared under the lock, so a change made during the rebind
            // sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.dialog.confirm.ConfirmViewModel confirmModel = mConfirmModel;

        // Example: after construction dirtyFlags is 0x2, so both listeners are set; after only
        // setConfirmModel it is 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnNo.setOnClickListener(mCallback27);
            this.btnYes.setOnClickListener(mCallback28);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                pm.baoviet.office.ui.dialog.confirm.ConfirmViewModel confirmModel = mConfirmModel;
                boolean confirmModelJavaLangObjectNull = false;

                // A click with no model set does nothing instead of throwing.
                confirmModelJavaLangObjectNull = (confirmModel) != (null);
                if (confirmModelJavaLangObjectNull) {

                    confirmModel.no();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                pm.baoviet.office.ui.dialog.confirm.ConfirmViewModel confirmModel = mConfirmModel;
                boolean confirmModelJavaLangObjectNull = false;

                confirmModelJavaLangObjectNull = (confirmModel) != (null);
                if (confirmModelJavaLangObjectNull) {

                    confirmModel.yes();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
