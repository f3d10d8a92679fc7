/*
 * Declares the typed binding for the fragment_view_file_document layout, exposing the imgDownload
 * TextView and the wb WebView as final fields plus a bindable slot for a
 * ViewFileDocumentViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that one layout id, and uses DataBindingUtil's
 * default component when the caller gives none. The object returned is a concrete subclass that
 * implements setViewFileModel, so callers inflate or bind first and then hand in the model.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.exchange.ViewFileDocumentViewModel;

public abstract class FragmentViewFileDocumentBinding extends ViewDataBinding {
  @NonNull
  public final TextView imgDownload;

  @NonNull
  public final WebView wb;

  /**
   * Protected so the concrete setter can write it; getViewFileModel returns it as is, which is
   * null until a model has been set.
   */
  @Bindable
  protected ViewFileDocumentViewModel mViewFileModel;

  /**
   * The view references are fixed here for the life of the binding; _localFieldCount tells the
   * base class how many observable fields it must track.
   */
  protected FragmentViewFileDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView imgDownload, WebView wb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDownload = imgDownload;
    this.wb = wb;
  }

  public abstract void setViewFileModel(@Nullable ViewFileDocumentViewModel model);

  @Nullable
  public ViewFileDocumentViewModel getViewFileModel() {
    return mViewFileModel;
  }

  @NonNull
  public static FragmentViewFileDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewFileDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentViewFileDocumentBinding>inflateInternal(inflater, R.layout.fragment_view_file_document, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewFileDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewFileDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<FragmentViewFileDocumentBinding>inflateInternal(inflater, R.layout.fragment_view_file_document, null, false, component);
  }

  public static FragmentViewFileDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewFileDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (FragmentViewFileDocumentBinding)bind(component, view, R.layout.fragment_view_file_document);
  }
}
