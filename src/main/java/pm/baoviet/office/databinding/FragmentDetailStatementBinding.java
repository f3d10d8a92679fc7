/*
 * Declares the typed view references and static factory methods for the fragment_detail_statement
 * layout: a TextView button, a WebView and a floating action button, plus a bindable
 * DetailStatementViewModel. All inflate overloads end in ViewDataBinding.inflateInternal with this
 * layout id, and bind attaches to a view already inflated from it. Subclasses pass the three views
 * to the protected constructor and implement setChiTietModel.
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

import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.detail.DetailStatementViewModel;

public abstract class FragmentDetailStatementBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChoYKien;

  @NonNull
  public final WebView pdfView;

  @NonNull
  public final RapidFloatingActionButton rfabDownload;

  @Bindable
  protected DetailStatementViewModel mChiTietModel;

  protected FragmentDetailStatementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnChoYKien, WebView pdfView,
      RapidFloatingActionButton rfabDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChoYKien = btnChoYKien;
    this.pdfView = pdfView;
    this.rfabDownload = rfabDownload;
  }

  public abstract void setChiTietModel(@Nullable DetailStatementViewModel chiTietModel);

  @Nullable
  public DetailStatementViewModel getChiTietModel() {
    return mChiTietModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static FragmentDetailStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailStatementBinding>inflateInternal(inflater, R.layout.fragment_detail_statement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Form that takes an explicit component and inflates without a parent.
   */
  @NonNull
  @Deprecated
  public static FragmentDetailStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailStatementBinding>inflateInternal(inflater, R.layout.fragment_detail_statement, null, false, component);
  }

  public static FragmentDetailStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view must come from fragment_detail_statement.
   */
  @Deprecated
  public static FragmentDetailStatementBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDetailStatementBinding)bind(component, view, R.layout.fragment_detail_statement);
  }
}
