/*
 * Abstract binding for the fragment_set_plan layout. It exposes fifteen views as public final
 * fields, including the app's DateChooser, CustomEditTextMaterial, CustomMultiSelect and
 * CustomSpinner widgets, and holds a bindable SetPlanViewModel. The static inflate overloads
 * inflate the layout and bind it, and bind wraps a view already inflated from it. A concrete
 * subclass supplies the views through the protected constructor and implements setSetPlanModel.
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
import pm.baoviet.office.ui.task.setplan.SetPlanViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.CustomMultiSelect;
import pm.baoviet.office.widget.CustomSpinner;
import pm.baoviet.office.widget.DateChooser;

public abstract class FragmentSetPlanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnHistory;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnSaveAndContinue;

  @NonNull
  public final DateChooser dateEnd;

  @NonNull
  public final DateChooser dateStart;

  @NonNull
  public final CustomEditTextMaterial edtCongViec;

  @NonNull
  public final CustomEditTextMaterial edtNote;

  @NonNull
  public final LinearLayout lnBottomSetPlan;

  @NonNull
  public final LinearLayout lnSetPlan;

  @NonNull
  public final CustomMultiSelect multiDauChonDonVi;

  @NonNull
  public final CustomMultiSelect multiNguoiThucHien;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final CustomSpinner spinnerDonVi;

  @NonNull
  public final CustomSpinner spinnerNguoiThucHien;

  @NonNull
  public final SwitchMaterial switchPlan;

  /**
   * The view model that the click handlers call into. It stays null until setSetPlanModel runs,
   * and while it is null the subclass ignores clicks.
   */
  @Bindable
  protected SetPlanViewModel mSetPlanModel;

  /**
   * Fields are assigned in parameter order, and the subclass must cast its bindings[] entries in
   * this same order. Several parameters share a type: three buttons, two DateChoosers, and two
   * each of CustomEditTextMaterial, LinearLayout, CustomMultiSelect and CustomSpinner. A swap
   * among them would still compile but put views in the wrong fields.
   */
  protected FragmentSetPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnHistory, AppCompatButton btnSave, AppCompatButton btnSaveAndContinue,
      DateChooser dateEnd, DateChooser dateStart, CustomEditTextMaterial edtCongViec,
      CustomEditTextMaterial edtNote, LinearLayout lnBottomSetPlan, LinearLayout lnSetPlan,
      CustomMultiSelect multiDauChonDonVi, CustomMultiSelect multiNguoiThucHien,
      NestedScrollView nestScrollView, CustomSpinner spinnerDonVi,
      CustomSpinner spinnerNguoiThucHien, SwitchMaterial switchPlan) {
    // _localFieldCount goes to the base class unchanged. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHistory = btnHistory;
    this.btnSave = btnSave;
    this.btnSaveAndContinue = btnSaveAndContinue;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.edtCongViec = edtCongViec;
    this.edtNote = edtNote;
    this.lnBottomSetPlan = lnBottomSetPlan;
    this.lnSetPlan = lnSetPlan;
    this.multiDauChonDonVi = multiDauChonDonVi;
    this.multiNguoiThucHien = multiNguoiThucHien;
    this.nestScrollView = nestScrollView;
    this.spinnerDonVi = spinnerDonVi;
    this.spinnerNguoiThucHien = spinnerNguoiThucHien;
    this.switchPlan = switchPlan;
  }

  /**
   * The subclass implementation stores the model, sets dirty flag 0 and requests a rebind.
   */
  public abstract void setSetPlanModel(@Nullable SetPlanViewModel setPlanModel);

  @Nullable
  public SetPlanViewModel getSetPlanModel() {
    // Returns the last model set, or null if none has been set.
    return mSetPlanModel;
  }

  @NonNull
  public static FragmentSetPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_set_plan under root. With attachToRoot false, the view is
    // returned without being added to root.
    return ViewDataBinding.<FragmentSetPlanBinding>inflateInternal(inflater, R.layout.fragment_set_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must place the returned
    // root view.
    return ViewDataBinding.<FragmentSetPlanBinding>inflateInternal(inflater, R.layout.fragment_set_plan, null, false, component);
  }

  public static FragmentSetPlanBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_set_plan view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_set_plan.
    return (FragmentSetPlanBinding)bind(component, view, R.layout.fragment_set_plan);
  }
}
