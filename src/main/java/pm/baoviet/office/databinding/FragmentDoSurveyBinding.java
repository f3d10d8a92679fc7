/*
 * Declares the typed view references and static factory methods for the fragment_do_survey layout.
 * It holds three buttons, a note field, a radio group with three choices, two text views and the
 * container, plus a bindable DoSurveyViewModel. Callers get an instance from the inflate
 * overloads, which all reach ViewDataBinding.inflateInternal with this layout id, or from bind on
 * an existing view. Subclasses supply the views through the protected constructor and implement
 * setDoSurveyViewModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.task.doSurvey.DoSurveyViewModel;

public abstract class FragmentDoSurveyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnSelecteFile;

  @NonNull
  public final Button button4;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final EditText edtNote;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbApprove;

  @NonNull
  public final RadioButton rbDisApprove;

  @NonNull
  public final RadioButton rbOpinionOther;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView txtNameFile;

  @Bindable
  protected DoSurveyViewModel mDoSurveyViewModel;

  /**
   * Stores each of the eleven views once into its final field. Several parameters share a type, so
   * a subclass must pass the views in exactly the declared parameter order.
   */
  protected FragmentDoSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, Button btnSelecteFile, Button button4, ConstraintLayout clContainer,
      EditText edtNote, RadioGroup radioGroup, RadioButton rbApprove, RadioButton rbDisApprove,
      RadioButton rbOpinionOther, TextView textView15, TextView txtNameFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnSelecteFile = btnSelecteFile;
    this.button4 = button4;
    this.clContainer = clContainer;
    this.edtNote = edtNote;
    this.radioGroup = radioGroup;
    this.rbApprove = rbApprove;
    this.rbDisApprove = rbDisApprove;
    this.rbOpinionOther = rbOpinionOther;
    this.textView15 = textView15;
    this.txtNameFile = txtNameFile;
  }

  public abstract void setDoSurveyViewModel(@Nullable DoSurveyViewModel DoSurveyViewModel);

  @Nullable
  public DoSurveyViewModel getDoSurveyViewModel() {
    return mDoSurveyViewModel;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated view is added to root or
   * root only supplies layout parameters.
   */
  @NonNull
  public static FragmentDoSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDoSurveyBinding>inflateInternal(inflater, R.layout.fragment_do_survey, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static FragmentDoSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDoSurveyBinding>inflateInternal(inflater, R.layout.fragment_do_survey, null, false, component);
  }

  public static FragmentDoSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from fragment_do_survey.
   */
  @Deprecated
  public static FragmentDoSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDoSurveyBinding)bind(component, view, R.layout.fragment_do_survey);
  }
}
