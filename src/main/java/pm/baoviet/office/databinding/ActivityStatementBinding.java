/*
 * Typed handle over the activity_statement layout. It exposes the container, back icon, name row,
 * the done and name texts and the title as final fields, and stores the StatementViewModel that a
 * concrete subclass binds. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_statement, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Inflate or bind first, then call setStatementModel.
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
import pm.baoviet.office.ui.statement.StatementViewModel;

/**
 * Base class of the activity_statement binding.
 */
public abstract class ActivityStatementBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerToTrinh;

  @NonNull
  public final AppCompatImageView ivGoBack;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitleToTrinh;

  /**
   * Null until setStatementModel runs; getStatementModel returns the last value set, which may be
   * null.
   */
  @Bindable
  protected StatementViewModel mStatementModel;

  /**
   * The views arrive already cast by the subclass, so the parameter order must match its super
   * call or views would land in the wrong fields.
   */
  protected ActivityStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerToTrinh, AppCompatImageView ivGoBack, RelativeLayout rlName,
      TextView tvDone, TextView tvName, TextView tvTitleToTrinh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerToTrinh = containerToTrinh;
    this.ivGoBack = ivGoBack;
    this.rlName = rlName;
    this.tvDone = tvDone;
    this.tvName = tvName;
    this.tvTitleToTrinh = tvTitleToTrinh;
  }

  public abstract void setStatementModel(@Nullable StatementViewModel statementModel);

  @Nullable
  public StatementViewModel getStatementModel() {
    return mStatementModel;
  }

  @NonNull
  public static ActivityStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the view is added to root only if attachToRoot is true.
    return ViewDataBinding.<ActivityStatementBinding>inflateInternal(inflater, R.layout.activity_statement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root view.
    return ViewDataBinding.<ActivityStatementBinding>inflateInternal(inflater, R.layout.activity_statement, null, false, component);
  }

  public static ActivityStatementBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStatementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_statement.
    return (ActivityStatementBinding)bind(component, view, R.layout.activity_statement);
  }
}
