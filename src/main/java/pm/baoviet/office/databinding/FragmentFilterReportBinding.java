/*
 * Holds the one view reference of the fragment_filter_report layout, the RecyclerView rcvBoLoc,
 * and a FilterReportViewModel set by callers. The inflate overloads build that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view; both use the
 * default binding component when none is passed. FragmentFilterReportBindingImpl supplies the view
 * and implements the setter.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.report.filter.FilterReportViewModel;

public abstract class FragmentFilterReportBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvBoLoc;

  /**
   * The subclass's bindings do not read it; getFilterReportModel returns the stored reference.
   */
  @Bindable
  protected FilterReportViewModel mFilterReportModel;

  protected FragmentFilterReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvBoLoc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvBoLoc = rcvBoLoc;
  }

  /**
   * The subclass only stores the reference.
   */
  public abstract void setFilterReportModel(@Nullable FilterReportViewModel filterReportModel);

  @Nullable
  public FilterReportViewModel getFilterReportModel() {
    return mFilterReportModel;
  }

  /**
   * Inflates under root, attached only when attachToRoot is true.
   */
  @NonNull
  public static FragmentFilterReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilterReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterReportBinding>inflateInternal(inflater, R.layout.fragment_filter_report, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached; the caller places the root view.
   */
  @NonNull
  public static FragmentFilterReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilterReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterReportBinding>inflateInternal(inflater, R.layout.fragment_filter_report, null, false, component);
  }

  /**
   * Wraps an existing fragment_filter_report view; the cast assumes the binding found is of this
   * type.
   */
  public static FragmentFilterReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFilterReportBinding)bind(component, view, R.layout.fragment_filter_report);
  }
}
