/*
 * Holds the AccountFragViewModel for fragment_account and provides the factories that inflate or
 * bind that layout. No view is exposed as a field, so code outside the binding reaches views only
 * from getRoot. The protected constructor takes only the base arguments, and every factory returns
 * the subclass bound to the layout.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.account.account.AccountFragViewModel;

/**
 * Base class of the account screen binding: its views stay private to the binding; only the
 * account view model is exposed.
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {
  /**
   * Null until setAccModel runs; getAccModel returns it exactly as stored.
   */
  @Bindable
  protected AccountFragViewModel mAccModel;

  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAccModel(@Nullable AccountFragViewModel accModel);

  @Nullable
  public AccountFragViewModel getAccModel() {
    return mAccModel;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, a given root only lends its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent and nothing is attached.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for a view already inflated from fragment_account; the layout id must
    // match the one used in both inflateInternal calls.
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
