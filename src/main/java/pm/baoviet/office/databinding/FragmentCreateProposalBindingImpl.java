/*
 * Connects the create-proposal layout to its binding. Six view ids map to slots 1 to 6, and the
 * constructor hands the two tab containers, three AppCompatTextViews and the NonSwipeableViewPager
 * to the base class. The view model setter only stores the reference, and nothing in this class
 * raises bit 0x1. So only invalidateAll's bit 0x2 makes hasPendingBindings true, and
 * executeBindings then clears the flags without touching any view.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pm.baoviet.office.R;

/**
 * Binds the create-proposal layout: the three tab headers and the pager are found by id; the view
 * model is only stored.
 */
public class FragmentCreateProposalBindingImpl extends FragmentCreateProposalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_tab, 1);
        sViewsWithIds.put(R.id.ln_tab, 2);
        sViewsWithIds.put(R.id.tab_content, 3);
        sViewsWithIds.put(R.id.tab_payment, 4);
        sViewsWithIds.put(R.id.tab_submission, 5);
        // With slot 0 kept for the root, the array passed to mapBindings needs 7 entries: the root
        // plus these six views.
        sViewsWithIds.put(R.id.view_pager, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCreateProposalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCreateProposalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base constructor in the order ln_tab (slot 2), rl_tab (slot 1), then
        // slots 3 to 6. A cast throws ClassCastException if the layout has a different view type
        // under that id.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (pm.baoviet.office.utils.common.NonSwipeableViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2, leaving exactly one pending
        // rebind after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 53 is the only variable this layout takes. Any other id returns false and leaves the
        // binding as it was, and a null model passes the cast.
        if (53 == variableId) {
            setCreateProposalViewModel((pm.baoviet.office.ui.proposal.CreateProposalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCreateProposalViewModel(@Nullable pm.baoviet.office.ui.proposal.CreateProposalViewModel CreateProposalViewModel) {
        // No flag, property notification or rebind follows the assignment. A later executeBindings
        // has nothing new to apply, and hasPendingBindings stays false if it was false before.
        this.mCreateProposalViewModel = CreateProposalViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock that invalidateAll also takes stops a concurrent
            // invalidation from being wiped between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): createProposalViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
