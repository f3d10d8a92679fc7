/*
 * Connects the date-time picker dialog layout to a DateTimePickerViewModel so that its negative
 * and positive texts forward debounced clicks to the model. The constructor gathers 13 views into
 * an index array and passes typed references to DialogDateTimePickerBinding. It also creates two
 * click callbacks, tagged with source ids 1 and 2. invalidateAll schedules the first rebind, which
 * attaches those callbacks. A later click reaches _internalCallbackOnClickWithDebounce, which
 * calls the model method matching the source id. mDirtyFlags records which rebinding is pending
 * and is read and written only under this object's lock.
 */
package pm.baoviet.office.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aigestudio.wheelpicker.WheelPicker;
import com.utils.BindingUtils;

import pm.baoviet.office.uat.R;
import pm.baoviet.office.widget.datetimepicker.DateTimePickerViewModel;

public class DialogDateTimePickerBindingImpl extends DialogDateTimePickerBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids here map to array indices 3 to 12. Index 0 is the root, and indices 1 and 2 are the
        // negative and positive texts, found through their binding tags.
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(pm.baoviet.office.R.id.content, 4);
        sViewsWithIds.put(R.id.llTime, 5);
        sViewsWithIds.put(R.id.wpHour, 6);
        sViewsWithIds.put(R.id.wpMinute, 7);
        sViewsWithIds.put(R.id.wpDay, 8);
        sViewsWithIds.put(R.id.wpMonth, 9);
        sViewsWithIds.put(R.id.wpYear, 10);
        sViewsWithIds.put(pm.baoviet.office.R.id.divider, 11);
        sViewsWithIds.put(pm.baoviet.office.R.id.center, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback36;
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback37;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogDateTimePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogDateTimePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not array order. For example, the hour,
        // minute and day wheels sit at indices 6, 7 and 8, but wpDay is passed before wpHour and
        // wpMinute.
        super(bindingComponent, root, 0
            , (View) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (View) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (WheelPicker) bindings[8]
            , (WheelPicker) bindings[6]
            , (WheelPicker) bindings[7]
            , (WheelPicker) bindings[9]
            , (WheelPicker) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.negativeText.setTag(null);
        this.positiveText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        // Source id 1 belongs to negativeText and id 2 to positiveText, as executeBindings and the
        // switch below pair them.
        mCallback37 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1, which costs nothing since only bit 0x2 causes work
                // in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings copies and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 89 is the only variable this layout accepts. Any other id returns false and changes
        // nothing; a wrong object type for 89 fails on the cast.
        if (89 == variableId) {
            setDateTimePickerModel((DateTimePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDateTimePickerModel(@Nullable DateTimePickerViewModel DateTimePickerModel) {
        this.mDateTimePickerModel = DateTimePickerModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        // The rebind finds only 0x1 and attaches nothing. A new model is still used, because each
        // click reads mDateTimePickerModel at that moment.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setter that runs during binding
            // schedule another pass rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DateTimePickerViewModel dateTimePickerModel = mDateTimePickerModel;
        // Listeners are attached only when bit 0x2 is set through invalidateAll. A model change
        // alone leaves 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
                BindingUtils.clickWithDebounce(this.negativeText, mCallback36);
                BindingUtils.clickWithDebounce(this.positiveText, mCallback37);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // Each case null-checks a local copy of the model, so the method is called on the
        // reference that passed the check. With no model set, the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // dateTimePickerModel != null
                boolean dateTimePickerModelJavaLangObjectNull = false;
                // dateTimePickerModel
                DateTimePickerViewModel dateTimePickerModel = mDateTimePickerModel;


                dateTimePickerModelJavaLangObjectNull = (dateTimePickerModel) != (null);
                if (dateTimePickerModelJavaLangObjectNull) {




                    dateTimePickerModel.onClickNegative();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // dateTimePickerModel != null
                boolean dateTimePickerModelJavaLangObjectNull = false;
                // dateTimePickerModel
                DateTimePickerViewModel dateTimePickerModel = mDateTimePickerModel;


                dateTimePickerModelJavaLangObjectNull = (dateTimePickerModel) != (null);
                if (dateTimePickerModelJavaLangObjectNull) {




                    dateTimePickerModel.onClickPositive();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): dateTimePickerModel
        flag 1 (0x2L): null
    flag mapping end*/
}
