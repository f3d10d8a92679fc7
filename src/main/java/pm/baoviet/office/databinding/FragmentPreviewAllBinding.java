/*
 * Abstract view holder for fragment_preview_all. Its only exposed view is the WebView field
 * viewer, and it keeps one bindable PreviewAllViewModel slot. The constructor stores the view and
 * hands the component, root and local-field count to ViewDataBinding. The setter is abstract and
 * the getter returns the stored reference. Every inflate and bind overload ends in the
 * ViewDataBinding helpers with R.layout.fragment_preview_all, and the overloads without a
 * component use DataBindingUtil's default one.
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
import pm.baoviet.office.ui.preview.all.PreviewAllViewModel;

public abstract class FragmentPreviewAllBinding extends ViewDataBinding {
  @NonNull
  public final WebView viewer;

  /**
   * Assigned only by the concrete setter and may be null, in which case getPreviewAllViewModel
   * returns null.
   */
  @Bindable
  protected PreviewAllViewModel mPreviewAllViewModel;

  protected FragmentPreviewAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView viewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewer = viewer;
  }

  public abstract void setPreviewAllViewModel(@Nullable PreviewAllViewModel previewAllViewModel);

  @Nullable
  public PreviewAllViewModel getPreviewAllViewModel() {
    return mPreviewAllViewModel;
  }

  @NonNull
  public static FragmentPreviewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. False leaves root only as a source of
    // layout parameters.
    return ViewDataBinding.<FragmentPreviewAllBinding>inflateInternal(inflater, R.layout.fragment_preview_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreviewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentPreviewAllBinding>inflateInternal(inflater, R.layout.fragment_preview_all, null, false, component);
  }

  public static FragmentPreviewAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreviewAllBinding bind(@NonNull View view, @Nullable Object component) {
    // Works for a view already inflated from fragment_preview_all. The cast narrows the binding
    // found for that layout id to this type.
    return (FragmentPreviewAllBinding)bind(component, view, R.layout.fragment_preview_all);
  }
}
