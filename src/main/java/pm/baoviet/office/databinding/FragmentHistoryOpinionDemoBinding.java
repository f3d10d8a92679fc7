/*
 * Gives typed access to the views of the fragment_history_opinion_demo layout. Each public final
 * field holds one view of that layout; the constructor fills it once and it is never reassigned.
 * Callers get an instance through the static inflate or bind overloads. The short overloads pass
 * DataBindingUtil.getDefaultComponent() to the component-taking ones, which hand this layout's id
 * to ViewDataBinding. FragmentHistoryOpinionDemoBindingImpl supplies the actual views and the
 * binding step, and no bindable variable is declared here.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pm.baoviet.office.R;
import pm.baoviet.office.widget.DateChooser;

/**
 * Abstract so the framework can return the concrete subclass while callers only use the view
 * fields and the static factories below.
 */
public abstract class FragmentHistoryOpinionDemoBinding extends ViewDataBinding {

  @NonNull
  public final DateChooser dateEndHistory;

  @NonNull
  public final DateChooser dateStartHistory;

  @NonNull
  public final RelativeLayout llHeaderBody;

  @NonNull
  public final LinearLayout lnDate;

  @NonNull
  public final View loadMore;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final View noItem;

  @NonNull
  public final RecyclerView rcvHistoryReport;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvMaToTringHisPro;

  @NonNull
  public final TextView tvTitleToTrinhHisPro;

  /**
   * Arguments arrive in the same order as the fields. Swapping two same-typed arguments, such as
   * the two DateChoosers or the two TextViews, would still compile but point a field at the wrong
   * view.
   */
  protected FragmentHistoryOpinionDemoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DateChooser dateEndHistory, DateChooser dateStartHistory,
      RelativeLayout llHeaderBody, LinearLayout lnDate, View loadMore,
      NestedScrollView nestScrollView, View noItem, RecyclerView rcvHistoryReport,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvMaToTringHisPro,
      TextView tvTitleToTrinhHisPro) {
    // The local field count is forwarded unchanged; the subclass passes 0, so no observable fields
    // are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateEndHistory = dateEndHistory;
    this.dateStartHistory = dateStartHistory;
    this.llHeaderBody = llHeaderBody;
    this.lnDate = lnDate;
    this.loadMore = loadMore;
    this.nestScrollView = nestScrollView;
    this.noItem = noItem;
    this.rcvHistoryReport = rcvHistoryReport;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMaToTringHisPro = tvMaToTringHisPro;
    this.tvTitleToTrinhHisPro = tvTitleToTrinhHisPro;
  }

  @NonNull
  public static FragmentHistoryOpinionDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root and attachToRoot false, the returned binding's root view has no parent yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryOpinionDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and view lookup happen inside ViewDataBinding.inflateInternal, keyed by the
    // fragment_history_opinion_demo id from pm.baoviet.office.R.
    return ViewDataBinding.<FragmentHistoryOpinionDemoBinding>inflateInternal(inflater, R.layout.fragment_history_opinion_demo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryOpinionDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryOpinionDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the caller must add
    // the returned root view to a container itself.
    return ViewDataBinding.<FragmentHistoryOpinionDemoBinding>inflateInternal(inflater, R.layout.fragment_history_opinion_demo, null, false, component);
  }

  public static FragmentHistoryOpinionDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryOpinionDemoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here picks the binding the framework returns, so the cast expects a
    // view inflated from fragment_history_opinion_demo.
    return (FragmentHistoryOpinionDemoBinding)bind(component, view, R.layout.fragment_history_opinion_demo);
  }
}
