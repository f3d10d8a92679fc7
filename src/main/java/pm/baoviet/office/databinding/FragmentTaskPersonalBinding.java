/*
 * Typed view holder for fragment_task_personal. It keeps eighteen public view fields filled once
 * by the constructor and a bindable TaskPersonalViewModel slot exposed as taskReceiveModel. Its
 * static factories inflate or bind that layout. Subclasses supply the setter and all binding
 * logic, and the short overloads fill in DataBindingUtil's default component before delegating to
 * the deprecated ones.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.task.personal.TaskPersonalViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.CustomTask;
import pm.baoviet.office.widget.DateChooser;
import pm.baoviet.office.widget.QuickSearchView;

public abstract class FragmentTaskPersonalBinding extends ViewDataBinding {
  @NonNull
  public final DateChooser dateEnd;

  @NonNull
  public final DateChooser dateStart;

  @NonNull
  public final CustomEditTextMaterial edtTaskName;

  @NonNull
  public final LinearLayout lnDanhSach;

  @NonNull
  public final LinearLayout lnSearch;

  /**
   * Typed as plain View, like noItemTaskPerson and viewSearch, so callers needing a specific
   * widget's methods must cast it.
   */
  @NonNull
  public final View loadMore;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final View noItemTaskPerson;

  @NonNull
  public final QuickSearchView quickSearchView;

  @NonNull
  public final RecyclerView rcvTask;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomTask taskFour;

  @NonNull
  public final CustomTask taskOne;

  @NonNull
  public final CustomTask taskThree;

  @NonNull
  public final CustomTask taskTwo;

  @NonNull
  public final TextView tvCol;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final View viewSearch;

  @Bindable
  protected TaskPersonalViewModel mTaskReceiveModel;

  /**
   * The arguments follow the alphabetical order of the field names. Four CustomTask arguments and
   * three plain View arguments share types, so reordering them would still compile but wire the
   * wrong views.
   */
  protected FragmentTaskPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateChooser dateEnd, DateChooser dateStart, CustomEditTextMaterial edtTaskName,
      LinearLayout lnDanhSach, LinearLayout lnSearch, View loadMore, NestedScrollView nestScrollView,
      View noItemTaskPerson, QuickSearchView quickSearchView, RecyclerView rcvTask,
      SwipeRefreshLayout swipeRefreshLayout, CustomTask taskFour, CustomTask taskOne,
      CustomTask taskThree, CustomTask taskTwo, TextView tvCol, TextView tvExp, View viewSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.edtTaskName = edtTaskName;
    this.lnDanhSach = lnDanhSach;
    this.lnSearch = lnSearch;
    this.loadMore = loadMore;
    this.nestScrollView = nestScrollView;
    this.noItemTaskPerson = noItemTaskPerson;
    this.quickSearchView = quickSearchView;
    this.rcvTask = rcvTask;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.taskFour = taskFour;
    this.taskOne = taskOne;
    this.taskThree = taskThree;
    this.taskTwo = taskTwo;
    this.tvCol = tvCol;
    this.tvExp = tvExp;
    this.viewSearch = viewSearch;
  }

  /**
   * Abstract: the concrete binding decides whether setting the model flags a rebind.
   */
  public abstract void setTaskReceiveModel(@Nullable TaskPersonalViewModel taskReceiveModel);

  @Nullable
  public TaskPersonalViewModel getTaskReceiveModel() {
    // Returns null until a model has been set.
    return mTaskReceiveModel;
  }

  @NonNull
  public static FragmentTaskPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and with attachToRoot true the new view is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_task_personal and returns its binding, typed by
    // the generic argument.
    return ViewDataBinding.<FragmentTaskPersonalBinding>inflateInternal(inflater, R.layout.fragment_task_personal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is inflated unattached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentTaskPersonalBinding>inflateInternal(inflater, R.layout.fragment_task_personal, null, false, component);
  }

  public static FragmentTaskPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_task_personal; the cast relies on the binding
    // found being of this type.
    return (FragmentTaskPersonalBinding)bind(component, view, R.layout.fragment_task_personal);
  }
}
