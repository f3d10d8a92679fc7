/*
 * Exposes the fragment_checkin_location layout's exit and timekeeping floating action buttons and
 * its status TextView, plus one bindable CheckinLocationViewModel. Static inflate and bind resolve
 * through the library to the concrete subclass for this layout id. That subclass locates the
 * views, passes them to the protected constructor and implements the setter.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.checkin.checkinLocation.CheckinLocationViewModel;

/**
 * Base class of the fragment_checkin_location binding.
 */
public abstract class FragmentCheckinLocationBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnExit;

  @NonNull
  public final FloatingActionButton btnTimekeeping;

  @NonNull
  public final TextView txtStatus;

  /**
   * Holds the value last given to setCheckinLocationViewModel; null until then.
   */
  @Bindable
  protected CheckinLocationViewModel mCheckinLocationViewModel;

  /**
   * The subclass passes views in the order btnExit, btnTimekeeping, txtStatus, taken from its slot
   * array. They never change afterwards.
   */
  protected FragmentCheckinLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btnExit, FloatingActionButton btnTimekeeping, TextView txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.btnTimekeeping = btnTimekeeping;
    this.txtStatus = txtStatus;
  }

  /**
   * Implementations assign the field, raise a dirty bit and request a rebind.
   */
  public abstract void setCheckinLocationViewModel(@Nullable CheckinLocationViewModel checkinLocationViewModel);

  @Nullable
  public CheckinLocationViewModel getCheckinLocationViewModel() {
    return mCheckinLocationViewModel;
  }

  /**
   * Inflates with the default component. attachToRoot true adds the new view to root at once.
   */
  @NonNull
  public static FragmentCheckinLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCheckinLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckinLocationBinding>inflateInternal(inflater, R.layout.fragment_checkin_location, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is detached and layout attributes on its root are not turned
   * into container layout parameters.
   */
  @NonNull
  public static FragmentCheckinLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCheckinLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckinLocationBinding>inflateInternal(inflater, R.layout.fragment_checkin_location, null, false, component);
  }

  /**
   * Binds an existing fragment_checkin_location view tree using the default component.
   */
  public static FragmentCheckinLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit-component form the others delegate to. The cast holds because the library returns
   * the binding class registered for this layout id.
   */
  @Deprecated
  public static FragmentCheckinLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCheckinLocationBinding)bind(component, view, R.layout.fragment_checkin_location);
  }
}
