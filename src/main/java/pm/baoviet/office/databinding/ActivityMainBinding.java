/*
 * Declares the main screen's five views and its MainViewModel variable, along with the static
 * inflate and bind entry points for R.layout.activity_main. The views are fixed once the
 * constructor runs, and the model changes only through the abstract setter that a subclass
 * implements. Every entry point names the same layout, so the layout and this type must stay in
 * step.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.main.MainViewModel;
import pm.baoviet.office.widget.CommonToolbar;

/**
 * Base class of the main screen binding: the drawer, the toolbar, the content container and the
 * main view model.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Views that the subclass passes in through the constructor and that stay fixed for the life of
   * the binding.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final CoordinatorLayout clRootView;

  @NonNull
  public final FrameLayout containerMain;

  @NonNull
  public final DrawerLayout drawerView;

  @NonNull
  public final CommonToolbar toolbar;

  /**
   * Read through getMainModel and written through the subclass's setMainModel.
   */
  @Bindable
  protected MainViewModel mMainModel;

  /**
   * Keeps the views the subclass has already looked up. _localFieldCount is the number of observed
   * fields the subclass tracks.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityMain, CoordinatorLayout clRootView, FrameLayout containerMain,
      DrawerLayout drawerView, CommonToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.clRootView = clRootView;
    this.containerMain = containerMain;
    this.drawerView = drawerView;
    this.toolbar = toolbar;
  }

  /**
   * Declared here without a body. The subclass decides how a new model is stored and what it marks
   * for rebinding.
   */
  public abstract void setMainModel(@Nullable MainViewModel mainModel);

  @Nullable
  public MainViewModel getMainModel() {
    return mMainModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_main layout. The cast assumes the binding found
   * for that view is of this type.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
