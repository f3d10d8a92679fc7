/*
 * Declares the typed view holder for the fragment_report layout. It holds a tab frame, a tab row,
 * two text tabs, a pager and one nullable report-home view model variable. Callers get an instance
 * through inflate or bind, which hand the layout id to the data binding runtime. That runtime
 * builds the concrete subclass, which fills these final fields once in the constructor and
 * implements the model setter. A binding therefore always refers to the views it was created with.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.report.report.ReportHomeFragViewModel;

/**
 * Base class of the fragment_report binding.
 */
public abstract class FragmentReportBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameTab;

  @NonNull
  public final LinearLayout lnTab;

  @NonNull
  public final AppCompatTextView tabOne;

  @NonNull
  public final AppCompatTextView tabThree;

  @NonNull
  public final ViewPager viewPagerBaoCao;

  /**
   * Backs getBaoCaoFragModel and stays null until setBaoCaoFragModel is called with a model.
   */
  @Bindable
  protected ReportHomeFragViewModel mBaoCaoFragModel;

  protected FragmentReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameTab, LinearLayout lnTab, AppCompatTextView tabOne,
      AppCompatTextView tabThree, ViewPager viewPagerBaoCao) {
    // The subclass passes views in the order of this parameter list, and each one is stored once.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameTab = frameTab;
    this.lnTab = lnTab;
    this.tabOne = tabOne;
    this.tabThree = tabThree;
    this.viewPagerBaoCao = viewPagerBaoCao;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind; null is accepted.
   */
  public abstract void setBaoCaoFragModel(@Nullable ReportHomeFragViewModel baoCaoFragModel);

  @Nullable
  public ReportHomeFragViewModel getBaoCaoFragModel() {
    return mBaoCaoFragModel;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. When attachToRoot is false, root only supplies
    // layout params to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, null, false, component);
  }

  public static FragmentReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_report layout for the cast to hold.
    return (FragmentReportBinding)bind(component, view, R.layout.fragment_report);
  }
}
