/*
 * Declares the typed binding for the job layout, which holds only the RecyclerView found under
 * rcvJob and has no view model. Each static inflate overload ends in inflateInternal with
 * R.layout.fragment_job, and each bind overload ends in ViewDataBinding's bind. Both supply
 * DataBindingUtil's default component when the caller passes none.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pm.baoviet.office.R;

/**
 * Base class of the fragment_job binding.
 */
public abstract class FragmentJobBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvJob;

  protected FragmentJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvJob) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvJob = rcvJob;
  }

  @NonNull
  public static FragmentJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only lends layout
    // parameters.
    return ViewDataBinding.<FragmentJobBinding>inflateInternal(inflater, R.layout.fragment_job, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root view in a hierarchy.
    return ViewDataBinding.<FragmentJobBinding>inflateInternal(inflater, R.layout.fragment_job, null, false, component);
  }

  public static FragmentJobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJobBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The cast assumes it came from fragment_job.
    return (FragmentJobBinding)bind(component, view, R.layout.fragment_job);
  }
}
