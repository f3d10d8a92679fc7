/*
 * Exposes the confirm_dialog layout's two buttons, an alert image, and two text views, together
 * with an optional ConfirmViewModel. Every inflate and bind overload ends in ViewDataBinding with
 * the confirm_dialog layout id. A subclass implements setConfirmModel, while getConfirmModel
 * returns whatever that setter last stored.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.dialog.confirm.ConfirmViewModel;

/**
 * Abstract so that setConfirmModel is supplied by a subclass; the five view fields are set once
 * through the constructor.
 */
public abstract class ConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final TextView tvConfirmDialog;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last model passed to setConfirmModel; it is null until that setter runs.
   */
  @Bindable
  protected ConfirmViewModel mConfirmModel;

  /**
   * The views are matched by position in the order btnNo, btnYes, imgAlert, tvConfirmDialog,
   * tvTitle, so a subclass must pass them in that order.
   */
  protected ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNo, Button btnYes, ImageView imgAlert, TextView tvConfirmDialog, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.imgAlert = imgAlert;
    this.tvConfirmDialog = tvConfirmDialog;
    this.tvTitle = tvTitle;
  }

  public abstract void setConfirmModel(@Nullable ConfirmViewModel confirmModel);

  @Nullable
  public ConfirmViewModel getConfirmModel() {
    return mConfirmModel;
  }

  /**
   * Inflates with the default component; when attachToRoot is false, root is used only for its
   * layout parameters.
   */
  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfirmDialogBinding>inflateInternal(inflater, R.layout.confirm_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConfirmDialogBinding>inflateInternal(inflater, R.layout.confirm_dialog, null, false, component);
  }

  /**
   * Binds to a view already inflated from confirm_dialog instead of inflating a new one.
   */
  public static ConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConfirmDialogBinding)bind(component, view, R.layout.confirm_dialog);
  }
}
