/*
 * Builds the fragment_year binding by mapping each view id to a slot in the array that mapBindings
 * fills, then casting those slots into the base class fields. It registers no observers, and
 * executeBindings only reads and resets the dirty flags. As a result, no view is written from the
 * model, and setYearViewModel only keeps the reference. The dirty flag word is touched only under
 * the instance lock, so invalidateAll, hasPendingBindings and executeBindings see the same value
 * across threads.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;

public class FragmentYearBindingImpl extends FragmentYearBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each month m takes three consecutive slots: holder 3m-2, label 3m-1 and month view 3m.
        // For example, month 10 gets 28, 29 and 30, and month 12 ends at 36. Slot 0 is left for
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.month_1_holder, 1);
        sViewsWithIds.put(R.id.month_1_label, 2);
        sViewsWithIds.put(R.id.month_1, 3);
        sViewsWithIds.put(R.id.month_2_holder, 4);
        sViewsWithIds.put(R.id.month_2_label, 5);
        sViewsWithIds.put(R.id.month_2, 6);
        sViewsWithIds.put(R.id.month_3_holder, 7);
        sViewsWithIds.put(R.id.month_3_label, 8);
        sViewsWithIds.put(R.id.month_3, 9);
        sViewsWithIds.put(R.id.month_4_holder, 10);
        sViewsWithIds.put(R.id.month_4_label, 11);
        sViewsWithIds.put(R.id.month_4, 12);
        sViewsWithIds.put(R.id.month_5_holder, 13);
        sViewsWithIds.put(R.id.month_5_label, 14);
        sViewsWithIds.put(R.id.month_5, 15);
        sViewsWithIds.put(R.id.month_6_holder, 16);
        sViewsWithIds.put(R.id.month_6_label, 17);
        sViewsWithIds.put(R.id.month_6, 18);
        sViewsWithIds.put(R.id.month_7_holder, 19);
        sViewsWithIds.put(R.id.month_7_label, 20);
        sViewsWithIds.put(R.id.month_7, 21);
        sViewsWithIds.put(R.id.month_8_holder, 22);
        sViewsWithIds.put(R.id.month_8_label, 23);
        sViewsWithIds.put(R.id.month_8, 24);
        sViewsWithIds.put(R.id.month_9_holder, 25);
        sViewsWithIds.put(R.id.month_9_label, 26);
        sViewsWithIds.put(R.id.month_9, 27);
        sViewsWithIds.put(R.id.month_10_holder, 28);
        sViewsWithIds.put(R.id.month_10_label, 29);
        sViewsWithIds.put(R.id.month_10, 30);
        sViewsWithIds.put(R.id.month_11_holder, 31);
        sViewsWithIds.put(R.id.month_11_label, 32);
        sViewsWithIds.put(R.id.month_11, 33);
        sViewsWithIds.put(R.id.month_12_holder, 34);
        sViewsWithIds.put(R.id.month_12_label, 35);
        sViewsWithIds.put(R.id.month_12, 36);
    }

    public FragmentYearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 37-entry array indexed as in
        // sViewsWithIds, with the root at slot 0. The size must stay one more than the largest
        // slot, which is 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentYearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: month1 comes from
        // slot 3, month10 from slot 30 and month1Holder from slot 1. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TableLayout) bindings[0]
            , (pm.baoviet.office.widget.SmallMonthView) bindings[3]
            , (pm.baoviet.office.widget.SmallMonthView) bindings[30]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (pm.baoviet.office.widget.SmallMonthView) bindings[33]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (pm.baoviet.office.widget.SmallMonthView) bindings[36]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (pm.baoviet.office.widget.SmallMonthView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (pm.baoviet.office.widget.SmallMonthView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (pm.baoviet.office.widget.SmallMonthView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (pm.baoviet.office.widget.SmallMonthView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (pm.baoviet.office.widget.SmallMonthView) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (pm.baoviet.office.widget.SmallMonthView) bindings[21]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (pm.baoviet.office.widget.SmallMonthView) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (pm.baoviet.office.widget.SmallMonthView) bindings[27]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            );
        // Clearing the root's tag frees it after mapping, and setRootTag then records this binding
        // on the root, so a later bind on the same view can find it.
        this.calendarHolder.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs right after super returns, so the 0x2 that
        // invalidateAll writes here replaces the all-ones start value, and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding sets, and any nonzero value counts as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 130 is accepted; any other id changes nothing and returns false. A
        // non-null object that is not a YearViewModel throws ClassCastException at the cast.
        if (130 == variableId) {
            setYearViewModel((pm.baoviet.office.ui.calendar_home.year.YearViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setYearViewModel(@Nullable pm.baoviet.office.ui.calendar_home.year.YearViewModel YearViewModel) {
        // Only stores the reference: it neither sets a dirty flag nor requests a rebind.
        this.mYearViewModel = YearViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report is declined with false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting inside one locked block means a flag set at the same moment by
        // invalidateAll is either taken here or kept for the next pass, never lost between the
        // read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, but the constructor overwrites it through invalidateAll before the
     * binding is used.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
