/*
 * Declares public view fields and the @Bindable view model slot for
 * fragment_update_progress_group_task. A protected constructor stores the views once, and concrete
 * bindings implement the abstract setter. Each static inflate and bind overload ends in
 * ViewDataBinding with this layout id, supplying DataBindingUtil's default component when none is
 * given.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.tgroup.updateprogress.UpdateProgressGroupTaskViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;

public abstract class FragmentUpdateProgressGroupTaskBinding extends ViewDataBinding {
  /**
   * The two buttons are the click targets that the concrete binding wires to the view model's
   * history and save actions.
   */
  @NonNull
  public final AppCompatButton btnProgressHistory;

  @NonNull
  public final AppCompatButton btnSave1;

  @NonNull
  public final CustomEditTextMaterial edtNextPlan;

  @NonNull
  public final CustomEditTextMaterial edtNoteTienDo;

  @NonNull
  public final AppCompatEditText edtTienDo;

  @NonNull
  public final CustomEditTextMaterial edtTrangThaiTienDo;

  @NonNull
  public final CustomEditTextMaterial edtTrouble;

  @NonNull
  public final TextView tvDateTimeUpdateProgress;

  @NonNull
  public final TextView tvUpTitleProgress;

  @NonNull
  public final TextView tvValidate;

  /**
   * Null until setViewModel is called; the concrete click handling checks for null before using
   * it.
   */
  @Bindable
  protected UpdateProgressGroupTaskViewModel mViewModel;

  protected FragmentUpdateProgressGroupTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnProgressHistory, AppCompatButton btnSave1,
      CustomEditTextMaterial edtNextPlan, CustomEditTextMaterial edtNoteTienDo,
      AppCompatEditText edtTienDo, CustomEditTextMaterial edtTrangThaiTienDo,
      CustomEditTextMaterial edtTrouble, TextView tvDateTimeUpdateProgress,
      TextView tvUpTitleProgress, TextView tvValidate) {
    // _localFieldCount is passed on to the base class; the concrete binding passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProgressHistory = btnProgressHistory;
    this.btnSave1 = btnSave1;
    this.edtNextPlan = edtNextPlan;
    this.edtNoteTienDo = edtNoteTienDo;
    this.edtTienDo = edtTienDo;
    this.edtTrangThaiTienDo = edtTrangThaiTienDo;
    this.edtTrouble = edtTrouble;
    this.tvDateTimeUpdateProgress = tvDateTimeUpdateProgress;
    this.tvUpTitleProgress = tvUpTitleProgress;
    this.tvValidate = tvValidate;
  }

  /**
   * The shown implementation records the model and requests a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable UpdateProgressGroupTaskViewModel viewModel);

  @Nullable
  public UpdateProgressGroupTaskViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates into root, attaching only when attachToRoot is true, with the default component.
   */
  @NonNull
  public static FragmentUpdateProgressGroupTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateProgressGroupTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The untyped component goes straight to inflateInternal along with this layout id.
    return ViewDataBinding.<FragmentUpdateProgressGroupTaskBinding>inflateInternal(inflater, R.layout.fragment_update_progress_group_task, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller receives a detached root and must place it in a
   * hierarchy.
   */
  @NonNull
  public static FragmentUpdateProgressGroupTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateProgressGroupTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateProgressGroupTaskBinding>inflateInternal(inflater, R.layout.fragment_update_progress_group_task, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the base bind result for this layout id is cast to this
   * type.
   */
  public static FragmentUpdateProgressGroupTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateProgressGroupTaskBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUpdateProgressGroupTaskBinding)bind(component, view, R.layout.fragment_update_progress_group_task);
  }
}
