/*
 * Abstract view holder for fragment_plan_task. Its final fields are three action buttons, a top
 * row, the loadMore and noItem views, a nested scroll view, the task RecyclerView, the
 * swipe-to-refresh container and a text label, each set once by the constructor. It also holds one
 * bindable PlanTaskViewModel slot: the getter reads it directly and the setter is left to the
 * concrete binding. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_plan_task, and the shorter overloads fill in DataBindingUtil's default
 * component.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.task.view.plantask.PlanTaskViewModel;

public abstract class FragmentPlanTaskBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLapKeHoach;

  @NonNull
  public final AppCompatButton btnPheDuyet;

  @NonNull
  public final AppCompatButton btnPheDuyetOutSide;

  @NonNull
  public final LinearLayout lnTop;

  @NonNull
  public final View loadMore;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final View noItem;

  @NonNull
  public final RecyclerView rcvDetailTask;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoPlan;

  /**
   * The concrete binding reads this field at click time, so replacing it sends later button
   * presses to the new model. While it is null, clicks do nothing.
   */
  @Bindable
  protected PlanTaskViewModel mDetailModel;

  /**
   * Ten views must arrive in exactly this order. The subclass pulls them from its bindings array,
   * and the base class receives only the component, root and local-field count.
   */
  protected FragmentPlanTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLapKeHoach, AppCompatButton btnPheDuyet,
      AppCompatButton btnPheDuyetOutSide, LinearLayout lnTop, View loadMore,
      NestedScrollView nestScrollView, View noItem, RecyclerView rcvDetailTask,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvNoPlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLapKeHoach = btnLapKeHoach;
    this.btnPheDuyet = btnPheDuyet;
    this.btnPheDuyetOutSide = btnPheDuyetOutSide;
    this.lnTop = lnTop;
    this.loadMore = loadMore;
    this.nestScrollView = nestScrollView;
    this.noItem = noItem;
    this.rcvDetailTask = rcvDetailTask;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoPlan = tvNoPlan;
  }

  /**
   * In the concrete binding this stores the model, sets a dirty bit, notifies property listeners
   * and requests a rebind.
   */
  public abstract void setDetailModel(@Nullable PlanTaskViewModel detailModel);

  @Nullable
  public PlanTaskViewModel getDetailModel() {
    return mDetailModel;
  }

  @NonNull
  public static FragmentPlanTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlanTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root still shapes the inflated view's layout
    // parameters without becoming its parent.
    return ViewDataBinding.<FragmentPlanTaskBinding>inflateInternal(inflater, R.layout.fragment_plan_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlanTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlanTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement of the returned root to the
    // caller.
    return ViewDataBinding.<FragmentPlanTaskBinding>inflateInternal(inflater, R.layout.fragment_plan_task, null, false, component);
  }

  public static FragmentPlanTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlanTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding by the fragment_plan_task layout id and narrows it. The cast holds only
    // for a view inflated from that layout.
    return (FragmentPlanTaskBinding)bind(component, view, R.layout.fragment_plan_task);
  }
}
