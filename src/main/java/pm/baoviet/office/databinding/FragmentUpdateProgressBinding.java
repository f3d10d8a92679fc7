/*
 * Declares the typed view fields and the @Bindable model slot for the fragment_update_progress
 * layout, and leaves the model setter to a concrete subclass. The static inflate and bind methods
 * all pass this layout id to ViewDataBinding, using DataBindingUtil's default component when the
 * caller gives none. The protected constructor receives views that have already been located and
 * stores them once.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.task.view.progress.update.UpdateProgressViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.CustomSpinner;
import pm.baoviet.office.widget.DateChooser;

public abstract class FragmentUpdateProgressBinding extends ViewDataBinding {
  @NonNull
  public final DateChooser dateEnd;

  @NonNull
  public final DateChooser dateStart;

  @NonNull
  public final CustomEditTextMaterial edtNote;

  @NonNull
  public final AppCompatEditText edtTienDo;

  @NonNull
  public final LinearLayout lnDate;

  @NonNull
  public final LinearLayout lnTask;

  @NonNull
  public final View loadMore;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final View noItem;

  @NonNull
  public final RecyclerView rcvUpdateProgress;

  @NonNull
  public final CustomSpinner spinnerTrangThaiTienDo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDateTimeUpdateProgress;

  @NonNull
  public final AppCompatImageView tvUpProgressStatus;

  @NonNull
  public final TextView tvUpTitleProgress;

  /**
   * Written only by the subclass setter and read by that subclass's click callback; it is null
   * until a model is set, and null is allowed.
   */
  @Bindable
  protected UpdateProgressViewModel mUpdateProgressModel;

  protected FragmentUpdateProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateChooser dateEnd, DateChooser dateStart, CustomEditTextMaterial edtNote,
      AppCompatEditText edtTienDo, LinearLayout lnDate, LinearLayout lnTask, View loadMore,
      NestedScrollView nestScrollView, View noItem, RecyclerView rcvUpdateProgress,
      CustomSpinner spinnerTrangThaiTienDo, SwipeRefreshLayout swipeRefreshLayout,
      TextView tvDateTimeUpdateProgress, AppCompatImageView tvUpProgressStatus,
      TextView tvUpTitleProgress) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // views arrive already cast from the located bindings, and each final field is assigned
    // exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.edtNote = edtNote;
    this.edtTienDo = edtTienDo;
    this.lnDate = lnDate;
    this.lnTask = lnTask;
    this.loadMore = loadMore;
    this.nestScrollView = nestScrollView;
    this.noItem = noItem;
    this.rcvUpdateProgress = rcvUpdateProgress;
    this.spinnerTrangThaiTienDo = spinnerTrangThaiTienDo;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDateTimeUpdateProgress = tvDateTimeUpdateProgress;
    this.tvUpProgressStatus = tvUpProgressStatus;
    this.tvUpTitleProgress = tvUpTitleProgress;
  }

  /**
   * The shown implementation stores the model, sets a dirty bit and requests a rebind; passing
   * null is permitted.
   */
  public abstract void setUpdateProgressModel(@Nullable UpdateProgressViewModel updateProgressModel);

  @Nullable
  public UpdateProgressViewModel getUpdateProgressModel() {
    return mUpdateProgressModel;
  }

  /**
   * Inflates the layout into root, attaching it only when attachToRoot is true, and supplies the
   * default component.
   */
  @NonNull
  public static FragmentUpdateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through untyped to inflateInternal together with this layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentUpdateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateProgressBinding>inflateInternal(inflater, R.layout.fragment_update_progress, root, attachToRoot, component);
  }

  /**
   * No parent is given and attachToRoot is false, so the returned root is detached and the caller
   * must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentUpdateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateProgressBinding>inflateInternal(inflater, R.layout.fragment_update_progress, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating one; the base bind result for this layout
   * id is cast to this type.
   */
  public static FragmentUpdateProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUpdateProgressBinding)bind(component, view, R.layout.fragment_update_progress);
  }
}
