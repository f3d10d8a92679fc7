/*
 * Abstract view holder for fragment_preview_pdf. Its final fields are the PDFView pdfViewer, a
 * user RecyclerView, the btnBack, btnNext and btnOk views, two RelativeLayout containers, a
 * ConstraintLayout container and a text label. One bindable PreviewPdfViewModel slot,
 * mPreviewPdfData, is read by getPreviewPdfData, while storing it is left to a subclass through
 * the abstract setter. Instances come only from the static factories, which pass
 * R.layout.fragment_preview_pdf to ViewDataBinding.inflateInternal or bind, using
 * DataBindingUtil's default component when the caller gives none.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.preview.pdf.PreviewPdfViewModel;

public abstract class FragmentPreviewPdfBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout containerAllSinger;

  @NonNull
  public final RelativeLayout layoutDrawUser;

  @NonNull
  public final PDFView pdfViewer;

  @NonNull
  public final RecyclerView rcvListUser;

  @NonNull
  public final TextView textView17;

  /**
   * Nullable and read directly by the getter, so callers must handle a binding that has no model
   * yet.
   */
  @Bindable
  protected PreviewPdfViewModel mPreviewPdfData;

  /**
   * Nine views are taken in this fixed order and stored once. The base class gets only the
   * component, root and local-field count.
   */
  protected FragmentPreviewPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnNext, TextView btnOk, ConstraintLayout container,
      RelativeLayout containerAllSinger, RelativeLayout layoutDrawUser, PDFView pdfViewer,
      RecyclerView rcvListUser, TextView textView17) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnOk = btnOk;
    this.container = container;
    this.containerAllSinger = containerAllSinger;
    this.layoutDrawUser = layoutDrawUser;
    this.pdfViewer = pdfViewer;
    this.rcvListUser = rcvListUser;
    this.textView17 = textView17;
  }

  /**
   * The setter is abstract, so whether a new model triggers a rebind depends on the concrete
   * binding.
   */
  public abstract void setPreviewPdfData(@Nullable PreviewPdfViewModel previewPdfData);

  @Nullable
  public PreviewPdfViewModel getPreviewPdfData() {
    return mPreviewPdfData;
  }

  @NonNull
  public static FragmentPreviewPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree joins root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentPreviewPdfBinding>inflateInternal(inflater, R.layout.fragment_preview_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreviewPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentPreviewPdfBinding>inflateInternal(inflater, R.layout.fragment_preview_pdf, null, false, component);
  }

  public static FragmentPreviewPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreviewPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding by the fragment_preview_pdf layout id and narrows it to this type. The
    // cast holds only for a view inflated from that layout.
    return (FragmentPreviewPdfBinding)bind(component, view, R.layout.fragment_preview_pdf);
  }
}
