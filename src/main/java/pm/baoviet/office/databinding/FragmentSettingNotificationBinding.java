/*
 * Declares the typed handle for the notification-channel layout. It exposes four radio buttons and
 * their RadioGroup as final fields and holds a bindable view model that subclasses set through
 * setViewModel. Every static inflate and bind helper ends in the library's inflateInternal or bind
 * with the fragment_setting_notification layout, so callers receive this type directly. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.setting.notification.SettingNotificationViewModel;

public abstract class FragmentSettingNotificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton radGetNotifyViaApp;

  @NonNull
  public final AppCompatRadioButton radGetNotifyViaBothAppEmail;

  @NonNull
  public final AppCompatRadioButton radGetNotifyViaEmail;

  @NonNull
  public final AppCompatRadioButton radNo;

  @NonNull
  public final RadioGroup rgNotification;

  @Bindable
  protected SettingNotificationViewModel mViewModel;

  /**
   * The subclass constructor supplies the buttons and the group from its mapped view array. The
   * base class stores them along with the count of observed fields.
   */
  protected FragmentSettingNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRadioButton radGetNotifyViaApp,
      AppCompatRadioButton radGetNotifyViaBothAppEmail, AppCompatRadioButton radGetNotifyViaEmail,
      AppCompatRadioButton radNo, RadioGroup rgNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radGetNotifyViaApp = radGetNotifyViaApp;
    this.radGetNotifyViaBothAppEmail = radGetNotifyViaBothAppEmail;
    this.radGetNotifyViaEmail = radGetNotifyViaEmail;
    this.radNo = radNo;
    this.rgNotification = rgNotification;
  }

  /**
   * Implementations store the model and schedule a rebind. getViewModel returns the value last
   * stored, which is null before any set.
   */
  public abstract void setViewModel(@Nullable SettingNotificationViewModel viewModel);

  @Nullable
  public SettingNotificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingNotificationBinding>inflateInternal(inflater, R.layout.fragment_setting_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingNotificationBinding>inflateInternal(inflater, R.layout.fragment_setting_notification, null, false, component);
  }

  @NonNull
  public static FragmentSettingNotificationBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated. The cast assumes the view came from
    // fragment_setting_notification.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSettingNotificationBinding)bind(component, view, R.layout.fragment_setting_notification);
  }
}
