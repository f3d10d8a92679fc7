/*
 * Declares the binding contract for the fragment_detail_my_task layout: one public, non-null,
 * final reference per bound view, plus a bindable DetailMyTaskViewModel slot. A subclass casts the
 * inflated views and passes them to the protected constructor, which stores each exactly once. The
 * model is set through the abstract setDetailMyTaskModel so the subclass can mark it dirty and
 * request a rebind, while getDetailMyTaskModel reads the stored value back. The static inflate
 * overloads create a new view tree from the layout, and the bind overloads attach to a tree that
 * already exists. Both kinds of factory return the same binding type.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.gujun.android.taggroup.TagGroup;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.tgroup.detailmytask.DetailMyTaskViewModel;
import pm.baoviet.office.utils.RelativeLayoutTouch;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.CustomMultiSelect;
import pm.baoviet.office.widget.CustomSpinner;
import pm.baoviet.office.widget.DateChooser;

public abstract class FragmentDetailMyTaskBinding extends ViewDataBinding {
  /**
   * View fields are assigned only in the constructor and never reassigned, so callers can hold and
   * use them for the binding's lifetime without null checks.
   */
  @NonNull
  public final CustomEditTextMaterial edtAddress;

  @NonNull
  public final CustomEditTextMaterial edtContentTask;

  @NonNull
  public final CustomEditTextMaterial edtDescTaskGroup;

  @NonNull
  public final CustomEditTextMaterial edtNameTask;

  @NonNull
  public final CustomEditTextMaterial edtNameTaskGroup;

  @NonNull
  public final CustomEditTextMaterial edtNoteTask;

  @NonNull
  public final LinearLayout lnGroup;

  @NonNull
  public final LinearLayout lnOtherGroup;

  @NonNull
  public final CustomMultiSelect multiDauMoiPhoiHop;

  @NonNull
  public final CustomMultiSelect multiNguoiThucHien;

  @NonNull
  public final CustomMultiSelect multiNguoiThucHienGroup;

  @NonNull
  public final RecyclerView rcvDocument;

  @NonNull
  public final RecyclerView rcvImageSelected;

  @NonNull
  public final RelativeLayoutTouch rlContain;

  @NonNull
  public final CustomSpinner spnGroupTanSuat;

  @NonNull
  public final CustomSpinner spnNguonGocCv;

  @NonNull
  public final CustomSpinner spnNoti;

  @NonNull
  public final CustomSpinner spnPriority;

  @NonNull
  public final CustomSpinner spnPriorityGroup;

  @NonNull
  public final CustomSpinner spnTanSuat;

  @NonNull
  public final CustomSpinner spnTrangThaiCv;

  @NonNull
  public final CustomSpinner spnTypeGroup;

  @NonNull
  public final TagGroup tagPhoiHop;

  @NonNull
  public final TagGroup tagThucHien;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final DateChooser tvEndDate;

  @NonNull
  public final DateChooser tvEndDateGroup;

  @NonNull
  public final TextView tvOtherInformationGroup;

  @NonNull
  public final DateChooser tvStartDate;

  @NonNull
  public final DateChooser tvStartDateGroup;

  @NonNull
  public final TextView tvTaskGroup;

  /**
   * Written only through the subclass's setter, which also raises a dirty flag. It is protected so
   * that subclass can read it when a click arrives.
   */
  @Bindable
  protected DetailMyTaskViewModel mDetailMyTaskModel;

  /**
   * Views are matched to fields purely by parameter position. Two views of the same type passed in
   * swapped order would still compile, but each field would then point at the other widget.
   */
  protected FragmentDetailMyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditTextMaterial edtAddress, CustomEditTextMaterial edtContentTask,
      CustomEditTextMaterial edtDescTaskGroup, CustomEditTextMaterial edtNameTask,
      CustomEditTextMaterial edtNameTaskGroup, CustomEditTextMaterial edtNoteTask,
      LinearLayout lnGroup, LinearLayout lnOtherGroup, CustomMultiSelect multiDauMoiPhoiHop,
      CustomMultiSelect multiNguoiThucHien, CustomMultiSelect multiNguoiThucHienGroup,
      RecyclerView rcvDocument, RecyclerView rcvImageSelected, RelativeLayoutTouch rlContain,
      CustomSpinner spnGroupTanSuat, CustomSpinner spnNguonGocCv, CustomSpinner spnNoti,
      CustomSpinner spnPriority, CustomSpinner spnPriorityGroup, CustomSpinner spnTanSuat,
      CustomSpinner spnTrangThaiCv, CustomSpinner spnTypeGroup, TagGroup tagPhoiHop,
      TagGroup tagThucHien, TextView tvAttachment, DateChooser tvEndDate, DateChooser tvEndDateGroup,
      TextView tvOtherInformationGroup, DateChooser tvStartDate, DateChooser tvStartDateGroup,
      TextView tvTaskGroup) {
    // _localFieldCount tells the base class how many observable fields to track; a count of 0
    // means no field change can trigger a rebind.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtAddress = edtAddress;
    this.edtContentTask = edtContentTask;
    this.edtDescTaskGroup = edtDescTaskGroup;
    this.edtNameTask = edtNameTask;
    this.edtNameTaskGroup = edtNameTaskGroup;
    this.edtNoteTask = edtNoteTask;
    this.lnGroup = lnGroup;
    this.lnOtherGroup = lnOtherGroup;
    this.multiDauMoiPhoiHop = multiDauMoiPhoiHop;
    this.multiNguoiThucHien = multiNguoiThucHien;
    this.multiNguoiThucHienGroup = multiNguoiThucHienGroup;
    this.rcvDocument = rcvDocument;
    this.rcvImageSelected = rcvImageSelected;
    this.rlContain = rlContain;
    this.spnGroupTanSuat = spnGroupTanSuat;
    this.spnNguonGocCv = spnNguonGocCv;
    this.spnNoti = spnNoti;
    this.spnPriority = spnPriority;
    this.spnPriorityGroup = spnPriorityGroup;
    this.spnTanSuat = spnTanSuat;
    this.spnTrangThaiCv = spnTrangThaiCv;
    this.spnTypeGroup = spnTypeGroup;
    this.tagPhoiHop = tagPhoiHop;
    this.tagThucHien = tagThucHien;
    this.tvAttachment = tvAttachment;
    this.tvEndDate = tvEndDate;
    this.tvEndDateGroup = tvEndDateGroup;
    this.tvOtherInformationGroup = tvOtherInformationGroup;
    this.tvStartDate = tvStartDate;
    this.tvStartDateGroup = tvStartDateGroup;
    this.tvTaskGroup = tvTaskGroup;
  }

  /**
   * Abstract so that setting the model also raises a dirty flag and schedules a rebind; assigning
   * mDetailMyTaskModel directly would skip both.
   */
  public abstract void setDetailMyTaskModel(@Nullable DetailMyTaskViewModel detailMyTaskModel);

  @Nullable
  public DetailMyTaskViewModel getDetailMyTaskModel() {
    // Returns null until a model has been set.
    return mDetailMyTaskModel;
  }

  @NonNull
  public static FragmentDetailMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_detail_my_task and returns its binding; with
    // attachToRoot false, root only supplies layout parameters and the new tree is not added to
    // it.
    return ViewDataBinding.<FragmentDetailMyTaskBinding>inflateInternal(inflater, R.layout.fragment_detail_my_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailMyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_* attributes on the layout's root element have no container
    // to resolve against.
    return ViewDataBinding.<FragmentDetailMyTaskBinding>inflateInternal(inflater, R.layout.fragment_detail_my_task, null, false, component);
  }

  public static FragmentDetailMyTaskBinding bind(@NonNull View view) {
    // Binds an already inflated view rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailMyTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the fragment_detail_my_task layout id, and the result is cast to
    // this type.
    return (FragmentDetailMyTaskBinding)bind(component, view, R.layout.fragment_detail_my_task);
  }
}
