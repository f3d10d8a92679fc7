/*
 * Holds typed references to the views of the can_bo_cho_y_kien layout, along with an optional
 * ReportApproveViewModel. The layout's views are an edit field, a close image, three radio buttons
 * inside a radio group, and three text views. Each static inflate or bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this same layout id. A concrete
 * subclass finds the views and implements the model setter. The view fields are assigned once, in
 * the constructor, and never change afterwards.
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
 * Abstract so that setApproveHisModel can be supplied by a subclass; that subclass locates the
 * views in the inflated tree and passes them up to the constructor below.
 */
public abstract class CanBoChoYKienBinding extends ViewDataBinding {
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
   * Model last given to setApproveHisModel, or null until one is set; it is protected so the
   * subclass setter can assign it directly.
   */
  @Bindable
  protected ReportApproveViewModel mApproveHisModel;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding. The view arguments are matched by
   * position, so their order here must stay the same as the order in the subclass call.
   */
  protected CanBoChoYKienBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditTextMaterial edtApproveReportHis, ImageView imgClose,
      AppCompatRadioButton radKhongPheDuyetReportHis, AppCompatRadioButton radPheDuyetReportHis,
      AppCompatRadioButton radTraLaiReportHis, RadioGroup rgr, TextView tvBoQuaHis,
      TextView tvChapNhanHis, TextView tvViewLichSuHis) {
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

  public abstract void setApproveHisModel(@Nullable ReportApproveViewModel approveHisModel);

  @Nullable
  public ReportApproveViewModel getApproveHisModel() {
    return mApproveHisModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * parameters and the caller attaches the returned root view.
   */
  @NonNull
  public static CanBoChoYKienBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanBoChoYKienBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CanBoChoYKienBinding>inflateInternal(inflater, R.layout.can_bo_cho_y_kien, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static CanBoChoYKienBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanBoChoYKienBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CanBoChoYKienBinding>inflateInternal(inflater, R.layout.can_bo_cho_y_kien, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from can_bo_cho_y_kien instead of inflating a new
   * one, using the default component.
   */
  public static CanBoChoYKienBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CanBoChoYKienBinding bind(@NonNull View view, @Nullable Object component) {
    return (CanBoChoYKienBinding)bind(component, view, R.layout.can_bo_cho_y_kien);
  }
}
