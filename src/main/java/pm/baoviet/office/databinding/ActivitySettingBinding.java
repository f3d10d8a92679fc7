/*
 * Typed handle over the activity_setting layout. It exposes the container, back icon, included
 * toolbar binding and name row as final fields, and holds the SettingViewModel that a concrete
 * subclass binds. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_setting, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Callers inflate or bind first, then call setSettingModel;
 * the getter only reads back the last value set.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.setting.SettingViewModel;

/**
 * Base class of the activity_setting binding.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerSetting;

  @NonNull
  public final AppCompatImageView ivGoBack;

  @NonNull
  public final ItemToolbarBinding layoutToolbar;

  @NonNull
  public final RelativeLayout rlName;

  /**
   * Written only through the subclass setter, so it stays null until setSettingModel runs and
   * getSettingModel may return null.
   */
  @Bindable
  protected SettingViewModel mSettingModel;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerSetting, AppCompatImageView ivGoBack, ItemToolbarBinding layoutToolbar,
      RelativeLayout rlName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSetting = containerSetting;
    this.ivGoBack = ivGoBack;
    this.layoutToolbar = layoutToolbar;
    // Registers layoutToolbar as a contained binding of this one, so the toolbar's rebinding is
    // driven together with this parent.
    setContainedBinding(this.layoutToolbar);
    this.rlName = rlName;
  }

  public abstract void setSettingModel(@Nullable SettingViewModel settingModel);

  @Nullable
  public SettingViewModel getSettingModel() {
    return mSettingModel;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; root supplies layout parameters, and the view
    // is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and the
    // caller must place it, for example with setContentView.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view was inflated from
    // activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
