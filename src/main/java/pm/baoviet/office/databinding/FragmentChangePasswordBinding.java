/*
 * Exposes the fragment_change_password layout's save button and three CustomEditTextMaterial
 * fields (current, new and confirm), plus one bindable ChangePasswordViewModel named
 * changPassModel. The static inflate and bind methods resolve through the library to the concrete
 * subclass for this layout id. That subclass passes the located views to the protected constructor
 * and implements setChangPassModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.account.password.ChangePasswordViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;

/**
 * Base class of the fragment_change_password binding.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CustomEditTextMaterial edtConfirmPass;

  @NonNull
  public final CustomEditTextMaterial edtCurrPass;

  @NonNull
  public final CustomEditTextMaterial edtNewPass;

  /**
   * The subclass's click listener reads this at click time. The save button therefore acts on
   * whichever view model is current, or does nothing while this is null.
   */
  @Bindable
  protected ChangePasswordViewModel mChangPassModel;

  /**
   * The subclass supplies views it located by slot; they stay fixed for the binding's life.
   */
  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSave, CustomEditTextMaterial edtConfirmPass,
      CustomEditTextMaterial edtCurrPass, CustomEditTextMaterial edtNewPass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.edtConfirmPass = edtConfirmPass;
    this.edtCurrPass = edtCurrPass;
    this.edtNewPass = edtNewPass;
  }

  /**
   * Implementations assign the field, set dirty bit 0x1 and request a rebind.
   */
  public abstract void setChangPassModel(@Nullable ChangePasswordViewModel changPassModel);

  @Nullable
  public ChangePasswordViewModel getChangPassModel() {
    return mChangPassModel;
  }

  /**
   * Delegates with the default component, which stays null unless the app registered one.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent to supply layout parameters.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  /**
   * Attaches to an existing view tree inflated from fragment_change_password rather than inflating
   * a new one.
   */
  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
