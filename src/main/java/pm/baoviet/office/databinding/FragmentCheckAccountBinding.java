/*
 * Exposes the fragment_check_account layout's continue button and user-name edit text, plus one
 * bindable CheckAccountViewModel. Static inflate and bind go through the library, which returns
 * the concrete subclass for this layout id. That subclass feeds the located views to the protected
 * constructor and implements setViewModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.login.checkaccount.CheckAccountViewModel;

/**
 * Base class of the check-account binding: the account name field and the check-account view
 * model.
 */
public abstract class FragmentCheckAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatEditText edtUserName;

  /**
   * Current CheckAccountViewModel, null until set. The subclass's click handler reads it when
   * btnContinue is pressed.
   */
  @Bindable
  protected CheckAccountViewModel mViewModel;

  /**
   * Views arrive from the subclass's slot lookup and stay fixed afterwards.
   */
  protected FragmentCheckAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnContinue, AppCompatEditText edtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.edtUserName = edtUserName;
  }

  /**
   * Implementations record the value, flag it dirty and schedule a rebind. Passing null makes
   * btnContinue clicks do nothing.
   */
  public abstract void setViewModel(@Nullable CheckAccountViewModel viewModel);

  @Nullable
  public CheckAccountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default component, which is null unless the app set one. root, when given,
   * provides layout parameters and is the attach target only if attachToRoot is true.
   */
  @NonNull
  public static FragmentCheckAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCheckAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckAccountBinding>inflateInternal(inflater, R.layout.fragment_check_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCheckAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckAccountBinding>inflateInternal(inflater, R.layout.fragment_check_account, null, false, component);
  }

  /**
   * Reuses a view tree already inflated from fragment_check_account.
   */
  public static FragmentCheckAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCheckAccountBinding)bind(component, view, R.layout.fragment_check_account);
  }
}
