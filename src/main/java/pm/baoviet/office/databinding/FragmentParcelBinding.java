/*
 * Gives typed access to the tab container, the two tab labels and the view pager in the
 * fragment_parcel layout, plus a bindable ParcelFragViewModel slot. Callers get an instance only
 * through the inflate and bind factories. These resolve the layout id through ViewDataBinding and
 * return the concrete subclass, whose constructor assigns every view field. The overloads without
 * a component argument delegate to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent().
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.widget.NonSwipeViewPager;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.parcel.parcel.ParcelFragViewModel;

/**
 * The layout's root view is not one of these fields; only the concrete subclass keeps it.
 */
public abstract class FragmentParcelBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameTab;

  @NonNull
  public final LinearLayout lnTab;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final AppCompatTextView tabOne;

  @NonNull
  public final AppCompatTextView tabThree;

  @NonNull
  public final NonSwipeViewPager viewPagerBuuPham;

  /**
   * Null until setParcelFragModel is called; getParcelFragModel returns the last value stored.
   */
  @Bindable
  protected ParcelFragViewModel mParcelFragModel;

  /**
   * Parameter order must match the casts in the subclass, since each argument is assigned to the
   * field with the same name.
   */
  protected FragmentParcelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameTab, LinearLayout lnTab, RelativeLayout rlTab, AppCompatTextView tabOne,
      AppCompatTextView tabThree, NonSwipeViewPager viewPagerBuuPham) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameTab = frameTab;
    this.lnTab = lnTab;
    this.rlTab = rlTab;
    this.tabOne = tabOne;
    this.tabThree = tabThree;
    this.viewPagerBuuPham = viewPagerBuuPham;
  }

  public abstract void setParcelFragModel(@Nullable ParcelFragViewModel parcelFragModel);

  @Nullable
  public ParcelFragViewModel getParcelFragModel() {
    return mParcelFragModel;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root as it is created; otherwise root
   * only provides layout parameters.
   */
  @NonNull
  public static FragmentParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentParcelBinding>inflateInternal(inflater, R.layout.fragment_parcel, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the caller places the returned root view
   * itself.
   */
  @NonNull
  public static FragmentParcelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentParcelBinding>inflateInternal(inflater, R.layout.fragment_parcel, null, false, component);
  }

  /**
   * Wraps an existing fragment_parcel view tree instead of inflating a new one.
   */
  @NonNull
  public static FragmentParcelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParcelBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast relies on the lookup for R.layout.fragment_parcel producing this binding type.
    return (FragmentParcelBinding)bind(component, view, R.layout.fragment_parcel);
  }
}
