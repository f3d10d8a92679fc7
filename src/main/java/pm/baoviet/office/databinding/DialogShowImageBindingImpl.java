/*
 * Connects the image dialog's back image and download label to a ShowImageViewModel through plain
 * click listeners. Both listener wrappers are created in the constructor and attached on the first
 * full-refresh pass. A click reports its source id to _internalCallbackOnClick, which calls
 * onCancel or onDownload on whichever model is set at that moment. The dirty flags live in
 * mDirtyFlags and are always read and written under the instance lock.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pm.baoviet.office.uat.R;

public class DialogShowImageBindingImpl extends DialogShowImageBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Three views are found by id: tvName in slot 3, line in slot 4 and photoView in slot 5.
        // The root is slot 0, and imgBack and imgDownload in slots 1 and 2 come from layout tags.
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(pm.baoviet.office.R.id.line, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.photoView, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback120;
    private final android.view.View.OnClickListener mCallback121;

    public DialogShowImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogShowImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Only the views found by tag and the root have their tags cleared. The views found by id
        // carry no binding tag.
        this.imgBack.setTag(null);
        this.imgDownload.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback120 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
        mCallback121 = new pm.baoviet.office.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit replaces the flags, so any earlier 0x1 is dropped. 0x2 on
                // its own still re-attaches both listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction or setViewModel until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 111 is the only variable id accepted. Any other id returns false without touching the
        // model.
        if (111 == variableId) {
            setViewModel((pm.baoviet.office.ui.dialog.dialogimage.ShowImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pm.baoviet.office.ui.dialog.dialogimage.ShowImageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 requests a rebind, but executeBindings acts only on 0x2. The listeners stay
            // as attached, and they pick up the new model on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and resetting together under the lock means flags raised during
            // the pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.dialog.dialogimage.ShowImageViewModel viewModel = mViewModel;
        // Listeners are set only on a full-refresh pass, which normally is the first pass after
        // construction.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imgBack.setOnClickListener(mCallback120);
            this.imgDownload.setOnClickListener(mCallback121);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelOnDownloadJavaLangObjectNull = false;
        boolean viewModelOnCancelJavaLangObjectNull = false;

        switch(sourceId) {
            // Back (source 1) maps to onCancel on the model. The model is copied into a local
            // first, and a null model makes the click do nothing.
            case 1: {
                // localize variables for thread safety
                // viewModel
                pm.baoviet.office.ui.dialog.dialogimage.ShowImageViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelOnCancelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelOnCancelJavaLangObjectNull) {

                    viewModel.onCancel();
                }
                break;
            }
            // Download (source 2) calls onDownload under the same local-copy null check.
            case 2: {
                // localize variables for thread safety
                // viewModel
                pm.baoviet.office.ui.dialog.dialogimage.ShowImageViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelOnDownloadJavaLangObjectNull = (viewModel) != (null);



                if (viewModelOnDownloadJavaLangObjectNull) {

                    viewModel.onDownload();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
