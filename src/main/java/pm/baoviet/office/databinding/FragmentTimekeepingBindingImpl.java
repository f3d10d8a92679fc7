/*
 * Concrete binding for fragment_timekeeping that only locates views: the root and twenty-one views
 * listed by id are gathered into a 22-slot array, cast into the base class's fields, and nothing
 * is bound to them. Setting the TimekeepingViewModel just stores it, raising no dirty flag and
 * requesting no rebind. executeBindings only clears the flags that invalidateAll set, so the first
 * bind pass leaves the views as inflated.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pm.baoviet.office.R;

public class FragmentTimekeepingBindingImpl extends FragmentTimekeepingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no layout is included; every slot except 0, the root NestedScrollView, is
        // found through sViewsWithIds.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.llCountDay, 2);
        sViewsWithIds.put(R.id.ibtnDetailDepartment, 3);
        sViewsWithIds.put(R.id.txtline, 4);
        sViewsWithIds.put(R.id.txtCheckinDay, 5);
        sViewsWithIds.put(R.id.txtDay, 6);
        sViewsWithIds.put(R.id.recyclerCountDay, 7);
        sViewsWithIds.put(R.id.cl_search, 8);
        sViewsWithIds.put(R.id.ibtnDetail, 9);
        sViewsWithIds.put(R.id.spinnerYear, 10);
        sViewsWithIds.put(R.id.spinnerMother, 11);
        sViewsWithIds.put(R.id.textView16, 12);
        sViewsWithIds.put(R.id.txtChecinMonth, 13);
        sViewsWithIds.put(R.id.recyclerCountMother, 14);
        sViewsWithIds.put(R.id.clCountYear, 15);
        sViewsWithIds.put(R.id.cl_search1, 16);
        sViewsWithIds.put(R.id.btnUpDown, 17);
        sViewsWithIds.put(R.id.spinnerYear2, 18);
        sViewsWithIds.put(R.id.txtChecinYear, 19);
        sViewsWithIds.put(R.id.textView161, 20);
        sViewsWithIds.put(R.id.recyclerCountYear, 21);
    }

    public FragmentTimekeepingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the array at 22: slot 0 for the root plus ids mapped to slots 1–21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentTimekeepingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, which is why onFieldChange has nothing to handle; the casts
        // must follow the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The root is the only view not listed by id, so it is the only one whose tag needs
        // clearing.
        this.nestScrollView.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 so hasPendingBindings reports true until the scheduled pass runs
                // executeBindings.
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
        // Accepts only variable id 85, cast to TimekeepingViewModel; any other id returns false
        // and changes nothing.
        if (85 == variableId) {
            setTimekeepingViewModel((pm.baoviet.office.ui.timekeeping.TimekeepingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimekeepingViewModel(@Nullable pm.baoviet.office.ui.timekeeping.TimekeepingViewModel TimekeepingViewModel) {
        // Stores the model without touching mDirtyFlags or calling requestRebind; nothing in this
        // class reads it, only getTimekeepingViewModel in the base class.
        this.mTimekeepingViewModel = TimekeepingViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero observed fields there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Has no expressions to apply, so taking and zeroing the flags under the lock is all it
        // does, after which hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
