package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.viewgriddocument.GridViewDocumentViewModel;

/**
 * Holds the views of fragment_grid_view_document and the GridViewDocumentViewModel for that
 * layout.
 */
public abstract class FragmentGridViewDocumentBinding extends ViewDataBinding {
  @NonNull
  public final GridView gridView;

  /**
   * Written by the implementing class's setter and read back by getGridViewDocumentModel.
   */
  @Bindable
  protected GridViewDocumentViewModel mGridViewDocumentModel;

  protected FragmentGridViewDocumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GridView gridView) {
    // _localFieldCount is the number of observable fields the implementation tracks. Zero is
    // passed here.
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
  }

  /**
   * The implementation decides whether setting the model marks anything dirty.
   */
  public abstract void setGridViewDocumentModel(@Nullable GridViewDocumentViewModel gridViewDocumentModel);

  @Nullable
  public GridViewDocumentViewModel getGridViewDocumentModel() {
    return mGridViewDocumentModel;
  }

  @NonNull
  public static FragmentGridViewDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The layout is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Instead, pass in a component from the Activity or Fragment.
   * From Activity, use: DataBindingUtil.setContentView(activity, layoutId);
   * From Fragment, use: DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
   */
  @Deprecated
  @NonNull
  public static FragmentGridViewDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. In that case the inflated root's layout params are not resolved against a
    // parent.
    return ViewDataBinding.<FragmentGridViewDocumentBinding>inflateInternal(inflater, R.layout.fragment_grid_view_document, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGridViewDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Instead, pass in a component from the Activity or Fragment.
   * From Activity, use: DataBindingUtil.setContentView(activity, layoutId);
   * From Fragment, use: DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
   */
  @Deprecated
  @NonNull
  public static FragmentGridViewDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view.
    return ViewDataBinding.<FragmentGridViewDocumentBinding>inflateInternal(inflater, R.layout.fragment_grid_view_document, null, false, component);
  }

  @NonNull
  public static FragmentGridViewDocumentBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from fragment_grid_view_document, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Instead, pass in a component from the Activity or Fragment.
   * From Activity, use: DataBindingUtil.setContentView(activity, layoutId);
   * From Fragment, use: DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
   */
  @Deprecated
  @NonNull
  public static FragmentGridViewDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGridViewDocumentBinding)bind(component, view, R.layout.fragment_grid_view_document);
  }
}
