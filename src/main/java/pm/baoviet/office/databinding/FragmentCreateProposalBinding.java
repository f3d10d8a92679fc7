/*
 * Defines the typed binding for the create-proposal layout, which exposes its tab strip (a
 * LinearLayout, a RelativeLayout and three AppCompatTextView tabs) and a NonSwipeableViewPager as
 * final fields. It also holds a CreateProposalViewModel, which a subclass sets through the
 * abstract setter. The static inflate overloads create the layout and return its binding, and the
 * bind overloads wrap a view already inflated from that layout. Overloads without a component
 * argument pass the default binding component to the deprecated overloads, which call
 * ViewDataBinding directly.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.proposal.CreateProposalViewModel;
import pm.baoviet.office.utils.common.NonSwipeableViewPager;

public abstract class FragmentCreateProposalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lnTab;

  @NonNull
  public final RelativeLayout rlTab;

  /**
   * The three tab views are exposed only as text views, so selecting a tab and moving viewPager to
   * match must be done by code outside this binding.
   */
  @NonNull
  public final AppCompatTextView tabContent;

  @NonNull
  public final AppCompatTextView tabPayment;

  @NonNull
  public final AppCompatTextView tabSubmission;

  /**
   * The pager is exposed without an adapter, so the caller must attach one before any page
   * appears.
   */
  @NonNull
  public final NonSwipeableViewPager viewPager;

  /**
   * Only the subclass setter writes this field, so the getter returns null until
   * setCreateProposalViewModel has been called.
   */
  @Bindable
  protected CreateProposalViewModel mCreateProposalViewModel;

  /**
   * The subclass resolves each view and passes them in this order, so the six view fields are
   * assigned once and stay final.
   */
  protected FragmentCreateProposalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lnTab, RelativeLayout rlTab, AppCompatTextView tabContent,
      AppCompatTextView tabPayment, AppCompatTextView tabSubmission,
      NonSwipeableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnTab = lnTab;
    this.rlTab = rlTab;
    this.tabContent = tabContent;
    this.tabPayment = tabPayment;
    this.tabSubmission = tabSubmission;
    this.viewPager = viewPager;
  }

  public abstract void setCreateProposalViewModel(
      @Nullable CreateProposalViewModel createProposalViewModel);

  @Nullable
  public CreateProposalViewModel getCreateProposalViewModel() {
    return mCreateProposalViewModel;
  }

  @NonNull
  public static FragmentCreateProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards with the default binding component, leaving the caller's parent and
    // attachToRoot choice as it is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateProposalBinding>inflateInternal(inflater, R.layout.fragment_create_proposal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateProposalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, so the caller must add it to
    // a hierarchy.
    return ViewDataBinding.<FragmentCreateProposalBinding>inflateInternal(inflater, R.layout.fragment_create_proposal, null, false, component);
  }

  public static FragmentCreateProposalBinding bind(@NonNull View view) {
    // This wraps a view that is already inflated and forwards it with the default binding
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateProposalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_create_proposal, because the base bind result is cast
    // straight to this type.
    return (FragmentCreateProposalBinding)bind(component, view, R.layout.fragment_create_proposal);
  }
}
