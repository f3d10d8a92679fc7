/*
 * Declares the views and the search-user view-model slot for the dialog_search_user layout. It
 * also provides static factories that either inflate that layout or bind a view that is already
 * inflated. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_search_user. A subclass fills the fields through the protected constructor and
 * implements setSearchUserViewModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.dialog.searchuser.SearchUserViewModel;

public abstract class DialogSearchUserBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ChipGroup chipGroup2;

  @NonNull
  public final TextInputLayout containerSeachUser;

  /**
   * This holds the binding of the included multiselect_executor_window layout, not a plain view.
   */
  @NonNull
  public final MultiselectExecutorWindowBinding include;

  @NonNull
  public final TextInputEditText searchUser;

  /**
   * Read through getSearchUserViewModel. Whether setting it triggers a rebind is decided by the
   * subclass.
   */
  @Bindable
  protected SearchUserViewModel mSearchUserViewModel;

  protected DialogSearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnOk, ChipGroup chipGroup2, TextInputLayout containerSeachUser,
      MultiselectExecutorWindowBinding include, TextInputEditText searchUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.chipGroup2 = chipGroup2;
    this.containerSeachUser = containerSeachUser;
    this.include = include;
    // Links the included binding to this one as its container, so the two are handled together
    // rather than as separate roots.
    setContainedBinding(this.include);
    this.searchUser = searchUser;
  }

  @Nullable
  public SearchUserViewModel getSearchUserViewModel() {
    return mSearchUserViewModel;
  }

  public abstract void setSearchUserViewModel(@Nullable SearchUserViewModel searchUserViewModel);

  @NonNull
  public static DialogSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_search_user, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<DialogSearchUserBinding>inflateInternal(inflater, R.layout.dialog_search_user, null, false, component);
  }

  public static DialogSearchUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSearchUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of a dialog_search_user
    // layout.
    return (DialogSearchUserBinding)bind(component, view, R.layout.dialog_search_user);
  }
}
