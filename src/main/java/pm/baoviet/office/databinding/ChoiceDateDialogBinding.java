/*
 * Gives typed access to the choice_date_dialog layout's search text view, two DateChooser widgets,
 * and their LinearLayout container, plus an optional ChoiceDateViewModel. The inflate and bind
 * overloads all resolve to ViewDataBinding with the choice_date_dialog layout id. A subclass
 * implements setChoiceDateViewModel and wires clicks to the model.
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

import pm.baoviet.office.R;
import pm.baoviet.office.ui.dialog.choicedate.ChoiceDateViewModel;
import pm.baoviet.office.widget.DateChooser;

/**
 * Abstract so that a subclass can implement the model setter and the click handling; the four
 * views are fixed when the constructor runs.
 */
public abstract class ChoiceDateDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final DateChooser dateEnd;

  @NonNull
  public final DateChooser dateStart;

  @NonNull
  public final LinearLayout llDateChoice;

  /**
   * Model the click handlers read at click time; it can be null, in which case clicks do nothing
   * in the subclass shown.
   */
  @Bindable
  protected ChoiceDateViewModel mChoiceDateViewModel;

  /**
   * The view arguments are positional and must follow this order: btnSearch, dateEnd, dateStart,
   * then llDateChoice.
   */
  protected ChoiceDateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSearch, DateChooser dateEnd, DateChooser dateStart, LinearLayout llDateChoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.llDateChoice = llDateChoice;
  }

  public abstract void setChoiceDateViewModel(@Nullable ChoiceDateViewModel choiceDateViewModel);

  @Nullable
  public ChoiceDateViewModel getChoiceDateViewModel() {
    return mChoiceDateViewModel;
  }

  /**
   * Inflates using the default binding component; root only lends layout parameters when
   * attachToRoot is false.
   */
  @NonNull
  public static ChoiceDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChoiceDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChoiceDateDialogBinding>inflateInternal(inflater, R.layout.choice_date_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent; the caller places the returned root view.
   */
  @NonNull
  public static ChoiceDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChoiceDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChoiceDateDialogBinding>inflateInternal(inflater, R.layout.choice_date_dialog, null, false, component);
  }

  /**
   * Binds to an existing choice_date_dialog view instead of inflating a new one.
   */
  public static ChoiceDateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChoiceDateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChoiceDateDialogBinding)bind(component, view, R.layout.choice_date_dialog);
  }
}
