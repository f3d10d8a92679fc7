/*
 * Holds typed references to the views of the fragment_benefit layout and to the BenefitViewModel
 * it is bound to, and offers the static entry points that create such a binding. The inflate
 * overloads build a fresh view tree from R.layout.fragment_benefit, while bind wraps a tree that
 * already exists. Both paths go through ViewDataBinding, which returns the concrete binding for
 * that layout and fills these fields. Callers hand over the view model through the abstract setter
 * and can read it back through the getter.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.gujun.android.taggroup.TagGroup;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.benefit.BenefitViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.CustomMultiExecutorUserSelect;
import pm.baoviet.office.widget.CustomMultilLanhDaoSelect;
import pm.baoviet.office.widget.CustomMultilPhongBanPhoiHopSelect;
import pm.baoviet.office.widget.CustomSpinner;

/**
 * Abstract: the fields are filled only through the protected constructor, and setBenefitViewModel
 * is left to a subclass, so callers get instances from the static inflate and bind methods below.
 */
public abstract class FragmentBenefitBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChiDao;

  @NonNull
  public final TextView btnChoYKien;

  @NonNull
  public final TextView btnLuuTam;

  @NonNull
  public final TextView btnTaoMoiToTrinh;

  @NonNull
  public final TextView btnThongQua;

  @NonNull
  public final CustomEditTextMaterial edtBanPhoiHopView;

  @NonNull
  public final CustomEditTextMaterial edtCapDoKhanView;

  @NonNull
  public final CustomEditTextMaterial edtDobaomatView;

  @NonNull
  public final CustomEditTextMaterial edtDocumentAttach;

  @NonNull
  public final CustomEditTextMaterial edtLanhDaoView;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final LinearLayout lnOther;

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
  public final NestedScrollView nestScrollView;

  @NonNull
  public final RecyclerView rcvDocument;

  @NonNull
  public final RecyclerView rcvImageSelected;

  @NonNull
  public final RecyclerView rcvInfoPeople;

  /**
   * The three search fields are bindings of included layouts rather than plain views, and the
   * constructor registers each one as a contained binding.
   */
  @NonNull
  public final MultiselectExecutorWindowBinding searchBanPhoiHopLienQuan;

  @NonNull
  public final MultiselectExecutorWindowBinding searchLanhDaoPheDuyet;

  @NonNull
  public final MultiselectExecutorWindowBinding searchUser;

  @NonNull
  public final CustomSpinner spnDanhSachPhongBanLD;

  @NonNull
  public final CustomSpinner spnLeverBaoMat;

  @NonNull
  public final CustomSpinner spnLeverKhanCap;

  @NonNull
  public final TagGroup tagPhoiHop;

  @NonNull
  public final TagGroup tagThucHien;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvOtherInformation;

  @NonNull
  public final TextView tvThongTinPheDuyet;

  /**
   * Backing field for the bound view model. It stays null until setBenefitViewModel runs, and
   * getBenefitViewModel returns it unchanged.
   */
  @Bindable
  protected BenefitViewModel mBenefitViewModel;

  /**
   * _localFieldCount is passed straight to the base class as the number of observable local fields
   * this binding tracks. The view arguments arrive in the same order as the fields are declared.
   */
  protected FragmentBenefitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnChiDao, TextView btnChoYKien, TextView btnLuuTam, TextView btnTaoMoiToTrinh,
      TextView btnThongQua, CustomEditTextMaterial edtBanPhoiHopView,
      CustomEditTextMaterial edtCapDoKhanView, CustomEditTextMaterial edtDobaomatView,
      CustomEditTextMaterial edtDocumentAttach, CustomEditTextMaterial edtLanhDaoView,
      LinearLayout llBottomButton, LinearLayout lnOther, LinearLayout lnPheDuyet,
      CustomMultilPhongBanPhoiHopSelect multiBanPhoiHopLienQuan,
      CustomMultiExecutorUserSelect multiDauMoiPhoiHop,
      CustomMultilLanhDaoSelect multiLanhDaoPheDuyet, CustomMultiExecutorUserSelect multiNguoiThucHien,
      NestedScrollView nestScrollView, RecyclerView rcvDocument, RecyclerView rcvImageSelected,
      RecyclerView rcvInfoPeople, MultiselectExecutorWindowBinding searchBanPhoiHopLienQuan,
      MultiselectExecutorWindowBinding searchLanhDaoPheDuyet,
      MultiselectExecutorWindowBinding searchUser, CustomSpinner spnDanhSachPhongBanLD,
      CustomSpinner spnLeverBaoMat, CustomSpinner spnLeverKhanCap, TagGroup tagPhoiHop,
      TagGroup tagThucHien, TextView tvAttachment, TextView tvOtherInformation,
      TextView tvThongTinPheDuyet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChiDao = btnChiDao;
    this.btnChoYKien = btnChoYKien;
    this.btnLuuTam = btnLuuTam;
    this.btnTaoMoiToTrinh = btnTaoMoiToTrinh;
    this.btnThongQua = btnThongQua;
    this.edtBanPhoiHopView = edtBanPhoiHopView;
    this.edtCapDoKhanView = edtCapDoKhanView;
    this.edtDobaomatView = edtDobaomatView;
    this.edtDocumentAttach = edtDocumentAttach;
    this.edtLanhDaoView = edtLanhDaoView;
    this.llBottomButton = llBottomButton;
    this.lnOther = lnOther;
    this.lnPheDuyet = lnPheDuyet;
    this.multiBanPhoiHopLienQuan = multiBanPhoiHopLienQuan;
    this.multiDauMoiPhoiHop = multiDauMoiPhoiHop;
    this.multiLanhDaoPheDuyet = multiLanhDaoPheDuyet;
    this.multiNguoiThucHien = multiNguoiThucHien;
    this.nestScrollView = nestScrollView;
    this.rcvDocument = rcvDocument;
    this.rcvImageSelected = rcvImageSelected;
    this.rcvInfoPeople = rcvInfoPeople;
    this.searchBanPhoiHopLienQuan = searchBanPhoiHopLienQuan;
    // Registers each included binding as a child of this one right after it is stored. The
    // subclass also forwards invalidation, pending checks and the lifecycle owner to these three.
    setContainedBinding(this.searchBanPhoiHopLienQuan);
    this.searchLanhDaoPheDuyet = searchLanhDaoPheDuyet;
    setContainedBinding(this.searchLanhDaoPheDuyet);
    this.searchUser = searchUser;
    setContainedBinding(this.searchUser);
    this.spnDanhSachPhongBanLD = spnDanhSachPhongBanLD;
    this.spnLeverBaoMat = spnLeverBaoMat;
    this.spnLeverKhanCap = spnLeverKhanCap;
    this.tagPhoiHop = tagPhoiHop;
    this.tagThucHien = tagThucHien;
    this.tvAttachment = tvAttachment;
    this.tvOtherInformation = tvOtherInformation;
    this.tvThongTinPheDuyet = tvThongTinPheDuyet;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setBenefitViewModel(@Nullable BenefitViewModel benefitViewModel);

  @Nullable
  public BenefitViewModel getBenefitViewModel() {
    return mBenefitViewModel;
  }

  /**
   * Inflates R.layout.fragment_benefit under root with the default binding component. With
   * attachToRoot false, the parent only supplies layout params and the caller must add the root
   * view itself.
   */
  @NonNull
  public static FragmentBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component. All inflation for this layout ends in
   * inflateInternal with the fragment_benefit layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBenefitBinding>inflateInternal(inflater, R.layout.fragment_benefit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view's layout params are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBenefitBinding>inflateInternal(inflater, R.layout.fragment_benefit, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from fragment_benefit instead of inflating a new
   * one.
   */
  public static FragmentBenefitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the fragment_benefit layout id so ViewDataBinding can resolve the binding for this
   * view, then narrows the result to this type.
   */
  @Deprecated
  public static FragmentBenefitBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBenefitBinding)bind(component, view, R.layout.fragment_benefit);
  }
}
