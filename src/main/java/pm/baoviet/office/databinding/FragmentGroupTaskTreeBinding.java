/*
 * Holds the two views of the group task tree layout, a NestedScrollView root and a LinearLayout
 * inside it, plus the bindable tree view model. The static inflate and bind factories create the
 * binding from R.layout.fragment_group_task_tree, either by inflating or by wrapping an existing
 * root. A concrete subclass provides the views and implements the model setter.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.tgroup.tasktree.GroupTaskTreeViewModel;

public abstract class FragmentGroupTaskTreeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final NestedScrollView nestScrollView;

  /**
   * getViewModel reads this field, and only the subclass setter writes it.
   */
  @Bindable
  protected GroupTaskTreeViewModel mViewModel;

  /**
   * Stores the views in the order given, so subclasses must pass the linear layout first and the
   * scroll view second.
   */
  protected FragmentGroupTaskTreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContain, NestedScrollView nestScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContain = llContain;
    this.nestScrollView = nestScrollView;
  }

  /**
   * Abstract, so the concrete binding decides whether setting the model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable GroupTaskTreeViewModel viewModel);

  /**
   * Returns null until a model has been set.
   */
  @Nullable
  public GroupTaskTreeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app registered one.
   */
  @NonNull
  public static FragmentGroupTaskTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupTaskTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupTaskTreeBinding>inflateInternal(inflater, R.layout.fragment_group_task_tree, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is unattached and gets no container layout
   * parameters.
   */
  @NonNull
  public static FragmentGroupTaskTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupTaskTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupTaskTreeBinding>inflateInternal(inflater, R.layout.fragment_group_task_tree, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_group_task_tree. The view should be that layout's
   * root scroll view.
   */
  public static FragmentGroupTaskTreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupTaskTreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGroupTaskTreeBinding)bind(component, view, R.layout.fragment_group_task_tree);
  }
}
