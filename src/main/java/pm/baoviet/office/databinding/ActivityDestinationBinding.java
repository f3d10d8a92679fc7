/*
 * Gives typed access to the views of the activity_destination layout: two FrameLayout containers
 * and an ImageView. It also holds the DestinationViewModel bound to the layout. Instances are made
 * through the static inflate and bind methods, which pass R.layout.activity_destination to
 * ViewDataBinding so the library builds the concrete binding. The view references are assigned
 * once in the constructor. The view model is stored by the subclass setter and read back through
 * getDestinationViewModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.destination.DestinationViewModel;

/**
 * Base class of the activity_destination binding.
 */
public abstract class ActivityDestinationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerDestination;

  @NonNull
  public final FrameLayout containerToTrinh;

  @NonNull
  public final ImageView imvHome;

  @Bindable
  protected DestinationViewModel mDestinationViewModel;

  protected ActivityDestinationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerDestination, FrameLayout containerToTrinh, ImageView imvHome) {
    // Base construction has to come first; only then are the final view fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerDestination = containerDestination;
    this.containerToTrinh = containerToTrinh;
    this.imvHome = imvHome;
  }

  /**
   * Abstract so the concrete binding can, after storing the model, set its dirty bit and ask for a
   * rebind.
   */
  public abstract void setDestinationViewModel(@Nullable DestinationViewModel destinationViewModel);

  @Nullable
  public DestinationViewModel getDestinationViewModel() {
    return mDestinationViewModel;
  }

  @NonNull
  public static ActivityDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this overload behaves like inflating through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_destination into root, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityDestinationBinding>inflateInternal(inflater, R.layout.activity_destination, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller gets a detached tree and decides where to add it.
    return ViewDataBinding.<ActivityDestinationBinding>inflateInternal(inflater, R.layout.activity_destination, null, false, component);
  }

  public static ActivityDestinationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDestinationBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated activity_destination view; the cast narrows the library's general
    // return type.
    return (ActivityDestinationBinding)bind(component, view, R.layout.activity_destination);
  }
}
