/*
 * Declares the typed views, the included toolbar binding and the bindable TaskGroupViewModel of
 * the task group layout, plus factories that create a binding for that layout. Each inflate
 * overload ends in inflateInternal with R.layout.activity_task_group, and each bind overload wraps
 * a view already inflated from it. Overloads without a component pass DataBindingUtil's default
 * component. A subclass supplies the views through the protected constructor and implements
 * setTaskGroupViewModel; this class only reads the model field.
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
import pm.baoviet.office.ui.tgroup.TaskGroupViewModel;

public abstract class ActivityTaskGroupBinding extends ViewDataBinding {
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
  /**
   * Holds a child binding for the included toolbar layout rather than a plain view.
   */
  @NonNull
  public final ItemToolbarBinding layoutToolbar;
  @NonNull
  public final RelativeLayout rlName;
  @NonNull
  public final TextView tvHi;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvTitleTask;
  /**
   * Null until the subclass setter stores a model; the getter returns it unchanged.
   */
  @Bindable
  protected TaskGroupViewModel mTaskGroupViewModel;
  protected ActivityTaskGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityMain, CoordinatorLayout clRootView, FrameLayout containerTask,
      AppCompatImageView ivBanner, AppCompatImageView ivGoBack, ItemToolbarBinding layoutToolbar,
      RelativeLayout rlName, TextView tvHi, TextView tvName, TextView tvTitleTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.clRootView = clRootView;
    this.containerTask = containerTask;
    this.ivBanner = ivBanner;
    this.ivGoBack = ivGoBack;
    this.layoutToolbar = layoutToolbar;
    // Registers the toolbar binding as contained in this one, right after it is stored and before
    // the remaining views are assigned.
    setContainedBinding(this.layoutToolbar);
    this.rlName = rlName;
    this.tvHi = tvHi;
    this.tvName = tvName;
    this.tvTitleTask = tvTitleTask;
  }

  public abstract void setTaskGroupViewModel(@Nullable TaskGroupViewModel taskGroupViewModel);

  @Nullable
  public TaskGroupViewModel getTaskGroupViewModel() {
    return mTaskGroupViewModel;
  }

  @NonNull
  public static ActivityTaskGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskGroupBinding>inflateInternal(inflater, R.layout.activity_task_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view gets no parent and is returned
    // unattached.
    return ViewDataBinding.<ActivityTaskGroupBinding>inflateInternal(inflater, R.layout.activity_task_group, null, false, component);
  }

  public static ActivityTaskGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_task_group layout; the base bind result
    // is cast to this type.
    return (ActivityTaskGroupBinding)bind(component, view, R.layout.activity_task_group);
  }
}
