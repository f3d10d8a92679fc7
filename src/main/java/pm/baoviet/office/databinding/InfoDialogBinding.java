/*
 * Exposes the yes button and confirmation text of the info_dialog layout, and carries an
 * InfoDialogViewModel that the subclass sets through setInfoDialogModel. Instances come from
 * inflate or bind in the same way as the other bindings, while the click handling lives in the
 * concrete subclass.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.dialog.info.InfoDialogViewModel;

public abstract class InfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView tvConfirmDialog;

  /**
   * Null until set; the subclass's click handler reads it at click time rather than caching it.
   */
  @Bindable
  protected InfoDialogViewModel mInfoDialogModel;

  /**
   * btnYes comes before tvConfirmDialog, matching the subclass's casts from slots 4 and 3.
   */
  protected InfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnYes, TextView tvConfirmDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnYes = btnYes;
    this.tvConfirmDialog = tvConfirmDialog;
  }

  public abstract void setInfoDialogModel(@Nullable InfoDialogViewModel infoDialogModel);

  @Nullable
  public InfoDialogViewModel getInfoDialogModel() {
    return mInfoDialogModel;
  }

  /**
   * Uses the default component and forwards root and attachToRoot unchanged to inflateInternal for
   * R.layout.info_dialog.
   */
  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfoDialogBinding>inflateInternal(inflater, R.layout.info_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the root view.
   */
  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InfoDialogBinding>inflateInternal(inflater, R.layout.info_dialog, null, false, component);
  }

  /**
   * Wraps an existing info_dialog view using the default component.
   */
  @NonNull
  public static InfoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (InfoDialogBinding)bind(component, view, R.layout.info_dialog);
  }
}
