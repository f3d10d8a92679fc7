/*
 * Exposes the fragment_combine_department_statement layout's BarChart from the charting library
 * and a ProgressBar named progressLayout, plus one bindable CombineDepartmentStatementViewModel.
 * Static inflate and bind reach the library, which returns the concrete subclass registered for
 * this layout id. That subclass locates both views, passes them to the protected constructor and
 * implements the view-model setter.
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
import pm.baoviet.office.ui.statement.groupstatement.combinedepartmentstatement.CombineDepartmentStatementViewModel;

/**
 * Base class of the fragment_combine_department_statement binding.
 */
public abstract class FragmentCombineDepartmentStatementBinding extends ViewDataBinding {
  /**
   * Both view fields are non-null and fixed once the constructor has run.
   */
  @NonNull
  public final BarChart combineDepartmentStatementChart;

  @NonNull
  public final ProgressBar progressLayout;

  /**
   * Last value passed to the setter; null until one is set.
   */
  @Bindable
  protected CombineDepartmentStatementViewModel mCombineDepartmentStatementViewModel;

  /**
   * The subclass supplies the chart and the progress bar from its slot lookup. _localFieldCount
   * sizes the base class's table of watched observable fields.
   */
  protected FragmentCombineDepartmentStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart combineDepartmentStatementChart, ProgressBar progressLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.combineDepartmentStatementChart = combineDepartmentStatementChart;
    this.progressLayout = progressLayout;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; null is allowed.
   */
  public abstract void setCombineDepartmentStatementViewModel(@Nullable CombineDepartmentStatementViewModel combineDepartmentStatementViewModel);

  @Nullable
  public CombineDepartmentStatementViewModel getCombineDepartmentStatementViewModel() {
    return mCombineDepartmentStatementViewModel;
  }

  /**
   * Uses the default component, which is null unless the app registered one. root gives layout
   * parameters and receives the view only when attachToRoot is true.
   */
  @NonNull
  public static FragmentCombineDepartmentStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCombineDepartmentStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCombineDepartmentStatementBinding>inflateInternal(inflater, R.layout.fragment_combine_department_statement, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and its root layout attributes produce no
   * container parameters.
   */
  @NonNull
  public static FragmentCombineDepartmentStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCombineDepartmentStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCombineDepartmentStatementBinding>inflateInternal(inflater, R.layout.fragment_combine_department_statement, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_combine_department_statement.
   */
  public static FragmentCombineDepartmentStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is to this base type, which the library's result for this layout id satisfies.
   */
  @Deprecated
  public static FragmentCombineDepartmentStatementBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCombineDepartmentStatementBinding)bind(component, view, R.layout.fragment_combine_department_statement);
  }
}
