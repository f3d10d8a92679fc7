/*
 * Typed binding for the plan_dialog layout. It exposes the confirm text view and the yes button as
 * final fields and holds the PlanDialogViewModel variable, while subclasses supply
 * setPlanDialogModel. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.plan_dialog; the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). bind attaches to a view that was already inflated from
 * that layout.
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

import pm.baoviet.office.R;
import pm.baoviet.office.ui.dialog.plan.PlanDialogViewModel;

public abstract class PlanDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView tvConfirmDialog;

  /**
   * Set only through the subclass's setPlanDialogModel and null until then; getPlanDialogModel
   * returns it as it is.
   */
  @Bindable
  protected PlanDialogViewModel mPlanDialogModel;

  /**
   * Subclasses pass the two views already resolved from the root view; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected PlanDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnYes, TextView tvConfirmDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnYes = btnYes;
    this.tvConfirmDialog = tvConfirmDialog;
  }

  public abstract void setPlanDialogModel(@Nullable PlanDialogViewModel planDialogModel);

  @Nullable
  public PlanDialogViewModel getPlanDialogModel() {
    return mPlanDialogModel;
  }

  @NonNull
  public static PlanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; attachToRoot decides whether the
    // inflated root view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.plan_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PlanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlanDialogBinding>inflateInternal(inflater, R.layout.plan_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PlanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.plan_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PlanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlanDialogBinding>inflateInternal(inflater, R.layout.plan_dialog, null, false, component);
  }

  public static PlanDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PlanDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that the binding for plan_dialog is chosen, and the cast depends
    // on view having been inflated from that layout.
    return (PlanDialogBinding)bind(component, view, R.layout.plan_dialog);
  }
}
