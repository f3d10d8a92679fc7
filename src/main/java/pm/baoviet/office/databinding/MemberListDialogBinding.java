/*
 * Wraps the member_list_dialog layout in a binding object that exposes its RecyclerView and holds
 * a MemberListDialogViewModel variable. Callers get an instance through the static inflate or bind
 * methods, and each of them ends in inflateInternal or the inherited bind with
 * R.layout.member_list_dialog; the concrete subclass decides what setting the model does.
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
import pm.baoviet.office.ui.dialog.memberlist.MemberListDialogViewModel;

public abstract class MemberListDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvMember;

  /**
   * Written only through setMemberListDialogModel in the subclass, and null until a model is set.
   */
  @Bindable
  protected MemberListDialogViewModel mMemberListDialogModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass passes
   * 0.
   */
  protected MemberListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvMember = rcvMember;
  }

  public abstract void setMemberListDialogModel(@Nullable MemberListDialogViewModel memberListDialogModel);

  @Nullable
  public MemberListDialogViewModel getMemberListDialogModel() {
    return mMemberListDialogModel;
  }

  @NonNull
  public static MemberListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so it gives the same result as calling the
    // four-argument overload with getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemberListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MemberListDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.member_list_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MemberListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, because the two-argument overload passes null
    // and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemberListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MemberListDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.member_list_dialog, null, false, component);
  }

  @NonNull
  public static MemberListDialogBinding bind(@NonNull View view) {
    // The view must come from an inflated member_list_dialog layout, since that layout id is what
    // selects the binding built for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemberListDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (MemberListDialogBinding)bind(component, view, R.layout.member_list_dialog);
  }
}
