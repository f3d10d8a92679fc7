/*
 * Declares the binding contract for the fragment_detail_noti layout: four non-null view references
 * and a bindable NotiDetailViewModel slot. A concrete subclass casts the inflated views, passes
 * them to the constructor and implements setViewModel, while getViewModel returns the stored
 * model. The static inflate overloads build a new tree from the layout, and the bind overloads
 * attach to one that already exists.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.noti.detail.NotiDetailViewModel;

public abstract class FragmentDetailNotiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemNoti;

  @NonNull
  public final TextView tvContentNoti;

  @NonNull
  public final TextView tvTimeNoti;

  @NonNull
  public final TextView tvTitleNoti;

  @Bindable
  protected NotiDetailViewModel mViewModel;

  /**
   * Views are assigned by parameter position, so the three TextView arguments must arrive in this
   * order or their fields will point at the wrong widgets.
   */
  protected FragmentDetailNotiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemNoti, TextView tvContentNoti, TextView tvTimeNoti, TextView tvTitleNoti) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemNoti = itemNoti;
    this.tvContentNoti = tvContentNoti;
    this.tvTimeNoti = tvTimeNoti;
    this.tvTitleNoti = tvTitleNoti;
  }

  /**
   * Abstract so that an implementation can mark the model dirty and request a rebind when it
   * changes.
   */
  public abstract void setViewModel(@Nullable NotiDetailViewModel viewModel);

  @Nullable
  public NotiDetailViewModel getViewModel() {
    // Null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentDetailNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return ViewDataBinding.<FragmentDetailNotiBinding>inflateInternal(inflater, R.layout.fragment_detail_noti, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailNotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout_* attributes on the layout's root have no container to
    // resolve against.
    return ViewDataBinding.<FragmentDetailNotiBinding>inflateInternal(inflater, R.layout.fragment_detail_noti, null, false, component);
  }

  public static FragmentDetailNotiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailNotiBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the fragment_detail_noti layout id for an already inflated view.
    return (FragmentDetailNotiBinding)bind(component, view, R.layout.fragment_detail_noti);
  }
}
