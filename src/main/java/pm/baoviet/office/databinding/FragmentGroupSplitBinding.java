/*
 * Abstract base holding typed references to the views of the fragment_group_split layout, plus the
 * SplitGroupViewModel bound to it. A subclass fills the fields through the constructor and
 * supplies setSplitGroupModel. The static inflate and bind methods create an instance from a
 * LayoutInflater or an existing view, using DataBindingUtil's default component when none is
 * given.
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

import pm.baoviet.office.R;
import pm.baoviet.office.ui.task.split.splitgroup.SplitGroupViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.CustomMultiExecutorSelect;
import pm.baoviet.office.widget.CustomSpinner;
import pm.baoviet.office.widget.DateChooser;

public abstract class FragmentGroupSplitBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CustomEditTextMaterial edtNoiDungCongViec;

  @NonNull
  public final CustomEditTextMaterial edtTenCongViec;

  @NonNull
  public final LinearLayout lnContentSplit;

  @NonNull
  public final View loadMore;

  @NonNull
  public final CustomMultiExecutorSelect multiChonNguoiThucHien;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final View noItem;

  @NonNull
  public final RecyclerView rcvSplit;

  /**
   * Holds the binding of a layout included inside this one, not a plain view.
   */
  @NonNull
  public final MultiselectExecutorWindowBinding searchUser;

  @NonNull
  public final CustomSpinner spnTanSuatCapNhat;

  @NonNull
  public final CustomSpinner spnTrongSoCongViec;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final DateChooser tvEndDate;

  @NonNull
  public final DateChooser tvStartDate;

  /**
   * Written only by a subclass's setSplitGroupModel; it is null until then, and getSplitGroupModel
   * returns it as is.
   */
  @Bindable
  protected SplitGroupViewModel mSplitGroupModel;

  /**
   * Parameters are positional and must arrive in this order; _localFieldCount is the number of
   * observables the subclass watches.
   */
  protected FragmentGroupSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSave, CustomEditTextMaterial edtNoiDungCongViec,
      CustomEditTextMaterial edtTenCongViec, LinearLayout lnContentSplit, View loadMore,
      CustomMultiExecutorSelect multiChonNguoiThucHien, NestedScrollView nestScrollView,
      View noItem, RecyclerView rcvSplit, MultiselectExecutorWindowBinding searchUser,
      CustomSpinner spnTanSuatCapNhat, CustomSpinner spnTrongSoCongViec,
      SwipeRefreshLayout swipeRefreshLayout, DateChooser tvEndDate, DateChooser tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.edtNoiDungCongViec = edtNoiDungCongViec;
    this.edtTenCongViec = edtTenCongViec;
    this.lnContentSplit = lnContentSplit;
    this.loadMore = loadMore;
    this.multiChonNguoiThucHien = multiChonNguoiThucHien;
    this.nestScrollView = nestScrollView;
    this.noItem = noItem;
    this.rcvSplit = rcvSplit;
    this.searchUser = searchUser;
    // Registered as a contained binding so the included layout is tied to this binding as its
    // parent.
    setContainedBinding(this.searchUser);
    this.spnTanSuatCapNhat = spnTanSuatCapNhat;
    this.spnTrongSoCongViec = spnTrongSoCongViec;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  /**
   * A subclass stores the model here and schedules a rebind; getSplitGroupModel reads the stored
   * value back.
   */
  public abstract void setSplitGroupModel(@Nullable SplitGroupViewModel splitGroupModel);

  @Nullable
  public SplitGroupViewModel getSplitGroupModel() {
    return mSplitGroupModel;
  }

  /**
   * Inflates with the default binding component; attachToRoot works as in LayoutInflater, adding
   * the view to root when true.
   */
  @NonNull
  public static FragmentGroupSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * 
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentGroupSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, always with the fragment_group_split layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_group_split, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupSplitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * 
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentGroupSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the returned binding's view has no parent until
    // the caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_group_split, null, false, component);
  }

  @NonNull
  public static FragmentGroupSplitBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * 
   * @deprecated use {@link #bind(View)}

   */
  @NonNull
  @Deprecated
  public static FragmentGroupSplitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_group_split.
    return (FragmentGroupSplitBinding)bind(component, view, R.layout.fragment_group_split);
  }
}
