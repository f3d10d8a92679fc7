/*
 * Gives typed access to the single WebView of the activity_detail_statement layout and holds the
 * DetailStatementAcViewModel bound to it. Callers get an instance from the static inflate or bind
 * methods. These pass R.layout.activity_detail_statement to ViewDataBinding, which builds the
 * concrete binding. pdfView is fixed in the constructor. The view model field is written by the
 * subclass setter and read by the getter.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.detail.DetailStatementAcViewModel;

/**
 * Base class of the activity_detail_statement binding.
 */
public abstract class ActivityDetailStatementBinding extends ViewDataBinding {
  @NonNull
  public final WebView pdfView;

  @Bindable
  protected DetailStatementAcViewModel mDetailStatementAcViewModel;

  protected ActivityDetailStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView pdfView) {
    // The base is built first with the root and the observed-field count, then pdfView is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfView = pdfView;
  }

  /**
   * Abstract so the concrete binding can set its dirty bit and schedule a rebind after storing the
   * model.
   */
  public abstract void setDetailStatementAcViewModel(@Nullable DetailStatementAcViewModel detailStatementAcViewModel);

  @Nullable
  public DetailStatementAcViewModel getDetailStatementAcViewModel() {
    return mDetailStatementAcViewModel;
  }

  @NonNull
  public static ActivityDetailStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, matching inflation through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_detail_statement into root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<ActivityDetailStatementBinding>inflateInternal(inflater, R.layout.activity_detail_statement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned tree stays detached until the caller adds it.
    return ViewDataBinding.<ActivityDetailStatementBinding>inflateInternal(inflater, R.layout.activity_detail_statement, null, false, component);
  }

  public static ActivityDetailStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailStatementBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_detail_statement view; the cast narrows the general type
    // the library returns.
    return (ActivityDetailStatementBinding)bind(component, view, R.layout.activity_detail_statement);
  }
}
