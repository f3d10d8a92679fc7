/*
 * Implements the day-holder binding. mapBindings walks the root view and fills a seven-slot array
 * using the id-to-index table built in the static block. The private constructor hands the slots
 * to the superclass in its parameter order, so slot 6 becomes dayView and slot 0, the root,
 * becomes sampleContent. A synchronized dirty-flag long drives hasPendingBindings, while
 * executeBindings only resets the flags. The view model setter stores its argument and nothing
 * more.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;

public class FragmentDayHolderBindingImpl extends FragmentDayHolderBinding  {

    /**
     * Null since this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are array indexes, not ids; dayView at index 6 is why the constructor reads
        // bindings[6] first.
        sViewsWithIds.put(R.id.llAllDay, 1);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.imvArrow, 2);
        sViewsWithIds.put(R.id.rcvAllDay, 3);
        sViewsWithIds.put(R.id.tvMore, 4);
        sViewsWithIds.put(R.id.sampleScroll, 5);
        sViewsWithIds.put(R.id.dayView, 6);
    }

    public FragmentDayHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 for the root and indexes 1 to 6 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDayHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (pm.baoviet.office.ui.calendar_home.day.DayView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // sampleContent is bindings[0], the root, so its tag is cleared before setRootTag
        // associates this binding with root.
        this.sampleContent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away so the first rebind request happens during
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with 0x2 under the lock, then requests a rebind
                // outside it.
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
        // Id 88 is the only variable this binding accepts; any other id makes setVariable return
        // false.
        if (88 == variableId) {
            setDayHolderViewModel((pm.baoviet.office.ui.calendar_home.day.DayHolderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDayHolderViewModel(@Nullable pm.baoviet.office.ui.calendar_home.day.DayHolderViewModel DayHolderViewModel) {
        // Assigns the field only, so no rebind follows from setting a new view model.
        this.mDayHolderViewModel = DayHolderViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags under the lock is all this does; hasPendingBindings is false
        // afterwards until invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
