/*
 * Connects the approve layout to an ApproveViewModel. The constructor finds the views through
 * mapBindings, passes them to the FragmentApproveBinding base, and builds one click listener with
 * source id 1. invalidateAll sets the full-rebind bit, and the next executeBindings attaches that
 * listener to btnApprove. Later clicks come back through _internalCallbackOnClick, which reads
 * whatever model is current at that moment. mDirtyFlags is shared state guarded by
 * synchronized(this): setters and invalidateAll write bits, and executeBindings takes and clears
 * them in one step.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_approve: btnApprove forwards clicks to approveModel.save().
 */
public class FragmentApproveBindingImpl extends FragmentApproveBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 2 to 4 are the two radio buttons and
        // the edit text; slot 1, btnApprove, is not listed here and is found through its binding
        // tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.rad_phe_duyet, 2);
        sViewsWithIds.put(pm.baoviet.office.R.id.rad_khong_phe_duyet, 3);
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_approve, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback322;

    public FragmentApproveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root in 0, btnApprove in 1 and the three ids above. The count must
        // cover every index the casts below read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentApproveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are watched. Arguments follow the
        // base constructor's order rather than slot order: slot 1 goes in first, then 4, 3 and 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that marked btnApprove for lookup. setRootTag then attaches this binding
        // to the root view.
        this.btnApprove.setTag(null);
        setRootTag(root);
        // listeners
        mCallback322 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
        // This runs after mCallback322 is built, because the first executeBindings attaches that
        // listener once it sees the 0x2 bit set here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x2, which is the only bit
                // executeBindings tests.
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
        // Only id 54 is accepted, and it is routed to setApproveModel. Any other id returns false,
        // so the caller learns this layout has no such variable.
        if (54 == variableId) {
            setApproveModel((pm.baoviet.office.ui.task.approve.ApproveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApproveModel(@Nullable pm.baoviet.office.ui.task.approve.ApproveViewModel ApproveModel) {
        this.mApproveModel = ApproveModel;
        synchronized(this) {
            // Bit 0x1 makes hasPendingBindings report true. executeBindings never tests it, so a
            // new model changes no view and only decides which object later clicks reach.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners using the same id that setVariable accepts.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during the pass sets its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only after a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is attached only when a full rebind is pending, not on every model
            // change.
            this.btnApprove.setOnClickListener(mCallback322);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // approveModel
        pm.baoviet.office.ui.task.approve.ApproveViewModel approveModel = mApproveModel;
        // approveModel != null
        boolean approveModelJavaLangObjectNull = false;
        // Only source id 1, the id given to mCallback322 in the constructor, is handled. Any other
        // id does nothing.
        switch(sourceId) {
            case 1: {
                // The model is read at click time, so a model set after binding still receives the
                // click. With no model set, the click is ignored.
                approveModelJavaLangObjectNull = (approveModel) != (null);
                if (approveModelJavaLangObjectNull) {
                    approveModel.save();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): approveModel
        flag 1 (0x2L): null
    flag mapping end*/
}
