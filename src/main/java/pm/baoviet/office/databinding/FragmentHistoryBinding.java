/*
 * Exposes the tab bar, floating action button pair and ViewPager of the fragment_history layout as
 * typed final fields, plus one bindable HistoryViewModel whose setter the Impl subclass provides.
 * The root RelativeLayout is itself a public field, rlTab, because it carries an id. Instances
 * come from the static inflate overloads or from bind on an already inflated view; the overloads
 * without a component fill in DataBindingUtil's default one and call the deprecated variants,
 * which reach ViewDataBinding.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.task.historyPager.HistoryViewModel;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lnTab;

  /**
   * Set once by the constructor, as are the other view fields; the button and its layout come from
   * the rapidfloatingactionbutton library.
   */
  @NonNull
  public final RapidFloatingActionButton rfabCreateTask;

  @NonNull
  public final RapidFloatingActionLayout rfalCreateTask;

  /**
   * Root of the layout: the Impl subclass passes bindings[0] here.
   */
  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final AppCompatTextView tabHistoryExchangeIdeas;

  @NonNull
  public final AppCompatTextView tabHistoryReport;

  /**
   * Only the pager view is exposed; its adapter and paging are set up by the caller.
   */
  @NonNull
  public final ViewPager viewPagerTask;

  /**
   * Null until setHistoryViewModel is called; getHistoryViewModel hands back the stored reference.
   */
  @Bindable
  protected HistoryViewModel mHistoryViewModel;

  /**
   * Receives seven views already looked up by the subclass, which passes 0 as the local field
   * count.
   */
  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lnTab, RapidFloatingActionButton rfabCreateTask,
      RapidFloatingActionLayout rfalCreateTask, RelativeLayout rlTab,
      AppCompatTextView tabHistoryExchangeIdeas, AppCompatTextView tabHistoryReport,
      ViewPager viewPagerTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnTab = lnTab;
    this.rfabCreateTask = rfabCreateTask;
    this.rfalCreateTask = rfalCreateTask;
    this.rlTab = rlTab;
    this.tabHistoryExchangeIdeas = tabHistoryExchangeIdeas;
    this.tabHistoryReport = tabHistoryReport;
    this.viewPagerTask = viewPagerTask;
  }

  /**
   * FragmentHistoryBindingImpl implements this by storing the reference only.
   */
  public abstract void setHistoryViewModel(@Nullable HistoryViewModel historyViewModel);

  @Nullable
  public HistoryViewModel getHistoryViewModel() {
    return mHistoryViewModel;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_history into root when attachToRoot is true and returns its
    // binding.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the view detached; the caller adds getRoot() itself.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  public static FragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_history rather than inflating a new one.
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
