/*
 * Declares the month holder binding: a MyViewPager and the month holder view model. A subclass
 * maps the pager and implements setMonthHolderViewModel. The inflate and bind factories all
 * resolve to the fragment_month_holder layout, passing the default binding component unless one is
 * given.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.calendar_home.month.MonthHolderViewModel;
import pm.baoviet.office.widget.MyViewPager;

/**
 * Base class of the fragment_month_holder binding.
 */
public abstract class FragmentMonthHolderBinding extends ViewDataBinding {
  @NonNull
  public final MyViewPager fragmentMonthsViewpager;

  /**
   * Null until the subclass setter assigns it; getMonthHolderViewModel returns the last value set.
   */
  @Bindable
  protected MonthHolderViewModel mMonthHolderViewModel;

  protected FragmentMonthHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyViewPager fragmentMonthsViewpager) {
    // The observed-field count goes to the base class before the pager is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentMonthsViewpager = fragmentMonthsViewpager;
  }

  public abstract void setMonthHolderViewModel(@Nullable MonthHolderViewModel monthHolderViewModel);

  @Nullable
  public MonthHolderViewModel getMonthHolderViewModel() {
    return mMonthHolderViewModel;
  }

  @NonNull
  public static FragmentMonthHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMonthHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to it.
    return ViewDataBinding.<FragmentMonthHolderBinding>inflateInternal(inflater, R.layout.fragment_month_holder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMonthHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMonthHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentMonthHolderBinding>inflateInternal(inflater, R.layout.fragment_month_holder, null, false, component);
  }

  public static FragmentMonthHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMonthHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_month_holder layout; the lookup result is cast to
    // this base type.
    return (FragmentMonthHolderBinding)bind(component, view, R.layout.fragment_month_holder);
  }
}
