/*
 * Exposes the four form widgets of the fragment_transfer layout: two CustomEditTextMaterial fields
 * and two CustomMultiSelect fields. It has no bindable variable, so the fragment reads and fills
 * these widgets directly. The static inflate and bind overloads all reach inflateInternal or bind
 * with R.layout.fragment_transfer. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.CustomMultiSelect;

/**
 * Base class of the fragment_transfer binding.
 */
public abstract class FragmentTransferBinding extends ViewDataBinding {
  /**
   * All four widget fields are final and set once from views mapped by id; the subclass decides
   * which mapped slot feeds each parameter.
   */
  @NonNull
  public final CustomEditTextMaterial cetEmailLanhDao;

  @NonNull
  public final CustomEditTextMaterial edtNguoiBanGiao;

  @NonNull
  public final CustomMultiSelect multiDonViThucHien;

  @NonNull
  public final CustomMultiSelect multiNguoiThucHien;

  /**
   * The parameter order here is not the id order used by the subclass, so the index it passes for
   * each widget must match its own sViewsWithIds table.
   */
  protected FragmentTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditTextMaterial cetEmailLanhDao, CustomEditTextMaterial edtNguoiBanGiao,
      CustomMultiSelect multiDonViThucHien, CustomMultiSelect multiNguoiThucHien) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetEmailLanhDao = cetEmailLanhDao;
    this.edtNguoiBanGiao = edtNguoiBanGiao;
    this.multiDonViThucHien = multiDonViThucHien;
    this.multiNguoiThucHien = multiNguoiThucHien;
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the inflated tree is
    // not added.
    return ViewDataBinding.<FragmentTransferBinding>inflateInternal(inflater, R.layout.fragment_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is detached and carries no container layout
    // parameters.
    return ViewDataBinding.<FragmentTransferBinding>inflateInternal(inflater, R.layout.fragment_transfer, null, false, component);
  }

  public static FragmentTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_transfer, since the binding found for it is cast to this
    // type.
    return (FragmentTransferBinding)bind(component, view, R.layout.fragment_transfer);
  }
}
