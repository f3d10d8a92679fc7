/*
 * Concrete binding for the calendar screen. The constructor collects ten views through
 * mapBindings, hands nine of them to FragmentCalendarBinding, and builds the click listener
 * mCallback105 with source id 1. A full invalidate sets bit 0x2, and executeBindings attaches that
 * listener to imvMenu only when that bit is present. A click then reaches
 * _internalCallbackOnClick, which reads the current mCalendarViewModel and calls its
 * showOptionSelectCalendar if one is set. Dirty bits are changed and consumed under
 * synchronized(this); setCalendarViewModel adds bit 0x1 and notifies property id 20.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_calendar: the menu button's click goes to the view model's
 * showOptionSelectCalendar through _internalCallbackOnClick.
 */
public class FragmentCalendarBindingImpl extends FragmentCalendarBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 9 are found by id. imvMenu, in slot 1, is not listed and is found through its
        // binding tag instead.
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_month, 2);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_year, 3);
        sViewsWithIds.put(pm.baoviet.office.R.id.ll_title_day, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_day, 5);
        sViewsWithIds.put(pm.baoviet.office.R.id.imv_back, 6);
        sViewsWithIds.put(pm.baoviet.office.R.id.imv_next, 7);
        sViewsWithIds.put(pm.baoviet.office.R.id.rfabCreateTask, 8);
        sViewsWithIds.put(pm.baoviet.office.R.id.fragments_holder, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback105;

    public FragmentCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root, imvMenu and the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: slots 9, 6, 1, 7, 4 and 8 for the holder,
        // back, menu, next, title row and button, then 5, 2 and 3 for day, month and year.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Both tagged views give up their lookup tags here. setRootTag then marks the root with
        // this binding.
        this.imvMenu.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback105 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
        // Runs last, so mCallback105 exists before the first executeBindings attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-rebind bit, which is the only bit
                // executeBindings acts on.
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
        // Id 20 goes to setCalendarViewModel; any other id returns false.
        if (20 == variableId) {
            setCalendarViewModel((pm.baoviet.office.ui.calendar_home.calendar.CalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCalendarViewModel(@Nullable pm.baoviet.office.ui.calendar_home.calendar.CalendarViewModel CalendarViewModel) {
        this.mCalendarViewModel = CalendarViewModel;
        synchronized(this) {
            // Bit 0x1 makes hasPendingBindings true, but the pass does not test it. The new model
            // takes effect when the next click reads it.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 20 that setVariable accepts.
        notifyPropertyChanged(20);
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
            // Taken and cleared in one locked step, so a concurrent setter's bit is kept for the
            // following pass.
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.calendar_home.calendar.CalendarViewModel calendarViewModel = mCalendarViewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full rebind; a model change alone does not reattach it.
            this.imvMenu.setOnClickListener(mCallback105);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // calendarViewModel
        pm.baoviet.office.ui.calendar_home.calendar.CalendarViewModel calendarViewModel = mCalendarViewModel;
        // calendarViewModel != null
        boolean calendarViewModelJavaLangObjectNull = false;



        // sourceId is not checked, so any callback arriving here runs the menu action. With no
        // model set, the click is ignored.
        calendarViewModelJavaLangObjectNull = (calendarViewModel) != (null);
        if (calendarViewModelJavaLangObjectNull) {


            calendarViewModel.showOptionSelectCalendar();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): calendarViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
