/*
 * Declares the typed binding for the home layout. It exposes final fields for a swipe-refresh
 * container, a scroll view, a pie chart and its wrapper, three LinearLayouts, six status
 * TextViews, four CustomTask and five CustomStatement tiles, and a floating button, plus one
 * bindable HomeViewModel. The inflate and bind factories pass the fragment_home layout id to
 * ViewDataBinding. The concrete subclass looks up every view, hands them to the constructor in a
 * fixed argument order and implements setHomeViewModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.home.HomeViewModel;
import pm.baoviet.office.widget.CustomStatement;
import pm.baoviet.office.widget.CustomTask;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null. It is assigned once in the constructor from the
   * subclass's lookup.
   */
  @NonNull
  public final FloatingActionButton btnTimekeeping;

  @NonNull
  public final PieChart chart;

  @NonNull
  public final LinearLayout lnDesc;

  @NonNull
  public final LinearLayout lnListStatement;

  @NonNull
  public final LinearLayout lnListTask;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomStatement taskAllToTrinh;

  @NonNull
  public final CustomStatement taskForward;

  @NonNull
  public final CustomTask taskFour;

  @NonNull
  public final CustomTask taskOne;

  @NonNull
  public final CustomTask taskThree;

  @NonNull
  public final CustomStatement taskToTrinhChoDuyet;

  @NonNull
  public final CustomStatement taskToTrinhDaDuyet;

  @NonNull
  public final CustomStatement taskToTrinhTraVeTuChoi;

  @NonNull
  public final CustomTask taskTwo;

  @NonNull
  public final TextView tvBeHold;

  @NonNull
  public final TextView tvBehind;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvHold;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTodo;

  /**
   * Protected so the subclass's setter can assign it; it is read back through getHomeViewModel.
   */
  @Bindable
  protected HomeViewModel mHomeViewModel;

  /**
   * The argument order must match the subclass's call exactly. Many parameters share a type (five
   * CustomStatement, four CustomTask, six TextView), so a swap would still compile but would store
   * the wrong view in a field.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btnTimekeeping, PieChart chart, LinearLayout lnDesc,
      LinearLayout lnListStatement, LinearLayout lnListTask, NestedScrollView nestScrollView,
      RelativeLayout rlChart, SwipeRefreshLayout swipeRefreshLayout,
      CustomStatement taskAllToTrinh, CustomStatement taskForward, CustomTask taskFour,
      CustomTask taskOne, CustomTask taskThree, CustomStatement taskToTrinhChoDuyet,
      CustomStatement taskToTrinhDaDuyet, CustomStatement taskToTrinhTraVeTuChoi,
      CustomTask taskTwo, TextView tvBeHold, TextView tvBehind, TextView tvDone, TextView tvHold,
      TextView tvProgress, TextView tvTodo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTimekeeping = btnTimekeeping;
    this.chart = chart;
    this.lnDesc = lnDesc;
    this.lnListStatement = lnListStatement;
    this.lnListTask = lnListTask;
    this.nestScrollView = nestScrollView;
    this.rlChart = rlChart;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.taskAllToTrinh = taskAllToTrinh;
    this.taskForward = taskForward;
    this.taskFour = taskFour;
    this.taskOne = taskOne;
    this.taskThree = taskThree;
    this.taskToTrinhChoDuyet = taskToTrinhChoDuyet;
    this.taskToTrinhDaDuyet = taskToTrinhDaDuyet;
    this.taskToTrinhTraVeTuChoi = taskToTrinhTraVeTuChoi;
    this.taskTwo = taskTwo;
    this.tvBeHold = tvBeHold;
    this.tvBehind = tvBehind;
    this.tvDone = tvDone;
    this.tvHold = tvHold;
    this.tvProgress = tvProgress;
    this.tvTodo = tvTodo;
  }

  /**
   * The subclass implements this. It stores the model, sets dirty flag 0x1, notifies property id
   * 29 and requests a rebind.
   */
  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

  @Nullable
  public HomeViewModel getHomeViewModel() {
    // Returns null until a model has been set.
    return mHomeViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. When attachToRoot is true, the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload lets a caller pass a specific component instead of the default one.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    // Uses the default component. The view must come from fragment_home for the cast in the
    // overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the fragment_home layout id.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
