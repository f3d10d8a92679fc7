/*
 * Holds typed references to the accept and cancel buttons, the message field and the trailing text
 * of the dialog_edit_message layout, together with the bound EditMessageViewModel. The static
 * inflate and bind methods pass that layout id to ViewDataBinding and return the binding for it.
 * DialogEditMessageBindingImpl implements setViewModel and the rebinding.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.dialog.editmessage.EditMessageViewModel;

public abstract class DialogEditMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final AppCompatEditText edtMessage;

  @NonNull
  public final TextView tvMessageEnd;

  /**
   * Stays null until setViewModel is called, and is read when a button click is delivered.
   */
  @Bindable
  protected EditMessageViewModel mViewModel;

  /**
   * The subclass passes array indices 2, 1, 3 and 4 in this parameter order, so btnAccept comes
   * from slot 2 and btnCancel from slot 1.
   */
  protected DialogEditMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAccept, TextView btnCancel, AppCompatEditText edtMessage, TextView tvMessageEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.edtMessage = edtMessage;
    this.tvMessageEnd = tvMessageEnd;
  }

  /**
   * Null is accepted, and leaves both buttons without effect when clicked.
   */
  public abstract void setViewModel(@Nullable EditMessageViewModel viewModel);

  @Nullable
  public EditMessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogEditMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned view.
    return ViewDataBinding.<DialogEditMessageBinding>inflateInternal(inflater, R.layout.dialog_edit_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no container layout parameters and is not attached.
    return ViewDataBinding.<DialogEditMessageBinding>inflateInternal(inflater, R.layout.dialog_edit_message, null, false, component);
  }

  @NonNull
  public static DialogEditMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated dialog_edit_message layout.
    return (DialogEditMessageBinding)bind(component, view, R.layout.dialog_edit_message);
  }
}
