/*
 * Connects the close icon and continue button of forgot_password_dialog to the
 * ForgotPasswordViewModel through two click callbacks with source ids 1 and 2. The constructor
 * maps four view slots, clears their binding tags, creates the callbacks and calls invalidateAll.
 * The first executeBindings sees bit 0x2 and attaches the callbacks. mDirtyFlags is guarded by
 * synchronized(this) and uses 0x1 for a new view model and 0x2 for a full invalidate. Each click
 * reads mForgotPasswordViewModel at that moment and calls nothing when it is null.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds forgot_password_dialog: ivClose forwards clicks to forgotPasswordViewModel.close(),
 * btnContinue forwards clicks to forgotPasswordViewModel.continueResetPassword().
 */
public class ForgotPasswordDialogBindingImpl extends ForgotPasswordDialogBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only edtEmailOrPhone is found by id, at slot 3. The root, ivClose and btnContinue fill
        // slots 0 to 2 through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_email_or_phone, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback304;
    @Nullable
    private final android.view.View.OnClickListener mCallback305;

    public ForgotPasswordDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ForgotPasswordDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnContinue.setTag(null);
        this.ivClose.setTag(null);
        setRootTag(root);
        // listeners
        mCallback304 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
        mCallback305 = new pm.baoviet.office.generated.callback.OnClickListener(this, 2);
        // Overwrites the all-ones starting mask with 0x2, so the first pass sets the listeners.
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
        // 135 is the only variable id this layout takes, and the same id is notified in
        // setForgotPasswordViewModel. Any other id returns false.
        if (135 == variableId) {
            setForgotPasswordViewModel((pm.baoviet.office.ui.dialog.forgotpassword.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForgotPasswordViewModel(@Nullable pm.baoviet.office.ui.dialog.forgotpassword.ForgotPasswordViewModel ForgotPasswordViewModel) {
        this.mForgotPasswordViewModel = ForgotPasswordViewModel;
        synchronized(this) {
            // Sets only bit 0x1, which executeBindings ignores, so no view is rebound. The new
            // model is picked up by the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and resets them under the lock, so flags raised during the
        // pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only after a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are attached only when 0x2 is set, that is, after invalidateAll. They stay
            // attached through later view model changes.
            this.btnContinue.setOnClickListener(mCallback305);
            this.ivClose.setOnClickListener(mCallback304);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // forgotPasswordViewModel
        pm.baoviet.office.ui.dialog.forgotpassword.ForgotPasswordViewModel forgotPasswordViewModel = mForgotPasswordViewModel;
        // forgotPasswordViewModel != null
        boolean forgotPasswordViewModelJavaLangObjectNull = false;
        // Example: tapping ivClose gives source id 1, so close() runs if a model is set. An
        // unknown id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                forgotPasswordViewModelJavaLangObjectNull = (forgotPasswordViewModel) != (null);
                if (forgotPasswordViewModelJavaLangObjectNull) {
                    forgotPasswordViewModel.close();
                }
                break;
            }
            case 2: {
                forgotPasswordViewModelJavaLangObjectNull = (forgotPasswordViewModel) != (null);
                if (forgotPasswordViewModelJavaLangObjectNull) {
                    forgotPasswordViewModel.continueResetPassword();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forgotPasswordViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
