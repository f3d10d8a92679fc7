/*
 * Exposes the edtGhiChu and tvGhiChu views of R.layout.fragment_detail_job together with one
 * DetailJobViewModel variable named DetailJobModel. The static inflate and bind overloads delegate
 * to ViewDataBinding with that layout id, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass passes in the views and defines the
 * setter.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.jobcalendar.detail.DetailJobViewModel;

public abstract class FragmentDetailJobBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edtGhiChu;

  @NonNull
  public final TextView tvGhiChu;

  /**
   * The variable is DetailJobModel, so its accessors are setDetailJobModel and getDetailJobModel;
   * it stays null until the setter runs.
   */
  @Bindable
  protected DetailJobViewModel mDetailJobModel;

  /**
   * Stores the two views exactly as given after handing _localFieldCount to ViewDataBinding.
   */
  protected FragmentDetailJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edtGhiChu, TextView tvGhiChu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtGhiChu = edtGhiChu;
    this.tvGhiChu = tvGhiChu;
  }

  /**
   * Abstract; the concrete subclass decides how assigning the model affects the binding.
   */
  public abstract void setDetailJobModel(@Nullable DetailJobViewModel detailJobModel);

  @Nullable
  public DetailJobViewModel getDetailJobModel() {
    return mDetailJobModel;
  }

  @NonNull
  public static FragmentDetailJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_detail_job and casts the result to this binding type.
    return ViewDataBinding.<FragmentDetailJobBinding>inflateInternal(inflater, R.layout.fragment_detail_job, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root view unattached.
    return ViewDataBinding.<FragmentDetailJobBinding>inflateInternal(inflater, R.layout.fragment_detail_job, null, false, component);
  }

  public static FragmentDetailJobBinding bind(@NonNull View view) {
    // Binds views that already exist, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailJobBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from R.layout.fragment_detail_job, since that is the
    // layout id passed to bind.
    return (FragmentDetailJobBinding)bind(component, view, R.layout.fragment_detail_job);
  }
}
