/*
 * Abstract view holder for the fragment_payment layout. It exposes the tab row, three tab labels
 * and the non-swiping pager as final public fields, and keeps one bindable PaymentFragViewModel
 * slot whose setter a subclass supplies. Callers get an instance only through the static inflate
 * or bind factories. Each factory passes R.layout.fragment_payment to the ViewDataBinding inflate
 * or bind helpers, so the layout id decides which concrete binding comes back. Overloads without a
 * component fill in DataBindingUtil's default one.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.widget.NonSwipeViewPager;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.payment.fragment.PaymentFragViewModel;

public abstract class FragmentPaymentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lnTab;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final AppCompatTextView tabOne;

  @NonNull
  public final AppCompatTextView tabThree;

  @NonNull
  public final AppCompatTextView tabTwo;

  @NonNull
  public final NonSwipeViewPager viewPagerPayment;

  @Bindable
  protected PaymentFragViewModel mPaymentFragViewModel;

  /**
   * The subclass resolves the view arguments from the inflated tree and they are stored once here.
   * Only the component, root and local-field count go to ViewDataBinding.
   */
  protected FragmentPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lnTab, RelativeLayout rlTab, AppCompatTextView tabOne,
      AppCompatTextView tabThree, AppCompatTextView tabTwo, NonSwipeViewPager viewPagerPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnTab = lnTab;
    this.rlTab = rlTab;
    this.tabOne = tabOne;
    this.tabThree = tabThree;
    this.tabTwo = tabTwo;
    this.viewPagerPayment = viewPagerPayment;
  }

  /**
   * The setter is abstract, so the concrete binding decides whether storing a model schedules a
   * rebind. The getter below only reads the field.
   */
  public abstract void setPaymentFragViewModel(@Nullable PaymentFragViewModel paymentFragViewModel);

  @Nullable
  public PaymentFragViewModel getPaymentFragViewModel() {
    return mPaymentFragViewModel;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters and the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, R.layout.fragment_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload has no parent and does not attach, so placing the returned root is left to the
    // caller.
    return ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, R.layout.fragment_payment, null, false, component);
  }

  public static FragmentPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the fragment_payment layout id, then narrows it to this type. The
    // cast holds only for a view inflated from that layout.
    return (FragmentPaymentBinding)bind(component, view, R.layout.fragment_payment);
  }
}
