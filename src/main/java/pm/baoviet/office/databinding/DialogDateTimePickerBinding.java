/*
 * Holds typed references to the views of the dialog_date_time_picker layout, together with the
 * DateTimePickerViewModel bound to it. Callers get an instance through the static inflate and bind
 * methods, which pass the layout id to ViewDataBinding. DialogDateTimePickerBindingImpl supplies
 * setDateTimePickerModel and the rebinding logic, while this class only stores what its
 * constructor receives.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;

import pm.baoviet.office.R;
import pm.baoviet.office.widget.datetimepicker.DateTimePickerViewModel;

public abstract class DialogDateTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final View center;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView negativeText;

  @NonNull
  public final TextView positiveText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelPicker wpDay;

  @NonNull
  public final WheelPicker wpHour;

  @NonNull
  public final WheelPicker wpMinute;

  @NonNull
  public final WheelPicker wpMonth;

  @NonNull
  public final WheelPicker wpYear;

  /**
   * Stays null until setDateTimePickerModel stores a model. The click handlers of the subclass
   * read it when a click is delivered.
   */
  @Bindable
  protected DateTimePickerViewModel mDateTimePickerModel;

  /**
   * Views must be passed in exactly this parameter order. The references are final, so they stay
   * fixed for the life of the binding.
   */
  protected DialogDateTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View center, LinearLayout content, View divider, LinearLayout llTime, TextView negativeText,
      TextView positiveText, TextView tvTitle, WheelPicker wpDay, WheelPicker wpHour,
      WheelPicker wpMinute, WheelPicker wpMonth, WheelPicker wpYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.center = center;
    this.content = content;
    this.divider = divider;
    this.llTime = llTime;
    this.negativeText = negativeText;
    this.positiveText = positiveText;
    this.tvTitle = tvTitle;
    this.wpDay = wpDay;
    this.wpHour = wpHour;
    this.wpMinute = wpMinute;
    this.wpMonth = wpMonth;
    this.wpYear = wpYear;
  }

  /**
   * Implementations store the model and schedule a rebind. Null is accepted, in which case button
   * clicks are ignored.
   */
  public abstract void setDateTimePickerModel(@Nullable DateTimePickerViewModel dateTimePickerModel);

  @Nullable
  public DateTimePickerViewModel getDateTimePickerModel() {
    return mDateTimePickerModel;
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<DialogDateTimePickerBinding>inflateInternal(inflater, R.layout.dialog_date_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDateTimePickerBinding>inflateInternal(inflater, R.layout.dialog_date_time_picker, null, false, component);
  }

  @NonNull
  public static DialogDateTimePickerBinding bind(@NonNull View view) {
    // Expects the root view of an inflated dialog_date_time_picker layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDateTimePickerBinding)bind(component, view, R.layout.dialog_date_time_picker);
  }
}
