/*
 * Exposes the cancel and confirm controls, a yes button and a CustomSpinner from the
 * permission_user_dialog layout, and holds a PermissionUserViewModel for its bindings. Every
 * static inflate or bind overload reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id, substituting DataBindingUtil.getDefaultComponent() when no component is
 * passed. The subclass implements setPermissionUserViewModel and the click wiring.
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

import pm.baoviet.office.R;
import pm.baoviet.office.ui.dialog.userhaiquyen.PermissionUserViewModel;
import pm.baoviet.office.widget.CustomSpinner;

public abstract class PermissionUserDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnHuyBo;

  /**
   * This is a LinearLayout rather than a TextView. In the subclass it receives the click listener
   * that calls yes().
   */
  @NonNull
  public final LinearLayout btnXacNhan;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final CustomSpinner spnDanhSachPhongBanLD;

  /**
   * Null until setPermissionUserViewModel runs. The subclass's click callbacks read it when they
   * fire, so a replaced model takes effect on the next click.
   */
  @Bindable
  protected PermissionUserViewModel mPermissionUserViewModel;

  protected PermissionUserDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnHuyBo, LinearLayout btnXacNhan, TextView btnYes,
      CustomSpinner spnDanhSachPhongBanLD) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHuyBo = btnHuyBo;
    this.btnXacNhan = btnXacNhan;
    this.btnYes = btnYes;
    this.spnDanhSachPhongBanLD = spnDanhSachPhongBanLD;
  }

  /**
   * The subclass implements this by storing the model, notifying observers and scheduling a
   * rebind.
   */
  public abstract void setPermissionUserViewModel(
      @Nullable PermissionUserViewModel permissionUserViewModel);

  @Nullable
  public PermissionUserViewModel getPermissionUserViewModel() {
    return mPermissionUserViewModel;
  }

  @NonNull
  public static PermissionUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PermissionUserDialogBinding>inflateInternal(inflater, R.layout.permission_user_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PermissionUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller must place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PermissionUserDialogBinding>inflateInternal(inflater, R.layout.permission_user_dialog, null, false, component);
  }

  public static PermissionUserDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionUserDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to build this layout's binding over an existing inflated view tree.
    return (PermissionUserDialogBinding)bind(component, view, R.layout.permission_user_dialog);
  }
}
