/*
 * Exposes the views of the fragment_handing_over layout as typed final fields and holds one
 * bindable HandOverViewModel slot, leaving its setter to the Impl subclass. Callers get an
 * instance either by inflating the layout through the static inflate overloads or by wrapping an
 * already inflated view with bind. The non-deprecated overloads fill in DataBindingUtil's default
 * component and fall through to the deprecated ones, which call into ViewDataBinding. The subclass
 * constructor supplies every view, so these references stay fixed for the binding's lifetime.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.handingover.HandOverViewModel;

public abstract class FragmentHandingOverBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextInputLayout editContainerContent;

  @NonNull
  public final TextInputEditText editContent;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final WebView pdfViewer;

  /**
   * Backing store for the bound view model; it stays null until setHandingoverData runs, and
   * getHandingoverData returns it unchanged.
   */
  @Bindable
  protected HandOverViewModel mHandingoverData;

  /**
   * Views arrive already looked up by the subclass; _localFieldCount is how many observable fields
   * the subclass tracks, and FragmentHandingOverBindingImpl passes 0.
   */
  protected FragmentHandingOverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnOk, TextInputLayout editContainerContent,
      TextInputEditText editContent, LinearLayout linearLayout14, WebView pdfViewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.editContainerContent = editContainerContent;
    this.editContent = editContent;
    this.linearLayout14 = linearLayout14;
    this.pdfViewer = pdfViewer;
  }

  /**
   * FragmentHandingOverBindingImpl implements this by storing the reference only.
   */
  public abstract void setHandingoverData(@Nullable HandOverViewModel HandingoverData);

  @Nullable
  public HandOverViewModel getHandingoverData() {
    return mHandingoverData;
  }

  @NonNull
  public static FragmentHandingOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHandingOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_handing_over, attaching it to root only when attachToRoot is
    // true, and returns the binding made for that layout.
    return ViewDataBinding.<FragmentHandingOverBinding>inflateInternal(inflater, R.layout.fragment_handing_over, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHandingOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHandingOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the new view is attached nowhere; the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<FragmentHandingOverBinding>inflateInternal(inflater, R.layout.fragment_handing_over, null, false, component);
  }

  public static FragmentHandingOverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHandingOverBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_handing_over instead of inflating a new one.
    return (FragmentHandingOverBinding)bind(component, view, R.layout.fragment_handing_over);
  }
}
