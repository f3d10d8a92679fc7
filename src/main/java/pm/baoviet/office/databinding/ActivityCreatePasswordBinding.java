/*
 * Declares typed view references for the activity_create_password layout, among them two password
 * inputs and an included toolbar binding, plus a CreatePasswordViewModel slot. The constructor
 * stores each reference once and links the included binding to this one. The static inflate and
 * bind methods resolve the layout through ViewDataBinding, using the default component unless a
 * deprecated overload supplies another.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.createpassword.CreatePasswordViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;

public abstract class ActivityCreatePasswordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CoordinatorLayout clRootView;

  @NonNull
  public final CustomEditTextMaterial edtPassword;

  @NonNull
  public final CustomEditTextMaterial edtReenterPassword;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivGoBack;

  /**
   * This field holds a whole binding, not a view: the item_toolbar include gets its own binding
   * object.
   */
  @NonNull
  public final ItemToolbarBinding layoutToolbar;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitleBaoCao;

  /**
   * Written only by the subclass's setter; the getter may return null.
   */
  @Bindable
  protected CreatePasswordViewModel mCreatePasswordViewModel;

  protected ActivityCreatePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityMain, AppCompatButton btnSave,
      CoordinatorLayout clRootView, CustomEditTextMaterial edtPassword,
      CustomEditTextMaterial edtReenterPassword, AppCompatImageView ivBanner,
      AppCompatImageView ivGoBack, ItemToolbarBinding layoutToolbar, RelativeLayout rlName,
      TextView tvHi, TextView tvName, TextView tvTitleBaoCao) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.btnSave = btnSave;
    this.clRootView = clRootView;
    this.edtPassword = edtPassword;
    this.edtReenterPassword = edtReenterPassword;
    this.ivBanner = ivBanner;
    this.ivGoBack = ivGoBack;
    this.layoutToolbar = layoutToolbar;
    // Links the included toolbar binding to this one, so its rebind requests are routed through
    // the containing binding.
    setContainedBinding(this.layoutToolbar);
    this.rlName = rlName;
    this.tvHi = tvHi;
    this.tvName = tvName;
    this.tvTitleBaoCao = tvTitleBaoCao;
  }

  /**
   * The subclass supplies the storage and any dirty-flag or rebind handling for the model.
   */
  public abstract void setCreatePasswordViewModel(
      @Nullable CreatePasswordViewModel createPasswordViewModel);

  @Nullable
  public CreatePasswordViewModel getCreatePasswordViewModel() {
    return mCreatePasswordViewModel;
  }

  @NonNull
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent and attachToRoot is false.
    return ViewDataBinding.<ActivityCreatePasswordBinding>inflateInternal(inflater, R.layout.activity_create_password, null, false, component);
  }

  @NonNull
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only lends its layout
    // parameters.
    return ViewDataBinding.<ActivityCreatePasswordBinding>inflateInternal(inflater, R.layout.activity_create_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreatePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreatePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from this layout instead of inflating a new one.
    return (ActivityCreatePasswordBinding)bind(component, view, R.layout.activity_create_password);
  }
}
