/*
 * Declares the binding type for the activity_report_main layout. It provides static inflate and
 * bind factories keyed by that layout's resource id, a single final RelativeLayout reference, and
 * one bindable ReportMainViewModel. Implementations pass the RelativeLayout to the constructor and
 * define setBaoCaoMainModel, which setVariable can reach.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.reportmain.ReportMainViewModel;

public abstract class ActivityReportMainBinding extends ViewDataBinding {
  @NonNull
  public static ActivityReportMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with DataBindingUtil's default component. The deprecated overload below
    // performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportMainBinding>inflateInternal(inflater, R.layout.activity_report_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root is detached and has no parent layout parameters.
    return ViewDataBinding.<ActivityReportMainBinding>inflateInternal(inflater, R.layout.activity_report_main, null, false, component);
  }

  public static ActivityReportMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated, selecting the binding class by the
    // activity_report_main layout id.
    return (ActivityReportMainBinding)bind(component, view, R.layout.activity_report_main);
  }

  /**
   * This view is final and is set only through the constructor.
   */
  public final RelativeLayout containerMain;

  /**
   * Implementations supply the root view here. The field count is forwarded to ViewDataBinding as
   * given.
   */
  protected ActivityReportMainBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, RelativeLayout containerMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMain = containerMain;
  }

  /**
   * Abstract, so the implementation chooses whether storing the model also triggers a rebind.
   */
  public abstract void setBaoCaoMainModel(@Nullable ReportMainViewModel baoCaoMainModel);

  @Nullable
  public ReportMainViewModel getBaoCaoMainModel() {
    return mBaoCaoMainModel;
  }

  @Bindable
  @Nullable
  protected ReportMainViewModel mBaoCaoMainModel;
}
