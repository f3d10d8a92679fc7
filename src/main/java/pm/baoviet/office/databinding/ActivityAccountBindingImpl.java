/*
 * Connects the account screen views to its view model. Construction maps the inflated views into
 * an index array, passes the named views to the base class and creates one click callback. A
 * dirty-flag word records what changed: setters and invalidateAll set bits and request a rebind,
 * and executeBindings later consumes those bits, installing the back-arrow listener only after a
 * full invalidate. Clicks arrive in _internalCallbackOnClick, which reads the model current at
 * click time and calls goBack when one is set.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_account: ivGoBack forwards clicks to accountModel.goBack().
 */
public class ActivityAccountBindingImpl extends ActivityAccountBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array: the title goes to slot 2 and the
        // container to slot 3. Slot 0 is the root LinearLayout and slot 1 the back arrow; both are
        // found by binding tags rather than ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_title_acc, 2);
        sViewsWithIds.put(pm.baoviet.office.R.id.container_acc, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback304;

    public ActivityAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 4 covers indices 0 to 3; it must stay above every slot index used in the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tags now that these views are held in fields.
        this.mboundView0.setTag(null);
        this.ivGoBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback304 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with only the full-invalidate bit, so the first
        // executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending model bit is dropped; executeBindings
                // reads only 0x2, so no work is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. After setAccountModel alone (0x1), this reports pending even
            // though the next pass only clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 138 is the same id that setAccountModel announces; any other id leaves the binding
        // unchanged and returns false.
        if (138 == variableId) {
            setAccountModel((pm.baoviet.office.ui.account.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountModel(@Nullable pm.baoviet.office.ui.account.AccountViewModel AccountModel) {
        this.mAccountModel = AccountModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The model bit 0x1 drives no view update in executeBindings, because the click callback
        // reads the field directly; the rebind only clears the flag.
        notifyPropertyChanged(138);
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
            // Copying and clearing the flags under the lock means a setter running during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only after a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivGoBack.setOnClickListener(mCallback304);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // accountModel
        pm.baoviet.office.ui.account.AccountViewModel accountModel = mAccountModel;
        // accountModel != null
        boolean accountModelJavaLangObjectNull = false;
        // The model is read when the click happens, so a later setAccountModel redirects clicks
        // without rebinding; with no model set, the click is ignored.
        switch(sourceId) {
            case 1: {
                accountModelJavaLangObjectNull = (accountModel) != (null);
                if (accountModelJavaLangObjectNull) {
                    accountModel.goBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountModel
        flag 1 (0x2L): null
    flag mapping end*/
}
