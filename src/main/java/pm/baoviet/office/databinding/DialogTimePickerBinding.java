/*
 * Declares the views of the dialog_time_picker layout. These are hour and minute WheelPicker
 * wheels, a title, positive and negative FrameLayout buttons each with a text label, a content
 * LinearLayout, a centre view and a divider, plus a slot for a TimePickerViewModel. Static
 * factories inflate this layout or bind an already-inflated view. The short overloads hand
 * DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_time_picker. A subclass supplies
 * every view through the protected constructor and implements setTimePickerModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;

import pm.baoviet.office.R;
import pm.baoviet.office.widget.timepicker.TimePickerViewModel;

public abstract class DialogTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnNegative;

  @NonNull
  public final FrameLayout btnPositive;

  @NonNull
  public final View center;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView negativeText;

  @NonNull
  public final TextView positiveText;

  @NonNull
  public final TextView tvTitle;

  /**
   * These WheelPicker wheels come from the aigestudio wheelpicker library, one for hours and one
   * for minutes.
   */
  @NonNull
  public final WheelPicker wpHour;

  @NonNull
  public final WheelPicker wpMinute;

  /**
   * Read through getTimePickerModel. Only the subclass's setTimePickerModel assigns it.
   */
  @Bindable
  protected TimePickerViewModel mTimePickerModel;

  protected DialogTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnNegative, FrameLayout btnPositive, View center, LinearLayout content,
      View divider, TextView negativeText, TextView positiveText, TextView tvTitle,
      WheelPicker wpHour, WheelPicker wpMinute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.center = center;
    this.content = content;
    this.divider = divider;
    this.negativeText = negativeText;
    this.positiveText = positiveText;
    this.tvTitle = tvTitle;
    this.wpHour = wpHour;
    this.wpMinute = wpMinute;
  }

  @Nullable
  public TimePickerViewModel getTimePickerModel() {
    return mTimePickerModel;
  }

  /**
   * Whether setting the model triggers a rebind depends on the subclass that implements this
   * method.
   */
  public abstract void setTimePickerModel(@Nullable TimePickerViewModel timePickerModel);

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, so the layout id is always dialog_time_picker.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller must add the returned root view.
    return ViewDataBinding.<DialogTimePickerBinding>inflateInternal(inflater, R.layout.dialog_time_picker, null, false, component);
  }

  public static DialogTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of a dialog_time_picker layout.
    return (DialogTimePickerBinding)bind(component, view, R.layout.dialog_time_picker);
  }
}
