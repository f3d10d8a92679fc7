/*
 * Exposes the views of R.layout.fragment_day_holder as final typed fields and carries one
 * DayHolderViewModel variable. The inflate overloads and bind resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The forms without a
 * component add DataBindingUtil.getDefaultComponent() and delegate. The subclass supplies the
 * views through the constructor and defines the view model setter, while the getter here returns
 * the stored reference.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.calendar_home.day.DayHolderViewModel;
import pm.baoviet.office.ui.calendar_home.day.DayView;

public abstract class FragmentDayHolderBinding extends ViewDataBinding {
  @NonNull
  public final DayView dayView;

  @NonNull
  public final AppCompatImageView imvArrow;

  @NonNull
  public final LinearLayout llAllDay;

  @NonNull
  public final RecyclerView rcvAllDay;

  @NonNull
  public final RelativeLayout sampleContent;

  @NonNull
  public final ScrollView sampleScroll;

  @NonNull
  public final TextView tvMore;

  /**
   * Null until setDayHolderViewModel is called; the getter returns it unchanged.
   */
  @Bindable
  protected DayHolderViewModel mDayHolderViewModel;

  /**
   * Each view argument is stored as given; the order of parameters, not their types, decides which
   * field gets which view.
   */
  protected FragmentDayHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DayView dayView, AppCompatImageView imvArrow, LinearLayout llAllDay,
      RecyclerView rcvAllDay, RelativeLayout sampleContent, ScrollView sampleScroll,
      TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayView = dayView;
    this.imvArrow = imvArrow;
    this.llAllDay = llAllDay;
    this.rcvAllDay = rcvAllDay;
    this.sampleContent = sampleContent;
    this.sampleScroll = sampleScroll;
    this.tvMore = tvMore;
  }

  /**
   * The concrete class provides this setter, and setVariable routes its matching variable id here.
   */
  public abstract void setDayHolderViewModel(@Nullable DayHolderViewModel dayHolderViewModel);

  @Nullable
  public DayHolderViewModel getDayHolderViewModel() {
    return mDayHolderViewModel;
  }

  @NonNull
  public static FragmentDayHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDayHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_day_holder into root when attachToRoot is true, otherwise uses
    // root only for layout parameters.
    return ViewDataBinding.<FragmentDayHolderBinding>inflateInternal(inflater, R.layout.fragment_day_holder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDayHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDayHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.<FragmentDayHolderBinding>inflateInternal(inflater, R.layout.fragment_day_holder, null, false, component);
  }

  public static FragmentDayHolderBinding bind(@NonNull View view) {
    // Binds an existing view hierarchy rather than inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDayHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for R.layout.fragment_day_holder to this type.
    return (FragmentDayHolderBinding)bind(component, view, R.layout.fragment_day_holder);
  }
}
