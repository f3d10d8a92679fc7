/*
 * Declares the home screen binding: a CoordinatorLayout root, a RelativeLayout, an image view, a
 * TabLayout, a ViewPager and the main view model. A subclass supplies the mapped views and
 * implements setMainFragModel. Callers get instances through inflate or bind, which all target the
 * fragment_main layout and, in the short forms, use the default binding component.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.main.main.MainFragViewModel;

/**
 * Base class of the home tabs binding: the pager, its tab strip, the tab menu button and the main
 * fragment view model.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  /**
   * This is the layout's root view itself, not a child of it, so it is the same view getRoot()
   * returns.
   */
  @NonNull
  public final CoordinatorLayout clRootView;

  @NonNull
  public final ViewPager mainViewPage;

  @NonNull
  public final RelativeLayout rlTabMenu;

  @NonNull
  public final AppCompatImageView tabIcon;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Set only through the subclass setter and null until then; getMainFragModel returns it
   * unchanged.
   */
  @Bindable
  protected MainFragViewModel mMainFragModel;

  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout clRootView, ViewPager mainViewPage, RelativeLayout rlTabMenu,
      AppCompatImageView tabIcon, TabLayout tabLayout) {
    // The subclass passes 0 observed fields here, so nothing in this layout listens for field
    // changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRootView = clRootView;
    this.mainViewPage = mainViewPage;
    this.rlTabMenu = rlTabMenu;
    this.tabIcon = tabIcon;
    this.tabLayout = tabLayout;
  }

  public abstract void setMainFragModel(@Nullable MainFragViewModel mainFragModel);

  @Nullable
  public MainFragViewModel getMainFragModel() {
    return mMainFragModel;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a fragment_main layout and casts the shared lookup's result
    // to this type.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
