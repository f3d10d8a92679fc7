/*
 * Declares the typed binding for the fragment_view_task layout, exposing the tab container views,
 * the three tab text views and the viewPagerViewTask pager, plus a bindable ViewTaskViewModel. The
 * static factories all pass this layout id to ViewDataBinding.inflateInternal or bind, using the
 * default component when none is given. Callers get a concrete subclass and supply the model
 * through setViewTaskModel. The constructor takes its views in name order, and the subclass is
 * responsible for matching each array slot to the right parameter.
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

import pm.baoviet.office.R;
import pm.baoviet.office.ui.task.view.ViewTaskViewModel;

public abstract class FragmentViewTaskBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lnTab;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final AppCompatTextView tabOne;

  @NonNull
  public final AppCompatTextView tabThree;

  @NonNull
  public final AppCompatTextView tabTwo;

  @NonNull
  public final ViewPager viewPagerViewTask;

  /**
   * Set by the concrete setViewTaskModel and returned unchanged by the getter; it is null before
   * any model is set.
   */
  @Bindable
  protected ViewTaskViewModel mViewTaskModel;

  /**
   * The parameters follow name order, not the order the views appear in the layout, so tabThree
   * comes before tabTwo; swapping two arguments of the same type would still compile.
   */
  protected FragmentViewTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lnTab, RelativeLayout rlTab, AppCompatTextView tabOne,
      AppCompatTextView tabThree, AppCompatTextView tabTwo, ViewPager viewPagerViewTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnTab = lnTab;
    this.rlTab = rlTab;
    this.tabOne = tabOne;
    this.tabThree = tabThree;
    this.tabTwo = tabTwo;
    this.viewPagerViewTask = viewPagerViewTask;
  }

  public abstract void setViewTaskModel(@Nullable ViewTaskViewModel model);

  @Nullable
  public ViewTaskViewModel getViewTaskModel() {
    return mViewTaskModel;
  }

  @NonNull
  public static FragmentViewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for its layout parameters and the caller attaches
    // the view later.
    return ViewDataBinding.<FragmentViewTaskBinding>inflateInternal(inflater, R.layout.fragment_view_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent at all.
    return ViewDataBinding.<FragmentViewTaskBinding>inflateInternal(inflater, R.layout.fragment_view_task, null, false, component);
  }

  public static FragmentViewTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind result to this layout's binding type.
    return (FragmentViewTaskBinding)bind(component, view, R.layout.fragment_view_task);
  }
}
