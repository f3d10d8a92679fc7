/*
 * Maps the four views of fragment_year_holder into FragmentYearHolderBinding. Slot 0 is the
 * RelativeLayout root, kept in a private field, and slots 1 to 3 are the text view, the line and
 * the pager. The binding observes nothing, and executeBindings only resets the dirty flags, so a
 * stored YearHolderViewModel is never applied to any view.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;

public class FragmentYearHolderBindingImpl extends FragmentYearHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are taken by named views and the root uses 0, which is why mapBindings is
        // asked for 4 entries.
        sViewsWithIds.put(R.id.tvYearCurrent, 1);
        sViewsWithIds.put(R.id.llLine, 2);
        sViewsWithIds.put(R.id.fragment_years_viewpager, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentYearHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentYearHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in reverse slot order to match the base parameters: pager from slot 3, line from
        // 2 and text from 1.
        super(bindingComponent, root, 0
            , (pm.baoviet.office.widget.MyViewPager) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept here because the base class has no field for it, and its tag is cleared
        // after mapping.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the 0x2 written by invalidateAll replaces the
        // all-ones start value.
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
        // Only variable id 105 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (105 == variableId) {
            setYearHolderViewModel((pm.baoviet.office.ui.calendar_home.year.YearHolderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setYearHolderViewModel(@Nullable pm.baoviet.office.ui.calendar_home.year.YearHolderViewModel YearHolderViewModel) {
        // Stores the model without setting a dirty flag or requesting a rebind.
        this.mYearHolderViewModel = YearHolderViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock so a concurrent invalidateAll is
        // not lost; nothing else is done with them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
