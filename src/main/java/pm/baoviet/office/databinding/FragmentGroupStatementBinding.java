/*
 * Gives typed access to the views of the group statement layout and holds the view model bound to
 * it. The static inflate and bind factories create an instance from
 * R.layout.fragment_group_statement. They either inflate the layout or wrap a root view that is
 * already inflated, and they return the concrete subclass that the data binding library picks for
 * that layout. Subclasses supply every view reference through the protected constructor and decide
 * what setGroupStatementModel does. This class only keeps the model in the field that the getter
 * reads.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.groupstatement.GroupStatementViewModel;
import pm.baoviet.office.widget.QuickSearchView;

public abstract class FragmentGroupStatementBinding extends ViewDataBinding {
  /**
   * The view fields are final and set only in the constructor, so a binding always points at the
   * views of the single layout instance it was created for.
   */
  @NonNull
  public final ImageView imgDoKhan;

  @NonNull
  public final ImageView imgNgayTrinh;

  @NonNull
  public final ImageView imgSoTt;

  @NonNull
  public final ImageView imgTenTt;

  @NonNull
  public final LinearLayout lnDoKhan;

  @NonNull
  public final LinearLayout lnNgayTrinh;

  @NonNull
  public final LinearLayout lnSoTt;

  @NonNull
  public final LinearLayout lnStatement;

  @NonNull
  public final LinearLayout lnTenTt;

  /**
   * loadMore and noItem are typed as plain View, so callers get only View methods such as
   * visibility changes unless they cast.
   */
  @NonNull
  public final View loadMore;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final View noItem;

  @NonNull
  public final QuickSearchView quickSearchView;

  @NonNull
  public final RecyclerView rcvToTrinh;

  @NonNull
  public final RapidFloatingActionButton rfabCreateStatement;

  @NonNull
  public final RelativeLayout rlViewPager;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialCheckBox switchTaskDisplay;

  @NonNull
  public final TextView tvDoKhan;

  @NonNull
  public final TextView tvNgayTrinh;

  @NonNull
  public final TextView tvSoTt;

  @NonNull
  public final TextView tvTenTt;

  @NonNull
  public final TextView tvTitleChart;

  @NonNull
  public final ViewPager viewPagerChart;

  @NonNull
  public final View viewTitleChart;

  @Bindable
  protected GroupStatementViewModel mGroupStatementModel;

  /**
   * Takes the binding component, the root view and the number of observed local fields, then one
   * view per field in alphabetical field order. Each argument is stored straight into the field of
   * the same name, so a subclass that passes views in a different order would wire the wrong views
   * to the fields.
   */
  protected FragmentGroupStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDoKhan, ImageView imgNgayTrinh, ImageView imgSoTt, ImageView imgTenTt,
      LinearLayout lnDoKhan, LinearLayout lnNgayTrinh, LinearLayout lnSoTt,
      LinearLayout lnStatement, LinearLayout lnTenTt, View loadMore,
      NestedScrollView nestScrollView, View noItem, QuickSearchView quickSearchView,
      RecyclerView rcvToTrinh, RapidFloatingActionButton rfabCreateStatement,
      RelativeLayout rlViewPager, SwipeRefreshLayout swipeRefreshLayout,
      MaterialCheckBox switchTaskDisplay, TextView tvDoKhan, TextView tvNgayTrinh, TextView tvSoTt,
      TextView tvTenTt, TextView tvTitleChart, ViewPager viewPagerChart, View viewTitleChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDoKhan = imgDoKhan;
    this.imgNgayTrinh = imgNgayTrinh;
    this.imgSoTt = imgSoTt;
    this.imgTenTt = imgTenTt;
    this.lnDoKhan = lnDoKhan;
    this.lnNgayTrinh = lnNgayTrinh;
    this.lnSoTt = lnSoTt;
    this.lnStatement = lnStatement;
    this.lnTenTt = lnTenTt;
    this.loadMore = loadMore;
    this.nestScrollView = nestScrollView;
    this.noItem = noItem;
    this.quickSearchView = quickSearchView;
    this.rcvToTrinh = rcvToTrinh;
    this.rfabCreateStatement = rfabCreateStatement;
    this.rlViewPager = rlViewPager;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.switchTaskDisplay = switchTaskDisplay;
    this.tvDoKhan = tvDoKhan;
    this.tvNgayTrinh = tvNgayTrinh;
    this.tvSoTt = tvSoTt;
    this.tvTenTt = tvTenTt;
    this.tvTitleChart = tvTitleChart;
    this.viewPagerChart = viewPagerChart;
    this.viewTitleChart = viewTitleChart;
  }

  /**
   * Abstract, so the concrete binding decides whether setting the model also marks it dirty and
   * schedules a rebind.
   */
  public abstract void setGroupStatementModel(@Nullable GroupStatementViewModel groupStatementModel);

  /**
   * Returns null until a model has been set through the subclass setter.
   */
  @Nullable
  public GroupStatementViewModel getGroupStatementModel() {
    return mGroupStatementModel;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless the app has registered
   * one with setDefaultComponent.
   */
  @NonNull
  public static FragmentGroupStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_group_statement into root. When attachToRoot is false, root only supplies
   * layout parameters, and the returned binding's root view is not yet added to it.
   */
  @NonNull
  @Deprecated
  public static FragmentGroupStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupStatementBinding>inflateInternal(inflater, R.layout.fragment_group_statement, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and is
   * left unattached for the caller to place.
   */
  @NonNull
  public static FragmentGroupStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupStatementBinding>inflateInternal(inflater, R.layout.fragment_group_statement, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_group_statement instead of inflating a new one.
   * The view is expected to be that layout's root.
   */
  public static FragmentGroupStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupStatementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for
    // R.layout.fragment_group_statement.
    return (FragmentGroupStatementBinding)bind(component, view, R.layout.fragment_group_statement);
  }
}
