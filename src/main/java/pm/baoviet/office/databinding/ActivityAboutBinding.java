/*
 * Abstract binding for the activity_about layout, whose static inflate and bind overloads create
 * the concrete binding through the data-binding runtime. Its one variable, the AboutViewModel,
 * lives in mAboutModel, which ActivityAboutBindingImpl writes in setAboutModel.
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

import pm.baoviet.office.R;
import pm.baoviet.office.ui.about.AboutViewModel;

/**
 * Base class of the activity_about binding.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  /**
   * Written by setAboutModel in ActivityAboutBindingImpl and read back by getAboutModel.
   */
  @Bindable
  protected AboutViewModel mAboutModel;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAboutModel(@Nullable AboutViewModel aboutModel);

  @Nullable
  public AboutViewModel getAboutModel() {
    return mAboutModel;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil, whatever is set there when this runs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_about under root and returns its binding;
    // attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view is returned detached for the caller to
    // place.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_about; the cast holds only for a view from that
    // layout.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
