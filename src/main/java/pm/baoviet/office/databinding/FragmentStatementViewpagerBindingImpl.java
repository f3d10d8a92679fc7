/*
 * Concrete binding for fragment_statement_viewpager. The constructor collects the root (slot 0)
 * and four id-mapped views (slots 1 to 4) into a five-slot array, clears the root's binding tag,
 * registers itself on the root and calls invalidateAll. executeBindings only clears the dirty
 * bits, because no view property is bound to the model; setVariable and the setter just store the
 * model.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.statementviewpager.StatementViewPagerViewModel;

public class FragmentStatementViewpagerBindingImpl extends FragmentStatementViewpagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the root, rlTab, which mapBindings places without an
        // id entry.
        sViewsWithIds.put(R.id.ln_tab, 1);
        sViewsWithIds.put(R.id.tab_one, 2);
        sViewsWithIds.put(R.id.tab_two, 3);
        sViewsWithIds.put(R.id.view_pager_statement, 4);
    }

    public FragmentStatementViewpagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentStatementViewpagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (pm.baoviet.office.utils.common.NonSwipeableViewPager) bindings[4]
            );
        // Clears the root's binding tag once mapping is done.
        this.rlTab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Bit 0x1 is never set here, because the setter does
                // not mark the model dirty.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is accepted and cast to the view model type. Any other id returns false.
        if (10 == variableId) {
            setStatementViewPagerViewModel((pm.baoviet.office.ui.statement.statementviewpager.StatementViewPagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatementViewPagerViewModel(@Nullable StatementViewPagerViewModel StatementViewPagerViewModel) {
        this.mStatementViewPagerViewModel = StatementViewPagerViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. Nothing is bound, so a rebind only ends the
        // pending state that hasPendingBindings reports.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
