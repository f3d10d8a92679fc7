/*
 * Declares the typed binding for the sync detail layout. It holds the ImageView found under
 * img_content and the ViewImageViewModel the layout reads. Every static inflate and bind factory
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.fragment_item_sync_detail, and
 * uses DataBindingUtil's default component when none is given. Subclasses implement the setter,
 * and getViewModel returns the protected field they fill.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.viewimage.ViewImageViewModel;

/**
 * Base class of the fragment_item_sync_detail binding.
 */
public abstract class FragmentItemSyncDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgContent;

  @Bindable
  protected ViewImageViewModel mViewModel;

  protected FragmentItemSyncDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgContent = imgContent;
  }

  public abstract void setViewModel(@Nullable ViewImageViewModel viewModel);

  @Nullable
  public ViewImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentItemSyncDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItemSyncDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view later.
    return ViewDataBinding.<FragmentItemSyncDetailBinding>inflateInternal(inflater, R.layout.fragment_item_sync_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemSyncDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItemSyncDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not part of any hierarchy yet.
    return ViewDataBinding.<FragmentItemSyncDetailBinding>inflateInternal(inflater, R.layout.fragment_item_sync_detail, null, false, component);
  }

  public static FragmentItemSyncDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemSyncDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast assumes it was inflated from
    // fragment_item_sync_detail.
    return (FragmentItemSyncDetailBinding)bind(component, view, R.layout.fragment_item_sync_detail);
  }
}
