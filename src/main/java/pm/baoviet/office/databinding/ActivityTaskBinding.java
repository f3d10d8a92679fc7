/*
 * Typed handle over the activity_task layout. It exposes ten views as final fields: the main and
 * coordinator containers, the task container, the banner and back icons, the name row and four
 * texts. It also holds the TaskViewModel that a concrete subclass binds. Every static inflate and
 * bind overload ends in ViewDataBinding with R.layout.activity_task, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent(). Inflate or bind first, then call
 * setTaskModel.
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
import pm.baoviet.office.ui.task.TaskViewModel;

/**
 * Base class of the task screen binding.
 */
public abstract class ActivityTaskBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final CoordinatorLayout clRootView;

  @NonNull
  public final FrameLayout containerTask;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivGoBack;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitleTask;

  /**
   * Null until setTaskModel runs; getTaskModel returns the last value set, which may be null.
   */
  @Bindable
  protected TaskViewModel mTaskModel;

  /**
   * A subclass supplies each view already cast. The parameter order must match its super call,
   * since a mismatch would put views in the wrong fields or fail the casts.
   */
  protected ActivityTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityMain, CoordinatorLayout clRootView, FrameLayout containerTask,
      AppCompatImageView ivBanner, AppCompatImageView ivGoBack, RelativeLayout rlName,
      TextView tvDone, TextView tvHi, TextView tvName, TextView tvTitleTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.clRootView = clRootView;
    this.containerTask = containerTask;
    this.ivBanner = ivBanner;
    this.ivGoBack = ivGoBack;
    this.rlName = rlName;
    this.tvDone = tvDone;
    this.tvHi = tvHi;
    this.tvName = tvName;
    this.tvTitleTask = tvTitleTask;
  }

  public abstract void setTaskModel(@Nullable TaskViewModel taskModel);

  @Nullable
  public TaskViewModel getTaskModel() {
    return mTaskModel;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component when the caller has none to give.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityTaskBinding>inflateInternal(inflater, R.layout.activity_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root view, for example with
    // setContentView.
    return ViewDataBinding.<ActivityTaskBinding>inflateInternal(inflater, R.layout.activity_task, null, false, component);
  }

  public static ActivityTaskBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_task.
    return (ActivityTaskBinding)bind(component, view, R.layout.activity_task);
  }
}
