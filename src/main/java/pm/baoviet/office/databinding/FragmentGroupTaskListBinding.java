/*
 * Exposes the views of the group task list layout as final fields and keeps the bindable list view
 * model. Those views are a linear layout, a relative layout, three text views, a view pager and a
 * floating action button with its layout. The static inflate and bind factories build the binding
 * from R.layout.fragment_group_task_list, either by inflating it or by wrapping an existing root.
 * A concrete subclass supplies the views and implements the model setter.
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
import pm.baoviet.office.ui.tgroup.grouptask.GroupTaskListViewModel;

public abstract class FragmentGroupTaskListBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor, so they stay tied to one
   * inflated layout.
   */
  @NonNull
  public final LinearLayout lnTab;

  @NonNull
  public final RapidFloatingActionButton rfabCreateTask;

  @NonNull
  public final RapidFloatingActionLayout rfalCreateTask;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final AppCompatTextView tabOne;

  @NonNull
  public final AppCompatTextView tabThree;

  @NonNull
  public final AppCompatTextView tabTwo;

  @NonNull
  public final ViewPager viewPagerTask;

  /**
   * getGroupTaskListModel reads this model, and only the subclass setter writes it.
   */
  @Bindable
  protected GroupTaskListViewModel mGroupTaskListModel;

  /**
   * Views arrive in alphabetical field order and are stored into the fields of the same name, so
   * subclasses must pass them in exactly this order.
   */
  protected FragmentGroupTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lnTab, RapidFloatingActionButton rfabCreateTask,
      RapidFloatingActionLayout rfalCreateTask, RelativeLayout rlTab, AppCompatTextView tabOne,
      AppCompatTextView tabThree, AppCompatTextView tabTwo, ViewPager viewPagerTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnTab = lnTab;
    this.rfabCreateTask = rfabCreateTask;
    this.rfalCreateTask = rfalCreateTask;
    this.rlTab = rlTab;
    this.tabOne = tabOne;
    this.tabThree = tabThree;
    this.tabTwo = tabTwo;
    this.viewPagerTask = viewPagerTask;
  }

  /**
   * Abstract, so the concrete binding decides whether storing the model triggers any rebind.
   */
  public abstract void setGroupTaskListModel(@Nullable GroupTaskListViewModel groupTaskListModel);

  /**
   * Returns null until a model is set.
   */
  @Nullable
  public GroupTaskListViewModel getGroupTaskListModel() {
    return mGroupTaskListModel;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one has been registered.
   */
  @NonNull
  public static FragmentGroupTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only provides layout parameters, and the inflated view is not
   * added to it.
   */
  @NonNull
  @Deprecated
  public static FragmentGroupTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupTaskListBinding>inflateInternal(inflater, R.layout.fragment_group_task_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the root view and no container layout
   * parameters apply.
   */
  @NonNull
  public static FragmentGroupTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupTaskListBinding>inflateInternal(inflater, R.layout.fragment_group_task_list, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_group_task_list instead of inflating a new one.
   * The view should be that layout's root.
   */
  public static FragmentGroupTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGroupTaskListBinding)bind(component, view, R.layout.fragment_group_task_list);
  }
}
