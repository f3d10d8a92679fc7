/*
 * Connects the date picker dialog layout to a DatePickerViewModel so that its three buttons
 * forward debounced clicks to the model. The constructor gathers the layout's views into an index
 * array and hands typed references to DialogDatePickerBinding. It also creates one click callback
 * per button, each carrying a source id. The first rebind, scheduled by invalidateAll, attaches
 * those callbacks. A later click arrives in _internalCallbackOnClickWithDebounce, which picks the
 * model method by source id. The setter, the rebind and hasPendingBindings share mDirtyFlags, and
 * every access to it holds this object's lock.
 */
package pm.baoviet.office.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aigestudio.wheelpicker.WheelPicker;
import com.utils.BindingUtils;

import pm.baoviet.office.uat.R;
import pm.baoviet.office.widget.datepicker.DatePickerViewModel;

public class DialogDatePickerBindingImpl extends DialogDatePickerBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views listed here are found by id and stored at the given array index, 4 to 11. Index 0
        // is the root, and indices 1 to 3 hold the three buttons, which are located through their
        // binding tags instead.
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.content, 5);
        sViewsWithIds.put(R.id.wpDay, 6);
        sViewsWithIds.put(R.id.wpMonth, 7);
        sViewsWithIds.put(R.id.wpYear, 8);
        sViewsWithIds.put(pm.baoviet.office.R.id.divider, 9);
        sViewsWithIds.put(pm.baoviet.office.R.id.center, 10);
        sViewsWithIds.put(pm.baoviet.office.R.id.viewLineUnSelect, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback115;
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback116;
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback114;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x2, so a
     * binding is pending right after construction. Bit 0x1 marks a model change and 0x2 a full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public DialogDatePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of array slots, one for each index from 0 to 11 used by the table and
        // the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogDatePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (View) bindings[9]
            , (TextView) bindings[4]
            , (View) bindings[11]
            , (WheelPicker) bindings[6]
            , (WheelPicker) bindings[7]
            , (WheelPicker) bindings[8]
            );
        // Clears the binding tags once mapBindings has used them to locate these buttons.
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.btnUnSelected.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback115 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 2);
        // Source ids route clicks: 1 is btnNegative, 2 is btnUnSelected and 3 is btnPositive,
        // matching the pairing in executeBindings and the switch below.
        mCallback116 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 3);
        mCallback114 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost, because
                // 0x2 is the only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or any setter call until executeBindings takes and
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 83 belongs to this layout. Any other id leaves the binding unchanged
        // and returns false, so the caller knows it was not applied.
        if (83 == variableId) {
            setDatePickerModel((DatePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDatePickerModel(@Nullable DatePickerViewModel DatePickerModel) {
        // The field is written before the flag and the notification, so observers of property 83
        // already see the new model.
        this.mDatePickerModel = DatePickerModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        // The rebind sees only 0x1 and attaches nothing. A new model still takes effect, because
        // each click reads mDatePickerModel at the moment it happens.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to the superclass is
        // 0), so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DatePickerViewModel datePickerModel = mDatePickerModel;
        // Example: after construction the flags are 0x2, so all three buttons get their callbacks.
        // A later setDatePickerModel alone leaves 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
                BindingUtils.clickWithDebounce(this.btnNegative, mCallback114);
                BindingUtils.clickWithDebounce(this.btnPositive, mCallback116);
                BindingUtils.clickWithDebounce(this.btnUnSelected, mCallback115);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // Each case copies mDatePickerModel into a local before the null check, so the call goes
        // to the reference that was checked; with no model set, a click does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // datePickerModel != null
                boolean datePickerModelJavaLangObjectNull = false;
                // datePickerModel
                DatePickerViewModel datePickerModel = mDatePickerModel;


                datePickerModelJavaLangObjectNull = (datePickerModel) != (null);
                if (datePickerModelJavaLangObjectNull) {




                    // Source id 2, wired to btnUnSelected.
                    datePickerModel.onClickUnSelect();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // datePickerModel != null
                boolean datePickerModelJavaLangObjectNull = false;
                // datePickerModel
                DatePickerViewModel datePickerModel = mDatePickerModel;


                datePickerModelJavaLangObjectNull = (datePickerModel) != (null);
                if (datePickerModelJavaLangObjectNull) {




                    // Source id 3, wired to btnPositive.
                    datePickerModel.onClickPositive();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // datePickerModel != null
                boolean datePickerModelJavaLangObjectNull = false;
                // datePickerModel
                DatePickerViewModel datePickerModel = mDatePickerModel;


                datePickerModelJavaLangObjectNull = (datePickerModel) != (null);
                if (datePickerModelJavaLangObjectNull) {




                    // Source id 1, wired to btnNegative.
                    datePickerModel.onClickNegative();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): datePickerModel
        flag 1 (0x2L): null
    flag mapping end*/
}
