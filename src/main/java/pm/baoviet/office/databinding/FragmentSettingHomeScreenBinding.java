/*
 * Declares the typed handle for the home-screen choice layout. It exposes four radio buttons as
 * final fields and holds a bindable view model that subclasses set through setViewModel. Every
 * static inflate and bind helper ends in the library's inflateInternal or bind with the
 * fragment_setting_home_screen layout, so callers get this type without casting. The overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.setting.homescreen.SettingHomeScreenViewModel;

public abstract class FragmentSettingHomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton radCreateGroupTaskScreen;

  @NonNull
  public final AppCompatRadioButton radGroupTaskListScreen;

  @NonNull
  public final AppCompatRadioButton radMyTaskListScreen;

  @NonNull
  public final AppCompatRadioButton radScreenDashboard;

  @Bindable
  protected SettingHomeScreenViewModel mViewModel;

  /**
   * The subclass constructor supplies the four buttons from its mapped view array. The base class
   * stores them along with the count of observed fields.
   */
  protected FragmentSettingHomeScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRadioButton radCreateGroupTaskScreen,
      AppCompatRadioButton radGroupTaskListScreen, AppCompatRadioButton radMyTaskListScreen,
      AppCompatRadioButton radScreenDashboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radCreateGroupTaskScreen = radCreateGroupTaskScreen;
    this.radGroupTaskListScreen = radGroupTaskListScreen;
    this.radMyTaskListScreen = radMyTaskListScreen;
    this.radScreenDashboard = radScreenDashboard;
  }

  /**
   * Implementations store the model and schedule a rebind. getViewModel returns the value last
   * stored, which is null before any set.
   */
  public abstract void setViewModel(@Nullable SettingHomeScreenViewModel viewModel);

  @Nullable
  public SettingHomeScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingHomeScreenBinding>inflateInternal(inflater, R.layout.fragment_setting_home_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingHomeScreenBinding>inflateInternal(inflater, R.layout.fragment_setting_home_screen, null, false, component);
  }

  @NonNull
  public static FragmentSettingHomeScreenBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated. The cast assumes the view came from
    // fragment_setting_home_screen.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingHomeScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSettingHomeScreenBinding)bind(component, view, R.layout.fragment_setting_home_screen);
  }
}
