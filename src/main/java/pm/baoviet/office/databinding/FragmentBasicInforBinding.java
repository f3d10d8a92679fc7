/*
 * Base type for fragment_basic_infor bindings, which expose no views and no variables. It only
 * passes construction through to ViewDataBinding and provides inflate and bind entry points. The
 * short overloads supply DataBindingUtil's default component and delegate to the deprecated ones,
 * which pass R.layout.fragment_basic_infor to inflateInternal or bind.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;

/**
 * Base class of the fragment_basic_infor binding.
 */
public abstract class FragmentBasicInforBinding extends ViewDataBinding {
  protected FragmentBasicInforBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The shown subclass passes 0 as the local field count, since there is nothing to observe.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentBasicInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBasicInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root as part of inflation.
    return ViewDataBinding.<FragmentBasicInforBinding>inflateInternal(inflater, R.layout.fragment_basic_infor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBasicInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is detached and has no container layout parameters.
    return ViewDataBinding.<FragmentBasicInforBinding>inflateInternal(inflater, R.layout.fragment_basic_infor, null, false, component);
  }

  public static FragmentBasicInforBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicInforBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (FragmentBasicInforBinding)bind(component, view, R.layout.fragment_basic_infor);
  }
}
