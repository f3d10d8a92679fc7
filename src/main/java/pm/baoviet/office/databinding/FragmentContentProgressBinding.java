/*
 * Defines the typed binding for the content progress layout, which exposes its FrameLayout and
 * TextView as final fields and holds a ContentProgressViewModel. The static inflate overloads
 * create the layout and return its binding, and the bind overloads wrap a view that was already
 * inflated from that layout. Each overload goes through ViewDataBinding, using the default binding
 * component unless the caller passes one. A subclass supplies the looked-up views to the
 * constructor and implements the abstract model setter.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.task.view.progress.ContentProgressViewModel;

public abstract class FragmentContentProgressBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentProgressTask;

  @NonNull
  public final TextView tvNoEvaluate;

  /**
   * Only the subclass setter writes this field, so getContentTaskModel returns null until a model
   * has been set.
   */
  @Bindable
  protected ContentProgressViewModel mContentTaskModel;

  /**
   * The subclass finds and casts each view before calling in, so both view fields are set exactly
   * once and can stay final.
   */
  protected FragmentContentProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentProgressTask, TextView tvNoEvaluate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentProgressTask = contentProgressTask;
    this.tvNoEvaluate = tvNoEvaluate;
  }

  public abstract void setContentTaskModel(@Nullable ContentProgressViewModel contentTaskModel);

  @Nullable
  public ContentProgressViewModel getContentTaskModel() {
    return mContentTaskModel;
  }

  @NonNull
  public static FragmentContentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the usual entry point: it forwards to the four-argument overload with the default
    // binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContentProgressBinding>inflateInternal(inflater, R.layout.fragment_content_progress, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must add it to a view hierarchy itself.
    return ViewDataBinding.<FragmentContentProgressBinding>inflateInternal(inflater, R.layout.fragment_content_progress, null, false, component);
  }

  public static FragmentContentProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_content_progress, because the base bind result is cast
    // straight to this type.
    return (FragmentContentProgressBinding)bind(component, view, R.layout.fragment_content_progress);
  }
}
