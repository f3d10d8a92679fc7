/*
 * Exposes the views of the fragment_pay layout as typed final fields: the scroll root, two
 * containers, a radio group with two buttons, a spinner and a RecyclerView. It also holds a
 * bindable PayViewModel slot. The static inflate and bind methods go through ViewDataBinding with
 * R.layout.fragment_pay and return the concrete subclass, which assigns every field in its
 * constructor. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.payment.pay.PayViewModel;
import pm.baoviet.office.widget.CustomSpinner;

/**
 * Unlike some bindings, the root view is a public field here (nsvCreateGroupTask), so the root and
 * getRoot() refer to the same view.
 */
public abstract class FragmentPayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llChonNguoiThuHuong;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final NestedScrollView nsvCreateGroupTask;

  @NonNull
  public final AppCompatRadioButton radBtnCanBo;

  @NonNull
  public final AppCompatRadioButton radBtnTheoDoan;

  @NonNull
  public final RecyclerView rcvPay;

  @NonNull
  public final RadioGroup rgrOptionThanhToan;

  @NonNull
  public final CustomSpinner spnNguoiThuHuong;

  /**
   * Null until setPayViewModel is called; getPayViewModel returns the value stored last.
   */
  @Bindable
  protected PayViewModel mPayViewModel;

  /**
   * Each argument is stored in the field with the same name, so this order must match the casts in
   * the subclass.
   */
  protected FragmentPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llChonNguoiThuHuong, LinearLayout llContain, NestedScrollView nsvCreateGroupTask,
      AppCompatRadioButton radBtnCanBo, AppCompatRadioButton radBtnTheoDoan, RecyclerView rcvPay,
      RadioGroup rgrOptionThanhToan, CustomSpinner spnNguoiThuHuong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llChonNguoiThuHuong = llChonNguoiThuHuong;
    this.llContain = llContain;
    this.nsvCreateGroupTask = nsvCreateGroupTask;
    this.radBtnCanBo = radBtnCanBo;
    this.radBtnTheoDoan = radBtnTheoDoan;
    this.rcvPay = rcvPay;
    this.rgrOptionThanhToan = rgrOptionThanhToan;
    this.spnNguoiThuHuong = spnNguoiThuHuong;
  }

  public abstract void setPayViewModel(@Nullable PayViewModel payViewModel);

  @Nullable
  public PayViewModel getPayViewModel() {
    return mPayViewModel;
  }

  /**
   * If attachToRoot is false, root only supplies layout parameters and the caller adds the
   * returned root itself.
   */
  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPayBinding>inflateInternal(inflater, R.layout.fragment_pay, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, leaving placement to the caller.
   */
  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPayBinding>inflateInternal(inflater, R.layout.fragment_pay, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_pay tree instead of creating a new one.
   */
  @NonNull
  public static FragmentPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for this layout id producing a FragmentPayBinding.
    return (FragmentPayBinding)bind(component, view, R.layout.fragment_pay);
  }
}
