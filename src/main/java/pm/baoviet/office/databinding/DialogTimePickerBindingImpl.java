/*
 * Unpacks eleven view slots into the base class fields and, on the first full rebind, hands the
 * two buttons to BindingUtils.clickWithDebounce along with their callbacks. Each callback looks up
 * the TimePickerViewModel afresh and calls its negative or positive handler. State changes are
 * bits in mDirtyFlags: setTimePickerModel and invalidateAll set them under synchronized(this), and
 * executeBindings takes and clears them together. Only the full-invalidate bit leads to view work,
 * because nothing shown is computed from the model.
 */
package pm.baoviet.office.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aigestudio.wheelpicker.WheelPicker;
import com.utils.BindingUtils;

import pm.baoviet.office.R;
import pm.baoviet.office.widget.timepicker.TimePickerViewModel;

/**
 * Binds the time picker dialog. Its negative and positive buttons forward debounced clicks to the
 * model present at click time.
 */
public class DialogTimePickerBindingImpl extends DialogTimePickerBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts in this dialog.
        sIncludes = null;
        // Slot 0 is the root, 1 and 2 the two buttons; the id-only views take slots 3 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.wpHour, 5);
        sViewsWithIds.put(R.id.wpMinute, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.center, 8);
        sViewsWithIds.put(R.id.negativeText, 9);
        sViewsWithIds.put(R.id.positiveText, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback13;
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback14;
    /**
     * Starts as all ones, so the binding is pending until the constructor's invalidateAll narrows
     * it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogTimePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root, 1 and 2 are the buttons, and 3 to 10 are the views that
        // have only an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogTimePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, which is why
        // bindings[8] comes third; a mismatch would put a view in the wrong field.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (View) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (View) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (WheelPicker) bindings[5]
            , (WheelPicker) bindings[6]
            );
        // The tags used to locate the buttons and the root are cleared once the views are
        // captured.
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        mCallback14 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 2);
        // A full invalidate, so the first executeBindings attaches the click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; assigning it replaces the all-ones start value.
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
        // 7 is the only variable id accepted; any other id returns false and leaves state
        // unchanged.
        if (7 == variableId) {
            setTimePickerModel((TimePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimePickerModel(@Nullable TimePickerViewModel TimePickerModel) {
        this.mTimePickerModel = TimePickerModel;
        synchronized(this) {
            // Flag 0x1 is never tested in executeBindings, so a new model is seen at the next
            // button press without re-wiring the buttons.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // Read and cleared under one lock, so a change during the pass sets new bits for
            // another rebind.
            mDirtyFlags = 0;
        }
        TimePickerViewModel timePickerModel = mTimePickerModel;
        if ((dirtyFlags & 0x2L) != 0) {
                // Handlers are attached only on a full invalidate, so setting the model again and
                // again does not register them again.
                BindingUtils.clickWithDebounce(this.btnNegative, mCallback13);
                BindingUtils.clickWithDebounce(this.btnPositive, mCallback14);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // Each case reads mTimePickerModel at the moment of the callback; with no model set, the
        // press is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // timePickerModel != null
                boolean timePickerModelJavaLangObjectNull = false;
                // timePickerModel
                TimePickerViewModel timePickerModel = mTimePickerModel;


                timePickerModelJavaLangObjectNull = (timePickerModel) != (null);
                if (timePickerModelJavaLangObjectNull) {




                    timePickerModel.onClickNegative();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // timePickerModel != null
                boolean timePickerModelJavaLangObjectNull = false;
                // timePickerModel
                TimePickerViewModel timePickerModel = mTimePickerModel;


                timePickerModelJavaLangObjectNull = (timePickerModel) != (null);
                if (timePickerModelJavaLangObjectNull) {




                    timePickerModel.onClickPositive();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): timePickerModel
        flag 1 (0x2L): null
    flag mapping end*/
}
