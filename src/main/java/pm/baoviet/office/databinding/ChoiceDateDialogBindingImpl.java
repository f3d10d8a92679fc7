/*
 * Concrete binding for choice_date_dialog that routes two clicks to the ChoiceDateViewModel. The
 * constructor builds two click callbacks, numbered 2 and 1, that lead back to this object's
 * _internalCallbackOnClickWithDebounce. The first executeBindings after invalidateAll attaches
 * them to btnSearch and to the text view in slot 1. The model is read only when a click arrives,
 * so replacing it takes effect without reattaching listeners. Dirty bit 0x1 records a model
 * change, and bit 0x2 records the one-time listener wiring.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the callback listener so that each OnClickWithDebounce created below reports back
 * here with its source id.
 */
public class ChoiceDateDialogBindingImpl extends ChoiceDateDialogBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only three views need ids; slots 0 to 2 (root, the closing text view, and btnSearch) are
        // filled by mapBindings through the layout's binding tags, which is why the constructor
        // clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.llDateChoice, 3);
        sViewsWithIds.put(pm.baoviet.office.R.id.date_start, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.date_end, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback76;
    /**
     * Callback with source id 1, attached to mboundView1.
     */
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback75;

    public ChoiceDateDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: three tagged views in slots 0 to 2 plus the three ids mapped to slots 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChoiceDateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (pm.baoviet.office.widget.DateChooser) bindings[5]
            , (pm.baoviet.office.widget.DateChooser) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the binding tags on the tagged views so they no longer carry layout markers once
        // bound.
        this.btnSearch.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 2);
        // The number passed to each callback is the sourceId that
        // _internalCallbackOnClickWithDebounce later switches on; the callbacks must exist before
        // invalidateAll triggers the first pass.
        mCallback75 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which is the bit executeBindings checks before attaching the
                // click listeners.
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
        // Variable id 30 maps to setChoiceDateViewModel; any other id is rejected with false.
        if (30 == variableId) {
            setChoiceDateViewModel((pm.baoviet.office.ui.dialog.choicedate.ChoiceDateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChoiceDateViewModel(@Nullable pm.baoviet.office.ui.dialog.choicedate.ChoiceDateViewModel ChoiceDateViewModel) {
        this.mChoiceDateViewModel = ChoiceDateViewModel;
        synchronized(this) {
            // Marks the model bit and then schedules a pass; executeBindings reads no view data
            // from this bit, and the callbacks pick up the new model on their next click.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, using the same id 30 that setVariable accepts.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.dialog.choicedate.ChoiceDateViewModel choiceDateViewModel = mChoiceDateViewModel;
        // Listeners are attached only when 0x2 is set, which happens through invalidateAll; a
        // model change alone (0x1) does not reattach them.
        if ((dirtyFlags & 0x2L) != 0) {

            // Passes each view and its callback to BindingUtils.clickWithDebounce.
            com.utils.BindingUtils.clickWithDebounce(this.btnSearch, mCallback76);
            com.utils.BindingUtils.clickWithDebounce(this.mboundView1, mCallback75);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // choiceDateViewModel != null
        boolean choiceDateViewModelJavaLangObjectNull = false;
        // Snapshot of the model taken at click time; a null model makes either click a no-op.
        pm.baoviet.office.ui.dialog.choicedate.ChoiceDateViewModel choiceDateViewModel = mChoiceDateViewModel;



        switch(sourceId) {
            // Source 2 comes from btnSearch; for example, clicking it with a model set calls
            // onSearch once for that callback.
            case 2: {
                // choiceDateViewModel != null
                choiceDateViewModelJavaLangObjectNull = (choiceDateViewModel) != (null);
                if (choiceDateViewModelJavaLangObjectNull) {
                    choiceDateViewModel.onSearch();
                }
                break;
            }
            // Source 1 comes from mboundView1 and calls closePopup on the model.
            case 1: {
                // choiceDateViewModel != null
                choiceDateViewModelJavaLangObjectNull = (choiceDateViewModel) != (null);
                if (choiceDateViewModelJavaLangObjectNull) {
                    choiceDateViewModel.closePopup();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): choiceDateViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
