/*
 * Holds typed references to every view of the fragment_create_statement layout and links that
 * layout to a CreateStatementFagViewModel through Android data binding. Callers get an instance
 * from one of the static inflate or bind methods. Each of them ends in ViewDataBinding with the
 * same layout id, using the default binding component unless the caller passes one. The protected
 * constructor takes each view reference from the concrete subclass and stores it in a final field.
 * It also registers the nine included MultiselectExecutorWindowBinding objects as contained
 * bindings so they run with this one. The view model sits in one @Bindable field, which only a
 * subclass fills through the abstract setter.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.wasabeef.richeditor.RichEditor;

import me.gujun.android.taggroup.TagGroup;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.create.fragment.CreateStatementFagViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.CustomEditTextMoneyMaterial;
import pm.baoviet.office.widget.CustomMultiExecutorSelect;
import pm.baoviet.office.widget.CustomMultiExecutorSelectPeople;
import pm.baoviet.office.widget.CustomMultiExecutorUserSelect;
import pm.baoviet.office.widget.CustomMultilLanhDaoSelect;
import pm.baoviet.office.widget.CustomMultilPhongBanPhoiHopSelect;
import pm.baoviet.office.widget.CustomSpinner;

/**
 * Abstract because setCreateStatementFagModel has no body here. The static factories return
 * whatever binding ViewDataBinding builds for the layout id, typed as this class.
 */
