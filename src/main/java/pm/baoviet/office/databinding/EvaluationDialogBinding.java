/*
 * Exposes the views of the evaluation_dialog layout as final fields and holds the dialog's
 * EvaluationViewModel for the layout. The static inflate and bind methods all route into
 * ViewDataBinding.inflateInternal or bind with R.layout.evaluation_dialog. Those calls return the
 * concrete subclass, which fills the view fields through the protected constructor. Callers get a
 * binding this way and then hand it a view model with setEvaluation.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.dialog.evaluation.EvaluationViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.CustomSpinner;

/**
 * Base class of the evaluation_dialog binding.
 */
public abstract class EvaluationDialogBinding extends ViewDataBinding {
  /**
   * The view fields below are assigned once in the constructor and never change, so a caller can
   * keep these references for the life of the binding.
   */
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CustomEditTextMaterial edtDiem;

  @NonNull
  public final CustomEditTextMaterial edtLyDo;

  @NonNull
  public final CustomEditTextMaterial edtNhanXet;

  @NonNull
  public final LinearLayout lnBottomMulti;

  @NonNull
  public final LinearLayout lnClose;

  @NonNull
  public final LinearLayout lnDanhGia;

  @NonNull
  public final RadioButton radDanhGia;

  @NonNull
  public final RadioButton radTuChoi;

  @NonNull
  public final RadioGroup rgr;

  @NonNull
  public final CustomSpinner spinnerDanhGia;

  @NonNull
  public final CustomSpinner spinnerMucDoHoanThanh;

  /**
   * The subclass's click handlers read this field at the moment of each click. It is null until
   * setEvaluation has been called.
   */
  @Bindable
  protected EvaluationViewModel mEvaluation;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
   * passes 0.
   */
  protected EvaluationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSave, CustomEditTextMaterial edtDiem, CustomEditTextMaterial edtLyDo,
      CustomEditTextMaterial edtNhanXet, LinearLayout lnBottomMulti, LinearLayout lnClose,
      LinearLayout lnDanhGia, RadioButton radDanhGia, RadioButton radTuChoi, RadioGroup rgr,
      CustomSpinner spinnerDanhGia, CustomSpinner spinnerMucDoHoanThanh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.edtDiem = edtDiem;
    this.edtLyDo = edtLyDo;
    this.edtNhanXet = edtNhanXet;
    this.lnBottomMulti = lnBottomMulti;
    this.lnClose = lnClose;
    this.lnDanhGia = lnDanhGia;
    this.radDanhGia = radDanhGia;
    this.radTuChoi = radTuChoi;
    this.rgr = rgr;
    this.spinnerDanhGia = spinnerDanhGia;
    this.spinnerMucDoHoanThanh = spinnerMucDoHoanThanh;
  }

  /**
   * The subclass implements this: it stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setEvaluation(@Nullable EvaluationViewModel evaluation);

  @Nullable
  public EvaluationViewModel getEvaluation() {
    return mEvaluation;
  }

  @NonNull
  public static EvaluationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. With attachToRoot false and a non-null root,
    // the root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EvaluationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.evaluation_dialog is named here, in the two-argument inflate and in bind. All three
    // must name the same layout, or a binding of the wrong shape is produced.
    return ViewDataBinding.<EvaluationDialogBinding>inflateInternal(inflater, R.layout.evaluation_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static EvaluationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EvaluationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated tree comes back detached and
    // has no parent layout parameters.
    return ViewDataBinding.<EvaluationDialogBinding>inflateInternal(inflater, R.layout.evaluation_dialog, null, false, component);
  }

  public static EvaluationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EvaluationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from evaluation_dialog; the cast assumes the binding found
    // for that view is of this type.
    return (EvaluationDialogBinding)bind(component, view, R.layout.evaluation_dialog);
  }
}
