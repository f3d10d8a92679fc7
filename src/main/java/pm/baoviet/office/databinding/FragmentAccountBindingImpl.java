/*
 * Binds an account screen: a root LinearLayout holding two TextViews whose clicks reach the
 * account view model's changePassword and doLogout through debounced listeners. The constructor
 * captures the views from mapBindings, creates both listeners with source ids 1 and 2, and calls
 * invalidateAll, which sets dirty bit 0x2 and asks for a rebind. executeBindings attaches the
 * listeners only when that bit is set, so it installs them once per full invalidation. Setting the
 * model raises only bit 0x1, and the click handler reads mAccModel at click time, so a new model
 * takes effect without reattaching anything.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentAccountBindingImpl extends FragmentAccountBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView changePasswordView;
    @NonNull
    private final android.widget.TextView logoutView;
    // listeners
    private final com.utils.BindingUtils.OnClickWithDebounce logoutCallback;
    private final com.utils.BindingUtils.OnClickWithDebounce changePasswordCallback;

    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root layout, and 1 and 2 are the TextViews. The casts in the
        // private constructor rely on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.changePasswordView = (android.widget.TextView) bindings[1];
        this.changePasswordView.setTag(null);
        this.logoutView = (android.widget.TextView) bindings[2];
        this.logoutView.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        logoutCallback = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 2);
        changePasswordCallback = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        // Must come after both listeners exist, because the rebind it requests is what makes
        // executeBindings attach them. It also replaces the all-ones initial value of mDirtyFlags
        // with 0x2L.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending 0x1 bit is dropped. Only bit 0x2 makes
            // executeBindings do work.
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
        // Only id 94 is accepted, the same id setAccModel passes to notifyPropertyChanged. Any
        // other id returns false so the caller knows this layout has no such variable, and a
        // non-null value of another type fails the cast.
        if (94 == variableId) {
            setAccModel((pm.baoviet.office.ui.account.account.AccountFragViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccModel(@Nullable pm.baoviet.office.ui.account.account.AccountFragViewModel AccModel) {
        this.mAccModel = AccModel;
        synchronized(this) {
            // Marks only the model bit, so the rebind that follows does not reinstall the click
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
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
            // The flags are snapshotted and reset under the lock, so a setter running during
            // binding leaves fresh bits for the next pass. Example: after setAccModel alone the
            // snapshot is 0x1, 0x1 & 0x2 is 0, and nothing is rebound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.account.account.AccountFragViewModel accModel = mAccModel;
        if ((dirtyFlags & 0x2L) != 0) {

            com.utils.BindingUtils.clickWithDebounce(this.changePasswordView, this.changePasswordCallback);
            com.utils.BindingUtils.clickWithDebounce(this.logoutView, this.logoutCallback);
        }
    }
    // callback impls
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // sourceId is the value each listener was given in the constructor. An id other than 1 or
        // 2 falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                pm.baoviet.office.ui.account.account.AccountFragViewModel accModel = mAccModel;
                // accModel != null
                boolean accModelJavaLangObjectNull = false;



                accModelJavaLangObjectNull = (accModel) != (null);
                // A click before any model is set, or after it is set to null, does nothing.
                if (accModelJavaLangObjectNull) {


                    accModel.changePassword();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                pm.baoviet.office.ui.account.account.AccountFragViewModel accModel = mAccModel;
                // accModel != null
                boolean accModelJavaLangObjectNull = false;



                accModelJavaLangObjectNull = (accModel) != (null);
                if (accModelJavaLangObjectNull) {


                    accModel.doLogout();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accModel
        flag 1 (0x2L): null
    flag mapping end*/
}
