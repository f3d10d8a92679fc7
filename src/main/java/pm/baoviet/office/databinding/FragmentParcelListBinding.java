/*
 * Binds the fragment_parcel_list layout: a RecyclerView and a CustomSpinner as final view fields,
 * plus a bindable ParcelListViewModel slot. The static factories inflate or wrap that layout
 * through ViewDataBinding and return the concrete subclass that fills the fields. Overloads
 * without a component argument add the default component from DataBindingUtil.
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
import androidx.recyclerview.widget.RecyclerView;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.parcel.list.ParcelListViewModel;
import pm.baoviet.office.widget.CustomSpinner;

/**
 * Only two views are exposed; the root is kept by the concrete subclass.
 */
public abstract class FragmentParcelListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvBuuPham;

  @NonNull
  public final CustomSpinner spinnerBan;

  /**
   * Remains null until setParcelListModel stores a value; the getter returns it as is.
   */
  @Bindable
  protected ParcelListViewModel mParcelListModel;

  /**
   * Arguments are assigned to the fields of the same names, so their order must match the
   * subclass's casts.
   */
  protected FragmentParcelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvBuuPham, CustomSpinner spinnerBan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvBuuPham = rcvBuuPham;
    this.spinnerBan = spinnerBan;
  }

  public abstract void setParcelListModel(@Nullable ParcelListViewModel parcelListModel);

  @Nullable
  public ParcelListViewModel getParcelListModel() {
    return mParcelListModel;
  }

  /**
   * With attachToRoot false, root only shapes layout parameters, and the caller must add getRoot()
   * itself.
   */
  @NonNull
  public static FragmentParcelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParcelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentParcelListBinding>inflateInternal(inflater, R.layout.fragment_parcel_list, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root carries no parent layout parameters until it is
   * attached.
   */
  @NonNull
  public static FragmentParcelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParcelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentParcelListBinding>inflateInternal(inflater, R.layout.fragment_parcel_list, null, false, component);
  }

  /**
   * Reuses an already inflated fragment_parcel_list tree rather than inflating one.
   */
  @NonNull
  public static FragmentParcelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParcelListBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast relies on the lookup for this layout id returning a FragmentParcelListBinding.
    return (FragmentParcelListBinding)bind(component, view, R.layout.fragment_parcel_list);
  }
}
