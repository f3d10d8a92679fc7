/*
 * Holds typed references to the views of the fragment_edit_split layout and to an
 * EditSplitViewModel, and offers the static entry points that build one. The inflate overloads
 * inflate that layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * that already holds it. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() on. FragmentEditSplitBindingImpl looks up the views,
 * passes each one into the protected constructor and implements setEditSplitModel; callers then
 * reach widgets through the public final fields.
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
import pm.baoviet.office.ui.task.split.edit.EditSplitViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.CustomMultiSelect;
import pm.baoviet.office.widget.CustomSpinner;
import pm.baoviet.office.widget.DateChooser;

/**
 * Abstract so that view lookup and binding work live in the subclass; once the constructor runs,
 * the public final view fields point at the same widgets for the binding's whole lifetime.
 */
public abstract class FragmentEditSplitBinding extends ViewDataBinding {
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
  protected EditSplitViewModel mEditSplitModel;

  /**
   * Views arrive in the fixed order the subclass casts them from its bindings array; swapping two
   * arguments of the same type, such as the three CustomEditTextMaterial fields, would still
   * compile but wire the wrong widget to each field.
   */
  protected FragmentEditSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * The subclass stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setEditSplitModel(@Nullable EditSplitViewModel editSplitModel);

  @Nullable
  public EditSplitViewModel getEditSplitModel() {
    return mEditSplitModel;
  }

  /**
   * Inflates fragment_edit_split under root, attaching it only when attachToRoot is true, with the
   * default binding component.
   */
  @NonNull
  public static FragmentEditSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditSplitBinding>inflateInternal(inflater, R.layout.fragment_edit_split, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view itself.
   */
  @NonNull
  public static FragmentEditSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditSplitBinding>inflateInternal(inflater, R.layout.fragment_edit_split, null, false, component);
  }

  /**
   * Wraps a view that already holds fragment_edit_split; the cast assumes the binding found for it
   * is of this type.
   */
  public static FragmentEditSplitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditSplitBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditSplitBinding)bind(component, view, R.layout.fragment_edit_split);
  }
}
