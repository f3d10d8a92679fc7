/*
 * Gives the timekeeping detail screen its single list view and a TimekeepingDetailViewModel slot.
 * The static inflate and bind overloads all reach inflateInternal or bind with
 * R.layout.fragment_timekeeping_detail. The overloads without a component argument fill in
 * DataBindingUtil's default component. The concrete subclass stores the view model through
 * setTimekeepingDetailViewModel and requests a rebind.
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
import pm.baoviet.office.ui.timekeepingDetail.TimekeepingDetailViewModel;

/**
 * Base class of the fragment_timekeeping_detail binding.
 */
public abstract class FragmentTimekeepingDetailBinding extends ViewDataBinding {
  /**
   * Final and set once from the view mapped for its id, so the reference never changes after
   * construction.
   */
  @NonNull
  public final RecyclerView recyclerCountMother;

  /**
   * Stays null until setTimekeepingDetailViewModel runs; the getter returns the last value set,
   * including null.
   */
  @Bindable
  protected TimekeepingDetailViewModel mTimekeepingDetailViewModel;

  protected FragmentTimekeepingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerCountMother) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerCountMother = recyclerCountMother;
  }

  public abstract void setTimekeepingDetailViewModel(@Nullable TimekeepingDetailViewModel timekeepingDetailViewModel);

  @Nullable
  public TimekeepingDetailViewModel getTimekeepingDetailViewModel() {
    return mTimekeepingDetailViewModel;
  }

  @NonNull
  public static FragmentTimekeepingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTimekeepingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the inflated tree is
    // left detached.
    return ViewDataBinding.<FragmentTimekeepingDetailBinding>inflateInternal(inflater, R.layout.fragment_timekeeping_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimekeepingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTimekeepingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and gets no container layout
    // parameters.
    return ViewDataBinding.<FragmentTimekeepingDetailBinding>inflateInternal(inflater, R.layout.fragment_timekeeping_detail, null, false, component);
  }

  public static FragmentTimekeepingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimekeepingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_timekeeping_detail.
    return (FragmentTimekeepingDetailBinding)bind(component, view, R.layout.fragment_timekeeping_detail);
  }
}
