/*
 * Declares the views and the view model slot exposed by every fragment_awaiting_statement binding,
 * and supplies static inflate and bind entry points. The subclass constructor hands the chart and
 * progress bar over once, and they are kept in final public fields. The model sits in
 * mAwaitingStatementViewModel, which only subclasses write, through setAwaitingStatementViewModel.
 * The short overloads fill in DataBindingUtil's default component and forward to the deprecated
 * ones, which pass the layout id to ViewDataBinding's inflateInternal or bind.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.groupstatement.awaitingstatement.AwaitingStatementViewModel;

/**
 * Base class of the fragment_awaiting_statement binding.
 */
public abstract class FragmentAwaitingStatementBinding extends ViewDataBinding {
  @NonNull
  public final BarChart awaitingStatementChart;

  @NonNull
  public final ProgressBar progressLayout;

  /**
   * Read by getAwaitingStatementViewModel. It stays null until a subclass setter runs.
   */
  @Bindable
  protected AwaitingStatementViewModel mAwaitingStatementViewModel;

  protected FragmentAwaitingStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart awaitingStatementChart, ProgressBar progressLayout) {
    // The local field count tells ViewDataBinding how many observable fields the subclass may
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.awaitingStatementChart = awaitingStatementChart;
    this.progressLayout = progressLayout;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setAwaitingStatementViewModel(@Nullable AwaitingStatementViewModel awaitingStatementViewModel);

  @Nullable
  public AwaitingStatementViewModel getAwaitingStatementViewModel() {
    return mAwaitingStatementViewModel;
  }

  @NonNull
  public static FragmentAwaitingStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAwaitingStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root, but root can still supply
    // layout parameters.
    return ViewDataBinding.<FragmentAwaitingStatementBinding>inflateInternal(inflater, R.layout.fragment_awaiting_statement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAwaitingStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAwaitingStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentAwaitingStatementBinding>inflateInternal(inflater, R.layout.fragment_awaiting_statement, null, false, component);
  }

  public static FragmentAwaitingStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAwaitingStatementBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_awaiting_statement, because the layout id
    // decides which binding is built and then cast here.
    return (FragmentAwaitingStatementBinding)bind(component, view, R.layout.fragment_awaiting_statement);
  }
}
