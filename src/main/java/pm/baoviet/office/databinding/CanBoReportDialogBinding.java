/*
 * Holds typed references to the views of the can_bo_report_dialog layout, along with an optional
 * ReportApproveViewModel. The layout's views are an edit field, a close image, three radio buttons
 * inside a radio group, and four text views, one of them tvChoYKien. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the can_bo_report_dialog layout id.
 * A subclass supplies the actual view lookup and the model setter. The view fields are final and
 * are set only by the constructor.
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

/**
 * Abstract because setApproveHisModel is left to a subclass; the constructor receives the views
 * that subclass has already found in the tree.
 */
public abstract class CanBoReportDialogBinding extends ViewDataBinding {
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
  public final TextView tvChoYKien;

  @NonNull
  public final TextView tvViewLichSuHis;

  /**
   * Current model, read by getApproveHisModel; it stays null until a subclass setter assigns it.
   */
  @Bindable
  protected ReportApproveViewModel mApproveHisModel;

  /**
   * Views are matched by position. tvChoYKien sits between tvChapNhanHis and tvViewLichSuHis, so
   * the subclass call has to keep exactly this order.
   */
  protected CanBoReportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditTextMaterial edtApproveReportHis, ImageView imgClose,
      AppCompatRadioButton radKhongPheDuyetReportHis, AppCompatRadioButton radPheDuyetReportHis,
      AppCompatRadioButton radTraLaiReportHis, RadioGroup rgr, TextView tvBoQuaHis,
      TextView tvChapNhanHis, TextView tvChoYKien, TextView tvViewLichSuHis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtApproveReportHis = edtApproveReportHis;
    this.imgClose = imgClose;
    this.radKhongPheDuyetReportHis = radKhongPheDuyetReportHis;
    this.radPheDuyetReportHis = radPheDuyetReportHis;
    this.radTraLaiReportHis = radTraLaiReportHis;
    this.rgr = rgr;
    this.tvBoQuaHis = tvBoQuaHis;
    this.tvChapNhanHis = tvChapNhanHis;
    this.tvChoYKien = tvChoYKien;
    this.tvViewLichSuHis = tvViewLichSuHis;
  }

  public abstract void setApproveHisModel(@Nullable ReportApproveViewModel approveHisModel);

  @Nullable
  public ReportApproveViewModel getApproveHisModel() {
    return mApproveHisModel;
  }

  /**
   * Inflates under root with the default component; when attachToRoot is false, root is used only
   * for layout parameters.
   */
  @NonNull
  public static CanBoReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id and the explicit component straight to inflateInternal; the
   * three-argument overload above reaches this method with the default component.
   */
  @NonNull
  @Deprecated
  public static CanBoReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CanBoReportDialogBinding>inflateInternal(inflater, R.layout.can_bo_report_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching; the returned binding's root must be added to
   * a container by the caller.
   */
  @NonNull
  public static CanBoReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanBoReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CanBoReportDialogBinding>inflateInternal(inflater, R.layout.can_bo_report_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from can_bo_report_dialog rather than inflating a new tree.
   */
  public static CanBoReportDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CanBoReportDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CanBoReportDialogBinding)bind(component, view, R.layout.can_bo_report_dialog);
  }
}
