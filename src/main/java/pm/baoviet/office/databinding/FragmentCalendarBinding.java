/*
 * Declares the nine views exposed by every fragment_calendar binding and the slot for its
 * CalendarViewModel, and supplies static inflate and bind entry points. The subclass passes the
 * views into the constructor once, and they become final public fields that callers use directly.
 * The model lives in mCalendarViewModel and is written only through the abstract
 * setCalendarViewModel. The short overloads fill in DataBindingUtil's default component and
 * delegate to the deprecated ones that name R.layout.fragment_calendar.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.calendar_home.calendar.CalendarViewModel;

/**
 * Base class of the fragment_calendar binding.
 */
public abstract class FragmentCalendarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentsHolder;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvMenu;

  @NonNull
  public final ImageView imvNext;

  @NonNull
  public final LinearLayout llTitleDay;

  /**
   * A RapidFloatingActionButton, non-null once the binding is built, like the other views.
   */
  @NonNull
  public final RapidFloatingActionButton rfabCreateTask;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvYear;

  @Bindable
  protected CalendarViewModel mCalendarViewModel;

  /**
   * This parameter order fixes the order in which the subclass must pass its views.
   */
  protected FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentsHolder, ImageView imvBack, ImageView imvMenu, ImageView imvNext,
      LinearLayout llTitleDay, RapidFloatingActionButton rfabCreateTask, TextView tvDay,
      TextView tvMonth, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentsHolder = fragmentsHolder;
    this.imvBack = imvBack;
    this.imvMenu = imvMenu;
    this.imvNext = imvNext;
    this.llTitleDay = llTitleDay;
    this.rfabCreateTask = rfabCreateTask;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setCalendarViewModel(@Nullable CalendarViewModel calendarViewModel);

  @Nullable
  public CalendarViewModel getCalendarViewModel() {
    // Returns null until a model has been set.
    return mCalendarViewModel;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root during inflation; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, null, false, component);
  }

  public static FragmentCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_calendar for the cast to hold.
    return (FragmentCalendarBinding)bind(component, view, R.layout.fragment_calendar);
  }
}
