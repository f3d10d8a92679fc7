/*
 * Declares the approve-report-history dialog's binding type: final references to a comment field,
 * a close icon, a radio group with three radio buttons and three text actions, plus a bindable
 * ReportApproveViewModel slot. Every static inflate and bind overload routes to ViewDataBinding
 * with R.layout.approve_report_history_dialog. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.report.report.adapter.ReportApproveViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;

public abstract class ApproveReportHistoryDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditTextMaterial edtApproveReportHis;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final AppCompatRadioButton radKhongPheDuyetReportHis;

  @NonNull
  public final AppCompatRadioButton radPheDuyetReportHis;

  @NonNull
  public final AppCompatRadioButton radTraLaiReportHis;

  @NonNull
  public final RadioGroup rgr;

  @NonNull
  public final TextView tvBoQuaHis;

  @NonNull
  public final TextView tvChapNhanHis;

  @NonNull
  public final TextView tvViewLichSuHis;

  /**
   * Written by the subclass's setApproveHisModel and returned unchanged by getApproveHisModel; it
   * is null until set.
   */
  @Bindable
  protected ReportApproveViewModel mApproveHisModel;

  protected ApproveReportHistoryDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEditTextMaterial edtApproveReportHis, ImageView imgClose,
      AppCompatRadioButton radKhongPheDuyetReportHis, AppCompatRadioButton radPheDuyetReportHis,
      AppCompatRadioButton radTraLaiReportHis, RadioGroup rgr, TextView tvBoQuaHis,
      TextView tvChapNhanHis, TextView tvViewLichSuHis) {
    // The local field count comes from the subclass; ApproveReportHistoryDialogBindingImpl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtApproveReportHis = edtApproveReportHis;
    this.imgClose = imgClose;
    this.radKhongPheDuyetReportHis = radKhongPheDuyetReportHis;
    this.radPheDuyetReportHis = radPheDuyetReportHis;
    this.radTraLaiReportHis = radTraLaiReportHis;
    this.rgr = rgr;
    this.tvBoQuaHis = tvBoQuaHis;
    this.tvChapNhanHis = tvChapNhanHis;
    this.tvViewLichSuHis = tvViewLichSuHis;
  }

  /**
   * Abstract so the concrete binding decides what a set does beyond storing the value.
   */
  public abstract void setApproveHisModel(@Nullable ReportApproveViewModel approveHisModel);

  @Nullable
  public ReportApproveViewModel getApproveHisModel() {
    return mApproveHisModel;
  }

  @NonNull
  public static ApproveReportHistoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApproveReportHistoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters for the inflated dialog
    // view.
    return ViewDataBinding.<ApproveReportHistoryDialogBinding>inflateInternal(inflater, R.layout.approve_report_history_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ApproveReportHistoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApproveReportHistoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached until the caller places it.
    return ViewDataBinding.<ApproveReportHistoryDialogBinding>inflateInternal(inflater, R.layout.approve_report_history_dialog, null, false, component);
  }

  @NonNull
  public static ApproveReportHistoryDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ApproveReportHistoryDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an inflated approve_report_history_dialog layout; the
    // result is cast to this type.
    return (ApproveReportHistoryDialogBinding)bind(component, view, R.layout.approve_report_history_dialog);
  }
}
