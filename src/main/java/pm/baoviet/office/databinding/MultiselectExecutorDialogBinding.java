/*
 * Typed holder for the multiselect_executor_dialog layout. It exposes eleven views, among them an
 * rlExit container, plus a MultiSelectExecutorViewModel variable. The static inflate and bind
 * methods create instances against R.layout.multiselect_executor_dialog and cast the result to
 * this type. The subclass supplies setMultiModel and the click handling that calls the model.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.dialog.multiselectexecutor.MultiSelectExecutorViewModel;

public abstract class MultiselectExecutorDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final LinearLayout lnBottomMulti;

  /**
   * Unlike lnRoot in MultiselectDialogBinding, this one is a RelativeLayout, so code shared by the
   * two bindings cannot treat the field as one type.
   */
  @NonNull
  public final RelativeLayout lnRoot;

  /**
   * loadMore and noItem are plain View references, so this class fixes no widget type for them.
   */
  @NonNull
  public final View loadMore;

  @NonNull
  public final View noItem;

  @NonNull
  public final RecyclerView rcvMulti;

  @NonNull
  public final RecyclerView rcvMultiSelected;

  /**
   * The subclass fills this from slot 7 of its bindings array, found by the rl_exit id.
   */
  @NonNull
  public final RelativeLayout rlExit;

  /**
   * The layout's root view, slot 0 in the subclass.
   */
  @NonNull
  public final RelativeLayout rootMulti;

  /**
   * The subclass's click handlers read this at click time, so while it is null those clicks do
   * nothing.
   */
  @Bindable
  protected MultiSelectExecutorViewModel mMultiModel;

  /**
   * Arguments follow the field order; the subclass casts each one from its bindings array to the
   * matching type.
   */
  protected MultiselectExecutorDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNo, TextView btnYes, AppCompatEditText edtSearch,
      LinearLayout lnBottomMulti, RelativeLayout lnRoot, View loadMore, View noItem,
      RecyclerView rcvMulti, RecyclerView rcvMultiSelected, RelativeLayout rlExit,
      RelativeLayout rootMulti) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.edtSearch = edtSearch;
    this.lnBottomMulti = lnBottomMulti;
    this.lnRoot = lnRoot;
    this.loadMore = loadMore;
    this.noItem = noItem;
    this.rcvMulti = rcvMulti;
    this.rcvMultiSelected = rcvMultiSelected;
    this.rlExit = rlExit;
    this.rootMulti = rootMulti;
  }

  public abstract void setMultiModel(@Nullable MultiSelectExecutorViewModel multiModel);

  @Nullable
  public MultiSelectExecutorViewModel getMultiModel() {
    return mMultiModel;
  }

  @NonNull
  public static MultiselectExecutorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as calling the four-argument overload with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiselectExecutorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for
    // R.layout.multiselect_executor_dialog.
    return (MultiselectExecutorDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.multiselect_executor_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MultiselectExecutorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, since the two-argument overload passes null
    // and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiselectExecutorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MultiselectExecutorDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.multiselect_executor_dialog, null, false, component);
  }

  @NonNull
  public static MultiselectExecutorDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiselectExecutorDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from an inflated multiselect_executor_dialog layout for the binding to
    // match it.
    return (MultiselectExecutorDialogBinding)bind(component, view, R.layout.multiselect_executor_dialog);
  }
}
