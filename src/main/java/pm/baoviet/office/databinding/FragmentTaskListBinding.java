/*
 * Typed view holder for fragment_task_list. It keeps eight public view fields set once in the
 * constructor and a bindable TaskListViewModel slot whose setter subclasses supply. Its static
 * factories inflate or bind that layout. The short overloads pass DataBindingUtil's default
 * component to the deprecated ones, which call ViewDataBinding with the layout id fixed to
 * R.layout.fragment_task_list.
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
import pm.baoviet.office.ui.task.tasklist.TaskListViewModel;

public abstract class FragmentTaskListBinding extends ViewDataBinding {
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

  @Bindable
  protected TaskListViewModel mTaskListModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches. The views arrive already
   * resolved in this fixed order, so swapping two arguments of the same type, such as the tab text
   * views, would put them in the wrong fields without an error.
   */
  protected FragmentTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * The concrete binding decides whether setting the model also marks anything dirty or triggers a
   * rebind.
   */
  public abstract void setTaskListModel(@Nullable TaskListViewModel taskListModel);

  @Nullable
  public TaskListViewModel getTaskListModel() {
    // Returns null until a model has been set.
    return mTaskListModel;
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and with attachToRoot true the new view is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskListBinding>inflateInternal(inflater, R.layout.fragment_task_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is inflated unattached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentTaskListBinding>inflateInternal(inflater, R.layout.fragment_task_list, null, false, component);
  }

  public static FragmentTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from fragment_task_list; the cast assumes the binding found
    // for it is of this type.
    return (FragmentTaskListBinding)bind(component, view, R.layout.fragment_task_list);
  }
}
