/*
 * Maps the root, pager and tab layout of fragment_approval_opinion into three slots and keeps the
 * view model variable without binding it to any view. mDirtyFlags is guarded by synchronized(this)
 * and uses 0x1 for a new view model and 0x2 for a full invalidate. executeBindings clears both
 * bits and does nothing else, so its only visible effect is on hasPendingBindings.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_approval_opinion. Nothing is bound beyond the view model variable.
 */
public class FragmentApprovalOpinionBindingImpl extends FragmentApprovalOpinionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The pager takes slot 1 and the tab layout slot 2. The root LinearLayout at slot 0 is
        // found through its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.vp_container_layout, 1);
        sViewsWithIds.put(pm.baoviet.office.R.id.tl_container_tab_item, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentApprovalOpinionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentApprovalOpinionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the tab layout first, which is why bindings[2] comes before
        // bindings[1].
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag; setRootTag then links this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x2.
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
        // 126 is the only accepted id, and the setter notifies the same id. Any other id returns
        // false.
        if (126 == variableId) {
            setViewModelApprovalOpinion((pm.baoviet.office.ui.statement.approval_opinion.ApprovalOpinionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelApprovalOpinion(@Nullable pm.baoviet.office.ui.statement.approval_opinion.ApprovalOpinionViewModel ViewModelApprovalOpinion) {
        this.mViewModelApprovalOpinion = ViewModelApprovalOpinion;
        synchronized(this) {
            // Marks 0x1, notifies property listeners and schedules a rebind. executeBindings reads
            // no flag, so the only effect on the binding is that hasPendingBindings is true until
            // that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelApprovalOpinion
        flag 1 (0x2L): null
    flag mapping end*/
}
