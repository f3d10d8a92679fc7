package pm.baoviet.office.ui.statement.statement

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.utils.Logger
import pm.baoviet.office.R
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.enum_.StatementType
import pm.baoviet.office.databinding.FragmentStatementBinding
import pm.baoviet.office.ui.dialog.continueapproval.ContinueApprovalDialog
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.statement.approval_opinion.ApprovalOpinionFragment
import pm.baoviet.office.ui.statement.approval_opinion.approval_parallel_serial.ParallelSerialFragment
import pm.baoviet.office.ui.statement.detail.DetailStatementFragment
import pm.baoviet.office.ui.statement.statement.adapter.StatementAdapter
import pm.baoviet.office.ui.task.referSurvey.ReferSurveyFragment
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.postNormal

/**
 * Hosts the statement list grouped into expandable department sections; the selected row is kept
 * in content, and the detail screens are opened by posting navigation and title events.
 */
class StatementFragment : QuickSearchBaseFragment<FragmentStatementBinding, StatementFragViewModel>(),
    StatementFragNavigator, StatementAdapter.OnItemClickListener,
    SwipeRefreshLayout.OnRefreshListener, StatementSection.Interactor, ContinueApprovalDialog.ContinueApprovalListener,
    ParallelSerialFragment.ApprovalStatementListener {

    companion object {
        private val logger = Logger.getLogger(StatementFragment::class.java)

        const val CONTENT_KEY = "CONTENT_KEY"
        const val VALUE = "VALUE"
        const val RETURN_TASK = "RETURN_TASK"
        const val VALUE_APPROVE = "VALUE_APPROVE"
        const val VALUE_REASON = "VALUE_REASON"
        const val VALUE_NAME_FILE = "VALUE_NAME_FILE"
        const val TYPE_HIS_REPORT = "TYPE_HIS_REPORT"
        const val HIS_REPORT_IN_PROPOSAL_SCREEN = "HIS_REPORT_IN_PROPOSAL_SCREEN"
        const val NAME_SUBTASK = "NAME_SUBTASK"
        const val TYPE_SCREEN_DIALOG_APPROVE = "TYPE_SCREEN_DIALOG_APPROVE"
    }

    /**
     * Page index for the next section search; expanding a section resets it to 0, while load-more
     * sets it to the page the section asks for.
     */
    private var page: Int = 0
    /**
     * Holds the row last clicked or long-clicked, and every view or open method reads its type and
     * flags from here, so it has to be set before any of them runs.
     */
    private var content: Content? = null
    /**
     * 0 selects the normal long-press option dialog and any other value selects the check-in one;
     * showDefaultUIBeforeSearch puts it back to 0.
     */
    private var typeSearchCheckIn: Int = 0

    private fun searchListStatementOfSectionDepartment(statementSection: StatementSection) {
        logger.infoForLib("---> is do searchListStatementOfSectionDepartment:")
        mViewModel.searchListStatement(page, statementSection)
    }

    /**
     * Only the first matching isShow flag is acted on, and resetData is called right after the tab
     * opens, so the same notification is not replayed on a later load. With no flag set, a list
     * refresh happens only when data.id is non-empty.
     */
    fun loadDataCache() {
        page = 0
        val data: DataNotify = dataNotify
        // This when only logs; the tab choice is made by the flags below.
        when (data.typeNotify) {
            Constants.PROPOSAL -> {
                logger.info("--->>> proposal notify type search:" + data.idNotify)
            }
            Constants.DOCUMENT -> {
                logger.info("--->>> document notify type search: ")
            }
            Constants.CHECK_IN -> {}
            else -> logger.info("--->>> data notify type unknow:" + data.idNotify)
        }
        when {
            data.isShowToTrinhTamLuu -> {
                logger.error("--->>> show: Tờ trình tạm lưu")
                openTabToTrinhLuuTam()
                data.resetData()
            }
            data.isShowToTrinhChoDuyet -> {
                logger.error("--->>> show: Tờ trình chờ duyệt")
                openTabToTrinhChoDuyet()
                data.resetData()
            }
            data.isShowToTrinhDaDuyet -> {
                logger.error("--->>> show: Tờ trình đã duyệt")
                openToTrinhDaDuyet()
                data.resetData()
            }
            data.isShowToTrinhTrungPhat -> {
                logger.error("--->>> show: Tờ trình trả về từ chối")
                openToTrinhTraVeTuChoi()
                data.resetData()
            }
            data.isShowToTrinhChuyenTiep -> {
                logger.error("--->>> show: Tờ trình chuyển tiếp")
                openToTrinhChuyenTiep()
                data.resetData()
            }
            data.isShowToTrinhLuuTru -> {
                logger.error("--->>> show: Tờ trình lưu trữ")
                openToTrinhLuuTru()
                data.resetData()
            }
            data.isShowAllToTrinh -> {
                logger.error("--->>> show: All tờ trình")
                openAllToTrinh()
                data.resetData()
            }
            else -> {
                // An empty id with no flag set leaves the list as it is.
                if (data.id.isNotEmpty()) {
                    logger.error("--->>> is do intent")
                    onRefresh()
                }
            }
        }
    }

    private fun showDefaultUIBeforeSearch() {
        typeSearchCheckIn = 0
        logger.infoForLib("--->>> is do showDefaultUIBeforeSearch")
        // The archive screen takes the approved title, and every other screen takes the generic
        // statement title.
        if (mViewModel.getEnumScreenId() != null && mViewModel.getEnumScreenId() == ScreenId.TO_TRINH_LUU_TRU) {
            setTitle(resources.getString(R.string.title_to_trinh_da_duyet))
        } else {
            setTitle(resources.getString(R.string.to_trinh))
        }
    }

    /**
     * Branch order matters: the isOpenFromToTrinhDen checks come after the type-specific cases, so
     * TO_TRINH_DEN and TO_TRINH_STAFF still open their own views when that flag is true. Both
     * training types go through the PDF or opinion views only when
     * Constants.isApproveToTrinhDenDaoTao is set, and otherwise fall through to the later
     * branches.
     */
    private fun openViewDetailStatementDeXuatThanhToan(isOpenFromToTrinhDen: Boolean = false) {
        val type = content?.type
        if (type == StatementType.TO_TRINH_DEN) {
            viewPDFForTTDen()
        } else if (type == StatementType.TO_TRINH_DEN_DAO_TAO && Constants.isApproveToTrinhDenDaoTao) {
            viewPDFForTTDen()
        } else if (type == StatementType.TO_TRINH_FORWARD) {
            viewThongQuaToTrinhForTTDen(false)
        } else if (type == StatementType.TO_TRINH_STAFF) {
            // Throws if content or isYKienChiDao is null.
            viewToTrinhChoYKien(content?.isYKienChiDao!!)
        } else if (type == StatementType.TO_TRINH_DUYET_DAOTAO && Constants.isApproveToTrinhDenDaoTao) {
            viewToTrinhChoYKien(false, TypeDetailStatementDeNghiDuyetDaoTao.DEXUAT_CHO_DUYET)
        } else if (type == StatementType.DE_NGHI_DAO_TAO_PHE_DUYET) {
            viewToTrinhChoYKien(false, TypeDetailStatementDeNghiDuyetDaoTao.DEXUAT_CHO_DUYET)
        } else if (type == StatementType.DE_XUAT_THỰC_HIỆN_DUYET) {
            viewToTrinhChoYKien(false, TypeDetailStatementDeNghiDuyetDaoTao.DEXUAT_CHO_DUYET)
        } else if (type == StatementType.TO_TRINH_RETURN && isOpenFromToTrinhDen) {
            viewThongQuaToTrinhForTTDen(false)
        } else if (isOpenFromToTrinhDen) {
            viewThongQuaToTrinhForTTDen(true)
        } else if (type == StatementType.TO_TRINH_CHO_PHE_DUYET) {
            viewToTrinhChoDuyet(true)
        } else if (type == StatementType.DE_NGHI_DAO_TAO_TO_TRINH_DEN) {
            getDetailStatement(true)
        } else if (type == StatementType.DE_XUAT_THANH_TOAN) {
            // Finished or stored statuses are re-dispatched through getDetailStatement(false).
            // Since the type is still DE_XUAT_THANH_TOAN, that call lands back in this method with
            // isOpenFromToTrinhDen false. Any other status opens the pending-approval view.
            if (content!!.statusTaskId == StatusTaskId.DA_DUYET
                || content!!.statusTaskId == StatusTaskId.TU_CHOI
                || content!!.statusTaskId == StatusTaskId.TRA_VE
                || content!!.statusTaskId == StatusTaskId.LUU_TEM
                || content!!.statusTaskId == StatusTaskId.LUU_TRU
            ) {
                getDetailStatement(false)

            } else {
                viewToTrinhChoDuyet(true, TypeDetailStatementDeNghiThanhToan.XUAT_THANH_TOAN_CHO_DUYET)
            }
        } else {
            viewToTrinhChoDuyet(true)
        }
    }

    /**
     * Same dispatch as the payment variant, except the training types are always routed without
     * the flag, DE_NGHI_DAO_TAO_PHE_DUYET and DE_XUAT_THỰC_HIỆN_DUYET go to the approval screen,
     * and DE_XUAT_THANH_TOAN is sent to getDetailStatement.
     */
    private fun openViewDetailStatement(isOpenFromToTrinhDen: Boolean = false) {
        val type = content?.type
        if (type == StatementType.TO_TRINH_DEN) {
            viewPDFForTTDen()
        } else if (type == StatementType.TO_TRINH_DEN_DAO_TAO) {
            viewPDFForTTDen()
        } else if (type == StatementType.TO_TRINH_FORWARD) {
            viewThongQuaToTrinhForTTDen(false)
        } else if (type == StatementType.TO_TRINH_STAFF) {
            viewToTrinhChoYKien(content?.isYKienChiDao!!)
        } else if (type == StatementType.TO_TRINH_DUYET_DAOTAO) {
            viewToTrinhChoDuyet(false)
        } else if (type == StatementType.TO_TRINH_RETURN && isOpenFromToTrinhDen) {
            viewThongQuaToTrinhForTTDen(false)
        } else if (isOpenFromToTrinhDen) {
            viewThongQuaToTrinhForTTDen(true)
        } else if (type == StatementType.TO_TRINH_CHO_PHE_DUYET) {
            viewToTrinhChoDuyet(true)
        } else if (type == StatementType.DE_NGHI_DAO_TAO_PHE_DUYET) {
            viewToTrinhChoDuyet(false, TypeDetailStatementDeNghiDuyetDaoTao.DEXUAT_CHO_DUYET)
        } else if (type == StatementType.DE_XUAT_THỰC_HIỆN_DUYET) {
            viewToTrinhChoDuyet(true, TypeDetailStatementDeNghiDuyetDaoTao.DEXUAT_CHO_DUYET)
        } else if (type == StatementType.DE_NGHI_DAO_TAO_TO_TRINH_DEN) {
            getDetailStatement(true)
        } else if (type == StatementType.DE_XUAT_THANH_TOAN) {
            getDetailStatement(false)
        } else {
            viewToTrinhChoDuyet(true)
        }
    }

    private fun getDetailStatement(isOpenFromToTrinhDen: Boolean = false) {

        // Entry point for detail navigation. A null content or null type does nothing. Payment
        // proposals take their own dispatch and every other type takes the general one.
        when (content?.type) {
            null -> {}
            StatementType.DE_XUAT_THANH_TOAN -> {
                openViewDetailStatementDeXuatThanhToan(isOpenFromToTrinhDen)
            }
            else -> {
                openViewDetailStatement(isOpenFromToTrinhDen)
            }
        }
    }

    fun intentParticipateSurvey() {
        val bundle = Bundle()
        bundle.putString(TYPE_HIS_REPORT, "TYPE_PROPOSAL_REPOST_HISTORY")
        bundle.putParcelable(CONTENT_KEY, content)
        bundle.putString("ID_TO_TRINH_PRO", content?.proposalNumber)
        bundle.putString("CONTENT_TO_TRING_HIS", content?.proposalName)
        // The history id is written only when present, so the receiving screen has to cope with
        // that key being missing.
        if (content?.id != null) {
            bundle.putString("proposalHistoryReportId", content?.id!!)
        }
        // Throws if the fragment is not attached to a context.
        postNormal(EventUpdateTitle(context!!.resources.getString(R.string.create_surveys), false))
        postNormal(EventNextFragmentTask(ReferSurveyFragment::class.java, bundle, true))
    }

    private fun viewThongQuaToTrinhForTTDen(isShowPopup: Boolean) {
        var typeDialog: String? = null
        // Only secretary-without-approval users get the opinion action in the title bar and the
        // pass-through dialog type.
        if (content?.checkSecretaryNoApprove == true) {
            postNormal(EventUpdateTitle(getString(R.string.chi_tiet), true, getString(R.string.y_kien)))
            typeDialog = "DIALOG_THONG_QUA"
        } else {
            postNormal(EventUpdateTitle(getString(R.string.chi_tiet), false))
        }

        val bundle = Bundle()
        bundle.putParcelable(CONTENT_KEY, content)
        bundle.putBoolean("IS_SHOW_POPUP_APPROVE", isShowPopup)
        bundle.putBoolean(
            "PUT_USER_IS_ONLY_THU_KY",
            content?.checkSecretaryNoApprove == true
        )

        if (typeDialog != null) {
            bundle.putString(TYPE_SCREEN_DIALOG_APPROVE, typeDialog)
        }
        postNormal(EventNextFragmentTask(DetailStatementFragment::class.java, bundle, true))
    }

    fun viewPDFForTTDen() {
        var typeDialog: String? = null
        // Despite the name, this value comes from checkLeaderNoApprove and is sent on as the
        // leader-only flag.
        val checkSecretaryNoApproveEnable = content?.checkLeaderNoApprove == true
        val checkSecretary = content?.checkSecretaryNoApprove == true
        val isCanBoYKien = content?.checkRelateTo == true
        // Precedence is secretary, then leader, then related staff. A user who is both leader and
        // related staff gets the leader's approve dialog, and the combined flag below is still set
        // to true for them.
        if (checkSecretary) {
            postNormal(EventUpdateTitle(getString(R.string.chi_tiet), true, getString(R.string.y_kien)))
            typeDialog = "DIALOG_THONG_QUA"
        } else if (checkSecretaryNoApproveEnable) {
            postNormal(EventUpdateTitle(getString(R.string.chi_tiet), true, getString(R.string.chi_dao)))
            typeDialog = "DIALOG_PHE_DUYET"
        } else if (isCanBoYKien) {
            postNormal(EventUpdateTitle(getString(R.string.chi_tiet), true, getString(R.string.y_kien)))
            typeDialog = "DIALOG_CAN_BO_Y_KIEN"
        } else {
            postNormal(EventUpdateTitle(getString(R.string.chi_tiet), false))
        }
        val isThuKyAndCanBoYKien = isCanBoYKien && checkSecretaryNoApproveEnable
        // The title event is posted even when content is null, but navigation happens only when it
        // is present.
        if (content != null) {
            val bundle = Bundle()
            bundle.putParcelable(CONTENT_KEY, content)
            bundle.putBoolean("IS_SHOW_POPUP_APPROVE", false)
            bundle.putBoolean("PUT_USER_IS_ONLY_LANH_DAO", checkSecretaryNoApproveEnable)
            bundle.putBoolean("PUT_USER_IS_ONLY_THU_KY", checkSecretary)
            bundle.putBoolean("PUT_USER_CAN_BO_Y_KIEN", isCanBoYKien)
            bundle.putBoolean("PUT_USER_IS_THU_KY_AND_LANH_LANH_DAO", isThuKyAndCanBoYKien)
            if (typeDialog != null) {
                bundle.putString(TYPE_SCREEN_DIALOG_APPROVE, typeDialog)
            }
            postNormal(EventNextFragmentTask(DetailStatementFragment::class.java, bundle, true))
        }
    }

    /**
     * isShowPopupApprove and typeDialog are accepted but not passed on. The approval screen
     * receives only the content and APPROVAL set to true.
     */
    fun viewToTrinhChoDuyet(isShowPopupApprove: Boolean, typeDialog: String? = null) {
        val bundle = Bundle()
        bundle.putParcelable(CONTENT_KEY, content)
        bundle.putBoolean("APPROVAL", true)
        postNormal(EventNextFragmentTask(ApprovalOpinionFragment::class.java, bundle, true))
    }

    private fun viewToTrinhChoYKien(isShowPopupApprove: Boolean, typeDialog: String? = null) {
        val isCanBoYKien = content?.checkRelateTo == true

        if (isCanBoYKien) {
            postNormal(EventUpdateTitle(getString(R.string.chi_tiet), true, getString(R.string.y_kien)))
        } else {
            postNormal(EventUpdateTitle(getString(R.string.chi_tiet), false))
        }
        val bundle = Bundle()
        bundle.putParcelable(CONTENT_KEY, content)
        bundle.putBoolean("IS_SHOW_POPUP_APPROVE", isShowPopupApprove)
        bundle.putBoolean("PUT_USER_CAN_BO_Y_KIEN", isCanBoYKien)
        // Always false on this path, since there is no leader check here.
        bundle.putBoolean("PUT_USER_IS_THU_KY_AND_LANH_LANH_DAO", false)
        if (typeDialog != null) {
            bundle.putString(TYPE_SCREEN_DIALOG_APPROVE, typeDialog)
        }
        postNormal(EventNextFragmentTask(DetailStatementFragment::class.java, bundle, true))
    }

    /**
     * The header is flipped before the adapter is notified. When collapsing, the item count read
     * before the flip is used for the removal range; when expanding, every item is refreshed. A
     * section that already holds its first data is not searched again.
     */
    override fun onClickIconExpandView(statementSection: StatementSection, calledDataFirst: Boolean) {
        val sectionAdapter = sectionedAdapter.getAdapterForSection(statementSection)
        logger.debug("===> calledDataFirst: $calledDataFirst")
        val oldExpanded = statementSection.expanded
        logger.debug("===> expanded1: $oldExpanded")
        val oldSize: Int = statementSection.getContentItemsTotal()
        logger.debug("===> statementSection(departmentName): ${statementSection.departmentGroup.departmentName}")
        statementSection.expanded = !oldExpanded
        logger.debug("===> expanded2: ${statementSection.expanded}")
        sectionAdapter.notifyHeaderChanged()
        if (oldExpanded) {
            // Uses the size taken before the flip, because a collapsed section may report a
            // different total.
            sectionAdapter.notifyItemRangeRemoved(0, oldSize)
        } else {
            sectionAdapter.notifyAllItemsChanged()
        }
        sectionAdapter.notifyFooterChanged()
        if (!calledDataFirst) {
            logger.error("===> Search danh sach to trinh")
            // A newly expanded section always starts from the first page.
            page = 0
            logger.error("===> departmentId for search : ${statementSection.departmentGroup.departmentId}")
            // Sets the department filter before the search, because the view model search reads
            // that filter.
            setListIdDonViThucHienStringS(statementSection.departmentGroup.departmentId)
            searchListStatementOfSectionDepartment(statementSection)
        }

    }

    override fun onClickLoadMore(statementSection: StatementSection, pageNext: Int) {
        logger.error("===> onClickLoadMore: statementSection - ${statementSection.departmentGroup.departmentName}, pageNext : $pageNext")
        // page is shared across sections, so the last section touched decides the page for the
        // next search.
        page = pageNext
        searchListStatementOfSectionDepartment(statementSection)
    }

    override fun onItemLongClickListener(statementSection: StatementSection, itemAdapterPosition: Int) {
        // Converts the adapter position into an index inside the section list. Header and footer
        // rows are not part of that list, which is why the raw adapter position cannot be used.
        val posSection = sectionedAdapter.getPositionInSection(itemAdapterPosition)
        content = statementSection.statementList[posSection]
        if (content != null) {
            if (typeSearchCheckIn == 0) {
                showOptionDialog()
            } else {
                showOptionDialogCheckIn()
            }
        }
    }

    override fun onItemClickListener(statementSection: StatementSection, itemAdapterPosition: Int) {
        val posSection = sectionedAdapter.getPositionInSection(itemAdapterPosition)
        content = statementSection.statementList[posSection]
        if (content != null) {
            getDetailStatement(false)
        }
    }

    /**
     * Each tab opener resets the title and check-in mode, marks only its own tab as selected, and
     * then reloads. binding must be non-null here, or the call throws.
     */
    fun openTabToTrinhLuuTam() {
        showDefaultUIBeforeSearch()
        val fmToTrinhBinding = binding!! as FragmentStatementBinding
        fmToTrinhBinding.tvToTrinhTamLuu.isSelected = true
        fmToTrinhBinding.tvToTrinhChoDuyet.isSelected = false
        fmToTrinhBinding.tvToTrinhDaDuyet.isSelected = false
        fmToTrinhBinding.tvToTrinhTraVeTuChoi.isSelected = false
        fmToTrinhBinding.tvToTrinhForward.isSelected = false
        fmToTrinhBinding.tvToTrinhLuuTru.isSelected = false
        fmToTrinhBinding.tvAllToTrinh.isSelected = false

        onRefresh()
    }

    fun openTabToTrinhChoDuyet() {
        showDefaultUIBeforeSearch()
        val fmToTrinhBinding = binding!! as FragmentStatementBinding
        fmToTrinhBinding.tvToTrinhTamLuu.isSelected = false
        fmToTrinhBinding.tvToTrinhChoDuyet.isSelected = true
        fmToTrinhBinding.tvToTrinhDaDuyet.isSelected = false
        fmToTrinhBinding.tvToTrinhTraVeTuChoi.isSelected = false
        fmToTrinhBinding.tvToTrinhForward.isSelected = false
        fmToTrinhBinding.tvToTrinhLuuTru.isSelected = false
        fmToTrinhBinding.tvAllToTrinh.isSelected = false

        onRefresh()
    }


    fun openToTrinhDaDuyet() {
        showDefaultUIBeforeSearch()
        val fmToTrinhBinding = binding!! as FragmentStatementBinding
        fmToTrinhBinding.tvToTrinhTamLuu.isSelected = false
        fmToTrinhBinding.tvToTrinhChoDuyet.isSelected = false
        fmToTrinhBinding.tvToTrinhDaDuyet.isSelected = true
        fmToTrinhBinding.tvToTrinhTraVeTuChoi.isSelected = false
        fmToTrinhBinding.tvToTrinhForward.isSelected = false
        fmToTrinhBinding.tvToTrinhLuuTru.isSelected = false
        fmToTrinhBinding.tvAllToTrinh.isSelected = false
        onRefresh()
    }

}
