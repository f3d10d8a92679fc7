/*
 * Declares the view fields and the JobCalendarViewModel variable for the activity_job_calendar
 * layout, plus the static inflate and bind entry points that return an instance. The six views are
 * fixed once the constructor runs. Only the model can change, through the abstract setter. Every
 * entry point names R.layout.activity_job_calendar, so the layout and this type must stay in step.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.jobcalendar.JobCalendarViewModel;

/**
 * Base class of the activity_job_calendar binding.
 */
public abstract class ActivityJobCalendarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerCalendar;

  @NonNull
  public final AppCompatImageView ivGoBack;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSaveCalendar;

  @NonNull
  public final TextView tvTitleCalendar;

  /**
   * The model that the click listeners forward to. It is set through setJobCalendarModel and read
   * through the getter.
   */
  @Bindable
  protected JobCalendarViewModel mJobCalendarModel;

  /**
   * Keeps the views the subclass has already looked up. _localFieldCount is the number of observed
   * fields the subclass tracks.
   */
  protected ActivityJobCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerCalendar, AppCompatImageView ivGoBack, RelativeLayout rlName,
      TextView tvName, TextView tvSaveCalendar, TextView tvTitleCalendar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCalendar = containerCalendar;
    this.ivGoBack = ivGoBack;
    this.rlName = rlName;
    this.tvName = tvName;
    this.tvSaveCalendar = tvSaveCalendar;
    this.tvTitleCalendar = tvTitleCalendar;
  }

  /**
   * ActivityJobCalendarBindingImpl stores the model, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setJobCalendarModel(@Nullable JobCalendarViewModel jobCalendarModel);

  @Nullable
  public JobCalendarViewModel getJobCalendarModel() {
    return mJobCalendarModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityJobCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJobCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJobCalendarBinding>inflateInternal(inflater, R.layout.activity_job_calendar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityJobCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJobCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityJobCalendarBinding>inflateInternal(inflater, R.layout.activity_job_calendar, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_job_calendar layout. The cast assumes the
   * binding found for that view is of this type.
   */
  public static ActivityJobCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJobCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityJobCalendarBinding)bind(component, view, R.layout.activity_job_calendar);
  }
}
