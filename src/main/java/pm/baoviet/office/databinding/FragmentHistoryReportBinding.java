/*
 * Gives typed access to the views of the fragment_history_report layout and holds one bindable
 * HistoryReportViewModel. Compared with the opinion demo layout, it adds a TextInputLayout and a
 * TextInputEditText beside each date's DateChooser. The constructor fills the view fields once.
 * The view model is written through the abstract setHistoryReportModel, which
 * FragmentHistoryReportBindingImpl implements, and read through getHistoryReportModel. The static
 * factories default the component and pass the layout id from pm.baoviet.office.R to
 * ViewDataBinding.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.task.history.HistoryReportViewModel;
import pm.baoviet.office.widget.DateChooser;

public abstract class FragmentHistoryReportBinding extends ViewDataBinding {

  /**
   * Start and end of the range each have three views: a DateChooser, an edit text and its
   * TextInputLayout container.
   */
  @NonNull
  public final DateChooser dateEndHistory;

  @NonNull
  public final DateChooser dateStartHistory;

  @NonNull
  public final TextInputLayout edtContainerDateEndHistory;

  @NonNull
  public final TextInputLayout edtContainerDateStartHistory;

  @NonNull
  public final TextInputEditText edtDateEndHistory;

  @NonNull
  public final TextInputEditText edtDateStartHistory;

  /**
   * Header and date row containers, held so callers can reach them as views.
   */
  @NonNull
  public final RelativeLayout llHeaderBody;

  @NonNull
  public final LinearLayout lnDate;

  /**
   * loadMore and noItem are plain Views with no narrower type.
   */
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
   * Null until setHistoryReportModel runs. Protected so the subclass setter can assign it.
   */
  @Bindable
  protected HistoryReportViewModel mHistoryReportModel;

  /**
   * Fifteen views arrive in field order. Several are same-typed pairs (two DateChoosers, two
   * TextInputLayouts, two TextInputEditTexts, two TextViews, two Views), so a swapped pair still
   * compiles but binds the wrong view.
   */
  protected FragmentHistoryReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DateChooser dateEndHistory, DateChooser dateStartHistory,
      TextInputLayout edtContainerDateEndHistory, TextInputLayout edtContainerDateStartHistory,
      TextInputEditText edtDateEndHistory, TextInputEditText edtDateStartHistory,
      RelativeLayout llHeaderBody, LinearLayout lnDate, View loadMore,
      NestedScrollView nestScrollView, View noItem, RecyclerView rcvHistoryReport,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvMaToTringHisPro,
      TextView tvTitleToTrinhHisPro) {
    // The local field count is forwarded as given; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateEndHistory = dateEndHistory;
    this.dateStartHistory = dateStartHistory;
    this.edtContainerDateEndHistory = edtContainerDateEndHistory;
    this.edtContainerDateStartHistory = edtContainerDateStartHistory;
    this.edtDateEndHistory = edtDateEndHistory;
    this.edtDateStartHistory = edtDateStartHistory;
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

  /**
   * Besides direct calls, the subclass reaches this from setVariable when the matching id is
   * given.
   */
  public abstract void setHistoryReportModel(@Nullable HistoryReportViewModel historyReportModel);

  @Nullable
  public HistoryReportViewModel getHistoryReportModel() {
    // Returns the last value stored by the setter, or null if it was never called.
    return mHistoryReportModel;
  }

  @NonNull
  public static FragmentHistoryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and view lookup run in ViewDataBinding.inflateInternal with the
    // fragment_history_report id.
    return ViewDataBinding.<FragmentHistoryReportBinding>inflateInternal(inflater, R.layout.fragment_history_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, so there is no parent and
    // no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root must be added to a container by the
    // caller.
    return ViewDataBinding.<FragmentHistoryReportBinding>inflateInternal(inflater, R.layout.fragment_history_report, null, false, component);
  }

  public static FragmentHistoryReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_history_report, since the layout id selects
    // the binding returned.
    return (FragmentHistoryReportBinding)bind(component, view, R.layout.fragment_history_report);
  }
}
