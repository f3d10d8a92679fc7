/*
 * Exposes the fragment_camera_checkin layout's views as final fields, together with one bindable
 * CameraCheckinViewModel variable. The views are three floating action buttons, a
 * ConstraintLayout, an ImageView and a LinearLayout. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or the library's bind, which pick the concrete subclass for the
 * layout id. That subclass finds the views, hands them to the protected constructor and implements
 * setCameraCheckinViewModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.checkin.cameraCheckin.CameraCheckinViewModel;

/**
 * Base class of the fragment_camera_checkin binding.
 */
public abstract class FragmentCameraCheckinBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnTakeAgain;

  @NonNull
  public final FloatingActionButton btnTakePhoto;

  @NonNull
  public final FloatingActionButton btnTimekeeping;

  @NonNull
  public final ConstraintLayout constraintLayoutCamera;

  @NonNull
  public final ImageView imgTake;

  @NonNull
  public final LinearLayout layoutConfirm;

  /**
   * Last value given to the setter. It is null until one is set and is returned as-is by
   * getCameraCheckinViewModel.
   */
  @Bindable
  protected CameraCheckinViewModel mCameraCheckinViewModel;

  /**
   * The view references come from the subclass's lookup in the inflated tree and never change
   * afterwards. _localFieldCount tells the base class how many observable fields it watches.
   */
  protected FragmentCameraCheckinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btnTakeAgain, FloatingActionButton btnTakePhoto,
      FloatingActionButton btnTimekeeping, ConstraintLayout constraintLayoutCamera,
      ImageView imgTake, LinearLayout layoutConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTakeAgain = btnTakeAgain;
    this.btnTakePhoto = btnTakePhoto;
    this.btnTimekeeping = btnTimekeeping;
    this.constraintLayoutCamera = constraintLayoutCamera;
    this.imgTake = imgTake;
    this.layoutConfirm = layoutConfirm;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; null is accepted.
   */
  public abstract void setCameraCheckinViewModel(@Nullable CameraCheckinViewModel cameraCheckinViewModel);

  @Nullable
  public CameraCheckinViewModel getCameraCheckinViewModel() {
    return mCameraCheckinViewModel;
  }

  /**
   * Uses the default binding component, which is null unless the app installed one with
   * DataBindingUtil.setDefaultComponent. With attachToRoot false, root only lends layout
   * parameters.
   */
  @NonNull
  public static FragmentCameraCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraCheckinBinding>inflateInternal(inflater, R.layout.fragment_camera_checkin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraCheckinBinding>inflateInternal(inflater, R.layout.fragment_camera_checkin, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_camera_checkin instead of inflating a new
   * one.
   */
  public static FragmentCameraCheckinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraCheckinBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCameraCheckinBinding)bind(component, view, R.layout.fragment_camera_checkin);
  }
}
