/*
 * Gives typed access to the views of the activity_detail_statement_2 layout and holds the
 * DetailStatementAc2ViewModel bound to it. The root LinearLayout has its own id, so it is exposed
 * as llRootView next to the toolbar and container. Instances come from the static inflate and bind
 * methods. These pass R.layout.activity_detail_statement_2 to ViewDataBinding, which builds the
 * concrete binding. The view fields are fixed at construction, and the view model is written by
 * the subclass setter and read by the getter.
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
import pm.baoviet.office.ui.statement.detail.DetailStatementAc2ViewModel;
import pm.baoviet.office.widget.CommonToolbar;

/**
 * Base class of the activity_detail_statement_2 binding.
 */
public abstract class ActivityDetailStatement2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * The layout's root view, exposed directly because it carries an id.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final CommonToolbar toolbar;

  @Bindable
  protected DetailStatementAc2ViewModel mDetailStatementAc2ViewModel;

  protected ActivityDetailStatement2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, LinearLayout llRootView, CommonToolbar toolbar) {
    // The base must be constructed before the final view fields can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.llRootView = llRootView;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the concrete class can flag a rebind and notify listeners after storing the value.
   */
  public abstract void setDetailStatementAc2ViewModel(@Nullable DetailStatementAc2ViewModel detailStatementAc2ViewModel);

  @Nullable
  public DetailStatementAc2ViewModel getDetailStatementAc2ViewModel() {
    return mDetailStatementAc2ViewModel;
  }

  @NonNull
  public static ActivityDetailStatement2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so results match inflating through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailStatement2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_detail_statement_2 under root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityDetailStatement2Binding>inflateInternal(inflater, R.layout.activity_detail_statement_2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailStatement2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailStatement2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityDetailStatement2Binding>inflateInternal(inflater, R.layout.activity_detail_statement_2, null, false, component);
  }

  public static ActivityDetailStatement2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailStatement2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds views already inflated from this layout; the cast narrows the library's general
    // binding type.
    return (ActivityDetailStatement2Binding)bind(component, view, R.layout.activity_detail_statement_2);
  }
}
