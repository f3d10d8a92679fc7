/*
 * Exposes the views of the item_history_approval_opinion layout as typed final fields, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_history_approval_opinion. The concrete subclass fills these fields through the
 * protected constructor. Overloads without a component pass DataBindingUtil.getDefaultComponent(),
 * so callers normally use those.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pm.baoviet.office.R;

public abstract class ItemHistoryApprovalOpinionBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RecyclerView rcvListFile;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDeparment;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final View view3;

  /**
   * Called only from a subclass. _localFieldCount tells the base class how many observable fields
   * it tracks, and each view argument is stored as given, so the subclass must pass views in
   * exactly this parameter order.
   */
  protected ItemHistoryApprovalOpinionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline2, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, RecyclerView rcvListFile, TextView tvAction, TextView tvContent,
      TextView tvDeparment, TextView tvFile, TextView tvName, TextView txtTime, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline2 = guideline2;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.rcvListFile = rcvListFile;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvDeparment = tvDeparment;
    this.tvFile = tvFile;
    this.tvName = tvName;
    this.txtTime = txtTime;
    this.view3 = view3;
  }

  @NonNull
  public static ItemHistoryApprovalOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component. With attachToRoot true the
    // inflated root is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryApprovalOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryApprovalOpinionBinding>inflateInternal(inflater, R.layout.item_history_approval_opinion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryApprovalOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryApprovalOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a parent itself.
    return ViewDataBinding.<ItemHistoryApprovalOpinionBinding>inflateInternal(inflater, R.layout.item_history_approval_opinion, null, false, component);
  }

  public static ItemHistoryApprovalOpinionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryApprovalOpinionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view against this layout id and casts it, so view is expected to be
    // the root of item_history_approval_opinion.
    return (ItemHistoryApprovalOpinionBinding)bind(component, view, R.layout.item_history_approval_opinion);
  }
}
