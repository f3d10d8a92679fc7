/*
 * Connects the edit-message dialog layout to an EditMessageViewModel so that the accept and cancel
 * buttons forward debounced clicks to the model. The constructor collects five views into an index
 * array, passes them to DialogEditMessageBinding and builds one callback per button, each carrying
 * a source id. The first rebind attaches those callbacks. A click then enters
 * _internalCallbackOnClickWithDebounce, which calls onAccept or onCancel according to the id.
 * Every read and write of mDirtyFlags holds this object's lock.
 */
package pm.baoviet.office.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.utils.BindingUtils;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.dialog.editmessage.EditMessageViewModel;

public class DialogEditMessageBindingImpl extends DialogEditMessageBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the message field and the trailing text are looked up by id, at indices 3 and 4.
        // The two buttons at 1 and 2 are found through their binding tags.
        sViewsWithIds.put(R.id.edt_message, 3);
        sViewsWithIds.put(R.id.tv_message_end, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback168;
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback167;
    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogEditMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogEditMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (TextView) bindings[4]
            );
        this.btnAccept.setTag(null);
        this.btnCancel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback168 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 2);
        // btnAccept uses source id 2 and btnCancel source id 1, as executeBindings pairs them.
        mCallback167 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing rather than OR-ing drops a pending 0x1, which does no harm since only
                // 0x2 leads to work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction or setViewModel until executeBindings clears the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 111 is the only variable this layout takes. Any other id returns false without
        // changes.
        if (111 == variableId) {
            setViewModel((EditMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditMessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        // The rebind sees only 0x1 and attaches nothing. The new model still applies, because
        // clicks read mViewModel when they happen.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter that runs meanwhile schedules a
            // new pass instead of being swallowed.
            mDirtyFlags = 0;
        }
        EditMessageViewModel viewModel = mViewModel;
        // Example: right after construction the flags are 0x2, so both buttons get their
        // listeners. A later setViewModel alone leaves 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
                BindingUtils.clickWithDebounce(this.btnAccept, mCallback168);
                BindingUtils.clickWithDebounce(this.btnCancel, mCallback167);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // Each case reads mViewModel once into a local and null-checks that copy, so the call goes
        // to the checked reference. With no model set, the click is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                EditMessageViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAccept();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                EditMessageViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancel();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
