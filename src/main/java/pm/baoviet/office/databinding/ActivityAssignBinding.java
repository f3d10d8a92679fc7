/*
 * Declares the typed view holder for the assign screen layout: the container, back arrow, name
 * row, done text, name and title views, plus the bindable assign view model. Every inflate and
 * bind factory ends in ViewDataBinding with R.layout.activity_assign, which produces the concrete
 * subclass. That subclass implements setAssignModel so that a change is flagged and a rebind
 * scheduled. All view fields are final and set once in the constructor, so they always point at
 * the views of a single inflation.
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
import pm.baoviet.office.ui.assign.AssignViewModel;

/**
 * Base class of the activity_assign binding.
 */
public abstract class ActivityAssignBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerGiaoViec;

  @NonNull
  public final AppCompatImageView ivGoBack;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitleGiaoViec;

  /**
   * Null until a model is set; getAssignModel returns whatever setAssignModel last stored.
   */
  @Bindable
  protected AssignViewModel mAssignModel;

  protected ActivityAssignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerGiaoViec, AppCompatImageView ivGoBack, RelativeLayout rlName,
      TextView tvDone, TextView tvName, TextView tvTitleGiaoViec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerGiaoViec = containerGiaoViec;
    this.ivGoBack = ivGoBack;
    this.rlName = rlName;
    this.tvDone = tvDone;
    this.tvName = tvName;
    this.tvTitleGiaoViec = tvTitleGiaoViec;
  }

  public abstract void setAssignModel(@Nullable AssignViewModel assignModel);

  @Nullable
  public AssignViewModel getAssignModel() {
    return mAssignModel;
  }

  @NonNull
  public static ActivityAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters and the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the single path that ties the binding to R.layout.activity_assign; the other inflate
    // overloads delegate to it or to the overload below.
    return ViewDataBinding.<ActivityAssignBinding>inflateInternal(inflater, R.layout.activity_assign, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no container layout parameters and must be
    // attached by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAssignBinding>inflateInternal(inflater, R.layout.activity_assign, null, false, component);
  }

  public static ActivityAssignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssignBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an activity_assign inflation and casts the lookup result to this
    // type.
    return (ActivityAssignBinding)bind(component, view, R.layout.activity_assign);
  }
}
