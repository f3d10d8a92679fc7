/*
 * Declares the view fields and the TimekeepingViewModel variable for the fragment_timekeeping
 * layout, together with the static ways to get an instance. The inflate overloads build a new view
 * tree from that layout, and the bind overloads wrap a view that already exists. Every overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_timekeeping, and the
 * overloads without a component pass DataBindingUtil's default component. A subclass fills the
 * final view fields once through the protected constructor and supplies the model setter.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.timekeeping.TimekeepingViewModel;

public abstract class FragmentTimekeepingBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton btnUpDown;

  @NonNull
  public final ConstraintLayout clCountYear;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSearch1;

  @NonNull
  public final ImageButton ibtnDetail;

  @NonNull
  public final ImageButton ibtnDetailDepartment;

  @NonNull
  public final LinearLayout llCountDay;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final RecyclerView recyclerCountDay;

  @NonNull
  public final RecyclerView recyclerCountMother;

  @NonNull
  public final RecyclerView recyclerCountYear;

  @NonNull
  public final Spinner spinnerMother;

  @NonNull
  public final Spinner spinnerYear;

  @NonNull
  public final Spinner spinnerYear2;

  /**
   * Typed as ConstraintLayout despite its name, so only ConstraintLayout methods are reachable
   * through this field.
   */
  @NonNull
  public final ConstraintLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView161;

  @NonNull
  public final TextView txtChecinMonth;

  @NonNull
  public final TextView txtChecinYear;

  @NonNull
  public final TextView txtCheckinDay;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtline;

  /**
   * Null until a model is set; the subclass setter writes it and getTimekeepingViewModel reads it
   * back.
   */
  @Bindable
  protected TimekeepingViewModel mTimekeepingViewModel;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for change
   * callbacks; each view is assigned exactly once here because the fields are final.
   */
  protected FragmentTimekeepingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnUpDown, ConstraintLayout clCountYear, ConstraintLayout clSearch,
      ConstraintLayout clSearch1, ImageButton ibtnDetail, ImageButton ibtnDetailDepartment,
      LinearLayout llCountDay, NestedScrollView nestScrollView, RecyclerView recyclerCountDay,
      RecyclerView recyclerCountMother, RecyclerView recyclerCountYear, Spinner spinnerMother,
      Spinner spinnerYear, Spinner spinnerYear2, ConstraintLayout swipeRefreshLayout,
      TextView textView16, TextView textView161, TextView txtChecinMonth, TextView txtChecinYear,
      TextView txtCheckinDay, TextView txtDay, TextView txtline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpDown = btnUpDown;
    this.clCountYear = clCountYear;
    this.clSearch = clSearch;
    this.clSearch1 = clSearch1;
    this.ibtnDetail = ibtnDetail;
    this.ibtnDetailDepartment = ibtnDetailDepartment;
    this.llCountDay = llCountDay;
    this.nestScrollView = nestScrollView;
    this.recyclerCountDay = recyclerCountDay;
    this.recyclerCountMother = recyclerCountMother;
    this.recyclerCountYear = recyclerCountYear;
    this.spinnerMother = spinnerMother;
    this.spinnerYear = spinnerYear;
    this.spinnerYear2 = spinnerYear2;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView16 = textView16;
    this.textView161 = textView161;
    this.txtChecinMonth = txtChecinMonth;
    this.txtChecinYear = txtChecinYear;
    this.txtCheckinDay = txtCheckinDay;
    this.txtDay = txtDay;
    this.txtline = txtline;
  }

  /**
   * The subclass decides whether setting the model also schedules a rebind.
   */
  public abstract void setTimekeepingViewModel(@Nullable TimekeepingViewModel timekeepingViewModel);

  @Nullable
  public TimekeepingViewModel getTimekeepingViewModel() {
    return mTimekeepingViewModel;
  }

  @NonNull
  public static FragmentTimekeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTimekeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTimekeepingBinding>inflateInternal(inflater, R.layout.fragment_timekeeping, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimekeepingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTimekeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTimekeepingBinding>inflateInternal(inflater, R.layout.fragment_timekeeping, null, false, component);
  }

  /**
   * Wraps an already inflated view, which must be the root of a fragment_timekeeping layout.
   */
  public static FragmentTimekeepingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTimekeepingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTimekeepingBinding)bind(component, view, R.layout.fragment_timekeeping);
  }
}
