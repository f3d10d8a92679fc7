/*
 * Declares the view references and the ViewModel slot for the group contact list layout. It also
 * offers static inflate and bind entry points that return an instance for
 * R.layout.fragment_group_contact_list. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind, so the
 * data binding library picks the concrete subclass. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Subclasses supply the view objects through the protected
 * constructor and implement setViewModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.groupcontact.list.GroupContactListViewModel;

public abstract class FragmentGroupContactListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final CoordinatorLayout clRootView;

  @NonNull
  public final AppCompatEditText edtSearch;

  /**
   * loadMore and noItem are held only as plain View. Callers can change their visibility or
   * layout, but widget-specific methods need a cast.
   */
  @NonNull
  public final View loadMore;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final View noItem;

  @NonNull
  public final RecyclerView rcvGroupContact;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Assigned by the subclass setter and returned by getViewModel. It is null until a model has
   * been stored.
   */
  @Bindable
  protected GroupContactListViewModel mViewModel;

  /**
   * Views arrive by position. loadMore and noItem share the View type, so swapping those two
   * arguments still compiles but wires each field to the other view.
   */
  protected FragmentGroupContactListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityMain, CoordinatorLayout clRootView,
      AppCompatEditText edtSearch, View loadMore, NestedScrollView nestScrollView, View noItem,
      RecyclerView rcvGroupContact, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.clRootView = clRootView;
    this.edtSearch = edtSearch;
    this.loadMore = loadMore;
    this.nestScrollView = nestScrollView;
    this.noItem = noItem;
    this.rcvGroupContact = rcvGroupContact;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable GroupContactListViewModel viewModel);

  @Nullable
  public GroupContactListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGroupContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Instead, pass in a component from the Activity or Fragment.
   * From Activity, use: DataBindingUtil.setContentView(activity, layoutId);
   * From Fragment, use: DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
   */
  @Deprecated
  @NonNull
  public static FragmentGroupContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters, and a null root leaves the new view without a parent.
    return ViewDataBinding.<FragmentGroupContactListBinding>inflateInternal(inflater, R.layout.fragment_group_contact_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Instead, pass in a component from the Activity or Fragment.
   * From Activity, use: DataBindingUtil.setContentView(activity, layoutId);
   * From Fragment, use: DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
   */
  @Deprecated
  @NonNull
  public static FragmentGroupContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached anywhere and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<FragmentGroupContactListBinding>inflateInternal(inflater, R.layout.fragment_group_contact_list, null, false, component);
  }

  @NonNull
  public static FragmentGroupContactListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Instead, pass in a component from the Activity or Fragment.
   * From Activity, use: DataBindingUtil.setContentView(activity, layoutId);
   * From Fragment, use: DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
   */
  @Deprecated
  @NonNull
  public static FragmentGroupContactListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this type, so view must be a
    // root inflated from fragment_group_contact_list.
    return (FragmentGroupContactListBinding)bind(component, view, R.layout.fragment_group_contact_list);
  }
}
