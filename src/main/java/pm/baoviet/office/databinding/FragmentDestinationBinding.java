/*
 * Binds R.layout.fragment_destination to three RecyclerView fields and one
 * DestinationFragViewModel variable. The static inflate and bind methods delegate to
 * ViewDataBinding with that layout id, and the subclass supplies the views through the
 * constructor. The view model is stored in a protected field that the abstract setter is meant to
 * write and the getter reads back.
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
import pm.baoviet.office.ui.statement.destination.DestinationFragViewModel;

public abstract class FragmentDestinationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvDanhSachDiaDiem;

  @NonNull
  public final RecyclerView rcvDanhSachDiaDiemXuatPhat;

  @NonNull
  public final RecyclerView rcvLichSuDanhDau;

  /**
   * Starts null and holds the last value passed to setDestinationFragViewModel.
   */
  @Bindable
  protected DestinationFragViewModel mDestinationFragViewModel;

  /**
   * The three lists arrive already found by the subclass; the root view is not among them, so this
   * class keeps no field for it.
   */
  protected FragmentDestinationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvDanhSachDiaDiem, RecyclerView rcvDanhSachDiaDiemXuatPhat,
      RecyclerView rcvLichSuDanhDau) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvDanhSachDiaDiem = rcvDanhSachDiaDiem;
    this.rcvDanhSachDiaDiemXuatPhat = rcvDanhSachDiaDiemXuatPhat;
    this.rcvLichSuDanhDau = rcvLichSuDanhDau;
  }

  /**
   * Implemented by the concrete class, which stores the argument in mDestinationFragViewModel.
   */
  public abstract void setDestinationFragViewModel(@Nullable DestinationFragViewModel destinationFragViewModel);

  @Nullable
  public DestinationFragViewModel getDestinationFragViewModel() {
    return mDestinationFragViewModel;
  }

  @NonNull
  public static FragmentDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component and otherwise forwards every
    // argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation of R.layout.fragment_destination and the cast to inflateInternal.
    return ViewDataBinding.<FragmentDestinationBinding>inflateInternal(inflater, R.layout.fragment_destination, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<FragmentDestinationBinding>inflateInternal(inflater, R.layout.fragment_destination, null, false, component);
  }

  public static FragmentDestinationBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDestinationBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding.bind for the binding of R.layout.fragment_destination and casts it to
    // this type.
    return (FragmentDestinationBinding)bind(component, view, R.layout.fragment_destination);
  }
}
