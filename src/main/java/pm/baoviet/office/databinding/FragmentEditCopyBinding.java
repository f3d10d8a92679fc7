/*
 * Gives typed access to each view in the fragment_edit_copy layout and holds one bindable
 * EditCopyViewModel. The static inflate and bind factories create instances of it for that layout.
 * Views arrive through the constructor in a fixed parameter order, and FragmentEditCopyBindingImpl
 * fills those parameters from its slot array, so the parameter order here and the slot casts there
 * must change together. The concrete setter stores the model in mEditCopyModel. The getter reads
 * it back, and so do the click handlers in the implementation.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import pm.baoviet.office.ui.task.ectask.EditCopyViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.CustomMultiSelect;
import pm.baoviet.office.widget.CustomSpinner;
import pm.baoviet.office.widget.DateChooser;

/**
 * Abstract because the subclass supplies setEditCopyModel and all binding logic. Callers get
 * instances from the factories below, where the layout id lets the data-binding library pick the
 * concrete class.
 */
public abstract class FragmentEditCopyBinding extends ViewDataBinding {
  /**
   * A click on this button reaches the model's save() through callback source id 2 in the
   * implementation, and is ignored while no model is set.
   */
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final DateChooser dateEnd;

  @NonNull
  public final DateChooser dateStart;

  @NonNull
  public final EditText edTaskDiaDiem;

  @NonNull
  public final CustomEditTextMaterial edtDescTask;

  @NonNull
  public final CustomEditTextMaterial edtNameTask;

  @NonNull
  public final LinearLayout groupPlan;

  @NonNull
  public final LinearLayout groupRandPersonal;

  @NonNull
  public final LinearLayout lnOther;

  @NonNull
  public final CustomMultiSelect multiBanPhoiHop;

  @NonNull
  public final CustomMultiSelect multiDauMoiPhoiHop;

  @NonNull
  public final CustomMultiSelect multiDonViThucHien;

  @NonNull
  public final CustomMultiSelect multiNguoiThucHien;

  @NonNull
  public final AppCompatRadioButton radPersonal;

  @NonNull
  public final AppCompatRadioButton radSendTask;

  @NonNull
  public final AppCompatRadioButton radnhanviencu;

  @NonNull
  public final RadioGroup rgr;

  @NonNull
  public final CustomSpinner spinnerAssigner;

  @NonNull
  public final CustomSpinner spinnerCreatedBy;

  @NonNull
  public final CustomSpinner spinnerGiaoBoi;

  @NonNull
  public final CustomSpinner spinnerNguonGocCv;

  @NonNull
  public final CustomSpinner spinnerPriority;

  @NonNull
  public final CustomSpinner spinnerTanSuat;

  @NonNull
  public final CustomSpinner spinnerTrangThaiCv;

  @NonNull
  public final SwitchMaterial switchApprove;

  @NonNull
  public final SwitchMaterial switchPlan;

  @NonNull
  public final SwitchMaterial switchPublish;

  @NonNull
  public final SwitchMaterial switchReminder;

  /**
   * A click on this view reaches the model's expandCollapse() through callback source id 1 in the
   * implementation.
   */
  @NonNull
  public final TextView tvOtherInformation;

  @NonNull
  public final TextView tvTittle;

  /**
   * Holds the last value passed to setEditCopyModel. It is null until a model is set and may be
   * set back to null.
   */
  @Bindable
  protected EditCopyViewModel mEditCopyModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The implementation
   * passes 0 because it observes none.
   */
  protected FragmentEditCopyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSave, DateChooser dateEnd, DateChooser dateStart, EditText edTaskDiaDiem,
      CustomEditTextMaterial edtDescTask, CustomEditTextMaterial edtNameTask,
      LinearLayout groupPlan, LinearLayout groupRandPersonal,
      LinearLayout lnOther, CustomMultiSelect multiBanPhoiHop, CustomMultiSelect multiDauMoiPhoiHop,
      CustomMultiSelect multiDonViThucHien, CustomMultiSelect multiNguoiThucHien,
      AppCompatRadioButton radPersonal, AppCompatRadioButton radSendTask,
      AppCompatRadioButton radnhanviencu, RadioGroup rgr,
      CustomSpinner spinnerAssigner, CustomSpinner spinnerCreatedBy, CustomSpinner spinnerGiaoBoi,
      CustomSpinner spinnerNguonGocCv, CustomSpinner spinnerPriority, CustomSpinner spinnerTanSuat,
      CustomSpinner spinnerTrangThaiCv, SwitchMaterial switchApprove, SwitchMaterial switchPlan,
      SwitchMaterial switchPublish, SwitchMaterial switchReminder, TextView tvOtherInformation,
      TextView tvTittle) {
    // The base class must be set up before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.edTaskDiaDiem = edTaskDiaDiem;
    this.edtDescTask = edtDescTask;
    this.edtNameTask = edtNameTask;
    this.groupPlan = groupPlan;
    this.groupRandPersonal = groupRandPersonal;
    this.lnOther = lnOther;
    this.multiBanPhoiHop = multiBanPhoiHop;
    this.multiDauMoiPhoiHop = multiDauMoiPhoiHop;
    this.multiDonViThucHien = multiDonViThucHien;
    this.multiNguoiThucHien = multiNguoiThucHien;
    this.radPersonal = radPersonal;
    this.radSendTask = radSendTask;
    this.radnhanviencu = radnhanviencu;
    this.rgr = rgr;
    this.spinnerAssigner = spinnerAssigner;
    this.spinnerCreatedBy = spinnerCreatedBy;
    this.spinnerGiaoBoi = spinnerGiaoBoi;
    this.spinnerNguonGocCv = spinnerNguonGocCv;
    this.spinnerPriority = spinnerPriority;
    this.spinnerTanSuat = spinnerTanSuat;
    this.spinnerTrangThaiCv = spinnerTrangThaiCv;
    this.switchApprove = switchApprove;
    this.switchPlan = switchPlan;
    this.switchPublish = switchPublish;
    this.switchReminder = switchReminder;
    this.tvOtherInformation = tvOtherInformation;
    this.tvTittle = tvTittle;
  }

  /**
   * FragmentEditCopyBindingImpl implements this. Besides storing the model, it marks the binding
   * dirty, notifies property 92 and requests a rebind.
   */
  public abstract void setEditCopyModel(@Nullable EditCopyViewModel editCopyModel);

  /**
   * Returns whatever was last set, which may be null, so callers must check it.
   */
  @Nullable
  public EditCopyViewModel getEditCopyModel() {
    return mEditCopyModel;
  }

  /**
   * Uses the library's default DataBindingComponent. As with LayoutInflater, attachToRoot decides
   * whether the new view is added to root.
   */
  @NonNull
  public static FragmentEditCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fragment_edit_copy layout id selects both the layout to inflate and the binding class
    // returned.
    return ViewDataBinding.inflateInternal(inflater, pm.baoviet.office.R.layout.fragment_edit_copy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root is never attached and the caller must add
    // binding.getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as root with attachToRoot false matches the parent-less overload above.
    return ViewDataBinding.<FragmentEditCopyBinding>inflateInternal(inflater, pm.baoviet.office.R.layout.fragment_edit_copy, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_edit_copy instead of inflating a new one.
   */
  public static FragmentEditCopyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditCopyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is fragment_edit_copy, because that id chose the
    // binding class.
    return (FragmentEditCopyBinding)bind(component, view, pm.baoviet.office.R.layout.fragment_edit_copy);
  }
}
