/*
 * Exposes the RecyclerView of the fragment_history_approval layout and holds one bindable
 * HistoryApprovalViewModel, whose setter is left to the Impl subclass. Callers obtain an instance
 * by inflating the layout with one of the static inflate overloads or by binding a view that is
 * already inflated. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated ones, which call into ViewDataBinding.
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
import pm.baoviet.office.ui.statement.approval_opinion.approval_history.HistoryApprovalViewModel;

public abstract class FragmentHistoryApprovalBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; holds the list whose adapter the owning screen supplies, since
   * nothing here sets one.
   */
  @NonNull
  public final RecyclerView rcvHistoriesApproveStatement;

  /**
   * Null until setHistoryApprovalData is called; the getter returns it as stored.
   */
  @Bindable
  protected HistoryApprovalViewModel mHistoryApprovalData;

  /**
   * The subclass passes the looked-up RecyclerView together with a local field count of 0.
   */
  protected FragmentHistoryApprovalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcvHistoriesApproveStatement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvHistoriesApproveStatement = rcvHistoriesApproveStatement;
  }

  /**
   * FragmentHistoryApprovalBindingImpl implements this by storing the reference without requesting
   * a rebind.
   */
  public abstract void setHistoryApprovalData(
      @Nullable HistoryApprovalViewModel historyApprovalData);

  @Nullable
  public HistoryApprovalViewModel getHistoryApprovalData() {
    return mHistoryApprovalData;
  }

  @NonNull
  public static FragmentHistoryApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_history_approval into root when attachToRoot is true and returns
    // the binding created for that layout.
    return ViewDataBinding.<FragmentHistoryApprovalBinding>inflateInternal(inflater, R.layout.fragment_history_approval, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view detached, so the caller must place getRoot()
    // in a container.
    return ViewDataBinding.<FragmentHistoryApprovalBinding>inflateInternal(inflater, R.layout.fragment_history_approval, null, false, component);
  }

  public static FragmentHistoryApprovalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryApprovalBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_history_approval rather than inflating another.
    return (FragmentHistoryApprovalBinding)bind(component, view, R.layout.fragment_history_approval);
  }
}
