/*
 * Gives typed access to the reminder-settings layout: its four priority spinners are public final
 * fields, and a nullable view model slot is filled by a subclass through setViewModel. A caller
 * gets an instance in one of two ways: inflate R.layout.fragment_setting_remind through an inflate
 * overload, or wrap a view already inflated from that layout with bind. Each overload without a
 * component argument forwards to its deprecated twin and passes
 * DataBindingUtil.getDefaultComponent().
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
import pm.baoviet.office.ui.setting.remind.SettingRemindViewModel;
import pm.baoviet.office.widget.CustomSpinner;

public abstract class FragmentSettingRemindBinding extends ViewDataBinding {
  @NonNull
  public final CustomSpinner spinnerPriorityHight;

  @NonNull
  public final CustomSpinner spinnerPriorityKey;

  @NonNull
  public final CustomSpinner spinnerPriorityLow;

  @NonNull
  public final CustomSpinner spinnerPriorityMedium;

  /**
   * Holds whatever the subclass's setViewModel last stored; it is null until then, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected SettingRemindViewModel mViewModel;

  /**
   * The subclass passes the spinners in this fixed order after picking each one from its mapped
   * binding array. All four share one type, so reordering these parameters without changing that
   * caller would put spinners into the wrong fields without any error.
   */
  protected FragmentSettingRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSpinner spinnerPriorityHight, CustomSpinner spinnerPriorityKey,
      CustomSpinner spinnerPriorityLow, CustomSpinner spinnerPriorityMedium) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerPriorityHight = spinnerPriorityHight;
    this.spinnerPriorityKey = spinnerPriorityKey;
    this.spinnerPriorityLow = spinnerPriorityLow;
    this.spinnerPriorityMedium = spinnerPriorityMedium;
  }

  public abstract void setViewModel(@Nullable SettingRemindViewModel viewModel);

  @Nullable
  public SettingRemindViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingRemindBinding>inflateInternal(inflater, R.layout.fragment_setting_remind, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached, so the caller must
    // add it to a container.
    return ViewDataBinding.<FragmentSettingRemindBinding>inflateInternal(inflater, R.layout.fragment_setting_remind, null, false, component);
  }

  public static FragmentSettingRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingRemindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_setting_remind, so the binding returned for
    // that layout is a FragmentSettingRemindBinding.
    return (FragmentSettingRemindBinding)bind(component, view, R.layout.fragment_setting_remind);
  }
}
