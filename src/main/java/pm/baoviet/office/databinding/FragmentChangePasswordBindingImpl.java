/*
 * Concrete binding for fragment_change_password that maps the layout's views by slot, keeps a
 * dirty-flag word for its one variable and installs a single click listener on btnSave. The
 * listener is wired only during the executeBindings pass that follows a full invalidate. A click
 * reads changPassModel at that moment and calls save() on it, so replacing the view model later
 * needs no new listener.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_change_password: btnSave forwards clicks to changPassModel.save().
 */
public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // btnSave has no entry here, yet it sits in slot 1. mapBindings finds it through the
        // binding tag the layout gives views that carry expressions, and the constructor clears
        // that tag.
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_curr_pass, 2);
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_new_pass, 3);
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_confirm_pass, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created in the constructor with this binding and source id 1. That id must match case 1 in
     * _internalCallbackOnClick; any other id would match no case and the click would do nothing.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback323;

    public FragmentChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, btnSave at 1 and the three edit fields at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[4]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[2]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnSave.setTag(null);
        setRootTag(root);
        // listeners
        mCallback323 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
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
        // Id 32 is the only variable this binding takes. Other ids return false without change,
        // and a value that is not a ChangePasswordViewModel throws ClassCastException.
        if (32 == variableId) {
            setChangPassModel((pm.baoviet.office.ui.account.password.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChangPassModel(@Nullable pm.baoviet.office.ui.account.password.ChangePasswordViewModel ChangPassModel) {
        this.mChangPassModel = ChangPassModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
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
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        // Listeners are set only after a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            // A new view model raises only 0x1, so the listener is not set again. It needs no
            // update, because it reads mChangPassModel when clicked.
            this.btnSave.setOnClickListener(mCallback323);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // changPassModel
        pm.baoviet.office.ui.account.password.ChangePasswordViewModel changPassModel = mChangPassModel;
        // changPassModel != null
        boolean changPassModelJavaLangObjectNull = false;
        switch(sourceId) {
            case 1: {
                // changPassModel was copied from the field once above, so this check and the
                // save() call use the same reference even if the setter runs meanwhile; with no
                // view model set, the click is ignored.
                changPassModelJavaLangObjectNull = (changPassModel) != (null);
                if (changPassModelJavaLangObjectNull) {
                    changPassModel.save();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): changPassModel
        flag 1 (0x2L): null
    flag mapping end*/
}
