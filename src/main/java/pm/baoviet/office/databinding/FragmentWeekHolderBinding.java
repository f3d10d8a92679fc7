/*
 * Declares the typed binding for the fragment_week_holder layout, exposing seven views: the
 * imvArrow image, the holder layouts, the hours divider and holder, a MyScrollView and a
 * MyViewPager, together with a bindable WeekHolderViewModel. Each static factory passes the
 * fragment_week_holder id to ViewDataBinding.inflateInternal or bind, supplying the default
 * component when the caller gives none. The concrete subclass implements setWeekHolderViewModel.
 * Through that model it also receives clicks on imvArrow, so callers must set the model after
 * inflating for the arrow to respond.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.calendar_home.week.WeekHolderViewModel;
import pm.baoviet.office.widget.MyScrollView;
import pm.baoviet.office.widget.MyViewPager;

public abstract class FragmentWeekHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imvArrow;

  @NonNull
  public final RelativeLayout weekViewHolder;

  @NonNull
  public final RelativeLayout weekViewHoursDivider;

  @NonNull
  public final LinearLayout weekViewHoursHolder;

  @NonNull
  public final MyScrollView weekViewHoursScrollview;

  @NonNull
  public final LinearLayout weekViewMainHolder;

  @NonNull
  public final MyViewPager weekViewViewPager;

  /**
   * The concrete setter writes this field and the click handler reads it; it stays null until
   * setWeekHolderViewModel is called.
   */
  @Bindable
  protected WeekHolderViewModel mWeekHolderViewModel;

  /**
   * Parameters are in name order; the subclass picks each one from its array slot, so
   * weekViewHoursHolder and weekViewHoursScrollview, both listed here, come from slots 5 and 4.
   */
  protected FragmentWeekHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imvArrow, RelativeLayout weekViewHolder,
      RelativeLayout weekViewHoursDivider, LinearLayout weekViewHoursHolder,
      MyScrollView weekViewHoursScrollview, LinearLayout weekViewMainHolder,
      MyViewPager weekViewViewPager) {
    // The base class is told how many observable fields to track; the views are then fixed for the
    // binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.imvArrow = imvArrow;
    this.weekViewHolder = weekViewHolder;
    this.weekViewHoursDivider = weekViewHoursDivider;
    this.weekViewHoursHolder = weekViewHoursHolder;
    this.weekViewHoursScrollview = weekViewHoursScrollview;
    this.weekViewMainHolder = weekViewMainHolder;
    this.weekViewViewPager = weekViewViewPager;
  }

  public abstract void setWeekHolderViewModel(@Nullable WeekHolderViewModel model);

  @Nullable
  public WeekHolderViewModel getWeekHolderViewModel() {
    return mWeekHolderViewModel;
  }

  @NonNull
  public static FragmentWeekHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeekHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the view is inflated against root's layout parameters but not
    // added to it.
    return ViewDataBinding.<FragmentWeekHolderBinding>inflateInternal(inflater, R.layout.fragment_week_holder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeekHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeekHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned unattached.
    return ViewDataBinding.<FragmentWeekHolderBinding>inflateInternal(inflater, R.layout.fragment_week_holder, null, false, component);
  }

  public static FragmentWeekHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeekHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this layout's binding type.
    return (FragmentWeekHolderBinding)bind(component, view, R.layout.fragment_week_holder);
  }
}
