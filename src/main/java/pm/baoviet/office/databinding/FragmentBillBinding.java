/*
 * Holds typed references to the six named views of the fragment_bill layout and to the
 * BillViewModel bound to it, and offers static factories that either inflate a new tree or bind an
 * existing one. Every factory ends in ViewDataBinding with the fragment_bill layout id, and the
 * view model setter is left to a concrete subclass.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.payment.bill.BillViewModel;

public abstract class FragmentBillBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llContain;

  @NonNull
  public final LinearLayout llPhatSinhHoaDon;

  @NonNull
  public final RecyclerView rcvBill;

  @NonNull
  public final RapidFloatingActionButton rfabAddBill;

  @NonNull
  public final SwitchMaterial switchPhatSinhHoaDon;

  @NonNull
  public final TextView tvPhatSinhHoaDon;

  /**
   * Stays null until the subclass's setBillViewModel stores a value, and getBillViewModel returns
   * it unchanged.
   */
  @Bindable
  protected BillViewModel mBillViewModel;

  /**
   * _localFieldCount is passed straight to the base class as the number of observable fields it
   * tracks for this binding.
   */
  protected FragmentBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llContain, LinearLayout llPhatSinhHoaDon, RecyclerView rcvBill,
      RapidFloatingActionButton rfabAddBill, SwitchMaterial switchPhatSinhHoaDon,
      TextView tvPhatSinhHoaDon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContain = llContain;
    this.llPhatSinhHoaDon = llPhatSinhHoaDon;
    this.rcvBill = rcvBill;
    this.rfabAddBill = rfabAddBill;
    this.switchPhatSinhHoaDon = switchPhatSinhHoaDon;
    this.tvPhatSinhHoaDon = tvPhatSinhHoaDon;
  }

  /**
   * Left abstract; getBillViewModel returns whatever the subclass stores in mBillViewModel.
   */
  public abstract void setBillViewModel(@Nullable BillViewModel billViewModel);

  @Nullable
  public BillViewModel getBillViewModel() {
    return mBillViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent supplies layout params
   * only and the caller adds the root view.
   */
  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component. Inflation for this layout ends in
   * inflateInternal with the fragment_bill layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBillBinding>inflateInternal(inflater, R.layout.fragment_bill, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the root view's layout params are not resolved against a
   * container.
   */
  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBillBinding>inflateInternal(inflater, R.layout.fragment_bill, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from fragment_bill instead of inflating a new one.
   */
  public static FragmentBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the fragment_bill layout id so ViewDataBinding can resolve the binding for this view,
   * then narrows the result to this type.
   */
  @Deprecated
  public static FragmentBillBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBillBinding)bind(component, view, R.layout.fragment_bill);
  }
}
