/*
 * Exposes the resend button, OTP input and timer views of the otp_dialog layout and holds an
 * OTPViewModel for its bindings. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given. The subclass implements
 * setOTPViewModel and the click wiring.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.dialog.otp.OTPViewModel;

public abstract class OtpDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnResendPassword;

  @NonNull
  public final AppCompatEditText edtOtp;

  @NonNull
  public final TextView tvTimer;

  /**
   * Null until a model is set and written only through setOTPViewModel. The subclass's click
   * callbacks read it when a click arrives.
   */
  @Bindable
  protected OTPViewModel mOTPViewModel;

  protected OtpDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnResendPassword, AppCompatEditText edtOtp, TextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResendPassword = btnResendPassword;
    this.edtOtp = edtOtp;
    this.tvTimer = tvTimer;
  }

  /**
   * The subclass implements this by recording the model, notifying observers of its property id
   * and scheduling a rebind.
   */
  public abstract void setOTPViewModel(@Nullable OTPViewModel OTPViewModel);

  @Nullable
  public OTPViewModel getOTPViewModel() {
    return mOTPViewModel;
  }

  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtpDialogBinding>inflateInternal(inflater, R.layout.otp_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller must add the root view to a window or
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OtpDialogBinding>inflateInternal(inflater, R.layout.otp_dialog, null, false, component);
  }

  public static OtpDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtpDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library builds this layout's binding over a view that was
    // already inflated.
    return (OtpDialogBinding)bind(component, view, R.layout.otp_dialog);
  }
}
