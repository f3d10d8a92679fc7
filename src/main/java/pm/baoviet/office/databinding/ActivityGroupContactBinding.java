/*
 * Declares the view fields and the GroupContactViewModel variable for the activity_group_contact
 * layout, plus the static inflate and bind entry points that return an instance. The views are
 * fixed once the constructor runs. Only the model can change, through the abstract setter that a
 * subclass implements. Every entry point names R.layout.activity_group_contact, so the layout and
 * this type must stay in step.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.groupcontact.GroupContactViewModel;

/**
 * Base class of the activity_group_contact binding.
 */
public abstract class ActivityGroupContactBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerGroupContact;

  @NonNull
  public final AppCompatImageView ivGoBack;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView tvName;

  /**
   * Holds a GroupContactViewModel despite its name. It is read through getNotiModel.
   */
  @Bindable
  protected GroupContactViewModel mNotiModel;

  /**
   * Receives views already looked up by the subclass and keeps them as final fields.
   * _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected ActivityGroupContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerGroupContact, AppCompatImageView ivGoBack, RelativeLayout rlName,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerGroupContact = containerGroupContact;
    this.ivGoBack = ivGoBack;
    this.rlName = rlName;
    this.tvName = tvName;
  }

  /**
   * ActivityGroupContactBindingImpl stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setNotiModel(@Nullable GroupContactViewModel notiModel);

  @Nullable
  public GroupContactViewModel getNotiModel() {
    return mNotiModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityGroupContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupContactBinding>inflateInternal(inflater, R.layout.activity_group_contact, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityGroupContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupContactBinding>inflateInternal(inflater, R.layout.activity_group_contact, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_group_contact layout. The cast assumes the
   * binding found for that view is of this type.
   */
  public static ActivityGroupContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupContactBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupContactBinding)bind(component, view, R.layout.activity_group_contact);
  }
}
