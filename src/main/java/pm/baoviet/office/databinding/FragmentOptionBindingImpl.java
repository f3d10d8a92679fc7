/*
 * Concrete fragment_option binding. The constructor maps the root into slot 0 and the button into
 * slot 1, creates one click callback with source id 1, and invalidates. The first executeBindings
 * sees the full-invalidate bit 0x2 and attaches that callback to the button. A click then reaches
 * _internalCallbackOnClick, which reads the model at that moment, so a model set or replaced later
 * is used without another rebind.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_option: btnSearch forwards clicks to optionModel.search().
 */
public class FragmentOptionBindingImpl extends FragmentOptionBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Neither view is looked up by id. The button is found by its layout tag, which is why the
        // constructor clears that tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Wraps this binding with source id 1. The same id selects the case in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback324;

    public FragmentOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag mapBindings used to find the button.
        this.btnSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback324 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit, which is the one bit executeBindings checks
                // before attaching the listener.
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
        // Only this id is accepted; other ids return false and leave the model unchanged.
        if (13 == variableId) {
            setOptionModel((pm.baoviet.office.ui.report.option.OptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptionModel(@Nullable pm.baoviet.office.ui.report.option.OptionViewModel OptionModel) {
        this.mOptionModel = OptionModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        // Only bit 0x1 is set, so the listener is not attached again. It needs no update, because
        // the click handler reads mOptionModel itself.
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

            // Attached once per full invalidate. The callback object is final and is reused on
            // every pass.
            this.btnSearch.setOnClickListener(mCallback324);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // optionModel
        pm.baoviet.office.ui.report.option.OptionViewModel optionModel = mOptionModel;
        // optionModel != null
        boolean optionModelJavaLangObjectNull = false;
        switch(sourceId) {
            case 1: {
                // When no model is set, the click is ignored instead of throwing.
                optionModelJavaLangObjectNull = (optionModel) != (null);
                if (optionModelJavaLangObjectNull) {
                    optionModel.search();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optionModel
        flag 1 (0x2L): null
    flag mapping end*/
}
