/*
 * Maps the all-department statement layout into its binding. The RelativeLayout root fills slot 0
 * and six views found by id fill slots 1 to 6, from which the super call takes the chart, images,
 * containers and progress bar. Nothing is bound from the model, so executeBindings only clears the
 * dirty flags. Setting the model stores it without asking for a rebind.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.groupstatement.alldepartmentstatement.AllDepartmentStatementViewModel;

public class FragmentAllDepartmentStatementBindingImpl extends FragmentAllDepartmentStatementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's number is its slot in the mapBindings array, and the casts in the private
        // constructor depend on these numbers. For example, the progress bar is at slot 1 and the
        // chart at slot 2.
        sViewsWithIds.put(R.id.progressLayout, 1);
        sViewsWithIds.put(R.id.all_department_statement_chart, 2);
        sViewsWithIds.put(R.id.ln_legend, 3);
        sViewsWithIds.put(R.id.ln_note, 4);
        sViewsWithIds.put(R.id.img_line1, 5);
        sViewsWithIds.put(R.id.img_line2, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentAllDepartmentStatementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAllDepartmentStatementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.HorizontalBarChart) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the catch-all bit 0x2 is set. The requested rebind finds nothing to bind and
            // just clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings next runs and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 61 is accepted and any other id returns false. A non-null value of another type
        // fails the cast.
        if (61 == variableId) {
            setAllDepartmentStatementViewModel((AllDepartmentStatementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAllDepartmentStatementViewModel(
            @Nullable AllDepartmentStatementViewModel AllDepartmentStatementViewModel) {
        // Sets no dirty bit and requests no rebind.
        this.mAllDepartmentStatementViewModel = AllDepartmentStatementViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the same lock hasPendingBindings uses, so the two agree.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): allDepartmentStatementViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
