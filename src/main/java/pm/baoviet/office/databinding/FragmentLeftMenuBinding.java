/*
 * Declares the typed binding for the left menu layout. It holds the RecyclerView under
 * rcv_left_menu and the LeftMenuViewModel the layout reads. Every static inflate and bind factory
 * ends in inflateInternal or ViewDataBinding's bind with R.layout.fragment_left_menu, and uses
 * DataBindingUtil's default component when none is given. Subclasses implement setLeftMenuModel,
 * and getLeftMenuModel reads the field they write.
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
import pm.baoviet.office.ui.drawer.LeftMenuViewModel;

/**
 * Base class of the drawer menu binding: the menu list and the left menu view model.
 */
public abstract class FragmentLeftMenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvLeftMenu;

  @Bindable
  protected LeftMenuViewModel mLeftMenuModel;

  protected FragmentLeftMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvLeftMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvLeftMenu = rcvLeftMenu;
  }

  public abstract void setLeftMenuModel(@Nullable LeftMenuViewModel leftMenuModel);

  @Nullable
  public LeftMenuViewModel getLeftMenuModel() {
    return mLeftMenuModel;
  }

  @NonNull
  public static FragmentLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the view stays detached.
    return ViewDataBinding.<FragmentLeftMenuBinding>inflateInternal(inflater, R.layout.fragment_left_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<FragmentLeftMenuBinding>inflateInternal(inflater, R.layout.fragment_left_menu, null, false, component);
  }

  public static FragmentLeftMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeftMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast assumes it was inflated from fragment_left_menu.
    return (FragmentLeftMenuBinding)bind(component, view, R.layout.fragment_left_menu);
  }
}
