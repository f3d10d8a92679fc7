/*
 * Exposes the tab strip and pager of fragment_approval_opinion as final fields and holds the
 * ApprovalOpinionViewModel for the layout. All factories reach ViewDataBinding with
 * R.layout.fragment_approval_opinion. They return the concrete subclass, which hands both views to
 * the protected constructor. A caller then supplies the model through setViewModelApprovalOpinion.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.approval_opinion.ApprovalOpinionViewModel;

/**
 * Base class of the fragment_approval_opinion binding.
 */
public abstract class FragmentApprovalOpinionBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tlContainerTabItem;

  @NonNull
  public final ViewPager vpContainerLayout;

  /**
   * Null until setViewModelApprovalOpinion is called; the getter returns it unchanged.
   */
  @Bindable
  protected ApprovalOpinionViewModel mViewModelApprovalOpinion;

  /**
   * The parameter order is tab layout then pager. This differs from their slot order in the
   * subclass, where the pager is slot 1 and the tab layout is slot 2.
   */
  protected FragmentApprovalOpinionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tlContainerTabItem, ViewPager vpContainerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlContainerTabItem = tlContainerTabItem;
    this.vpContainerLayout = vpContainerLayout;
  }

  public abstract void setViewModelApprovalOpinion(@Nullable ApprovalOpinionViewModel viewModelApprovalOpinion);

  @Nullable
  public ApprovalOpinionViewModel getViewModelApprovalOpinion() {
    return mViewModelApprovalOpinion;
  }

  @NonNull
  public static FragmentApprovalOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the root gives only its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApprovalOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentApprovalOpinionBinding>inflateInternal(inflater, R.layout.fragment_approval_opinion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentApprovalOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApprovalOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root view comes back detached.
    return ViewDataBinding.<FragmentApprovalOpinionBinding>inflateInternal(inflater, R.layout.fragment_approval_opinion, null, false, component);
  }

  public static FragmentApprovalOpinionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApprovalOpinionBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_approval_opinion. The layout id here and in both
    // inflateInternal calls must match.
    return (FragmentApprovalOpinionBinding)bind(component, view, R.layout.fragment_approval_opinion);
  }
}
