/*
 * Holds typed references to the camera, cancel, gallery and title texts of the dialog_image_option
 * layout, along with the bound ImageOptionViewModel. The static inflate and bind methods pass that
 * layout id to ViewDataBinding and return the binding for it. A concrete subclass implements
 * setViewModel.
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
import pm.baoviet.office.ui.dialog.imageoption.ImageOptionViewModel;

public abstract class DialogImageOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until setViewModel stores a model.
   */
  @Bindable
  protected ImageOptionViewModel mViewModel;

  /**
   * The references are final and set once, in the order the subclass passes them.
   */
  protected DialogImageOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCamera, TextView tvCancel, TextView tvGallery, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvGallery = tvGallery;
    this.tvTitle = tvTitle;
  }

  /**
   * Null is accepted, to leave the layout without a model.
   */
  public abstract void setViewModel(@Nullable ImageOptionViewModel viewModel);

  @Nullable
  public ImageOptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogImageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned view.
    return ViewDataBinding.<DialogImageOptionBinding>inflateInternal(inflater, R.layout.dialog_image_option, root, attachToRoot, component);
  }

  @NonNull
  public static DialogImageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no container layout parameters and is not attached.
    return ViewDataBinding.<DialogImageOptionBinding>inflateInternal(inflater, R.layout.dialog_image_option, null, false, component);
  }

  @NonNull
  public static DialogImageOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImageOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated dialog_image_option layout.
    return (DialogImageOptionBinding)bind(component, view, R.layout.dialog_image_option);
  }
}
