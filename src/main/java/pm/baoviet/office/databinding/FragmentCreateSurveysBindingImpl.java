/*
 * Implements the create-surveys binding. The static block maps view ids to slots in a
 * seven-element array, mapBindings fills that array from the root view, and the private
 * constructor passes slots 0 to 6 to the superclass fields. One long of dirty flags, read and
 * written under synchronized(this), records whether a rebind is pending. invalidateAll sets the
 * flags and executeBindings clears them without updating any view. The view model setter only
 * stores the reference.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;

public class FragmentCreateSurveysBindingImpl extends FragmentCreateSurveysBinding  {

    /**
     * Null because the layout includes no other layouts, which is what mapBindings receives.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array, leaving index 0 for the root; for
        // example the view with id tabBasicInfor lands in bindings[2] and is passed as the
        // tabBasicInfor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ln_tab, 1);
        sViewsWithIds.put(R.id.tabBasicInfor, 2);
        sViewsWithIds.put(R.id.tabApproval, 3);
        sViewsWithIds.put(R.id.view_pager_task, 4);
        sViewsWithIds.put(R.id.rfalCreateTask, 5);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.rfabCreateTask, 6);
    }

    public FragmentCreateSurveysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one slot for the root plus the six registered ids; any smaller count would leave no
        // room for index 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCreateSurveysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which always returns false because
        // nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton) bindings[6]
            , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Clears the root view's tag before setRootTag records this binding on root; invalidateAll
        // then marks the binding dirty and requests the first rebind.
        this.rlTab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Always stores 0x2, and any nonzero value keeps hasPendingBindings true until
                // executeBindings resets the flags.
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
        // Only id 109 is accepted; any other id returns false and leaves the object untouched, and
        // a non-null object of the wrong type throws ClassCastException at the cast.
        if (109 == variableId) {
            setCreateSurveysViewModel((pm.baoviet.office.ui.task.createSurveys.CreateSurveysViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCreateSurveysViewModel(@Nullable pm.baoviet.office.ui.task.createSurveys.CreateSurveysViewModel CreateSurveysViewModel) {
        // Stores the reference only, without setting a dirty bit or requesting a rebind.
        this.mCreateSurveysViewModel = CreateSurveysViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the lock, so hasPendingBindings turns false, but no
        // view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
