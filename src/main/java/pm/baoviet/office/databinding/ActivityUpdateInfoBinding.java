/*
 * Declares the update-info screen's binding type: final references to its views and to the
 * included toolbar binding, plus a bindable UpdateInfoViewModel slot that a subclass fills through
 * setUpdateInfoViewModel. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_update_info. Overloads that take no component
 * pass DataBindingUtil.getDefaultComponent().
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.updateinfo.UpdateInfoViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;

public abstract class ActivityUpdateInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CoordinatorLayout clRootView;

  @NonNull
  public final CustomEditTextMaterial edtEmail;

  @NonNull
  public final CustomEditTextMaterial edtFirstLastName;

  @NonNull
  public final CustomEditTextMaterial edtPhoneNumber;

  @NonNull
  public final CustomEditTextMaterial edtWorkUnit;

  @NonNull
  public final ItemToolbarBinding layoutToolbar;

  /**
   * Written by the subclass setter and returned as-is by getUpdateInfoViewModel; it is null until
   * a model is set.
   */
  @Bindable
  protected UpdateInfoViewModel mUpdateInfoViewModel;

  protected ActivityUpdateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityMain, AppCompatButton btnSave, CoordinatorLayout clRootView,
      CustomEditTextMaterial edtEmail, CustomEditTextMaterial edtFirstLastName,
      CustomEditTextMaterial edtPhoneNumber, CustomEditTextMaterial edtWorkUnit,
      ItemToolbarBinding layoutToolbar) {
    // _localFieldCount is the number of observed fields the subclass tracks;
    // ActivityUpdateInfoBindingImpl passes 1, for the toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.btnSave = btnSave;
    this.clRootView = clRootView;
    this.edtEmail = edtEmail;
    this.edtFirstLastName = edtFirstLastName;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtWorkUnit = edtWorkUnit;
    this.layoutToolbar = layoutToolbar;
    // Registers the included toolbar binding as a child of this binding; the field must be
    // assigned first because its value is what gets passed.
    setContainedBinding(this.layoutToolbar);
  }

  public abstract void setUpdateInfoViewModel(@Nullable UpdateInfoViewModel updateInfoViewModel);

  @Nullable
  public UpdateInfoViewModel getUpdateInfoViewModel() {
    return mUpdateInfoViewModel;
  }

  @NonNull
  public static ActivityUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // view itself.
    return ViewDataBinding.<ActivityUpdateInfoBinding>inflateInternal(inflater, R.layout.activity_update_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false inflates a detached view that the caller must place.
    return ViewDataBinding.<ActivityUpdateInfoBinding>inflateInternal(inflater, R.layout.activity_update_info, null, false, component);
  }

  @NonNull
  public static ActivityUpdateInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_update_info layout; the result
    // is cast to this type.
    return (ActivityUpdateInfoBinding)bind(component, view, R.layout.activity_update_info);
  }
}
