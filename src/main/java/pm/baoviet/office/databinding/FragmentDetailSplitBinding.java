/*
 * Declares the typed view references and static factory methods for the fragment_detail_split
 * layout: fourteen non-null view fields plus a bindable DetailSplitViewModel. Callers get an
 * instance from one of the inflate overloads, which all end in ViewDataBinding.inflateInternal
 * with this layout id, or from bind on a view that is already inflated. Subclasses supply the view
 * objects through the protected constructor and implement setDetailSplitModel, which is where the
 * model is stored.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.task.split.detail.DetailSplitViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.CustomMultiSelect;
import pm.baoviet.office.widget.CustomSpinner;
import pm.baoviet.office.widget.DateChooser;

public abstract class FragmentDetailSplitBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CustomEditTextMaterial edtNoiDungCongViec;

  @NonNull
  public final CustomEditTextMaterial edtTenCongViec;

  @NonNull
  public final CustomEditTextMaterial edtTrangThai;

  @NonNull
  public final LinearLayout lnSplit;

  @NonNull
  public final CustomMultiSelect multiChonDonVi;

  @NonNull
  public final CustomMultiSelect multiChonNguoiThucHien;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final CustomSpinner spnGiaoBoi;

  @NonNull
  public final CustomSpinner spnTanSuatCapNhat;

  @NonNull
  public final CustomSpinner spnTrongSoCongViec;

  @NonNull
  public final SwitchMaterial switchApprove;

  @NonNull
  public final SwitchMaterial switchPlan;

  @NonNull
  public final DateChooser tvEndDate;

  @NonNull
  public final DateChooser tvStartDate;

  @Bindable
  protected DetailSplitViewModel mDetailSplitModel;

  /**
   * Each view argument is stored once into its final field; _localFieldCount tells the parent how
   * many observable fields it must track.
   */
  protected FragmentDetailSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSave, CustomEditTextMaterial edtNoiDungCongViec,
      CustomEditTextMaterial edtTenCongViec, CustomEditTextMaterial edtTrangThai,
      LinearLayout lnSplit, CustomMultiSelect multiChonDonVi,
      CustomMultiSelect multiChonNguoiThucHien, NestedScrollView nestScrollView,
      CustomSpinner spnGiaoBoi, CustomSpinner spnTanSuatCapNhat, CustomSpinner spnTrongSoCongViec,
      SwitchMaterial switchApprove, SwitchMaterial switchPlan, DateChooser tvEndDate,
      DateChooser tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.edtNoiDungCongViec = edtNoiDungCongViec;
    this.edtTenCongViec = edtTenCongViec;
    this.edtTrangThai = edtTrangThai;
    this.lnSplit = lnSplit;
    this.multiChonDonVi = multiChonDonVi;
    this.multiChonNguoiThucHien = multiChonNguoiThucHien;
    this.nestScrollView = nestScrollView;
    this.spnGiaoBoi = spnGiaoBoi;
    this.spnTanSuatCapNhat = spnTanSuatCapNhat;
    this.spnTrongSoCongViec = spnTrongSoCongViec;
    this.switchApprove = switchApprove;
    this.switchPlan = switchPlan;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  public abstract void setDetailSplitModel(@Nullable DetailSplitViewModel detailSplitModel);

  @Nullable
  public DetailSplitViewModel getDetailSplitModel() {
    return mDetailSplitModel;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is true the inflated layout is added
   * to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentDetailSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailSplitBinding>inflateInternal(inflater, R.layout.fragment_detail_split, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentDetailSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailSplitBinding>inflateInternal(inflater, R.layout.fragment_detail_split, null, false, component);
  }

  /**
   * The view is expected to come from fragment_detail_split, since the result is cast to this
   * type.
   */
  public static FragmentDetailSplitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the optional component through to ViewDataBinding.bind together with this layout id.
   */
  @Deprecated
  public static FragmentDetailSplitBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDetailSplitBinding)bind(component, view, R.layout.fragment_detail_split);
  }
}
