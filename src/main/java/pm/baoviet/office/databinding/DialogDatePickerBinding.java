/*
 * Declares the date picker dialog's view references, among them three WheelPicker views, plus a
 * bindable DatePickerViewModel and the static inflate and bind entry points. The views come in
 * through the constructor from a subclass that maps the inflated tree. setDatePickerModel is left
 * to that subclass, and getDatePickerModel returns the last value stored in mDatePickerModel.
 * Overloads without a component use the default component and delegate to the deprecated
 * overloads, which resolve R.layout.dialog_date_picker.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;

import pm.baoviet.office.widget.datepicker.DatePickerViewModel;

public abstract class DialogDatePickerBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnNegative;
    @NonNull
    public final TextView btnPositive;
    @NonNull
    public final TextView btnUnSelected;
    @NonNull
    public final View center;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewLineUnSelect;
    @NonNull
    public final WheelPicker wpDay;
    @NonNull
    public final WheelPicker wpMonth;
    @NonNull
    public final WheelPicker wpYear;
    /**
     * Protected so the subclass's setter can write it; it is null until a model is set.
     */
    @Bindable
    protected DatePickerViewModel mDatePickerModel;
    protected DialogDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnNegative
        , TextView btnPositive
        , TextView btnUnSelected
        , View center
        , LinearLayout content
        , View divider
        , TextView tvTitle
        , View viewLineUnSelect
        , WheelPicker wpDay
        , WheelPicker wpMonth
        , WheelPicker wpYear
    ) {
        // _localFieldCount tells the base class how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.btnUnSelected = btnUnSelected;
        this.center = center;
        this.content = content;
        this.divider = divider;
        this.tvTitle = tvTitle;
        this.viewLineUnSelect = viewLineUnSelect;
        this.wpDay = wpDay;
        this.wpMonth = wpMonth;
        this.wpYear = wpYear;
    }
    /**
     * Implemented by the subclass, which also decides whether setting a model schedules a rebind.
     */
    public abstract void setDatePickerModel(@Nullable DatePickerViewModel datePickerModel);
    @Nullable
    public DatePickerViewModel getDatePickerModel() {
        return mDatePickerModel;
    }
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under the given parent, honouring attachToRoot, and
        // returns its binding cast to this type.
        return androidx.databinding.ViewDataBinding.<DialogDatePickerBinding>inflateInternal(inflater, pm.baoviet.office.R.layout.dialog_date_picker, root, attachToRoot, component);
    }
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the new tree is returned unattached.
        return androidx.databinding.ViewDataBinding.<DialogDatePickerBinding>inflateInternal(inflater, pm.baoviet.office.R.layout.dialog_date_picker, null, false, component);
    }
    public static DialogDatePickerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the base bind can build the binding for this layout from the
        // existing view.
        return (DialogDatePickerBinding)bind(component, view, pm.baoviet.office.R.layout.dialog_date_picker);
    }
}
