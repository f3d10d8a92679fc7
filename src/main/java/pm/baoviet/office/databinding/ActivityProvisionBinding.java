/*
 * Declares the binding type for the activity_provision layout. It provides static inflate and bind
 * factories that look the layout up by its resource id, and one bindable ProvisionViewModel slot
 * that implementations fill through setProvisionModel. The constructor takes no view arguments, so
 * it only forwards the local field count.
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
import pm.baoviet.office.ui.provision.ProvisionViewModel;

public abstract class ActivityProvisionBinding extends ViewDataBinding {
  @NonNull
  public static ActivityProvisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component delegate with DataBindingUtil's default component, so
    // callers never supply one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProvisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityProvisionBinding>inflateInternal(inflater, R.layout.activity_provision, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProvisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProvisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ActivityProvisionBinding>inflateInternal(inflater, R.layout.activity_provision, null, false, component);
  }

  public static ActivityProvisionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProvisionBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that is already inflated, selected by the activity_provision
    // layout id.
    return (ActivityProvisionBinding)bind(component, view, R.layout.activity_provision);
  }

  protected ActivityProvisionBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * This is abstract, so each implementation decides whether storing the model also marks the
   * binding dirty.
   */
  public abstract void setProvisionModel(@Nullable ProvisionViewModel provisionModel);

  @Nullable
  public ProvisionViewModel getProvisionModel() {
    return mProvisionModel;
  }

  @Bindable
  @Nullable
  protected ProvisionViewModel mProvisionModel;
}