public abstract class FragmentCreateStatementBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addVacation;

  @NonNull
  public final MaterialButton btnAddNewApprover;

  @NonNull
  public final MaterialButton btnAddNewFollower;

  @NonNull
  public final TextView btnApproval;

  @NonNull
  public final TextView btnApprove;

  @NonNull
  public final TextView btnGeneralInfo;

  @NonNull
  public final TextView btnLuuTam;

  @NonNull
  public final TextView btnNextTab;

  @NonNull
  public final TextView btnTaoMoiToTrinh;

  @NonNull
  public final TextView btnView;

  @NonNull
  public final CheckBox cbGroupBusiness;

  @NonNull
  public final CheckBox cbTamUngChiPhiCongTac;

  @NonNull
  public final LinearLayout containerAddNewVacationTime;

  @NonNull
  public final LinearLayout containerControllerForView;

  @NonNull
  public final LinearLayout containerGroupBusiness;

  @NonNull
  public final LinearLayout containerSearchLocationCollaborate;

  @NonNull
  public final MaterialCardView containerTopController;

  @NonNull
  public final LinearLayout containerVacation;

  @NonNull
  public final LinearLayout containerVacationInformation;

  /**
   * The Material TextInputLayout fields in this class carry the floating hint and error display.
   * The text itself is read and written on the separate TextInputEditText or AutoCompleteTextView
   * fields.
   */
  @NonNull
  public final TextInputLayout dateDefault;

  @NonNull
  public final TextInputEditText dateDefaultEdit;

  @NonNull
  public final TextInputLayout dateUsed;

  @NonNull
  public final TextInputEditText dateUsedEdit;

  @NonNull
  public final TextInputEditText editBankNumber;

  @NonNull
  public final TextInputLayout editContainerBankNumber;

  @NonNull
  public final TextInputLayout editContainerMethod;

  @NonNull
  public final TextInputLayout editContainerMoney;

  @NonNull
  public final TextInputLayout editContainerReceiver;

  @NonNull
  public final TextInputLayout editContainerSearchUserApprove;

  @NonNull
  public final TextInputLayout editContainerSearchUserFollower;

  @NonNull
  public final TextInputLayout editContainerUserAcceptVacation;

  /**
   * Typed as AutoCompleteTextView rather than an edit text, so it takes a suggestion adapter and
   * exposes the dropdown API. edtTypeApplication, edtTypeVacation, spnChieuDiList and
   * spnChieuVeList share that type.
   */
  @NonNull
  public final AutoCompleteTextView editMethod;

  @NonNull
  public final TextInputEditText editMoney;

  @NonNull
  public final TextInputEditText editReceiver;

  @NonNull
  public final TextInputEditText editSearchUserApprove;

  @NonNull
  public final TextInputEditText editSearchUserFollower;

  @NonNull
  public final TextInputEditText editUserAcceptVacation;

  @NonNull
  public final TextInputEditText edtBankName;

  @NonNull
  public final TextInputEditText edtBusinessEndDate;

  @NonNull
  public final TextInputEditText edtBusinessStartDate;

  @NonNull
  public final TextInputLayout edtContainerBankName;

  @NonNull
  public final TextInputLayout edtContainerBusinessEndDate;

  @NonNull
  public final TextInputLayout edtContainerBusinessStartDate;

  @NonNull
  public final TextInputLayout edtContainerContentSummary;

  @NonNull
  public final TextInputLayout edtContainerListGroupBusiness;

  @NonNull
  public final TextInputLayout edtContainerThamChieu;

  @NonNull
  public final TextInputLayout edtContainerTitle;

  @NonNull
  public final TextInputLayout edtContainerTypeApplication;

  @NonNull
  public final TextInputLayout edtContainerTypeVacation;

  @NonNull
  public final TextInputLayout edtContainerVacationEndDate;

  @NonNull
  public final TextInputLayout edtContainerVacationNumber;

  @NonNull
  public final TextInputLayout edtContainerVacationStartDate;

  /**
   * A RichEditor from the richeditor library keeps its content as HTML in a web view. Its value
   * comes from that library's HTML accessors, not from an EditText-style getText.
   */
  @NonNull
  public final RichEditor edtContentDetail;

  @NonNull
  public final TextInputEditText edtContentSummary;

  @NonNull
  public final LinearLayout edtDetailContent;

  @NonNull
  public final CustomEditTextMaterial edtDocumentAttach;

  @NonNull
  public final CustomEditTextMaterial edtDocumentStatementAttach;

  @NonNull
  public final TextInputEditText edtListGroupBusiness;

  /**
   * A different field from editMoney above. This one is the project's CustomEditTextMoneyMaterial
   * widget, so code that reads or sets an amount must pick the intended one of the two.
   */
  @NonNull
  public final CustomEditTextMoneyMaterial edtMoney;

  @NonNull
  public final EditText edtSearchCollaborate;

  @NonNull
  public final TextInputEditText edtThamChieu;

  @NonNull
  public final TextInputEditText edtTitle;

  @NonNull
  public final AutoCompleteTextView edtTypeApplication;

  @NonNull
  public final AutoCompleteTextView edtTypeVacation;

  @NonNull
  public final TextInputEditText edtVacationEndDate;

  @NonNull
  public final TextInputEditText edtVacationNumber;

  @NonNull
  public final TextInputEditText edtVacationStartDate;

  @NonNull
  public final LinearLayout flContentDetail;

  /**
   * Typed as MaterialButton despite the img prefix, so clicks and icons go through the button API.
   * The same holds for imgAddAttackStatementFile.
   */
  @NonNull
  public final MaterialButton imgAddAttackFile;

  @NonNull
  public final MaterialButton imgAddAttackStatementFile;

  @NonNull
  public final ImageView imgAddCollaborate;

  @NonNull
  public final AppCompatImageView imgStart;

  @NonNull
  public final LinearLayout layoutContainerBusinessDate;

  @NonNull
  public final LinearLayout llAttachFile;

  @NonNull
  public final LinearLayout llAttachStatementFile;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final LinearLayout llCanBoDauMoi;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final LinearLayout llTamUngChiPhiCongTac;

  @NonNull
  public final LinearLayout llThongTinCongTac;

  @NonNull
  public final LinearLayout lnInfoWork;

  @NonNull
  public final LinearLayout lnOther;

  /**
   * A NestedScrollView despite the ln prefix, so it can host only one direct child. Scrolling is
   * nested with any scrolling parent.
   */
  @NonNull
  public final NestedScrollView lnPheDuyet;

  @NonNull
  public final CustomMultilPhongBanPhoiHopSelect multiBanPhoiHopLienQuan;

  @NonNull
  public final CustomMultiExecutorSelectPeople multiCanBoDauMoi;

  @NonNull
  public final CustomMultiExecutorSelect multiDanhSachDoan;

  /**
   * Shares the CustomMultiExecutorUserSelect type with multiNguoiThucHien below. The two are
   * separate view instances, so configuring one through this binding does not touch the other.
   */
  @NonNull
  public final CustomMultiExecutorUserSelect multiDauMoiPhoiHop;

  @NonNull
  public final CustomMultilLanhDaoSelect multiLanhDaoPheDuyet;

  @NonNull
  public final CustomMultiExecutorUserSelect multiNguoiThucHien;

  @NonNull
  public final NestedScrollView nsvCreateGroupTask;

  @NonNull
  public final AppCompatRadioButton radBangBanCung;

  @NonNull
  public final AppCompatRadioButton radTrinhOnline;

  @NonNull
  public final RadioButton rbParallel;

  @NonNull
  public final RadioButton rbSerial;

  @NonNull
  public final RecyclerView rcvDocument;

  @NonNull
  public final RecyclerView rcvFileStatement;

  @NonNull
  public final RecyclerView rcvListApprovar;

  @NonNull
  public final RecyclerView rcvListGroupBusiness;

  @NonNull
  public final RecyclerView rcvListUserAcceptVacation;

  @NonNull
  public final RecyclerView rcvListVacation;

  @NonNull
  public final RecyclerView rcvLocationCollaborate;

  @NonNull
  public final RecyclerView rcvUserFollower;

  /**
   * A RadioGroup keeps at most one checked button among its direct children. Which of the radio
   * button fields belong to this group or to rgr is fixed by the layout file.
   */
  @NonNull
  public final RadioGroup rgApproveType;

  @NonNull
  public final RadioGroup rgr;

  @NonNull
  public final LinearLayout rlContain;

  /**
   * Binding object of an included layout, not a view. The constructor registers it with
   * setContainedBinding, and its own views are reached through its fields, for example
   * searchApprove.getRoot() for its top view. The same holds for every
   * MultiselectExecutorWindowBinding field.
   */
  @NonNull
  public final MultiselectExecutorWindowBinding searchApprove;

  @NonNull
  public final MultiselectExecutorWindowBinding searchBanPhoiHopLienQuan;

  @NonNull
  public final MultiselectExecutorWindowBinding searchCanBoDauMoi;

  @NonNull
  public final MultiselectExecutorWindowBinding searchDanhSachDoan;

  @NonNull
  public final MultiselectExecutorWindowBinding searchFollower;

  @NonNull
  public final MultiselectExecutorWindowBinding searchLanhDaoPheDuyet;

  @NonNull
  public final MultiselectExecutorWindowBinding searchLocationVacation;

  /**
   * A plain LinearLayout, unlike the search bindings around it, so the constructor does not
   * register it as a contained binding. The same holds for searchNewUserFollower.
   */
  @NonNull
  public final LinearLayout searchNewUserApproval;

  @NonNull
  public final LinearLayout searchNewUserFollower;

  @NonNull
  public final MultiselectExecutorWindowBinding searchUser;

  @NonNull
  public final MultiselectExecutorWindowBinding searchUserAcceptVacation;

  /**
   * A TextInputLayout, not a spinner, despite the spn prefix. The field with a dropdown API is the
   * AutoCompleteTextView held in spnChieuDiList, and likewise spnChieuVeList for spnChieuVe.
   */
  @NonNull
  public final TextInputLayout spnChieuDi;

  @NonNull
  public final AutoCompleteTextView spnChieuDiList;

  @NonNull
  public final TextInputLayout spnChieuVe;

  @NonNull
  public final AutoCompleteTextView spnChieuVeList;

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
  public final ImageView toolstipApproval;

  @NonNull
  public final TextView tvOtherInformation;

  @NonNull
  public final TextView tvThongTinCongTac;

  @NonNull
  public final TextView tvVacationTime;

  /**
   * A TextView despite the rb prefix. It has no checked state of its own, unlike rbParallel.
   */
  @NonNull
  public final TextView rbParallelDescription;

  @NonNull
  public final TextView rbSerialDescription;

  /**
   * A TextView despite the spin prefix, so it has no adapter or selection API.
   */
  @NonNull
  public final TextView spinVacationUser;

  @NonNull
  public final TextView tvDateAfterVacation;

  @NonNull
  public final TextView tvDateBeforeVacation;

  @NonNull
  public final TextView tvListSubmitToUser;

  @Bindable
  protected CreateStatementFagViewModel mCreateStatementFagModel;

  /**
   * Arguments come in field declaration order after the three ViewDataBinding values. Many of them
   * share a type, such as the TextView and TextInputEditText views. Two swapped arguments of the
   * same type still compile and just put the wrong view behind two fields.
   */
  protected FragmentCreateStatementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton addVacation, MaterialButton btnAddNewApprover,
      MaterialButton btnAddNewFollower, TextView btnApproval, TextView btnApprove,
      TextView btnGeneralInfo, TextView btnLuuTam, TextView btnNextTab, TextView btnTaoMoiToTrinh,
      TextView btnView, CheckBox cbGroupBusiness, CheckBox cbTamUngChiPhiCongTac,
      LinearLayout containerAddNewVacationTime, LinearLayout containerControllerForView,
      LinearLayout containerGroupBusiness, LinearLayout containerSearchLocationCollaborate,
      MaterialCardView containerTopController, LinearLayout containerVacation,
      LinearLayout containerVacationInformation, TextInputLayout dateDefault,
      TextInputEditText dateDefaultEdit, TextInputLayout dateUsed, TextInputEditText dateUsedEdit,
      TextInputEditText editBankNumber, TextInputLayout editContainerBankNumber,
      TextInputLayout editContainerMethod, TextInputLayout editContainerMoney,
      TextInputLayout editContainerReceiver, TextInputLayout editContainerSearchUserApprove,
      TextInputLayout editContainerSearchUserFollower,
      TextInputLayout editContainerUserAcceptVacation, AutoCompleteTextView editMethod,
      TextInputEditText editMoney, TextInputEditText editReceiver,
      TextInputEditText editSearchUserApprove, TextInputEditText editSearchUserFollower,
      TextInputEditText editUserAcceptVacation, TextInputEditText edtBankName,
      TextInputEditText edtBusinessEndDate, TextInputEditText edtBusinessStartDate,
      TextInputLayout edtContainerBankName, TextInputLayout edtContainerBusinessEndDate,
      TextInputLayout edtContainerBusinessStartDate, TextInputLayout edtContainerContentSummary,
      TextInputLayout edtContainerListGroupBusiness, TextInputLayout edtContainerThamChieu,
      TextInputLayout edtContainerTitle, TextInputLayout edtContainerTypeApplication,
      TextInputLayout edtContainerTypeVacation, TextInputLayout edtContainerVacationEndDate,
      TextInputLayout edtContainerVacationNumber, TextInputLayout edtContainerVacationStartDate,
      RichEditor edtContentDetail, TextInputEditText edtContentSummary,
      LinearLayout edtDetailContent, CustomEditTextMaterial edtDocumentAttach,
      CustomEditTextMaterial edtDocumentStatementAttach,
      TextInputEditText edtListGroupBusiness, CustomEditTextMoneyMaterial edtMoney,
      EditText edtSearchCollaborate, TextInputEditText edtThamChieu, TextInputEditText edtTitle,
      AutoCompleteTextView edtTypeApplication, AutoCompleteTextView edtTypeVacation,
      TextInputEditText edtVacationEndDate, TextInputEditText edtVacationNumber,
      TextInputEditText edtVacationStartDate, LinearLayout flContentDetail,
      MaterialButton imgAddAttackFile, MaterialButton imgAddAttackStatementFile,
      ImageView imgAddCollaborate, AppCompatImageView imgStart,
      LinearLayout layoutContainerBusinessDate, LinearLayout llAttachFile,
      LinearLayout llAttachStatementFile, LinearLayout llBottomButton, LinearLayout llCanBoDauMoi,
      LinearLayout llContain, LinearLayout llTamUngChiPhiCongTac,
      LinearLayout llThongTinCongTac, LinearLayout lnInfoWork, LinearLayout lnOther,
      NestedScrollView lnPheDuyet, CustomMultilPhongBanPhoiHopSelect multiBanPhoiHopLienQuan,
      CustomMultiExecutorSelectPeople multiCanBoDauMoi, CustomMultiExecutorSelect multiDanhSachDoan,
      CustomMultiExecutorUserSelect multiDauMoiPhoiHop,
      CustomMultilLanhDaoSelect multiLanhDaoPheDuyet, CustomMultiExecutorUserSelect multiNguoiThucHien,
      NestedScrollView nsvCreateGroupTask, AppCompatRadioButton radBangBanCung,
      AppCompatRadioButton radTrinhOnline, RadioButton rbParallel, RadioButton rbSerial,
      RecyclerView rcvDocument, RecyclerView rcvFileStatement, RecyclerView rcvListApprovar,
      RecyclerView rcvListGroupBusiness, RecyclerView rcvListUserAcceptVacation,
      RecyclerView rcvListVacation, RecyclerView rcvLocationCollaborate,
      RecyclerView rcvUserFollower, RadioGroup rgApproveType, RadioGroup rgr,
      LinearLayout rlContain, MultiselectExecutorWindowBinding searchApprove,
      MultiselectExecutorWindowBinding searchBanPhoiHopLienQuan,
      MultiselectExecutorWindowBinding searchCanBoDauMoi,
      MultiselectExecutorWindowBinding searchDanhSachDoan,
      MultiselectExecutorWindowBinding searchFollower,
      MultiselectExecutorWindowBinding searchLanhDaoPheDuyet,
      MultiselectExecutorWindowBinding searchLocationVacation, LinearLayout searchNewUserApproval,
      LinearLayout searchNewUserFollower, MultiselectExecutorWindowBinding searchUser,
      MultiselectExecutorWindowBinding searchUserAcceptVacation, TextInputLayout spnChieuDi,
      AutoCompleteTextView spnChieuDiList, TextInputLayout spnChieuVe,
      AutoCompleteTextView spnChieuVeList, CustomSpinner spnDanhSachPhongBanLD,
      CustomSpinner spnLeverBaoMat, CustomSpinner spnLeverKhanCap, TagGroup tagPhoiHop,
      TagGroup tagThucHien, ImageView toolstipApproval, TextView tvOtherInformation,
      TextView tvThongTinCongTac, TextView tvVacationTime, TextView rbParallelDescription,
      TextView rbSerialDescription, TextView spinVacationUser, TextView tvDateAfterVacation,
      TextView tvDateBeforeVacation, TextView tvListSubmitToUser) {
    // Must come first under Java rules. ViewDataBinding keeps the binding component and root view,
    // and sizes its tracking of observable local fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    // Each line stores a reference handed in by the subclass. No view is looked up by id here, so
    // a field is exactly as correct as the argument passed for it.
    this.addVacation = addVacation;
    this.btnAddNewApprover = btnAddNewApprover;
    this.btnAddNewFollower = btnAddNewFollower;
    this.btnApproval = btnApproval;
    this.btnApprove = btnApprove;
    this.btnGeneralInfo = btnGeneralInfo;
    this.btnLuuTam = btnLuuTam;
    this.btnNextTab = btnNextTab;
    this.btnTaoMoiToTrinh = btnTaoMoiToTrinh;
    this.btnView = btnView;
    this.cbGroupBusiness = cbGroupBusiness;
    this.cbTamUngChiPhiCongTac = cbTamUngChiPhiCongTac;
    this.containerAddNewVacationTime = containerAddNewVacationTime;
    this.containerControllerForView = containerControllerForView;
    this.containerGroupBusiness = containerGroupBusiness;
    this.containerSearchLocationCollaborate = containerSearchLocationCollaborate;
    this.containerTopController = containerTopController;
    this.containerVacation = containerVacation;
    this.containerVacationInformation = containerVacationInformation;
    this.dateDefault = dateDefault;
    this.dateDefaultEdit = dateDefaultEdit;
    this.dateUsed = dateUsed;
    this.dateUsedEdit = dateUsedEdit;
    this.editBankNumber = editBankNumber;
    this.editContainerBankNumber = editContainerBankNumber;
    this.editContainerMethod = editContainerMethod;
    this.editContainerMoney = editContainerMoney;
    this.editContainerReceiver = editContainerReceiver;
    this.editContainerSearchUserApprove = editContainerSearchUserApprove;
    this.editContainerSearchUserFollower = editContainerSearchUserFollower;
    this.editContainerUserAcceptVacation = editContainerUserAcceptVacation;
    this.editMethod = editMethod;
    this.editMoney = editMoney;
    this.editReceiver = editReceiver;
    this.editSearchUserApprove = editSearchUserApprove;
    this.editSearchUserFollower = editSearchUserFollower;
    this.editUserAcceptVacation = editUserAcceptVacation;
    this.edtBankName = edtBankName;
    this.edtBusinessEndDate = edtBusinessEndDate;
    this.edtBusinessStartDate = edtBusinessStartDate;
    this.edtContainerBankName = edtContainerBankName;
    this.edtContainerBusinessEndDate = edtContainerBusinessEndDate;
    this.edtContainerBusinessStartDate = edtContainerBusinessStartDate;
    this.edtContainerContentSummary = edtContainerContentSummary;
    this.edtContainerListGroupBusiness = edtContainerListGroupBusiness;
    this.edtContainerThamChieu = edtContainerThamChieu;
    this.edtContainerTitle = edtContainerTitle;
    this.edtContainerTypeApplication = edtContainerTypeApplication;
    this.edtContainerTypeVacation = edtContainerTypeVacation;
    this.edtContainerVacationEndDate = edtContainerVacationEndDate;
    this.edtContainerVacationNumber = edtContainerVacationNumber;
    this.edtContainerVacationStartDate = edtContainerVacationStartDate;
    this.edtContentDetail = edtContentDetail;
    this.edtContentSummary = edtContentSummary;
    this.edtDetailContent = edtDetailContent;
    this.edtDocumentAttach = edtDocumentAttach;
    this.edtDocumentStatementAttach = edtDocumentStatementAttach;
    this.edtListGroupBusiness = edtListGroupBusiness;
    this.edtMoney = edtMoney;
    this.edtSearchCollaborate = edtSearchCollaborate;
    this.edtThamChieu = edtThamChieu;
    this.edtTitle = edtTitle;
    this.edtTypeApplication = edtTypeApplication;
    this.edtTypeVacation = edtTypeVacation;
    this.edtVacationEndDate = edtVacationEndDate;
    this.edtVacationNumber = edtVacationNumber;
    this.edtVacationStartDate = edtVacationStartDate;
    this.flContentDetail = flContentDetail;
    this.imgAddAttackFile = imgAddAttackFile;
    this.imgAddAttackStatementFile = imgAddAttackStatementFile;
    this.imgAddCollaborate = imgAddCollaborate;
    this.imgStart = imgStart;
    this.layoutContainerBusinessDate = layoutContainerBusinessDate;
    this.llAttachFile = llAttachFile;
    this.llAttachStatementFile = llAttachStatementFile;
    this.llBottomButton = llBottomButton;
    this.llCanBoDauMoi = llCanBoDauMoi;
    this.llContain = llContain;
    this.llTamUngChiPhiCongTac = llTamUngChiPhiCongTac;
    this.llThongTinCongTac = llThongTinCongTac;
    this.lnInfoWork = lnInfoWork;
    this.lnOther = lnOther;
    this.lnPheDuyet = lnPheDuyet;
    this.multiBanPhoiHopLienQuan = multiBanPhoiHopLienQuan;
    this.multiCanBoDauMoi = multiCanBoDauMoi;
    this.multiDanhSachDoan = multiDanhSachDoan;
    this.multiDauMoiPhoiHop = multiDauMoiPhoiHop;
    this.multiLanhDaoPheDuyet = multiLanhDaoPheDuyet;
    this.multiNguoiThucHien = multiNguoiThucHien;
    this.nsvCreateGroupTask = nsvCreateGroupTask;
    this.radBangBanCung = radBangBanCung;
    this.radTrinhOnline = radTrinhOnline;
    this.rbParallel = rbParallel;
    this.rbSerial = rbSerial;
    this.rcvDocument = rcvDocument;
    this.rcvFileStatement = rcvFileStatement;
    this.rcvListApprovar = rcvListApprovar;
    this.rcvListGroupBusiness = rcvListGroupBusiness;
    this.rcvListUserAcceptVacation = rcvListUserAcceptVacation;
    this.rcvListVacation = rcvListVacation;
    this.rcvLocationCollaborate = rcvLocationCollaborate;
    this.rcvUserFollower = rcvUserFollower;
    this.rgApproveType = rgApproveType;
    this.rgr = rgr;
    this.rlContain = rlContain;
    this.searchApprove = searchApprove;
    // Makes this binding the containing binding of the included one, so the child's pending
    // binding work runs with this binding's instead of on its own. It follows the assignment
    // because it passes the field, which holds the argument only after the line above.
    setContainedBinding(this.searchApprove);
    this.searchBanPhoiHopLienQuan = searchBanPhoiHopLienQuan;
    setContainedBinding(this.searchBanPhoiHopLienQuan);
    this.searchCanBoDauMoi = searchCanBoDauMoi;
    setContainedBinding(this.searchCanBoDauMoi);
    this.searchDanhSachDoan = searchDanhSachDoan;
    setContainedBinding(this.searchDanhSachDoan);
    this.searchFollower = searchFollower;
    setContainedBinding(this.searchFollower);
    this.searchLanhDaoPheDuyet = searchLanhDaoPheDuyet;
    setContainedBinding(this.searchLanhDaoPheDuyet);
    this.searchLocationVacation = searchLocationVacation;
    setContainedBinding(this.searchLocationVacation);
    this.searchNewUserApproval = searchNewUserApproval;
    this.searchNewUserFollower = searchNewUserFollower;
    this.searchUser = searchUser;
    setContainedBinding(this.searchUser);
    this.searchUserAcceptVacation = searchUserAcceptVacation;
    // Last of the nine registrations. Each MultiselectExecutorWindowBinding parameter gets an
    // assignment followed by setContainedBinding, and a new included binding needs the same pair
    // of lines.
    setContainedBinding(this.searchUserAcceptVacation);
    this.spnChieuDi = spnChieuDi;
    this.spnChieuDiList = spnChieuDiList;
    this.spnChieuVe = spnChieuVe;
    this.spnChieuVeList = spnChieuVeList;
    this.spnDanhSachPhongBanLD = spnDanhSachPhongBanLD;
    this.spnLeverBaoMat = spnLeverBaoMat;
    this.spnLeverKhanCap = spnLeverKhanCap;
    this.tagPhoiHop = tagPhoiHop;
    this.tagThucHien = tagThucHien;
    this.toolstipApproval = toolstipApproval;
    this.tvOtherInformation = tvOtherInformation;
    this.tvThongTinCongTac = tvThongTinCongTac;
    this.tvVacationTime = tvVacationTime;
    this.rbParallelDescription = rbParallelDescription;
    this.rbSerialDescription = rbSerialDescription;
    this.spinVacationUser = spinVacationUser;
    this.tvDateAfterVacation = tvDateAfterVacation;
    this.tvDateBeforeVacation = tvDateBeforeVacation;
    this.tvListSubmitToUser = tvListSubmitToUser;
  }

  public abstract void setCreateStatementFagModel(
      @Nullable CreateStatementFagViewModel createStatementFagModel);

  /**
   * Reads the protected field directly. It returns whatever a subclass last stored there, or null
   * if nothing was stored.
   */
  @Nullable
  public CreateStatementFagViewModel getCreateStatementFagModel() {
    return mCreateStatementFagModel;
  }

  /**
   * The usual entry when a parent is known. For example, inflate(inflater, container, false) in a
   * fragment's onCreateView takes layout params from container but does not add the view, since
   * the fragment manager attaches it.
   */
  @NonNull
  public static FragmentCreateStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent(), so callers never pass a component, and then
    // goes through the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_create_statement into root, attaching only when
    // attachToRoot is true. The explicit type argument makes the result this binding type.
    return ViewDataBinding.<FragmentCreateStatementBinding>inflateInternal(inflater, R.layout.fragment_create_statement, root, attachToRoot, component);
  }

  /**
   * For inflating with no parent at all. This is useful when the view is placed later or measured
   * on its own.
   */
  @NonNull
  public static FragmentCreateStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and ends in the two-argument overload, which fixes root to null
    // and attachToRoot to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater creates no layout params for the layout's top element. Its
    // layout_ attributes take effect only once the caller adds the view to a parent with params of
    // its own.
    return ViewDataBinding.<FragmentCreateStatementBinding>inflateInternal(inflater, R.layout.fragment_create_statement, null, false, component);
  }

  /**
   * For a view that already exists, such as one inflated without data binding. It builds the
   * binding over it instead of inflating a new layout.
   */
  public static FragmentCreateStatementBinding bind(@NonNull View view) {
    // Same delegation pattern as the inflate overloads: the default component is filled in and the
    // two-argument form does the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateStatementBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the general binding type for the given layout id. The
    // cast narrows it to this class, so the view passed in should be the root of
    // fragment_create_statement.
    return (FragmentCreateStatementBinding)bind(component, view, R.layout.fragment_create_statement);
  }
}
