/*
 * Gives typed access to the task-type layout: its four radio buttons (event, meeting schedule,
 * mission, project) are public final fields, and a nullable SettingTaskTypeViewModel slot is
 * filled by a subclass through setViewModel. An instance comes either from the inflate overloads,
 * which inflate R.layout.fragment_setting_task_type, or from bind, which wraps a view already
 * inflated from that layout. Each overload without a component forwards to its deprecated twin
 * with DataBindingUtil.getDefaultComponent().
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
import pm.baoviet.office.ui.setting.tasktype.SettingTaskTypeViewModel;

public abstract class FragmentSettingTaskTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton radTaskEvent;

  @NonNull
  public final AppCompatRadioButton radTaskMeetingSchedule;

  @NonNull
  public final AppCompatRadioButton radTaskMission;

  @NonNull
  public final AppCompatRadioButton radTaskProject;

  /**
   * Holds the last model passed to the subclass's setViewModel; getViewModel returns it and gives
   * null before the first call.
   */
  @Bindable
  protected SettingTaskTypeViewModel mViewModel;

  /**
   * The subclass supplies the buttons in this order from its mapped array. Every parameter has the
   * same type, so a mismatch in order would wire the wrong button to a field without any compile
   * error.
   */
  protected FragmentSettingTaskTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRadioButton radTaskEvent,
      AppCompatRadioButton radTaskMeetingSchedule, AppCompatRadioButton radTaskMission,
      AppCompatRadioButton radTaskProject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radTaskEvent = radTaskEvent;
    this.radTaskMeetingSchedule = radTaskMeetingSchedule;
    this.radTaskMission = radTaskMission;
    this.radTaskProject = radTaskProject;
  }

  public abstract void setViewModel(@Nullable SettingTaskTypeViewModel viewModel);

  @Nullable
  public SettingTaskTypeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingTaskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingTaskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingTaskTypeBinding>inflateInternal(inflater, R.layout.fragment_setting_task_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingTaskTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingTaskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller receives a detached root and must attach
    // it itself.
    return ViewDataBinding.<FragmentSettingTaskTypeBinding>inflateInternal(inflater, R.layout.fragment_setting_task_type, null, false, component);
  }

  public static FragmentSettingTaskTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingTaskTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_setting_task_type.
    return (FragmentSettingTaskTypeBinding)bind(component, view, R.layout.fragment_setting_task_type);
  }
}
