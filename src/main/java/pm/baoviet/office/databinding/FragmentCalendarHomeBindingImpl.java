/*
 * Concrete binding for the calendar home screen. The constructor gathers the root, ViewPager and
 * two tabs through mapBindings, hands the three views to FragmentCalendarHomeBinding and requests
 * a first pass. setVariable routes id 140 to setCalendarHomeFragModel, which stores the model,
 * sets bit 0x1 and notifies id 140. executeBindings only takes and clears the flags under the lock
 * and writes nothing to the views.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_calendar_home. Nothing is bound beyond the view model variable.
 */
public class FragmentCalendarHomeBindingImpl extends FragmentCalendarHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ViewPager is slot 1 and the tabs are slots 2 and 3; slot 0 is the root.
        sViewsWithIds.put(pm.baoviet.office.R.id.view_pager_calendar, 1);
        sViewsWithIds.put(pm.baoviet.office.R.id.tab_lich_ca_nhan, 2);
        sViewsWithIds.put(pm.baoviet.office.R.id.tab_loi_moi, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCalendarHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the tabs first, so slots 2 and 3 are passed before the pager in slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x2 replaces whatever was pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // The field starts with every bit set, so this returns true until the first pass.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 140 is accepted; any other id returns false.
        if (140 == variableId) {
            setCalendarHomeFragModel((pm.baoviet.office.ui.calendar_home.CalendarHomeFragViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCalendarHomeFragModel(@Nullable pm.baoviet.office.ui.calendar_home.CalendarHomeFragViewModel CalendarHomeFragModel) {
        this.mCalendarHomeFragModel = CalendarHomeFragModel;
        synchronized(this) {
            // Bit 0x1 and the notification schedule a pass, although no view reads the model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): calendarHomeFragModel
        flag 1 (0x2L): null
    flag mapping end*/
}
