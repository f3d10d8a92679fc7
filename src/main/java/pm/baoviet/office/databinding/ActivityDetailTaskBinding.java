/*
 * Gives typed access to the views of the activity_detail_task layout and holds the
 * DetailTaskViewModel bound to it. The views include three FrameLayout containers, a back button,
 * three TextViews and the binding of an included toolbar layout. The constructor stores each view.
 * It registers the included binding with setContainedBinding so that binding is tied to this one.
 * Instances come only from the static inflate and bind methods, which pass
 * R.layout.activity_detail_task to ViewDataBinding to build the concrete binding. The view model
 * is written by the subclass setter and read by getDetailTaskModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.task.view.detail.DetailTaskViewModel;

/**
 * Base class of the activity_detail_task binding.
 */
public abstract class ActivityDetailTaskBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerDetail;

  @NonNull
  public final FrameLayout containerTask;

  @NonNull
  public final FrameLayout contentProgressTask;

  @NonNull
  public final AppCompatImageView ivGoBack;

  /**
   * A nested binding for the included toolbar layout rather than a plain view; reach its views
   * through this binding's own fields.
   */
  @NonNull
  public final ItemToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitleTask;

  @Bindable
  protected DetailTaskViewModel mDetailTaskModel;

  protected ActivityDetailTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerDetail, FrameLayout containerTask, FrameLayout contentProgressTask,
      AppCompatImageView ivGoBack, ItemToolbarBinding layoutToolbar, TextView tvDone,
      TextView tvName, TextView tvTitleTask) {
    // The base is constructed first, before any view field or contained binding is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerDetail = containerDetail;
    this.containerTask = containerTask;
    this.contentProgressTask = contentProgressTask;
    this.ivGoBack = ivGoBack;
    this.layoutToolbar = layoutToolbar;
    // Registers the included binding with this one right after the field is set; it must come
    // after the assignment, because it passes the field's value.
    setContainedBinding(this.layoutToolbar);
    this.tvDone = tvDone;
    this.tvName = tvName;
    this.tvTitleTask = tvTitleTask;
  }

  /**
   * Abstract so the concrete class can, after storing the model, mark itself dirty and request a
   * rebind.
   */
  public abstract void setDetailTaskModel(@Nullable DetailTaskViewModel detailTaskModel);

  @Nullable
  public DetailTaskViewModel getDetailTaskModel() {
    return mDetailTaskModel;
  }

  @NonNull
  public static ActivityDetailTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this matches inflating through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_detail_task into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ActivityDetailTaskBinding>inflateInternal(inflater, R.layout.activity_detail_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned tree is detached and placed by the caller.
    return ViewDataBinding.<ActivityDetailTaskBinding>inflateInternal(inflater, R.layout.activity_detail_task, null, false, component);
  }

  public static ActivityDetailTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_detail_task view instead of inflating; the cast narrows
    // the library's general return type.
    return (ActivityDetailTaskBinding)bind(component, view, R.layout.activity_detail_task);
  }
}
