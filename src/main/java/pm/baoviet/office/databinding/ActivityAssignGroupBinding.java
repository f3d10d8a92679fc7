/*
 * Declares the typed view holder for the group assign screen. It exposes the root column,
 * coordinator, content container, banner, back arrow, name row, greeting, name, title and done
 * views, plus the binding of an included toolbar layout. It also holds the bindable group assign
 * view model. Every inflate and bind factory ends in ViewDataBinding with
 * R.layout.activity_assign_group, which builds the concrete subclass; setAssignGroupModel is left
 * to that subclass so it can flag the change and request a rebind.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.assign_group.AssignGroupViewModel;

/**
 * Base class of the group assign screen binding: the header, the included toolbar, the content
 * container and the assign-group view model.
 */
public abstract class ActivityAssignGroupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final CoordinatorLayout clRootView;

  @NonNull
  public final FrameLayout containerGiaoViec;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivGoBack;

  /**
   * A binding of its own for the included toolbar layout rather than a view; its views are reached
   * through that binding's fields.
   */
  @NonNull
  public final ItemToolbarBinding layoutToolbar;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitleGiaoViec;

  /**
   * Null until a model is set; getAssignGroupModel returns the last value the subclass setter
   * stored.
   */
  @Bindable
  protected AssignGroupViewModel mAssignGroupModel;

  protected ActivityAssignGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityMain, CoordinatorLayout clRootView, FrameLayout containerGiaoViec,
      AppCompatImageView ivBanner, AppCompatImageView ivGoBack, ItemToolbarBinding layoutToolbar,
      RelativeLayout rlName, TextView tvDone, TextView tvHi, TextView tvName,
      TextView tvTitleGiaoViec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.clRootView = clRootView;
    this.containerGiaoViec = containerGiaoViec;
    this.ivBanner = ivBanner;
    this.ivGoBack = ivGoBack;
    this.layoutToolbar = layoutToolbar;
    // Runs after the field is assigned, because it passes this.layoutToolbar. It registers the
    // toolbar binding as contained by this one, which ties it to this binding's rebinds.
    setContainedBinding(this.layoutToolbar);
    this.rlName = rlName;
    this.tvDone = tvDone;
    this.tvHi = tvHi;
    this.tvName = tvName;
    this.tvTitleGiaoViec = tvTitleGiaoViec;
  }

  public abstract void setAssignGroupModel(@Nullable AssignGroupViewModel assignGroupModel);

  @Nullable
  public AssignGroupViewModel getAssignGroupModel() {
    return mAssignGroupModel;
  }

  @NonNull
  public static ActivityAssignGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssignGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the single place that ties the binding to R.layout.activity_assign_group; the other
    // inflate overloads delegate to it or to the overload below.
    return ViewDataBinding.<ActivityAssignGroupBinding>inflateInternal(inflater, R.layout.activity_assign_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssignGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssignGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAssignGroupBinding>inflateInternal(inflater, R.layout.activity_assign_group, null, false, component);
  }

  public static ActivityAssignGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssignGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an activity_assign_group inflation and casts the lookup result to
    // this type.
    return (ActivityAssignGroupBinding)bind(component, view, R.layout.activity_assign_group);
  }
}
