/*
 * Exposes the views of the multiselect_executor_window layout as final fields and holds a
 * ContactBaseViewModel for that layout's bindings. Callers get an instance through the static
 * inflate or bind factories. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). The view model has to be set through the subclass's
 * setViewModel, which also schedules the rebind, rather than by writing the field.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.contactbase.ContactBaseViewModel;

public abstract class MultiselectExecutorWindowBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final LinearLayout lnBottomMulti;

  @NonNull
  public final LinearLayout lnRoot;

  @NonNull
  public final View loadMore;

  @NonNull
  public final View noItem;

  @NonNull
  public final RecyclerView rcvMulti;

  @NonNull
  public final RecyclerView rcvMultiSelected;

  @NonNull
  public final LinearLayout rootMulti;

  @NonNull
  public final CardView searchContact;

  /**
   * Null until a model is set. It is written only by the subclass's setViewModel and returned by
   * getViewModel.
   */
  @Bindable
  protected ContactBaseViewModel mViewModel;

  /**
   * Receives each view already located in the layout. The fields are final, so the same view
   * instances are kept for the binding's lifetime.
   */
  protected MultiselectExecutorWindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNo, TextView btnYes, LinearLayout lnBottomMulti,
      LinearLayout lnRoot, View loadMore, View noItem, RecyclerView rcvMulti,
      RecyclerView rcvMultiSelected, LinearLayout rootMulti, CardView searchContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.lnBottomMulti = lnBottomMulti;
    this.lnRoot = lnRoot;
    this.loadMore = loadMore;
    this.noItem = noItem;
    this.rcvMulti = rcvMulti;
    this.rcvMultiSelected = rcvMultiSelected;
    this.rootMulti = rootMulti;
    this.searchContact = searchContact;
  }

  /**
   * The subclass implements this by storing the model, marking it dirty, notifying observers and
   * scheduling a rebind.
   */
  public abstract void setViewModel(@Nullable ContactBaseViewModel viewModel);

  @Nullable
  public ContactBaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MultiselectExecutorWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root and attachToRoot follow LayoutInflater rules: with
    // attachToRoot false the view gets root's layout params but is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiselectExecutorWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MultiselectExecutorWindowBinding>inflateInternal(inflater, R.layout.multiselect_executor_window, root, attachToRoot, component);
  }

  @NonNull
  public static MultiselectExecutorWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiselectExecutorWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MultiselectExecutorWindowBinding>inflateInternal(inflater, R.layout.multiselect_executor_window, null, false, component);
  }

  public static MultiselectExecutorWindowBinding bind(@NonNull View view) {
    // Binds to a view tree that was already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiselectExecutorWindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the library builds the matching binding over the existing view
    // tree.
    return (MultiselectExecutorWindowBinding)bind(component, view, R.layout.multiselect_executor_window);
  }
}
