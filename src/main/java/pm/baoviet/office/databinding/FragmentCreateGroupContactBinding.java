/*
 * Defines the typed binding for the create-group-contact layout, which exposes an
 * AppCompatEditText and an AppCompatImageView as final fields and holds a
 * CreateGroupContactViewModel. The inflate overloads create the layout and return its binding, and
 * the bind overloads wrap a view already inflated from that layout. The overloads without a
 * component argument pass the default binding component to the deprecated overloads, which call
 * ViewDataBinding directly. A subclass supplies the looked-up views and implements setViewModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.groupcontact.create.CreateGroupContactViewModel;

public abstract class FragmentCreateGroupContactBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edtUserName;

  @NonNull
  public final AppCompatImageView imgCamera;

  /**
   * This field is written only through the subclass setViewModel, so getViewModel returns null
   * before that call.
   */
  @Bindable
  protected CreateGroupContactViewModel mViewModel;

  /**
   * Both view fields are final and receive views that the subclass has already looked up and cast.
   */
  protected FragmentCreateGroupContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText edtUserName, AppCompatImageView imgCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtUserName = edtUserName;
    this.imgCamera = imgCamera;
  }

  public abstract void setViewModel(@Nullable CreateGroupContactViewModel viewModel);

  @Nullable
  public CreateGroupContactViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCreateGroupContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attachToRoot values are forwarded unchanged, with the default binding
    // component added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateGroupContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateGroupContactBinding>inflateInternal(inflater, R.layout.fragment_create_group_contact, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateGroupContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateGroupContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a root that is not attached, so the caller must
    // place it in a hierarchy.
    return ViewDataBinding.<FragmentCreateGroupContactBinding>inflateInternal(inflater, R.layout.fragment_create_group_contact, null, false, component);
  }

  public static FragmentCreateGroupContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateGroupContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_create_group_contact, because the result of the base
    // bind is cast to this type.
    return (FragmentCreateGroupContactBinding)bind(component, view, R.layout.fragment_create_group_contact);
  }
}
