/*
 * Declares the two tab text views and the ViewPager exposed by fragment_calendar_home bindings,
 * plus the slot for a CalendarHomeFragViewModel, and provides static inflate and bind entry
 * points. The views arrive once through the subclass constructor and are kept in final fields. The
 * model field is written only by the abstract setCalendarHomeFragModel. The short overloads add
 * DataBindingUtil's default component and forward to the deprecated ones that pass
 * R.layout.fragment_calendar_home.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.calendar_home.CalendarHomeFragViewModel;

/**
 * Base class of the fragment_calendar_home binding.
 */
public abstract class FragmentCalendarHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tabLichCaNhan;

  @NonNull
  public final AppCompatTextView tabLoiMoi;

  @NonNull
  public final ViewPager viewPagerCalendar;

  /**
   * Null until setCalendarHomeFragModel runs in a subclass; getCalendarHomeFragModel returns it as
   * is.
   */
  @Bindable
  protected CalendarHomeFragViewModel mCalendarHomeFragModel;

  /**
   * This parameter order fixes the order in which the subclass must pass the tabs and the pager.
   */
  protected FragmentCalendarHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tabLichCaNhan, AppCompatTextView tabLoiMoi, ViewPager viewPagerCalendar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLichCaNhan = tabLichCaNhan;
    this.tabLoiMoi = tabLoiMoi;
    this.viewPagerCalendar = viewPagerCalendar;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setCalendarHomeFragModel(@Nullable CalendarHomeFragViewModel calendarHomeFragModel);

  @Nullable
  public CalendarHomeFragViewModel getCalendarHomeFragModel() {
    return mCalendarHomeFragModel;
  }

  @NonNull
  public static FragmentCalendarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalendarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root during inflation; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentCalendarHomeBinding>inflateInternal(inflater, R.layout.fragment_calendar_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalendarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalendarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<FragmentCalendarHomeBinding>inflateInternal(inflater, R.layout.fragment_calendar_home, null, false, component);
  }

  public static FragmentCalendarHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalendarHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_calendar_home.
    return (FragmentCalendarHomeBinding)bind(component, view, R.layout.fragment_calendar_home);
  }
}
