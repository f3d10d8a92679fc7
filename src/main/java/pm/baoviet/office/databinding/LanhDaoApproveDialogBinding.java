/*
 * Abstract binding for lanh_dao_approve_dialog. It exposes the dialog's buttons, containers,
 * custom multi-select widgets and tag groups as final fields, plus three nested
 * MultiselectExecutorWindowBinding objects for layouts included inside it. One bindable variable,
 * mLanhDaoModel of type LanhDaoApproveViewModel, is read through getLanhDaoModel and written by
 * the subclass's setLanhDaoModel. The constructor registers each nested binding with the base
 * class so that it is bound together with this one. The static inflate and bind overloads all
 * target R.layout.lanh_dao_approve_dialog and use the default component when none is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.gujun.android.taggroup.TagGroup;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.report.report.themlanhdao.LanhDaoApproveViewModel;
import pm.baoviet.office.widget.CustomMultiExecutorUserSelect;
import pm.baoviet.office.widget.CustomMultilLanhDaoSelect;
import pm.baoviet.office.widget.CustomMultilPhongBanPhoiHopSelect;

public abstract class LanhDaoApproveDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLuuTam;

  @NonNull
  public final TextView btnTaoMoiToTrinh;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final LinearLayout lnPheDuyet;

  @NonNull
  public final CustomMultilPhongBanPhoiHopSelect multiBanPhoiHopLienQuan;

  @NonNull
  public final CustomMultiExecutorUserSelect multiDauMoiPhoiHop;

  @NonNull
  public final CustomMultilLanhDaoSelect multiLanhDaoPheDuyet;

  @NonNull
  public final CustomMultiExecutorUserSelect multiNguoiThucHien;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Bindable model that the subclass's click handlers call into. It is null until setLanhDaoModel
   * runs, and clicks do nothing while it stays null.
   */
  @Bindable
  protected LanhDaoApproveViewModel mLanhDaoModel;

  /**
   * Nested binding for one included multiselect_executor_window layout; it keeps its own views and
   * its own dirty state.
   */
  @NonNull
  public final MultiselectExecutorWindowBinding searchLanhDaoPheDuyet;

  @NonNull
  public final MultiselectExecutorWindowBinding searchBanPhoiHopLienQuan;

  @NonNull
  public final MultiselectExecutorWindowBinding searchUser;

  @NonNull
  public final TagGroup tagPhoiHop;

  @NonNull
  public final TagGroup tagThucHien;

  /**
   * The three search bindings arrive in the order searchBanPhoiHopLienQuan, searchLanhDaoPheDuyet,
   * searchUser. This differs from the field declaration order, so callers must follow this
   * parameter list.
   */
  protected LanhDaoApproveDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLuuTam, TextView btnTaoMoiToTrinh, LinearLayout llBottomButton,
      LinearLayout lnPheDuyet, CustomMultilPhongBanPhoiHopSelect multiBanPhoiHopLienQuan,
      CustomMultiExecutorUserSelect multiDauMoiPhoiHop, CustomMultilLanhDaoSelect multiLanhDaoPheDuyet,
      CustomMultiExecutorUserSelect multiNguoiThucHien, RelativeLayout rlRoot,
      MultiselectExecutorWindowBinding searchBanPhoiHopLienQuan,
      MultiselectExecutorWindowBinding searchLanhDaoPheDuyet,
      MultiselectExecutorWindowBinding searchUser, TagGroup tagPhoiHop, TagGroup tagThucHien) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLuuTam = btnLuuTam;
    this.btnTaoMoiToTrinh = btnTaoMoiToTrinh;
    this.llBottomButton = llBottomButton;
    this.lnPheDuyet = lnPheDuyet;
    this.multiBanPhoiHopLienQuan = multiBanPhoiHopLienQuan;
    this.multiDauMoiPhoiHop = multiDauMoiPhoiHop;
    this.multiLanhDaoPheDuyet = multiLanhDaoPheDuyet;
    this.multiNguoiThucHien = multiNguoiThucHien;
    this.rlRoot = rlRoot;
    this.searchBanPhoiHopLienQuan = searchBanPhoiHopLienQuan;
    // setContainedBinding records this binding as the container of each nested binding, so the
    // outer binding drives their rebind passes.
    setContainedBinding(this.searchBanPhoiHopLienQuan);
    this.searchLanhDaoPheDuyet = searchLanhDaoPheDuyet;
    setContainedBinding(this.searchLanhDaoPheDuyet);
    this.searchUser = searchUser;
    setContainedBinding(this.searchUser);
    this.tagPhoiHop = tagPhoiHop;
    this.tagThucHien = tagThucHien;
  }

  /**
   * Implemented by the subclass, which also marks the model dirty and requests a rebind.
   */
  public abstract void setLanhDaoModel(@Nullable LanhDaoApproveViewModel lanhDaoModel);

  @Nullable
  public LanhDaoApproveViewModel getLanhDaoModel() {
    return mLanhDaoModel;
  }

  @NonNull
  public static LanhDaoApproveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanhDaoApproveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LanhDaoApproveDialogBinding>inflateInternal(inflater, R.layout.lanh_dao_approve_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LanhDaoApproveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanhDaoApproveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the returned root to a
    // window or view.
    return ViewDataBinding.<LanhDaoApproveDialogBinding>inflateInternal(inflater, R.layout.lanh_dao_approve_dialog, null, false, component);
  }

  public static LanhDaoApproveDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanhDaoApproveDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against lanh_dao_approve_dialog and casts it, so view is
    // expected to be that layout's root.
    return (LanhDaoApproveDialogBinding)bind(component, view, R.layout.lanh_dao_approve_dialog);
  }
}
