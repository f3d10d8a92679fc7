/*
 * Declares the typed binding for the attachment list layout. It holds the RecyclerView under
 * rcv_attach_file and the ListViewAttachFileViewModel the layout reads. Every static inflate and
 * bind factory resolves to ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_list_view_attach_file, and fills in DataBindingUtil's default component when
 * the caller gives none. Subclasses supply the setter, and the getter returns the protected field
 * they store into.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.listviewattachfile.ListViewAttachFileViewModel;

/**
 * Base class of the fragment_list_view_attach_file binding.
 */
public abstract class FragmentListViewAttachFileBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvAttachFile;

  @Bindable
  protected ListViewAttachFileViewModel mListViewAttachFileViewModel;

  protected FragmentListViewAttachFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvAttachFile) {
    // The local field count is forwarded unchanged for the base class to size its tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvAttachFile = rcvAttachFile;
  }

  public abstract void setListViewAttachFileViewModel(@Nullable ListViewAttachFileViewModel listViewAttachFileViewModel);

  @Nullable
  public ListViewAttachFileViewModel getListViewAttachFileViewModel() {
    return mListViewAttachFileViewModel;
  }

  @NonNull
  public static FragmentListViewAttachFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListViewAttachFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentListViewAttachFileBinding>inflateInternal(inflater, R.layout.fragment_list_view_attach_file, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListViewAttachFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListViewAttachFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the returned root view belongs to no hierarchy yet.
    return ViewDataBinding.<FragmentListViewAttachFileBinding>inflateInternal(inflater, R.layout.fragment_list_view_attach_file, null, false, component);
  }

  public static FragmentListViewAttachFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListViewAttachFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view instead of inflating one. The cast assumes the view came from
    // fragment_list_view_attach_file.
    return (FragmentListViewAttachFileBinding)bind(component, view, R.layout.fragment_list_view_attach_file);
  }
}
