/*
 * Declares the member-list binding: one RecyclerView and a view model variable. A subclass maps
 * the view and implements setViewModel. The inflate and bind factories all resolve to the
 * fragment_member_list layout, using the default binding component unless one is passed.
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
import pm.baoviet.office.ui.chat.member.MemberListViewModel;

/**
 * Base class of the fragment_member_list binding.
 */
public abstract class FragmentMemberListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvPeople;

  /**
   * Stays null until the subclass setter runs; getViewModel returns whatever was last set,
   * including null.
   */
  @Bindable
  protected MemberListViewModel mViewModel;

  protected FragmentMemberListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvPeople) {
    super(_bindingComponent, _root, _localFieldCount);
    // The list is final, so the view passed at construction is the only one this binding ever
    // exposes.
    this.rcvPeople = rcvPeople;
  }

  public abstract void setViewModel(@Nullable MemberListViewModel viewModel);

  @Nullable
  public MemberListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<FragmentMemberListBinding>inflateInternal(inflater, R.layout.fragment_member_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller adds the returned root to a hierarchy itself.
    return ViewDataBinding.<FragmentMemberListBinding>inflateInternal(inflater, R.layout.fragment_member_list, null, false, component);
  }

  public static FragmentMemberListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_member_list layout; the lookup result is cast to
    // this base type.
    return (FragmentMemberListBinding)bind(component, view, R.layout.fragment_member_list);
  }
}
