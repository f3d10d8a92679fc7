/*
 * Declares the typed view holder for the fragment_schedule_holder layout, holding its task list
 * and one nullable schedule holder view model. Instances come from the static inflate and bind
 * methods, which give the layout id to the data binding runtime. The runtime creates the concrete
 * subclass, which supplies the list view and implements the setter.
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
import androidx.recyclerview.widget.RecyclerView;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.calendar_home.schedule.ScheduleHolderViewModel;

/**
 * Base class of the fragment_schedule_holder binding.
 */
public abstract class FragmentScheduleHolderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTaskSchedule;

  /**
   * Stays null until setScheduleHolderViewModel stores a model; the getter returns it as is.
   */
  @Bindable
  protected ScheduleHolderViewModel mScheduleHolderViewModel;

  /**
   * The subclass passes the list found during view mapping. The field is final, so it always
   * refers to that one list.
   */
  protected FragmentScheduleHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTaskSchedule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTaskSchedule = rvTaskSchedule;
  }

  /**
   * The implementation records a dirty flag and requests a rebind, and null is accepted.
   */
  public abstract void setScheduleHolderViewModel(@Nullable ScheduleHolderViewModel scheduleHolderViewModel);

  @Nullable
  public ScheduleHolderViewModel getScheduleHolderViewModel() {
    return mScheduleHolderViewModel;
  }

  @NonNull
  public static FragmentScheduleHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScheduleHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleHolderBinding>inflateInternal(inflater, R.layout.fragment_schedule_holder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScheduleHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentScheduleHolderBinding>inflateInternal(inflater, R.layout.fragment_schedule_holder, null, false, component);
  }

  public static FragmentScheduleHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_schedule_holder layout for the cast to
    // hold.
    return (FragmentScheduleHolderBinding)bind(component, view, R.layout.fragment_schedule_holder);
  }
}
