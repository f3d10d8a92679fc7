/*
 * Exposes the continue button, the e-mail or phone field and the close icon of
 * forgot_password_dialog, together with the ForgotPasswordViewModel that drives them. The inflate
 * and bind factories all route to ViewDataBinding with R.layout.forgot_password_dialog. They
 * return the concrete subclass, which passes the three views to the protected constructor. After
 * inflating, a caller sets the view model through setForgotPasswordViewModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.dialog.forgotpassword.ForgotPasswordViewModel;

/**
 * Base class of the forgot-password dialog binding: the e-mail or phone field and the dialog view
 * model.
 */
public abstract class ForgotPasswordDialogBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final afterwards. edtEmailOrPhone has no binding
   * expression in the subclass, so its text is reached only through this field.
   */
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatEditText edtEmailOrPhone;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The subclass reads this at click time; it is null until a model is set.
   */
  @Bindable
  protected ForgotPasswordViewModel mForgotPasswordViewModel;

  protected ForgotPasswordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnContinue, AppCompatEditText edtEmailOrPhone, AppCompatImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.edtEmailOrPhone = edtEmailOrPhone;
    this.ivClose = ivClose;
  }

  public abstract void setForgotPasswordViewModel(@Nullable ForgotPasswordViewModel forgotPasswordViewModel);

  @Nullable
  public ForgotPasswordViewModel getForgotPasswordViewModel() {
    return mForgotPasswordViewModel;
  }

  @NonNull
  public static ForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The root lends only its layout parameters unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument overload. Both of those, and bind,
    // must name the same layout.
    return ViewDataBinding.<ForgotPasswordDialogBinding>inflateInternal(inflater, R.layout.forgot_password_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ForgotPasswordDialogBinding>inflateInternal(inflater, R.layout.forgot_password_dialog, null, false, component);
  }

  public static ForgotPasswordDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgotPasswordDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view already inflated from forgot_password_dialog.
    return (ForgotPasswordDialogBinding)bind(component, view, R.layout.forgot_password_dialog);
  }
}
