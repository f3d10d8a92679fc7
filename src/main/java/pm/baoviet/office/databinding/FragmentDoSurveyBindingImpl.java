/*
 * Connects the survey layout to a DoSurveyViewModel. mapBindings fills eleven slots: slot 0 is the
 * ConstraintLayout root and slots 1 to 10 are the views listed in sViewsWithIds. The private
 * constructor casts these views and passes them to the parent in its parameter order. mDirtyFlags,
 * guarded by synchronized(this), is set by invalidateAll, read by hasPendingBindings and cleared
 * by executeBindings.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.task.doSurvey.DoSurveyViewModel;

public class FragmentDoSurveyBindingImpl extends FragmentDoSurveyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number is the index the constructor reads back; for example btnAccept is
        // stored at 10 and passed as the first view argument, while radioGroup at 1 is passed
        // sixth.
        sViewsWithIds.put(R.id.radioGroup, 1);
        sViewsWithIds.put(R.id.rbApprove, 2);
        sViewsWithIds.put(R.id.rbDisApprove, 3);
        sViewsWithIds.put(R.id.rbOpinionOther, 4);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.edtNote, 5);
        sViewsWithIds.put(R.id.textView15, 6);
        sViewsWithIds.put(R.id.txtNameFile, 7);
        sViewsWithIds.put(R.id.btnSelecteFile, 8);
        sViewsWithIds.put(R.id.button4, 9);
        sViewsWithIds.put(R.id.btnAccept, 10);
    }

    public FragmentDoSurveyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDoSurveyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (Button) bindings[8]
            , (Button) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[5]
            , (RadioGroup) bindings[1]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // Clears the root view's tag once mapBindings has used it, then setRootTag links the root
        // back to this binding.
        this.clContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, replacing the all-ones start value; requestRebind then
                // schedules executeBindings.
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
        // Other variable ids return false, so the caller can tell the variable was not taken here.
        if (120 == variableId) {
            setDoSurveyViewModel((DoSurveyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDoSurveyViewModel(@Nullable DoSurveyViewModel DoSurveyViewModel) {
        this.mDoSurveyViewModel = DoSurveyViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
