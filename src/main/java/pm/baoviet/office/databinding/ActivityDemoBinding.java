/*
 * Gives typed access to the views of the activity_demo layout, a FrameLayout container and a
 * CustomMultiSelect, and holds the DemoViewModel bound to it. Instances come only from the static
 * inflate and bind methods. These pass R.layout.activity_demo to ViewDataBinding, which builds the
 * concrete binding. The view references are final and fixed in the constructor, while the view
 * model field is written by the subclass setter and read through getDemoModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.demo.DemoViewModel;
import pm.baoviet.office.widget.CustomMultiSelect;

/**
 * Base class of the activity_demo binding.
 */
public abstract class ActivityDemoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerGiaoViec;

  @NonNull
  public final CustomMultiSelect multiDonViThucHien;

  @Bindable
  protected DemoViewModel mDemoModel;

  protected ActivityDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerGiaoViec, CustomMultiSelect multiDonViThucHien) {
    // The superclass must be constructed before the view fields can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerGiaoViec = containerGiaoViec;
    this.multiDonViThucHien = multiDonViThucHien;
  }

  /**
   * Left abstract so the concrete class can store the value and then flag and schedule a rebind.
   */
  public abstract void setDemoModel(@Nullable DemoViewModel demoModel);

  @Nullable
  public DemoViewModel getDemoModel() {
    return mDemoModel;
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default binding component, so inflating this way matches inflating through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_demo under root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<ActivityDemoBinding>inflateInternal(inflater, R.layout.activity_demo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root view is left for the caller to place.
    return ViewDataBinding.<ActivityDemoBinding>inflateInternal(inflater, R.layout.activity_demo, null, false, component);
  }

  public static ActivityDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDemoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from activity_demo rather than inflating; the cast narrows the
    // general binding the library returns.
    return (ActivityDemoBinding)bind(component, view, R.layout.activity_demo);
  }
}
