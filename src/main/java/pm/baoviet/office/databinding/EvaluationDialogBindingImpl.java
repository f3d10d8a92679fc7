/*
 * Turns the evaluation_dialog view tree into a binding whose two clickable views forward to the
 * EvaluationViewModel. Construction maps the views into a 13-slot array, creates two
 * OnClickListener callbacks with source ids 1 and 2, and calls invalidateAll so that the first
 * executeBindings installs them. The long bitmask mDirtyFlags is guarded by synchronized(this):
 * bit 0x1 marks a new view model and bit 0x2 marks a full invalidate. Clicks read mEvaluation only
 * when they happen, so swapping the view model needs no change to the listeners.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds evaluation_dialog: lnClose forwards clicks to evaluation.close(), btnSave forwards clicks
 * to evaluation.save().
 */
public class EvaluationDialogBindingImpl extends EvaluationDialogBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids take slots 3 to 12. Slots 0, 1 and 2 (the root, lnClose and btnSave) are
        // not listed here; mapBindings finds them through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.rgr, 3);
        sViewsWithIds.put(pm.baoviet.office.R.id.ln_danh_gia, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_ly_do, 5);
        sViewsWithIds.put(pm.baoviet.office.R.id.spinner_danh_gia, 6);
        sViewsWithIds.put(pm.baoviet.office.R.id.spinner_muc_do_hoan_thanh, 7);
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_diem, 8);
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_nhan_xet, 9);
        sViewsWithIds.put(pm.baoviet.office.R.id.rad_danh_gia, 10);
        sViewsWithIds.put(pm.baoviet.office.R.id.rad_tu_choi, 11);
        sViewsWithIds.put(pm.baoviet.office.R.id.ln_bottom_multi, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback320;
    @Nullable
    private final android.view.View.OnClickListener mCallback321;

    public EvaluationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, one past the highest index, 12, used in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private EvaluationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[8]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[5]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[3]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[6]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[7]
            );
        // Slot 0 is the root LinearLayout. Its tag, and the tags of btnSave and lnClose, are
        // cleared once the views have been found, and setRootTag then links this binding to the
        // root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnSave.setTag(null);
        this.lnClose.setTag(null);
        setRootTag(root);
        // listeners
        mCallback320 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
        mCallback321 = new pm.baoviet.office.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial mask with 0x2, so the first executeBindings attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is dropped;
                // executeBindings does nothing for that bit alone.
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
        // Only id 8 is accepted. Any other id returns false, so the caller knows the variable does
        // not belong to this layout.
        if (8 == variableId) {
            setEvaluation((pm.baoviet.office.ui.dialog.evaluation.EvaluationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvaluation(@Nullable pm.baoviet.office.ui.dialog.evaluation.EvaluationViewModel Evaluation) {
        this.mEvaluation = Evaluation;
        synchronized(this) {
            // Sets only 0x1. Because executeBindings acts on 0x2 alone, this rebind leaves the
            // views untouched, and the new model takes effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a flag raised by another thread during
        // the pass is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only after a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: tapping btnSave runs mCallback321, which calls _internalCallbackOnClick
            // with source id 2 and so calls evaluation.save().
            this.btnSave.setOnClickListener(mCallback321);
            this.lnClose.setOnClickListener(mCallback320);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // evaluation
        pm.baoviet.office.ui.dialog.evaluation.EvaluationViewModel evaluation = mEvaluation;
        // evaluation != null
        boolean evaluationJavaLangObjectNull = false;
        // When the view model is null neither case calls anything, so clicks that happen before
        // setEvaluation are ignored.
        switch(sourceId) {
            case 1: {
                evaluationJavaLangObjectNull = (evaluation) != (null);
                if (evaluationJavaLangObjectNull) {
                    evaluation.close();
                }
                break;
            }
            case 2: {
                evaluationJavaLangObjectNull = (evaluation) != (null);
                if (evaluationJavaLangObjectNull) {
                    evaluation.save();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): evaluation
        flag 1 (0x2L): null
    flag mapping end*/
}
