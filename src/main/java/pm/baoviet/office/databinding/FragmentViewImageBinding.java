/*
 * Declares the typed binding for the fragment_view_image layout, holding its vpContent ViewPager
 * and a bindable ViewImageViewModel slot. The inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind with that layout id, and the default component is used
 * when none is passed. The concrete subclass returned by these factories implements setViewModel,
 * which callers use after inflating.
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
import androidx.viewpager.widget.ViewPager;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.viewimage.ViewImageViewModel;

public abstract class FragmentViewImageBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager vpContent;

  /**
   * Written by the concrete setter and read back by getViewModel, which returns null until a model
   * is supplied.
   */
  @Bindable
  protected ViewImageViewModel mViewModel;

  /**
   * vpContent is bound once here and stays final; the base class receives the observable-field
   * count.
   */
  protected FragmentViewImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpContent = vpContent;
  }

  public abstract void setViewModel(@Nullable ViewImageViewModel model);

  @Nullable
  public ViewImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every binding of this type comes from fragment_view_image.
    return ViewDataBinding.<FragmentViewImageBinding>inflateInternal(inflater, R.layout.fragment_view_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachment is off, so the returned tree has no parent and no parent layout
    // parameters.
    return ViewDataBinding.<FragmentViewImageBinding>inflateInternal(inflater, R.layout.fragment_view_image, null, false, component);
  }

  public static FragmentViewImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting narrows the general binding returned by the base bind to this layout's type.
    return (FragmentViewImageBinding)bind(component, view, R.layout.fragment_view_image);
  }
}
