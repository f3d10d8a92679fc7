/*
 * Gives typed access to the fragment_year_holder layout, which holds a MyViewPager, a LinearLayout
 * and a TextView, and carries a YearHolderViewModel variable. Instances come from inflate, which
 * creates the view tree, or from bind, which wraps an existing one. The concrete subclass supplies
 * setYearHolderViewModel, while the three view fields are final and set once in the constructor.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.calendar_home.year.YearHolderViewModel;
import pm.baoviet.office.widget.MyViewPager;

public abstract class FragmentYearHolderBinding extends ViewDataBinding {
  @NonNull
  public final MyViewPager fragmentYearsViewpager;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final TextView tvYearCurrent;

  /**
   * Null until setYearHolderViewModel stores a model, and getYearHolderViewModel returns it as is.
   */
  @Bindable
  protected YearHolderViewModel mYearHolderViewModel;

  /**
   * The subclass casts its slots in this parameter order, pager then line then text, so reordering
   * here would mismatch the casts.
   */
  protected FragmentYearHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyViewPager fragmentYearsViewpager, LinearLayout llLine, TextView tvYearCurrent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentYearsViewpager = fragmentYearsViewpager;
    this.llLine = llLine;
    this.tvYearCurrent = tvYearCurrent;
  }

  public abstract void setYearHolderViewModel(@Nullable YearHolderViewModel yearHolderViewModel);

  @Nullable
  public YearHolderViewModel getYearHolderViewModel() {
    return mYearHolderViewModel;
  }

  /**
   * Fills in DataBindingUtil's default component and passes root and attachToRoot through
   * unchanged.
   */
  @NonNull
  public static FragmentYearHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentYearHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_year_holder and returns its binding typed as this class.
    return ViewDataBinding.<FragmentYearHolderBinding>inflateInternal(inflater, R.layout.fragment_year_holder, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller has to attach the returned root view.
   */
  @NonNull
  public static FragmentYearHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentYearHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentYearHolderBinding>inflateInternal(inflater, R.layout.fragment_year_holder, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_year_holder, using the default component.
   */
  @NonNull
  public static FragmentYearHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentYearHolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentYearHolderBinding)bind(component, view, R.layout.fragment_year_holder);
  }
}
