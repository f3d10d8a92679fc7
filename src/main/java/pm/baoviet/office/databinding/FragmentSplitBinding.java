/*
 * Gives typed access to the split-task form layout through twenty public final view fields. These
 * include text inputs, spinners, multi-selects, date choosers and switches, a save button, a
 * RecyclerView, loading and empty-state views, and a pull-to-refresh container, plus a nullable
 * SplitViewModel slot. An instance comes either from the inflate overloads, which inflate
 * R.layout.fragment_split, or from bind, which wraps a view already inflated from it. Each
 * overload without a component forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). This class only stores references; the subclass decides
 * which views are wired to the model.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.task.split.SplitViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.CustomMultiSelect;
import pm.baoviet.office.widget.CustomSpinner;
import pm.baoviet.office.widget.DateChooser;

public abstract class FragmentSplitBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CustomEditTextMaterial edtNoiDungCongViec;

  @NonNull
  public final CustomEditTextMaterial edtTenCongViec;

  @NonNull
  public final CustomEditTextMaterial edtTrangThai;

  @NonNull
  public final LinearLayout lnContentSplit;

  @NonNull
  public final LinearLayout lnSplit;

  /**
   * Typed only as View, so callers can change its visibility or listeners but need a cast for
   * anything more specific.
   */
  @NonNull
  public final View loadMore;

  @NonNull
  public final CustomMultiSelect multiChonDonVi;

  @NonNull
  public final CustomMultiSelect multiChonNguoiThucHien;

  @NonNull
  public final NestedScrollView nestScrollView;

  /**
   * Also typed as plain View; the same limits as loadMore apply.
   */
  @NonNull
  public final View noItem;

  @NonNull
  public final RecyclerView rcvSplit;

  @NonNull
  public final CustomSpinner spnGiaoBoi;

  @NonNull
  public final CustomSpinner spnTanSuatCapNhat;

  @NonNull
  public final CustomSpinner spnTrongSoCongViec;

  /**
   * In the concrete binding this comes from slot 0 of the mapped array, which is the layout's root
   * view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SwitchMaterial switchApprove;

  @NonNull
  public final SwitchMaterial switchPlan;

  @NonNull
  public final DateChooser tvEndDate;

  @NonNull
  public final DateChooser tvStartDate;

  /**
   * The variable is named splitModel rather than viewModel, so its setter is setSplitModel; the
   * field stays null until that setter runs.
   */
  @Bindable
  protected SplitViewModel mSplitModel;

  /**
   * The twenty view parameters follow the alphabetical order of the fields. The subclass fills
   * them from scattered array slots, so any change to this parameter list must be matched in its
   * cast list, slot by slot.
   */
  protected FragmentSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSave, CustomEditTextMaterial edtNoiDungCongViec,
      CustomEditTextMaterial edtTenCongViec, CustomEditTextMaterial edtTrangThai,
      LinearLayout lnContentSplit, LinearLayout lnSplit, View loadMore,
      CustomMultiSelect multiChonDonVi, CustomMultiSelect multiChonNguoiThucHien,
      NestedScrollView nestScrollView, View noItem, RecyclerView rcvSplit,
      CustomSpinner spnGiaoBoi, CustomSpinner spnTanSuatCapNhat,
      CustomSpinner spnTrongSoCongViec, SwipeRefreshLayout swipeRefreshLayout,
      SwitchMaterial switchApprove, SwitchMaterial switchPlan, DateChooser tvEndDate,
      DateChooser tvStartDate) {
    // The subclass passes 0 here, since it tracks no observable fields through onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.edtNoiDungCongViec = edtNoiDungCongViec;
    this.edtTenCongViec = edtTenCongViec;
    this.edtTrangThai = edtTrangThai;
    this.lnContentSplit = lnContentSplit;
    this.lnSplit = lnSplit;
    this.loadMore = loadMore;
    this.multiChonDonVi = multiChonDonVi;
    this.multiChonNguoiThucHien = multiChonNguoiThucHien;
    this.nestScrollView = nestScrollView;
    this.noItem = noItem;
    this.rcvSplit = rcvSplit;
    this.spnGiaoBoi = spnGiaoBoi;
    this.spnTanSuatCapNhat = spnTanSuatCapNhat;
    this.spnTrongSoCongViec = spnTrongSoCongViec;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.switchApprove = switchApprove;
    this.switchPlan = switchPlan;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  public abstract void setSplitModel(@Nullable SplitViewModel splitModel);

  @Nullable
  public SplitViewModel getSplitModel() {
    return mSplitModel;
  }

  @NonNull
  public static FragmentSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSplitBinding>inflateInternal(inflater, R.layout.fragment_split, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give back a detached root, which the caller must place
    // in a container itself.
    return ViewDataBinding.<FragmentSplitBinding>inflateInternal(inflater, R.layout.fragment_split, null, false, component);
  }

  public static FragmentSplitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_split.
    return (FragmentSplitBinding)bind(component, view, R.layout.fragment_split);
  }
}
