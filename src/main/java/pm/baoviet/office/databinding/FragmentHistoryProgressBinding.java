/*
 * Gives typed access to the views of the fragment_history_progress layout and holds one bindable
 * ProgressHistoryViewModel. The constructor fills the view fields once. The view model is read
 * through getProgressHistoryViewModel and written only through the abstract setter that
 * FragmentHistoryProgressBindingImpl implements. The static inflate and bind overloads supply
 * DataBindingUtil.getDefaultComponent() when no component is given. They pass the layout id from
 * pm.baoviet.office.R to ViewDataBinding.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.tgroup.history.ProgressHistoryViewModel;
import pm.baoviet.office.widget.CommonToolbar;

public abstract class FragmentHistoryProgressBinding extends ViewDataBinding {

  @NonNull
  public final View loadMore;

  @NonNull
  public final View noItem;

  @NonNull
  public final RecyclerView rcvHistoryReport;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CommonToolbar toolBar;

  @NonNull
  public final TextView tvName;

  /**
   * Null until the setter runs. Protected so the subclass setter can write it directly.
   */
  @Bindable
  protected ProgressHistoryViewModel mProgressHistoryViewModel;

  /**
   * Views arrive in field order; loadMore and noItem are both plain Views, so their argument order
   * decides which field gets which.
   */
  protected FragmentHistoryProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View loadMore, View noItem, RecyclerView rcvHistoryReport,
      SwipeRefreshLayout swipeRefreshLayout, CommonToolbar toolBar, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadMore = loadMore;
    this.noItem = noItem;
    this.rcvHistoryReport = rcvHistoryReport;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
    this.tvName = tvName;
  }

  /**
   * The subclass also reaches this through setVariable with the matching variable id.
   */
  public abstract void setProgressHistoryViewModel(@Nullable ProgressHistoryViewModel progressHistoryViewModel);

  @Nullable
  public ProgressHistoryViewModel getProgressHistoryViewModel() {
    // Returns whatever the setter last stored, or null if it has never been called.
    return mProgressHistoryViewModel;
  }

  @NonNull
  public static FragmentHistoryProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and lookup go through ViewDataBinding.inflateInternal with the
    // fragment_history_progress id.
    return ViewDataBinding.<FragmentHistoryProgressBinding>inflateInternal(inflater, R.layout.fragment_history_progress, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false; the caller attaches the returned root.
    return ViewDataBinding.<FragmentHistoryProgressBinding>inflateInternal(inflater, R.layout.fragment_history_progress, null, false, component);
  }

  public static FragmentHistoryProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from fragment_history_progress, since the layout id selects
    // the binding returned.
    return (FragmentHistoryProgressBinding)bind(component, view, R.layout.fragment_history_progress);
  }
}
