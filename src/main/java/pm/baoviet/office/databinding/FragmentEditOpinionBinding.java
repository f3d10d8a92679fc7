/*
 * Gives typed access to the views of the fragment_edit_opinion layout, including a nested binding
 * for an included multiselect_executor_window layout, and holds one bindable
 * ReferOpinionViewModel. The static inflate and bind factories create instances of it for that
 * layout id. FragmentEditOpinionBindingImpl supplies the views through the constructor in its
 * parameter order. The concrete setter stores the view model, and the getter returns it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pm.baoviet.office.ui.statement.approval_opinion.opinion_refer.ReferOpinionViewModel;

/**
 * Abstract because the concrete subclass supplies the setter and all rebinding logic.
 */
public abstract class FragmentEditOpinionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnSelectFile;

  @NonNull
  public final TextInputLayout editContainerSearchUser;

  @NonNull
  public final TextInputEditText editSearchUser;

  @NonNull
  public final TextInputEditText etTimeResponse;

  @NonNull
  public final TextInputLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final RecyclerView rcvListFile;

  @NonNull
  public final RecyclerView rcvListUser;

  /**
   * This is a binding of its own, not a view. Its views belong to the included layout inside this
   * one.
   */
  @NonNull
  public final MultiselectExecutorWindowBinding searchUser;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputEditText tvContent;

  /**
   * Written by setEditOpinionViewModel and returned by getEditOpinionViewModel.
   */
  @Bindable
  protected ReferOpinionViewModel mEditOpinionViewModel;

  /**
   * The implementation passes 1 as _localFieldCount, reserving field 0 for the nested searchUser
   * binding.
   */
  protected FragmentEditOpinionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnSave, TextView btnSelectFile,
      TextInputLayout editContainerSearchUser, TextInputEditText editSearchUser,
      TextInputEditText etTimeResponse, TextInputLayout linearLayout3,
      LinearLayout linearLayout4, LinearLayout linearLayout6, RecyclerView rcvListFile,
      RecyclerView rcvListUser, MultiselectExecutorWindowBinding searchUser,
      TextInputLayout textInputLayout2, TextInputEditText tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnSelectFile = btnSelectFile;
    this.editContainerSearchUser = editContainerSearchUser;
    this.editSearchUser = editSearchUser;
    this.etTimeResponse = etTimeResponse;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout6 = linearLayout6;
    this.rcvListFile = rcvListFile;
    this.rcvListUser = rcvListUser;
    this.searchUser = searchUser;
    // Registers searchUser as a contained binding, so its rebind requests go through this binding
    // rather than being scheduled on their own.
    setContainedBinding(this.searchUser);
    this.textInputLayout2 = textInputLayout2;
    this.tvContent = tvContent;
  }

  /**
   * Implemented by FragmentEditOpinionBindingImpl.
   */
  public abstract void setEditOpinionViewModel(@Nullable ReferOpinionViewModel editOpinionViewModel);

  @Nullable
  public ReferOpinionViewModel getEditOpinionViewModel() {
    return mEditOpinionViewModel;
  }

  @NonNull
  public static FragmentEditOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default DataBindingComponent. attachToRoot decides whether the new view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fragment_edit_opinion layout id selects both the layout and the binding class returned.
    return ViewDataBinding.inflateInternal(inflater, pm.baoviet.office.R.layout.fragment_edit_opinion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditOpinionBinding>inflateInternal(inflater, pm.baoviet.office.R.layout.fragment_edit_opinion, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_edit_opinion instead of inflating a new one.
   */
  public static FragmentEditOpinionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditOpinionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is fragment_edit_opinion.
    return (FragmentEditOpinionBinding)bind(component, view, pm.baoviet.office.R.layout.fragment_edit_opinion);
  }
}
