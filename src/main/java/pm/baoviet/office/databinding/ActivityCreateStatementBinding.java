/*
 * Gives typed access to the views of the activity_create_statement layout and holds the
 * CreateStatementViewModel it is bound with. Callers get an instance only through the static
 * inflate or bind methods. These pass the layout resource id to ViewDataBinding, which builds the
 * concrete binding for that layout. The view fields are final and set once in the constructor. The
 * view model is stored by the subclass setter and read back through the getter.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.create.activity.CreateStatementViewModel;
import pm.baoviet.office.widget.CommonToolbar;

/**
 * Base class of the activity_create_statement binding.
 */
public abstract class ActivityCreateStatementBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final CommonToolbar toolbar;

  /**
   * Only the subclass setter writes this; the getter returns it, and it is null until a view model
   * is set.
   */
  @Bindable
  protected CreateStatementViewModel mCreateStatementViewModel;

  protected ActivityCreateStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, LinearLayout llRootView, CommonToolbar toolbar) {
    // The superclass is built first with the root view and the count of observed fields; the view
    // references are stored after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.llRootView = llRootView;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the concrete binding can also mark its dirty flag, notify listeners and request a
   * rebind after storing the value.
   */
  public abstract void setCreateStatementViewModel(@Nullable CreateStatementViewModel createStatementViewModel);

  @Nullable
  public CreateStatementViewModel getCreateStatementViewModel() {
    return mCreateStatementViewModel;
  }

  @NonNull
  public static ActivityCreateStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component installed through DataBindingUtil applies to
    // every inflation made through this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_create_statement into root, attaching it only when attachToRoot
    // is true, and returns the binding for the new views.
    return ViewDataBinding.<ActivityCreateStatementBinding>inflateInternal(inflater, R.layout.activity_create_statement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false give a detached view tree that the caller adds to a window or
    // container itself.
    return ViewDataBinding.<ActivityCreateStatementBinding>inflateInternal(inflater, R.layout.activity_create_statement, null, false, component);
  }

  public static ActivityCreateStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateStatementBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_create_statement instead of inflating a new one;
    // the cast narrows the library's general return type.
    return (ActivityCreateStatementBinding)bind(component, view, R.layout.activity_create_statement);
  }
}
