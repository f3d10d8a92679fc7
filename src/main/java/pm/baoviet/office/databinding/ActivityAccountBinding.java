/*
 * Declares the typed view holder for the account screen layout. It exposes the content container,
 * the back arrow and the title as final fields, and it holds the bindable account view model.
 * Every static inflate and bind factory ends in ViewDataBinding with R.layout.activity_account,
 * which builds the concrete subclass. setAccountModel is left abstract so that the subclass can
 * flag the change and schedule a rebind.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.account.AccountViewModel;

/**
 * Base class of the activity_account binding.
 */
public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerAcc;

  @NonNull
  public final AppCompatImageView ivGoBack;

  @NonNull
  public final TextView tvTitleAcc;

  /**
   * Null until a model is set; only the subclass setter writes it, and getAccountModel returns
   * whatever that setter last stored.
   */
  @Bindable
  protected AccountViewModel mAccountModel;

  protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerAcc, AppCompatImageView ivGoBack, TextView tvTitleAcc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAcc = containerAcc;
    this.ivGoBack = ivGoBack;
    this.tvTitleAcc = tvTitleAcc;
  }

  public abstract void setAccountModel(@Nullable AccountViewModel accountModel);

  @Nullable
  public AccountViewModel getAccountModel() {
    return mAccountModel;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one; the four-argument
    // overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false only takes layout parameters from
    // root and leaves attaching to the caller.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an activity_account inflation and casts the lookup result to this
    // type.
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
