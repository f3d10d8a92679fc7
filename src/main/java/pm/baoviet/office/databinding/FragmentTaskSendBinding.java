/*
 * Declares the view fields and the model variable for the task-send fragment layout. Callers
 * obtain it through inflate or bind, never by calling the constructor. The inflate overloads
 * create the view tree from R.layout.fragment_task_send, while bind wraps a view tree that already
 * exists. How the model is stored and pushed into the views is left to the subclass that
 * implements setTaskSendModel.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.switchmaterial.SwitchMaterial;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.task.send.TaskSendViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.CustomMultiSelect;
import pm.baoviet.office.widget.CustomSpinner;
import pm.baoviet.office.widget.CustomTask;
import pm.baoviet.office.widget.DateChooser;
import pm.baoviet.office.widget.QuickSearchView;

/**
 * Each public field is final and refers to one view of the layout, captured once when the binding
 * is built.
 */
public abstract class FragmentTaskSendBinding extends ViewDataBinding {
  @NonNull
  public final PieChart chart;

  @NonNull
  public final DateChooser dateEnd;

  @NonNull
  public final DateChooser dateStart;

  @NonNull
  public final CustomEditTextMaterial edtTaskName;

  @NonNull
  public final LinearLayout lnDanhSach;

  @NonNull
  public final LinearLayout lnDesc;

  @NonNull
  public final LinearLayout lnSearch;

  @NonNull
  public final View loadMore;

  @NonNull
  public final CustomMultiSelect multiBan;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final View noItemTaskSend;

  @NonNull
  public final QuickSearchView quickSearchView;

  @NonNull
  public final RecyclerView rcvTaskSend;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final CustomSpinner spinnerBan;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SwitchMaterial switchTaskDisplay;

  @NonNull
  public final CustomTask taskFour;

  @NonNull
  public final CustomTask taskOne;

  @NonNull
  public final CustomTask taskThree;

  @NonNull
  public final CustomTask taskTwo;

  @NonNull
  public final TextView tvBeHold;

  @NonNull
  public final TextView tvBehind;

  @NonNull
  public final TextView tvCol;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvHold;

  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvThuGonMap;

  @NonNull
  public final TextView tvTodo;

  @NonNull
  public final View viewLineMap;

  @NonNull
  public final View viewSearch;

  /**
   * Holds the model most recently passed to the subclass setter, and stays null until one is set.
   */
  @Bindable
  protected TaskSendViewModel mTaskSendModel;

  /**
   * Subclasses pass in views already resolved from the layout, plus the count of observable fields
   * they watch. The arguments are stored one to one, in declaration order, into the matching
   * fields.
   */
  protected FragmentTaskSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PieChart chart, DateChooser dateEnd,
      DateChooser dateStart, CustomEditTextMaterial edtTaskName,
      LinearLayout lnDanhSach, LinearLayout lnDesc, LinearLayout lnSearch, View loadMore,
      CustomMultiSelect multiBan, NestedScrollView nestScrollView, View noItemTaskSend,
      QuickSearchView quickSearchView, RecyclerView rcvTaskSend, RelativeLayout rlChart,
      CustomSpinner spinnerBan, SwipeRefreshLayout swipeRefreshLayout,
      SwitchMaterial switchTaskDisplay, CustomTask taskFour, CustomTask taskOne,
      CustomTask taskThree, CustomTask taskTwo, TextView tvBeHold, TextView tvBehind, TextView tvCol,
      TextView tvDone, TextView tvExp, TextView tvHold, TextView tvMap, TextView tvProgress,
      TextView tvThuGonMap, TextView tvTodo, View viewLineMap, View viewSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.edtTaskName = edtTaskName;
    this.lnDanhSach = lnDanhSach;
    this.lnDesc = lnDesc;
    this.lnSearch = lnSearch;
    this.loadMore = loadMore;
    this.multiBan = multiBan;
    this.nestScrollView = nestScrollView;
    this.noItemTaskSend = noItemTaskSend;
    this.quickSearchView = quickSearchView;
    this.rcvTaskSend = rcvTaskSend;
    this.rlChart = rlChart;
    this.spinnerBan = spinnerBan;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.switchTaskDisplay = switchTaskDisplay;
    this.taskFour = taskFour;
    this.taskOne = taskOne;
    this.taskThree = taskThree;
    this.taskTwo = taskTwo;
    this.tvBeHold = tvBeHold;
    this.tvBehind = tvBehind;
    this.tvCol = tvCol;
    this.tvDone = tvDone;
    this.tvExp = tvExp;
    this.tvHold = tvHold;
    this.tvMap = tvMap;
    this.tvProgress = tvProgress;
    this.tvThuGonMap = tvThuGonMap;
    this.tvTodo = tvTodo;
    this.viewLineMap = viewLineMap;
    this.viewSearch = viewSearch;
  }

  /**
   * Implementations are expected to store the model in mTaskSendModel and schedule a rebind, as
   * the task-receive binding does for its own model.
   */
  public abstract void setTaskSendModel(@Nullable TaskSendViewModel taskSendModel);

  @Nullable
  public TaskSendViewModel getTaskSendModel() {
    return mTaskSendModel;
  }

  @NonNull
  public static FragmentTaskSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding class registered for
    // fragment_task_send.
    return (FragmentTaskSendBinding)ViewDataBinding.<FragmentTaskSendBinding>inflateInternal(inflater, R.layout.fragment_task_send, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentTaskSendBinding)ViewDataBinding.<FragmentTaskSendBinding>inflateInternal(inflater, R.layout.fragment_task_send, null, false, component);
  }

  public static FragmentTaskSendBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from fragment_task_send, for example one created by a
    // fragment, without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskSendBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which binding class to build for the given view.
    return (FragmentTaskSendBinding)bind(component, view, R.layout.fragment_task_send);
  }
}
