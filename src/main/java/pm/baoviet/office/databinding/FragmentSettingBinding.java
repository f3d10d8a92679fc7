/*
 * Abstract binding for the fragment_setting layout. It exposes twelve views as public final fields
 * and holds a bindable SettingFragViewModel. The static inflate overloads inflate the layout and
 * bind it, and bind wraps a view already inflated from it. A subclass supplies the views through
 * the protected constructor and implements setSettingFragModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.hdodenhof.circleimageview.CircleImageView;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.setting.setting.SettingFragViewModel;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  /**
   * imgAvatar is a CircleImageView from the de.hdodenhof library, not a platform ImageView
   * subclass from AppCompat.
   */
  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final AppCompatImageView ivCreateGroup;

  @NonNull
  public final AppCompatImageView ivDongBo;

  @NonNull
  public final AppCompatImageView ivHomeScreen;

  @NonNull
  public final AppCompatImageView ivNoti;

  @NonNull
  public final AppCompatImageView ivRemind;

  @NonNull
  public final AppCompatImageView ivSettingTaskType;

  @NonNull
  public final AppCompatImageView ivWritingSmsEmail;

  /**
   * switchSync is a SwitchMaterial while switchWriting is declared as a SwitchCompat. Because
   * SwitchMaterial extends SwitchCompat, code that handles both can treat them as SwitchCompat.
   */
  @NonNull
  public final SwitchMaterial switchSync;

  @NonNull
  public final SwitchCompat switchWriting;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Set only through setSettingFragModel in the subclass, and null until then.
   */
  @Bindable
  protected SettingFragViewModel mSettingFragModel;

  /**
   * Seven AppCompatImageView parameters run in a row, so a caller that swaps two still compiles
   * but stores views in the wrong fields. The order must match the subclass's casts.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgAvatar, AppCompatImageView ivCreateGroup, AppCompatImageView ivDongBo,
      AppCompatImageView ivHomeScreen, AppCompatImageView ivNoti, AppCompatImageView ivRemind,
      AppCompatImageView ivSettingTaskType, AppCompatImageView ivWritingSmsEmail,
      SwitchMaterial switchSync, SwitchCompat switchWriting, TextView tvName,
      TextView tvUserInfo) {
    // _localFieldCount is passed to the base class unchanged before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.ivCreateGroup = ivCreateGroup;
    this.ivDongBo = ivDongBo;
    this.ivHomeScreen = ivHomeScreen;
    this.ivNoti = ivNoti;
    this.ivRemind = ivRemind;
    this.ivSettingTaskType = ivSettingTaskType;
    this.ivWritingSmsEmail = ivWritingSmsEmail;
    this.switchSync = switchSync;
    this.switchWriting = switchWriting;
    this.tvName = tvName;
    this.tvUserInfo = tvUserInfo;
  }

  /**
   * The subclass decides whether setting the model marks the binding dirty.
   */
  public abstract void setSettingFragModel(@Nullable SettingFragViewModel settingFragModel);

  @Nullable
  public SettingFragViewModel getSettingFragModel() {
    // Returns the last model set, or null if none has been set.
    return mSettingFragModel;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_setting under root. With attachToRoot false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached root view that the caller must
    // add to a hierarchy.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_setting view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_setting.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
