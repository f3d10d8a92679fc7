/*
 * Declares the typed binding for the invitation layout. It holds the RecyclerView found under
 * rv_invite and the InvitationViewModel the layout reads, and offers static inflate and bind
 * factories. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_invitation, and DataBindingUtil's default component is filled in when the
 * caller gives none. Subclasses supply the setter, and the getter reads the protected field they
 * write.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.calendar_home.invitation.InvitationViewModel;

/**
 * Base class of the fragment_invitation binding.
 */
public abstract class FragmentInvitationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvInvite;

  @Bindable
  protected InvitationViewModel mInvitationViewModel;

  protected FragmentInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvInvite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvInvite = rvInvite;
  }

  public abstract void setInvitationViewModel(@Nullable InvitationViewModel invitationViewModel);

  @Nullable
  public InvitationViewModel getInvitationViewModel() {
    return mInvitationViewModel;
  }

  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, and a null root gives none.
    return ViewDataBinding.<FragmentInvitationBinding>inflateInternal(inflater, R.layout.fragment_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentInvitationBinding>inflateInternal(inflater, R.layout.fragment_invitation, null, false, component);
  }

  public static FragmentInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating a new one. The cast assumes the
    // view came from fragment_invitation.
    return (FragmentInvitationBinding)bind(component, view, R.layout.fragment_invitation);
  }
}
