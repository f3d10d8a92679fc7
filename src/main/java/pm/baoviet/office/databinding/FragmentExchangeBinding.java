/*
 * Holds typed references to the views of the fragment_exchange layout, among them a search field,
 * a swipe-to-refresh list and three text views, plus an ExchangeViewModel under the variable name
 * TraoDoiModel. The static inflate and bind overloads create or wrap that layout through
 * ViewDataBinding, passing the default binding component when none is given.
 * FragmentExchangeBindingImpl supplies the views to the constructor and implements
 * setTraoDoiModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.exchange.ExchangeViewModel;

public abstract class FragmentExchangeBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final View loadMore;

  @NonNull
  public final RecyclerView rcvGroupList;

  @NonNull
  public final RelativeLayout rlTask;

  @NonNull
  public final AppCompatEditText searchGroupList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNothing;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by the subclass when tvSeeAll is clicked; stays null until setTraoDoiModel is called.
   */
  @Bindable
  protected ExchangeViewModel mTraoDoiModel;

  /**
   * The nine views arrive in this fixed order from the subclass's bindings array; line and
   * loadMore are typed only as View, so a wrong slot would not fail a cast.
   */
  protected FragmentExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, View loadMore, RecyclerView rcvGroupList, RelativeLayout rlTask,
      AppCompatEditText searchGroupList, SwipeRefreshLayout swipeRefreshLayout, TextView tvNothing,
      TextView tvSeeAll, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.loadMore = loadMore;
    this.rcvGroupList = rcvGroupList;
    this.rlTask = rlTask;
    this.searchGroupList = searchGroupList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNothing = tvNothing;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the model, sets its dirty bit and requests a rebind.
   */
  public abstract void setTraoDoiModel(@Nullable ExchangeViewModel traoDoiModel);

  @Nullable
  public ExchangeViewModel getTraoDoiModel() {
    return mTraoDoiModel;
  }

  /**
   * Inflates fragment_exchange under root, attached only when attachToRoot is true.
   */
  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExchangeBinding>inflateInternal(inflater, R.layout.fragment_exchange, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached; the caller places the root view.
   */
  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExchangeBinding>inflateInternal(inflater, R.layout.fragment_exchange, null, false, component);
  }

  /**
   * Wraps a view already holding fragment_exchange; the cast assumes the binding found for it is
   * of this type.
   */
  public static FragmentExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExchangeBinding)bind(component, view, R.layout.fragment_exchange);
  }
}
