/*
 * Exposes four views of fragment_approve as final fields and holds the ApproveViewModel for the
 * layout. The factories route to ViewDataBinding with R.layout.fragment_approve and return the
 * concrete subclass, which supplies the views to the protected constructor. Callers then set the
 * model with setApproveModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.task.approve.ApproveViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;

/**
 * Base class of the fragment_approve binding.
 */
public abstract class FragmentApproveBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so only TextView members are available through this field.
   */
  @NonNull
  public final TextView btnApprove;

  @NonNull
  public final CustomEditTextMaterial edtApprove;

  /**
   * Final references, set once in the constructor; the checked state of each radio button lives in
   * the view itself.
   */
  @NonNull
  public final RadioButton radKhongPheDuyet;

  @NonNull
  public final RadioButton radPheDuyet;

  /**
   * Null until setApproveModel is called; getApproveModel returns it as stored.
   */
  @Bindable
  protected ApproveViewModel mApproveModel;

  /**
   * Parameters are positional and the two RadioButton arguments share a type. If the caller
   * swapped them, the code would still compile but radPheDuyet and radKhongPheDuyet would point at
   * each other's views.
   */
  protected FragmentApproveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApprove, CustomEditTextMaterial edtApprove, RadioButton radKhongPheDuyet,
      RadioButton radPheDuyet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApprove = btnApprove;
    this.edtApprove = edtApprove;
    this.radKhongPheDuyet = radKhongPheDuyet;
    this.radPheDuyet = radPheDuyet;
  }

  public abstract void setApproveModel(@Nullable ApproveViewModel approveModel);

  @Nullable
  public ApproveViewModel getApproveModel() {
    return mApproveModel;
  }

  @NonNull
  public static FragmentApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The root lends only its layout parameters unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentApproveBinding>inflateInternal(inflater, R.layout.fragment_approve, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent.
    return ViewDataBinding.<FragmentApproveBinding>inflateInternal(inflater, R.layout.fragment_approve, null, false, component);
  }

  public static FragmentApproveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApproveBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view already inflated from fragment_approve. The same layout
    // id appears in both inflateInternal calls and must stay in step with this one.
    return (FragmentApproveBinding)bind(component, view, R.layout.fragment_approve);
  }
}
