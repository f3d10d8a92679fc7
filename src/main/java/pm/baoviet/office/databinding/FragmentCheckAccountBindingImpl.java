/*
 * Concrete binding for fragment_check_account that maps the root, btnContinue and edtUserName into
 * slots, tracks its view-model variable in mDirtyFlags and routes btnContinue clicks to
 * checkAccount(). The click listener is attached once, in the executeBindings pass after a full
 * invalidate, and looks up mViewModel only when a click happens. setVariable and setViewModel
 * share one path that sets bit 0x1, notifies observers and requests a rebind.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_check_account: btnContinue forwards clicks to viewModel.checkAccount().
 */
public class FragmentCheckAccountBindingImpl extends FragmentCheckAccountBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only edtUserName needs an id entry. btnContinue is reached in slot 1 through its binding
        // tag, which the constructor later clears.
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_user_name, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Built in the constructor with source id 1, which pairs with case 1 in
     * _internalCallbackOnClick; any other id would match no case.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback301;

    public FragmentCheckAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, btnContinue at 1 and edtUserName at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCheckAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnContinue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback301 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one executeBindings tests before installing the click listener.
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
        // Id 111 selects the view model; other ids return false and change nothing.
        if (111 == variableId) {
            setViewModel((pm.baoviet.office.ui.login.checkaccount.CheckAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pm.baoviet.office.ui.login.checkaccount.CheckAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about id 111 before the rebind is queued.
        notifyPropertyChanged(111);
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

            // Setting a new view model raises only 0x1, so this line does not run again. That is
            // enough, because the listener reads mViewModel at click time.
            this.btnContinue.setOnClickListener(mCallback301);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        pm.baoviet.office.ui.login.checkaccount.CheckAccountViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        switch(sourceId) {
            case 1: {
                // viewModel was read once from mViewModel above, so this check and the
                // checkAccount() call see the same object even if setViewModel runs meanwhile.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.checkAccount();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
