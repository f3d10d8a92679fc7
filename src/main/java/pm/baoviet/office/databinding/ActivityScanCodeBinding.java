/*
 * Declares the binding type for the activity_scan_code layout. It provides static inflate and bind
 * factories, final references to five views (a Button, a ConstraintLayout, a Guideline, a
 * RecyclerView and a CodeScannerView from the code scanner library), and one bindable
 * ScanCodeViewModel. Implementations pass the views to the protected constructor in a fixed order
 * and define setScanModel, which setVariable can reach.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.budiyev.android.codescanner.CodeScannerView;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.scancode.ScanCodeViewModel;

public abstract class ActivityScanCodeBinding extends ViewDataBinding {
  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with DataBindingUtil's default component. The deprecated four-argument
    // overload performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityScanCodeBinding>inflateInternal(inflater, R.layout.activity_scan_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ActivityScanCodeBinding>inflateInternal(inflater, R.layout.activity_scan_code, null, false, component);
  }

  public static ActivityScanCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated, selecting the binding class by the activity_scan_code
    // layout id.
    return (ActivityScanCodeBinding)bind(component, view, R.layout.activity_scan_code);
  }

  /**
   * The view fields are final and set only in the constructor, so they refer to the same views for
   * the whole life of the binding.
   */
  public final Button button;

  public final ConstraintLayout containerDeCodeInfo;

  public final Guideline guideline;

  public final RecyclerView listViewInfoDevice;

  public final CodeScannerView scannerView;

  /**
   * The parameter order must match the order in which the implementation passes array slots,
   * because each view is assigned by position.
   */
  protected ActivityScanCodeBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, Button button, ConstraintLayout containerDeCodeInfo,
      Guideline guideline, RecyclerView listViewInfoDevice, CodeScannerView scannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.containerDeCodeInfo = containerDeCodeInfo;
    this.guideline = guideline;
    this.listViewInfoDevice = listViewInfoDevice;
    this.scannerView = scannerView;
  }

  /**
   * The implementation decides whether storing the model marks anything dirty.
   */
  public abstract void setScanModel(@Nullable ScanCodeViewModel scanModel);

  @Nullable
  public ScanCodeViewModel getScanModel() {
    return mScanModel;
  }

  @Bindable
  @Nullable
  protected ScanCodeViewModel mScanModel;
}
