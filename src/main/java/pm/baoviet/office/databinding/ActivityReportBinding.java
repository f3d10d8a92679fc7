/*
 * Declares the binding type for the activity_report layout. It provides static inflate and bind
 * factories, ten final view references (layout containers, image views and text views), and one
 * bindable ReportHomeViewModel. An implementation passes every view to the protected constructor
 * in a fixed order and supplies setBaoCaoModel, so the model can be set either by name or through
 * setVariable.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.report.ReportHomeViewModel;

public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with DataBindingUtil's default component, so the deprecated overload does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id is fixed here, so every factory produces a binding for
    // activity_report only.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  public static ActivityReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The layout id selects which binding class the library
    // builds.
    return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
  }

  /**
   * The view fields are final and assigned only in the constructor, so each one refers to the same
   * view for the whole life of the binding.
   */
  public final LinearLayout activityMain;

  public final CoordinatorLayout clRootView;

  public final FrameLayout containerBaoCao;

  public final AppCompatImageView ivBanner;

  public final AppCompatImageView ivGoBack;

  public final RelativeLayout rlName;

  public final TextView tvDone;

  public final TextView tvHi;

  public final TextView tvName;

  public final TextView tvTitleBaoCao;

  /**
   * The parameter order must match the order in which an implementation passes its views. Swapping
   * two views of the same type, such as tvHi and tvName, still compiles but binds the wrong view.
   */
  protected ActivityReportBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, LinearLayout activityMain, CoordinatorLayout clRootView,
      FrameLayout containerBaoCao, AppCompatImageView ivBanner, AppCompatImageView ivGoBack,
      RelativeLayout rlName, TextView tvDone, TextView tvHi, TextView tvName,
      TextView tvTitleBaoCao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.clRootView = clRootView;
    this.containerBaoCao = containerBaoCao;
    this.ivBanner = ivBanner;
    this.ivGoBack = ivGoBack;
    this.rlName = rlName;
    this.tvDone = tvDone;
    this.tvHi = tvHi;
    this.tvName = tvName;
    this.tvTitleBaoCao = tvTitleBaoCao;
  }

  /**
   * The implementation decides what storing the model triggers, for example marking a dirty bit
   * and requesting a rebind.
   */
  public abstract void setBaoCaoModel(@Nullable ReportHomeViewModel baoCaoModel);

  @Nullable
  public ReportHomeViewModel getBaoCaoModel() {
    return mBaoCaoModel;
  }

  @Bindable
  @Nullable
  protected ReportHomeViewModel mBaoCaoModel;
}
