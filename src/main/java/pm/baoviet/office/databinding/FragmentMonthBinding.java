/*
 * Declares the month screen binding: a RelativeLayout holder and the month view model. A subclass
 * maps the holder and implements setMonthViewModel. The inflate and bind factories all target the
 * fragment_month layout, with the default binding component unless one is supplied.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.calendar_home.month.MonthViewModel;

/**
 * Base class of the fragment_month binding.
 */
public abstract class FragmentMonthBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout monthCalendarHolder;

  /**
   * Null until setMonthViewModel runs in the subclass; getMonthViewModel hands back the last value
   * set.
   */
  @Bindable
  protected MonthViewModel mMonthViewModel;

  protected FragmentMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout monthCalendarHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so the holder mapped at construction stays fixed for the life of the binding.
    this.monthCalendarHolder = monthCalendarHolder;
  }

  public abstract void setMonthViewModel(@Nullable MonthViewModel monthViewModel);

  @Nullable
  public MonthViewModel getMonthViewModel() {
    return mMonthViewModel;
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root becomes the parent of the inflated view; with false, it is used
    // only for layout parameters.
    return ViewDataBinding.<FragmentMonthBinding>inflateInternal(inflater, R.layout.fragment_month, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<FragmentMonthBinding>inflateInternal(inflater, R.layout.fragment_month, null, false, component);
  }

  public static FragmentMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMonthBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_month layout; the shared lookup's result is cast
    // to this type.
    return (FragmentMonthBinding)bind(component, view, R.layout.fragment_month);
  }
}
