/*
 * Connects the statement layout to a binding object. A static table maps two view ids to slots 1
 * and 2, and the constructor looks those views up and passes them to the base class. Storing the
 * view model raises bit 0x1 of mDirtyFlags, and invalidateAll sets bit 0x2. executeBindings clears
 * every flag without writing to any view, so hasPendingBindings is true only between a change and
 * the next rebind.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_combine_department_statement. Nothing is bound beyond the view model variable.
 */
public class FragmentCombineDepartmentStatementBindingImpl extends FragmentCombineDepartmentStatementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so ids start at slot 1. The highest slot plus one
        // gives the array size of 3 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.progressLayout, 1);
        sViewsWithIds.put(pm.baoviet.office.R.id.combine_department_statement_chart, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCombineDepartmentStatementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCombineDepartmentStatementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The chart from slot 2 is passed before the progress bar from slot 1. Each cast throws
        // ClassCastException if the layout holds a different view type under that id.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root LinearLayout in slot 0 has its tag cleared before setRootTag runs. Clearing it
        // afterwards would drop the tag that setRootTag has just placed on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit of mDirtyFlags, and narrows them to
        // 0x2 alone, so a first rebind is pending as soon as the object exists.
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
        // Only id 64 is accepted; any other id changes nothing and returns false. A null variable
        // passes the cast and clears the stored model, while an object of another type throws
        // ClassCastException.
        if (64 == variableId) {
            setCombineDepartmentStatementViewModel((pm.baoviet.office.ui.statement.groupstatement.combinedepartmentstatement.CombineDepartmentStatementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCombineDepartmentStatementViewModel(@Nullable pm.baoviet.office.ui.statement.groupstatement.combinedepartmentstatement.CombineDepartmentStatementViewModel CombineDepartmentStatementViewModel) {
        this.mCombineDepartmentStatementViewModel = CombineDepartmentStatementViewModel;
        synchronized(this) {
            // The flag is raised before listeners of property 64 are notified and the rebind is
            // requested. That way hasPendingBindings already reports true when they run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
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
            // Reading and zeroing under the same lock that invalidateAll and the setter use means
            // a flag raised concurrently lands either before the reset or after it, and is never
            // lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): combineDepartmentStatementViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
