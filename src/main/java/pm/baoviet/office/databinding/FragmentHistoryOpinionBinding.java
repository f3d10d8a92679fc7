/*
 * Exposes the RecyclerView of the fragment_history_opinion layout and holds one bindable
 * HistoryOpinionViewModel, leaving the setter to the Impl subclass. Callers get an instance from
 * the static inflate overloads or by binding an already inflated view. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding.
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
import pm.baoviet.office.ui.statement.approval_opinion.opinion_history.HistoryOpinionViewModel;

public abstract class FragmentHistoryOpinionBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; nothing here gives it an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rcvHistory;

  /**
   * Null until setHistoryOpinionViewModel is called; the getter returns it as stored.
   */
  @Bindable
  protected HistoryOpinionViewModel mHistoryOpinionViewModel;

  /**
   * The subclass passes the looked-up list and a local field count of 0.
   */
  protected FragmentHistoryOpinionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvHistory = rcvHistory;
  }

  /**
   * FragmentHistoryOpinionBindingImpl implements this by storing the reference without a rebind
   * request.
   */
  public abstract void setHistoryOpinionViewModel(
      @Nullable HistoryOpinionViewModel historyOpinionViewModel);

  @Nullable
  public HistoryOpinionViewModel getHistoryOpinionViewModel() {
    return mHistoryOpinionViewModel;
  }

  @NonNull
  public static FragmentHistoryOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_history_opinion into root when attachToRoot is true and returns
    // its binding.
    return ViewDataBinding.<FragmentHistoryOpinionBinding>inflateInternal(inflater, R.layout.fragment_history_opinion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false leave the view unattached; the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<FragmentHistoryOpinionBinding>inflateInternal(inflater, R.layout.fragment_history_opinion, null, false, component);
  }

  public static FragmentHistoryOpinionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryOpinionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_history_opinion rather than inflating another.
    return (FragmentHistoryOpinionBinding)bind(component, view, R.layout.fragment_history_opinion);
  }
}
