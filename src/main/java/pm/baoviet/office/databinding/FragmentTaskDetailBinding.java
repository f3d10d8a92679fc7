/*
 * Holds typed references to the views of the task detail layout and to the TaskDetailViewModel
 * bound to it, so fragment code can reach each widget without looking it up by id. The static
 * inflate and bind methods create instances by handing the layout resource to ViewDataBinding,
 * which builds a concrete subclass. That subclass finds the views and passes them into the
 * protected constructor. Callers then set the view model through setTaskDetailViewModel, and the
 * subclass reads it each time a bound view is clicked.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.calendar_home.detail.TaskDetailViewModel;

public abstract class FragmentTaskDetailBinding extends ViewDataBinding {
  /**
   * Current view model, null until a setter call stores one. It is read at click time, not copied
   * into the views, so a later replacement takes effect on the next click.
   */
  @Bindable
  protected TaskDetailViewModel mTaskDetailViewModel;

  public final CircleImageView imvCanBoToChuc;

  public final AppCompatImageView ivDot;

  public final LinearLayout llJoin;

  public final LinearLayout llNhiemVuDuAn;

  public final LinearLayout llSuKienLichLamViec;

  public final RelativeLayout rlTopBar;

  public final TextView tvCan;

  public final TextView tvCanBoToChuc;

  public final TextView tvDiaDiem;

  public final TextView tvDonViToChuc;

  public final TextView tvMoTa;

  public final TextView tvNo;

  public final TextView tvSoNguoiChuaPhanHoi;

  public final TextView tvSoNguoiDaPhanHoi;

  public final TextView tvSoNguoiNhanDuocLoiMoi;

  public final TextView tvTaskCatalog;

  public final TextView tvTaskName;

  public final TextView tvTaskPriority;

  public final TextView tvTaskProcess;

  public final TextView tvTaskStatus;

  public final TextView tvTaskStatusColor;

  public final TextView tvTaskTime;

  public final TextView tvYes;

  /**
   * Takes each widget already found in the inflated hierarchy and stores it. The views arrive in a
   * fixed positional order, so adding a widget means changing every caller that passes this list.
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  protected FragmentTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imvCanBoToChuc, AppCompatImageView ivDot, LinearLayout llJoin,
      LinearLayout llNhiemVuDuAn, LinearLayout llSuKienLichLamViec, RelativeLayout rlTopBar,
      TextView tvCan, TextView tvCanBoToChuc, TextView tvDiaDiem, TextView tvDonViToChuc,
      TextView tvMoTa, TextView tvNo, TextView tvSoNguoiChuaPhanHoi,
      TextView tvSoNguoiDaPhanHoi, TextView tvSoNguoiNhanDuocLoiMoi, TextView tvTaskCatalog,
      TextView tvTaskName, TextView tvTaskPriority, TextView tvTaskProcess, TextView tvTaskStatus,
      TextView tvTaskStatusColor, TextView tvTaskTime, TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvCanBoToChuc = imvCanBoToChuc;
    this.ivDot = ivDot;
    this.llJoin = llJoin;
    this.llNhiemVuDuAn = llNhiemVuDuAn;
    this.llSuKienLichLamViec = llSuKienLichLamViec;
    this.rlTopBar = rlTopBar;
    this.tvCan = tvCan;
    this.tvCanBoToChuc = tvCanBoToChuc;
    this.tvDiaDiem = tvDiaDiem;
    this.tvDonViToChuc = tvDonViToChuc;
    this.tvMoTa = tvMoTa;
    this.tvNo = tvNo;
    this.tvSoNguoiChuaPhanHoi = tvSoNguoiChuaPhanHoi;
    this.tvSoNguoiDaPhanHoi = tvSoNguoiDaPhanHoi;
    this.tvSoNguoiNhanDuocLoiMoi = tvSoNguoiNhanDuocLoiMoi;
    this.tvTaskCatalog = tvTaskCatalog;
    this.tvTaskName = tvTaskName;
    this.tvTaskPriority = tvTaskPriority;
    this.tvTaskProcess = tvTaskProcess;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskStatusColor = tvTaskStatusColor;
    this.tvTaskTime = tvTaskTime;
    this.tvYes = tvYes;
  }

  /**
   * Implementations store the model and request a rebind; getTaskDetailViewModel returns whatever
   * was last passed here.
   */
  public abstract void setTaskDetailViewModel(TaskDetailViewModel taskDetailViewModel);

  public TaskDetailViewModel getTaskDetailViewModel() {
    return mTaskDetailViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the returned view is not added to it.
   */
  @NonNull
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload for a specific binding component; the other parent-taking inflate delegates here.
   */
  @NonNull
  @Deprecated
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskDetailBinding>inflateInternal(inflater, R.layout.fragment_task_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskDetailBinding>inflateInternal(inflater, R.layout.fragment_task_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_task_detail instead of inflating a new one.
   */
  public static FragmentTaskDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTaskDetailBinding)bind(component, view, R.layout.fragment_task_detail);
  }
}
