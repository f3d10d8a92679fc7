/*
 * Holds typed references for the activity_check_in layout (root LinearLayout, main FrameLayout
 * container and custom toolbar) along with a CheckInViewModel slot. Every inflate and bind factory
 * goes through ViewDataBinding with R.layout.activity_check_in. The deprecated overloads take an
 * explicit component, and the others use the default one.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.checkin.checkinActivity.CheckInViewModel;
import pm.baoviet.office.widget.CommonToolbar;

public abstract class ActivityCheckInBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final FrameLayout containerMain;

  @NonNull
  public final CommonToolbar toolbar;

  /**
   * Set only through the subclass's setCheckInModel; the getter returns whatever was last stored,
   * possibly null.
   */
  @Bindable
  protected CheckInViewModel mCheckInModel;

  protected ActivityCheckInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityMain, FrameLayout containerMain, CommonToolbar toolbar) {
    // The subclass passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.containerMain = containerMain;
    this.toolbar = toolbar;
  }

  public abstract void setCheckInModel(@Nullable CheckInViewModel checkInModel);

  @Nullable
  public CheckInViewModel getCheckInModel() {
    return mCheckInModel;
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: the parent is null and attachToRoot is false.
    return ViewDataBinding.<ActivityCheckInBinding>inflateInternal(inflater, R.layout.activity_check_in, null, false, component);
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, also becomes the parent of
    // the inflated view.
    return ViewDataBinding.<ActivityCheckInBinding>inflateInternal(inflater, R.layout.activity_check_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckInBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree instead of inflating a new one, looking it up against the
    // activity_check_in layout id.
    return (ActivityCheckInBinding)bind(component, view, R.layout.activity_check_in);
  }
}
