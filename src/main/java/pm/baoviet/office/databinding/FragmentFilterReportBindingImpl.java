/*
 * Looks up the filter-report views and holds the FilterReportViewModel, but binds nothing from it.
 * executeBindings only takes and clears mDirtyFlags, and the setter stores the reference without
 * setting a flag or requesting a rebind. The root NestedScrollView is kept privately with its tag
 * cleared, while rcvBoLoc goes to the base class.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.report.filter.FilterReportViewModel;

public class FragmentFilterReportBindingImpl extends FragmentFilterReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only rcvBoLoc is found by id, in slot 1; slot 0 is the root, so mapBindings is asked for
        // 2 slots.
        sViewsWithIds.put(R.id.rcv_bo_loc, 1);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    // every binding starts out dirty
    private long mDirtyFlags = -1L;

    public FragmentFilterReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentFilterReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and requests a rebind, which finds no view work to do.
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
        // 106 is the id this binding maps to FilterReportModel; any other id is reported as not
        // set.
        if (106 == variableId) {
            setFilterReportModel((FilterReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilterReportModel(@Nullable FilterReportViewModel FilterReportModel) {
        // mDirtyFlags is left as it is, so hasPendingBindings does not change when a new model is
        // set.
        this.mFilterReportModel = FilterReportModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags is the whole pass; afterwards hasPendingBindings returns
        // false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
