/*
 * Connects the sign-in layout to its view model by forwarding clicks. The constructor maps six
 * view slots, creates two listeners that share one callback object keyed by source id, and calls
 * invalidateAll. The following pass sees bit 0x2 and attaches those listeners to the button and
 * the forgot-password text. A click enters _internalCallbackOnClick, which reads the current view
 * model at click time, so replacing the model needs no new pass. Dirty bits in mDirtyFlags are
 * read and written under this object's lock.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_login: btnLogin forwards clicks to loginFragModel.login(), tvForgotPassword
 * forwards clicks to loginFragModel.forgotPassword().
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three inputs have only ids and fill slots 3 to 5. Slots 1 and 2 hold the button and
        // the forgot-password text, which are located by their binding tags. Slot 0 is the root,
        // giving 6 slots in all.
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_user_name, 3);
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_password, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.chk_remember_me, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback302;
    @Nullable
    private final android.view.View.OnClickListener mCallback303;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.CheckBox) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnLogin.setTag(null);
        this.tvForgotPassword.setTag(null);
        setRootTag(root);
        // listeners
        mCallback302 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
        mCallback303 = new pm.baoviet.office.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, the only bit executeBindings acts on.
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
        if (49 == variableId) {
            setLoginFragModel((pm.baoviet.office.ui.login.login.LoginFragViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginFragModel(@Nullable pm.baoviet.office.ui.login.login.LoginFragViewModel LoginFragModel) {
        this.mLoginFragModel = LoginFragModel;
        synchronized(this) {
            // Only bit 0x1 is set here, which executeBindings ignores; the listeners already read
            // mLoginFragModel when clicked, so they see the new model without being set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only after a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: after construction the flags are 0x2, so the first pass attaches both
            // listeners; a later setLoginFragModel alone leaves flags at 0x1 and skips this block.
            this.btnLogin.setOnClickListener(mCallback302);
            this.tvForgotPassword.setOnClickListener(mCallback303);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // loginFragModel
        pm.baoviet.office.ui.login.login.LoginFragViewModel loginFragModel = mLoginFragModel;
        // loginFragModel != null
        boolean loginFragModelJavaLangObjectNull = false;
        // Any source id other than 1 or 2 falls through with no action.
        switch(sourceId) {
            case 1: {
                // A click before any model is set, or after it is set to null, does nothing.
                loginFragModelJavaLangObjectNull = (loginFragModel) != (null);
                if (loginFragModelJavaLangObjectNull) {
                    loginFragModel.login();
                }
                break;
            }
            case 2: {
                loginFragModelJavaLangObjectNull = (loginFragModel) != (null);
                if (loginFragModelJavaLangObjectNull) {
                    loginFragModel.forgotPassword();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginFragModel
        flag 1 (0x2L): null
    flag mapping end*/
}
