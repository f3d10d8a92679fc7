/*
 * Exposes the views of the fragment_parallel_serial layout as typed final fields, plus one
 * bindable ParallelSerialViewModel slot. Its static factories either inflate that layout or attach
 * to a view that was already inflated. Every factory ends in ViewDataBinding.inflateInternal or
 * bind with the same layout id, so callers get back a concrete subclass whose constructor fills
 * these fields. The overloads without a component argument only add
 * DataBindingUtil.getDefaultComponent(). The variable setter is abstract, so storing the model and
 * reacting to it is up to the subclass.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.approval.parallel_serial.ParallelSerialViewModel;

/**
 * The view fields are assigned once in the constructor and never reassigned, so they always point
 * at the hierarchy this binding was built for. Inflating the layout again produces a new binding
 * rather than refreshing these fields.
 */
public abstract class FragmentParallelSerialBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout containerApproveStatement;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final LinearLayout layoutContainerContentApprove;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final RadioButton rbNotPass;

  @NonNull
  public final RadioButton rbPass;

  @NonNull
  public final RadioButton rbReject;

  @NonNull
  public final RadioGroup rgStatusApprove;

  @NonNull
  public final WebView viewer;

  /**
   * Stays null until setParallelSerialData is called, and getParallelSerialData returns whatever
   * was stored last.
   */
  @Bindable
  protected ParallelSerialViewModel mParallelSerialData;

  /**
   * The subclass looks up the views and passes them in. _localFieldCount goes to ViewDataBinding,
   * which uses it to size its tracking of observable fields.
   */
  protected FragmentParallelSerialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAccept, TextView btnCancel, LinearLayout containerApproveStatement,
      EditText etComment, LinearLayout layoutContainerContentApprove, LinearLayout linearLayout15,
      RadioButton rbNotPass, RadioButton rbPass, RadioButton rbReject, RadioGroup rgStatusApprove,
      WebView viewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.containerApproveStatement = containerApproveStatement;
    this.etComment = etComment;
    this.layoutContainerContentApprove = layoutContainerContentApprove;
    this.linearLayout15 = linearLayout15;
    this.rbNotPass = rbNotPass;
    this.rbPass = rbPass;
    this.rbReject = rbReject;
    this.rgStatusApprove = rgStatusApprove;
    this.viewer = viewer;
  }

  public abstract void setParallelSerialData(@Nullable ParallelSerialViewModel parallelSerialData);

  @Nullable
  public ParallelSerialViewModel getParallelSerialData() {
    return mParallelSerialData;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add
   * getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentParallelSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParallelSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentParallelSerialBinding>inflateInternal(inflater, R.layout.fragment_parallel_serial, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentParallelSerialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParallelSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentParallelSerialBinding>inflateInternal(inflater, R.layout.fragment_parallel_serial, null, false, component);
  }

  /**
   * The lookup is keyed by the fragment_parallel_serial layout id, so the view passed in should
   * come from that layout.
   */
  @NonNull
  public static FragmentParallelSerialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParallelSerialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for this layout id returning a FragmentParallelSerialBinding.
    return (FragmentParallelSerialBinding)bind(component, view, R.layout.fragment_parallel_serial);
  }
}
