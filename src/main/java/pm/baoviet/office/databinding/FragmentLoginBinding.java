/*
 * Declares the sign-in layout's binding surface: the button, remember-me check box, both text
 * inputs, forgot-password text and the sign-in view model. A subclass passes the mapped views to
 * the constructor and implements setLoginFragModel. Callers obtain an instance through the inflate
 * or bind factories, which all resolve to the fragment_login layout and, in the short forms, use
 * the default binding component.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.login.login.LoginFragViewModel;

/**
 * Base class of the sign-in form binding: account, password, remember-me and the sign-in view
 * model.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final CheckBox chkRememberMe;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatEditText edtUserName;

  @NonNull
  public final TextView tvForgotPassword;

  /**
   * Written by the subclass setter and read back by getLoginFragModel; it stays null until a model
   * is set.
   */
  @Bindable
  protected LoginFragViewModel mLoginFragModel;

  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLogin, CheckBox chkRememberMe, AppCompatEditText edtPassword,
      AppCompatEditText edtUserName, TextView tvForgotPassword) {
    // Passes the observed-field count up before the view fields are assigned; the fields are
    // final, so the views cannot be swapped after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.chkRememberMe = chkRememberMe;
    this.edtPassword = edtPassword;
    this.edtUserName = edtUserName;
    this.tvForgotPassword = tvForgotPassword;
  }

  public abstract void setLoginFragModel(@Nullable LoginFragViewModel loginFragModel);

  @Nullable
  public LoginFragViewModel getLoginFragModel() {
    return mLoginFragModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters and the returned binding's
    // root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_login layout; the result is cast to this
    // base type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
