/*
 * Declares the typed view holder for the create-proposal screen: a root column, a toolbar and a
 * frame container. It holds no bindable variable. Every inflate and bind factory ends in
 * ViewDataBinding with R.layout.activity_create_proposal, which builds the concrete subclass that
 * fills these final fields.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;

/**
 * Base class of the activity_create_proposal binding.
 */
public abstract class ActivityCreateProposalBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flContainer;
  @NonNull
  public final android.widget.LinearLayout llRootView;
  /**
   * The app's own toolbar widget, held directly as a view rather than as an included binding.
   */
  @NonNull
  public final pm.baoviet.office.widget.CommonToolbar toolbar;

  /**
   * Takes only views; there is no model field, so the subclass has nothing to bind beyond these
   * references.
   */
  protected ActivityCreateProposalBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout flContainer
      , android.widget.LinearLayout llRootView
      , pm.baoviet.office.widget.CommonToolbar toolbar
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.llRootView = llRootView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCreateProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateProposalBinding>inflateInternal(inflater, R.layout.activity_create_proposal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateProposalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateProposalBinding>inflateInternal(inflater, R.layout.activity_create_proposal, null, false, component);
  }

  public static ActivityCreateProposalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateProposalBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an activity_create_proposal inflation and casts the lookup result
    // to this type.
    return (ActivityCreateProposalBinding)bind(component, view, R.layout.activity_create_proposal);
  }
}
