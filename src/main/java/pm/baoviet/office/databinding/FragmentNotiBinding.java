/*
 * Abstract binding for fragment_noti that holds six views: the search field, the load-more and
 * no-item views, the scroll container, the list and the swipe-refresh layout. It also holds the
 * notiModel variable. Subclasses receive the views already resolved through the protected
 * constructor and implement setNotiModel, while getNotiModel just returns the stored field. The
 * static inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_noti, using the default component when none is given.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.noti.list.NotiListViewModel;

/**
 * Base class of the fragment_noti binding.
 */
public abstract class FragmentNotiBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final View loadMore;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final View noItem;

  @NonNull
  public final RecyclerView rcvNoti;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected NotiListViewModel mNotiModel;

  /**
   * The views arrive already looked up and cast. The fields are final, so they cannot be replaced
   * after construction.
   */
  protected FragmentNotiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edtSearch, View loadMore, NestedScrollView nestScrollView, View noItem,
      RecyclerView rcvNoti, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.loadMore = loadMore;
    this.nestScrollView = nestScrollView;
    this.noItem = noItem;
    this.rcvNoti = rcvNoti;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setNotiModel(@Nullable NotiListViewModel notiModel);

  @Nullable
  public NotiListViewModel getNotiModel() {
    return mNotiModel;
  }

  @NonNull
  public static FragmentNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root, when given,
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentNotiBinding>inflateInternal(inflater, R.layout.fragment_noti, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNotiBinding>inflateInternal(inflater, R.layout.fragment_noti, null, false, component);
  }

  public static FragmentNotiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_noti layout.
    return (FragmentNotiBinding)bind(component, view, R.layout.fragment_noti);
  }
}
