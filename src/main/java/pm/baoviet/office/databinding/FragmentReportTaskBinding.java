/*
 * Abstract binding for the fragment_report_task layout, keeping public references to the two save
 * buttons, the start and end date choosers, the report text field and the task name view, plus a
 * bindable ReportTaskViewModel. Each static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_report_task, and a concrete
 * subclass supplies setReportTaskModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.task.report.ReportTaskViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.DateChooser;

public abstract class FragmentReportTaskBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnSaveAndContinue;

  @NonNull
  public final DateChooser dateEnd;

  @NonNull
  public final DateChooser dateStart;

  @NonNull
  public final CustomEditTextMaterial edtBaoCao;

  @NonNull
  public final TextView tvNameTask;

  /**
   * Read by the subclass's click callbacks; stays null until setReportTaskModel is called.
   */
  @Bindable
  protected ReportTaskViewModel mReportTaskModel;

  protected FragmentReportTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSave, AppCompatButton btnSaveAndContinue, DateChooser dateEnd,
      DateChooser dateStart, CustomEditTextMaterial edtBaoCao, TextView tvNameTask) {
    // The local field count tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnSaveAndContinue = btnSaveAndContinue;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.edtBaoCao = edtBaoCao;
    this.tvNameTask = tvNameTask;
  }

  public abstract void setReportTaskModel(@Nullable ReportTaskViewModel reportTaskModel);

  @Nullable
  public ReportTaskViewModel getReportTaskModel() {
    return mReportTaskModel;
  }

  @NonNull
  public static FragmentReportTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportTaskBinding>inflateInternal(inflater, R.layout.fragment_report_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is created unattached, so the caller must add getRoot() to the
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReportTaskBinding>inflateInternal(inflater, R.layout.fragment_report_task, null, false, component);
  }

  public static FragmentReportTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_report_task layout.
    return (FragmentReportTaskBinding)bind(component, view, R.layout.fragment_report_task);
  }
}
