/*
 * Wires the image-option dialog's three text views to an ImageOptionViewModel so that taps on
 * camera, gallery or cancel reach the model. The click wrappers are built once in the constructor
 * and attached only on a full-refresh pass of executeBindings. When a tap arrives, the wrapper
 * reports its source id back to _internalCallbackOnClickWithDebounce, which reads the current
 * model at that moment. All state is kept in mDirtyFlags, which is always read and written under
 * the instance lock, and in mViewModel.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pm.baoviet.office.R;

/**
 * Acts as the listener for its own click wrappers, so each wrapper needs only a source id rather
 * than its own handler.
 */
public class DialogImageOptionBindingImpl extends DialogImageOptionBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // tv_title is the only view located by id and goes into slot 4. Slot 0 is the LinearLayout
        // root, and slots 1 to 3 are filled from layout tags.
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback100;
    /**
     * The source ids are 1 for mCallback99 (camera), 2 for mCallback100 (gallery) and 3 for
     * mCallback101 (cancel). Each id selects a case in _internalCallbackOnClickWithDebounce.
     */
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback99;
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback101;

    public DialogImageOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are used: the root plus four views. They are all filled before the private
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogImageOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.tvCamera.setTag(null);
        this.tvCancel.setTag(null);
        this.tvGallery.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 2);
        mCallback99 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        mCallback101 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 3);
        // The first executeBindings therefore sees the full-refresh bit and attaches the click
        // handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and it replaces the flags rather than OR-ing into
                // them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true until executeBindings clears the flags, for example just after
            // construction (0x2) or after setViewModel (0x1).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 111 is the only variable id this binding accepts. Any other id returns false so the
        // caller can tell it was ignored.
        if (111 == variableId) {
            setViewModel((pm.baoviet.office.ui.dialog.imageoption.ImageOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pm.baoviet.office.ui.dialog.imageoption.ImageOptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings. Because the click handlers read mViewModel
            // at tap time, a new model takes effect without the listeners being re-attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock. A flag set by another thread
        // during a pass is therefore kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.dialog.imageoption.ImageOptionViewModel viewModel = mViewModel;
        // Handlers are attached only when 0x2 is set. A pass caused only by setViewModel (0x1)
        // skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            com.utils.BindingUtils.clickWithDebounce(this.tvCamera, mCallback99);
            com.utils.BindingUtils.clickWithDebounce(this.tvCancel, mCallback101);
            com.utils.BindingUtils.clickWithDebounce(this.tvGallery, mCallback100);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        boolean viewModelChooseImageGalleryJavaLangObjectNull = false;
        boolean viewModelCancelJavaLangObjectNull = false;
        boolean viewModelChooseCameraJavaLangObjectNull = false;

        switch(sourceId) {
            // For camera (source 1), the model is copied into a local once so that the null check
            // and the call see the same object. With no model set, the tap does nothing.
            case 1: {
                // localize variables for thread safety
                // viewModel
                pm.baoviet.office.ui.dialog.imageoption.ImageOptionViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelChooseCameraJavaLangObjectNull = (viewModel) != (null);



                if (viewModelChooseCameraJavaLangObjectNull) {

                    viewModel.onChooseCamera();
                }
                break;
            }
            // Gallery (source 2) calls onChooseImageGallery under the same null guard.
            case 2: {
                // localize variables for thread safety
                // viewModel
                pm.baoviet.office.ui.dialog.imageoption.ImageOptionViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelChooseImageGalleryJavaLangObjectNull = (viewModel) != (null);



                if (viewModelChooseImageGalleryJavaLangObjectNull) {

                    viewModel.onChooseImageGallery();
                }
                break;
            }
            // Cancel (source 3) calls onCancel and is ignored when no model is set.
            case 3: {
                // localize variables for thread safety
                // viewModel
                pm.baoviet.office.ui.dialog.imageoption.ImageOptionViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelCancelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelCancelJavaLangObjectNull) {

                    viewModel.onCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
