/*
 * Declares the views and the view-model slot for the dialog_show_image layout: a back ImageView, a
 * download TextView, a divider, a PhotoView and a name label. It also provides static factories
 * that inflate that layout or bind an existing view. The shorter overloads pass DataBindingUtil's
 * default component to the deprecated ones, which call ViewDataBinding.inflateInternal or bind
 * with R.layout.dialog_show_image. A subclass fills the fields through the protected constructor
 * and implements setViewModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.dialog.dialogimage.ShowImageViewModel;

public abstract class DialogShowImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView imgDownload;

  @NonNull
  public final View line;

  /**
   * This is a PhotoView from the chrisbanes photoview library, used in place of a plain ImageView.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView tvName;

  /**
   * Exposed through getViewModel. Only the subclass's setViewModel assigns it.
   */
  @Bindable
  protected ShowImageViewModel mViewModel;

  protected DialogShowImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, TextView imgDownload, View line, PhotoView photoView, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgDownload = imgDownload;
    this.line = line;
    this.photoView = photoView;
    this.tvName = tvName;
  }

  @Nullable
  public ShowImageViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ShowImageViewModel viewModel);

  @NonNull
  public static DialogShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, so the layout id is always dialog_show_image.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_show_image, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller places the returned root view
    // itself.
    return ViewDataBinding.<DialogShowImageBinding>inflateInternal(inflater, R.layout.dialog_show_image, null, false, component);
  }

  public static DialogShowImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShowImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of a dialog_show_image layout.
    return (DialogShowImageBinding)bind(component, view, R.layout.dialog_show_image);
  }
}
