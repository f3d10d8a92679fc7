package pm.baoviet.office.ui.statement.statement

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.utils.ext.hide
import com.utils.ext.setBackgroundColorz
import com.utils.ext.show
import pm.baoviet.office.R
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.data.model.response.StatementCountResponse
import pm.baoviet.office.databinding.FragmentStatementBinding
import pm.baoviet.office.ui.dialog.continueapproval.ContinueApprovalDialog
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.statement.approval_opinion.approval_parallel_serial.ParallelSerialFragment
import pm.baoviet.office.ui.statement.statement.adapter.StatementAdapter
import pm.baoviet.office.utils.formatDateSendServer

// Switches the to-trinh status tabs and loads the matching list page.
// Used here, declared in other parts:
//   private fun resetSortLayout()
//   fun getStatementFragViewModel(): StatementFragViewModel
class StatementFragment : QuickSearchBaseFragment<FragmentStatementBinding, StatementFragViewModel>(),
    StatementFragNavigator, StatementAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
    StatementSection.Interactor, ContinueApprovalDialog.ContinueApprovalListener, ParallelSerialFragment.ApprovalStatementListener {
    private var page = 0
    private var sort: String? = null
    private var isDisplayGroupTTDepartment = false
    var statementType = 0
    private lateinit var statementCountResponse: StatementCountResponse
    private lateinit var contentRequest: ContentRequest

    private fun processToTrinhForward() {
        // The tab restarts at the first page with the default sort. This happens before the
        // request goes out, so the new tab never inherits the paging or ordering of the previous
        // one.
        page = 0
        resetSortLayout()

        // Exactly one tab is selected and highlighted at a time. getListToTrinhWithPage reads the
        // selection flags to choose the status code, so they must be set before it is called.
        getBinding()!!.apply {
            tvToTrinhTamLuu.isSelected = false
            tvToTrinhChoDuyet.isSelected = false
            tvToTrinhDaDuyet.isSelected = false
            tvToTrinhTraVeTuChoi.isSelected = false
            tvToTrinhForward.isSelected = true
            tvToTrinhLuuTru.isSelected = false
            tvAllToTrinh.isSelected = false

            tvToTrinhTamLuu.setBackgroundColorz(R.color.white)
            tvToTrinhChoDuyet.setBackgroundColorz(R.color.white)
            tvToTrinhDaDuyet.setBackgroundColorz(R.color.white)
            tvToTrinhTraVeTuChoi.setBackgroundColorz(R.color.white)
            tvToTrinhForward.setBackgroundColorz(R.color.clr_select_status)
            tvToTrinhLuuTru.setBackgroundColorz(R.color.white)
            tvAllToTrinh.setBackgroundColorz(R.color.white)
        }

        // A null count is treated as zero, so the tab shows the empty state without a request.
        // This relies on statementCountResponse already being set; if it is read before that, the
        // lateinit throws.
        if ((statementCountResponse.countReportForward ?: 0) > 0) {
            getListToTrinhWithPage(page)
        } else {
            getBinding()!!.noItem.show()
            getBinding()!!.rcvToTrinh.hide()
        }
    }

    private fun processAllToTrinh() {
        page = 0
        resetSortLayout()

        getBinding()!!.apply {
            tvToTrinhTamLuu.isSelected = false
            tvToTrinhChoDuyet.isSelected = false
            tvToTrinhDaDuyet.isSelected = false
            tvToTrinhTraVeTuChoi.isSelected = false
            tvToTrinhForward.isSelected = false
            tvToTrinhLuuTru.isSelected = false
            tvAllToTrinh.isSelected = true

            tvToTrinhTamLuu.setBackgroundColorz(R.color.white)
            tvToTrinhChoDuyet.setBackgroundColorz(R.color.white)
            tvToTrinhDaDuyet.setBackgroundColorz(R.color.white)
            tvToTrinhTraVeTuChoi.setBackgroundColorz(R.color.white)
            tvToTrinhForward.setBackgroundColorz(R.color.white)
            tvToTrinhLuuTru.setBackgroundColorz(R.color.white)
            tvAllToTrinh.setBackgroundColorz(R.color.clr_select_status)
        }

        // Same check as the forward tab, using the total across all statuses.
        if ((statementCountResponse.countAll ?: 0) > 0) {
            getListToTrinhWithPage(page)
        } else {
            getBinding()!!.noItem.show()
            getBinding()!!.rcvToTrinh.hide()
        }
    }

    private fun getListToTrinhWithPage(page: Int) {
        // Status code of the selected tab; 0 means no tab is selected
        statementType = when {
            getBinding()!!.tvToTrinhTamLuu.isSelected -> {
                3
            }
            getBinding()!!.tvToTrinhChoDuyet.isSelected -> {
                6
            }
            getBinding()!!.tvToTrinhDaDuyet.isSelected -> {
                7
            }
            getBinding()!!.tvToTrinhTraVeTuChoi.isSelected -> {
                8
            }
            getBinding()!!.tvToTrinhLuuTru.isSelected -> {
                9
            }
            getBinding()!!.tvToTrinhForward.isSelected -> {
                10
            }
            getBinding()!!.tvAllToTrinh.isSelected -> {
                4
            }
            else -> {
                0
            }
        }

        // Nothing is requested when no tab is selected, so statementType stays 0 and the list and
        // empty view keep their previous state.
        if (statementType != 0) {
            // Every search field is reassigned, either to its value or to null, so a field cleared
            // since the last search is not sent again with its old value.
            if (isActionSearch()) {
                if (!getSoTTS().isNullOrEmpty()) {
                    contentRequest.proposalNumber = getSoTTS()
                } else {
                    contentRequest.proposalNumber = null
                }
                if (!getTenTTS().isNullOrEmpty()) {
                    contentRequest.proposalName = getTenTTS()
                } else {
                    contentRequest.proposalName = null
                }
                if (!getCapDoKhanS().isNullOrEmpty()) {
                    // A non-empty code that is not a decimal integer makes toInt throw
                    // NumberFormatException; the same holds for the status, type, security and
                    // payment-offer fields.
                    contentRequest.priority = getCapDoKhanS()!!.toInt()
                } else {
                    contentRequest.priority = null

                }

                if (!getStatusTTS().isNullOrEmpty()) {
                    contentRequest.status = getStatusTTS()!!.toInt()
                } else {
                    contentRequest.status = null

                }
                if (!getTypeTTS().isNullOrEmpty()) {
                    contentRequest.type = getTypeTTS()!!.toInt()
                } else {
                    contentRequest.type = null

                }
                if (!getSecurityS().isNullOrEmpty()) {
                    contentRequest.security = getSecurityS()!!.toInt()
                } else {
                    contentRequest.security = null

                }
                if (!getTimeFromTT().isNullOrEmpty()) {
                    // Dates are converted by formatDateSendServer before sending; empty input
                    // clears the bound rather than keeping the old one.
                    contentRequest.fromdate = formatDateSendServer(getTimeFromTT()!!)
                } else {
                    contentRequest.fromdate = null

                }
                if (!getTimeToTT().isNullOrEmpty()) {
                    contentRequest.todate = formatDateSendServer(getTimeToTT()!!)
                } else {
                    contentRequest.todate = null

                }
                if (!getListIdNguoiTrinhS().isNullOrEmpty()) {
                    contentRequest.submitter = getListIdNguoiTrinhS()
                } else {
                    contentRequest.submitter = null

                }
                if (!getListIdNguoiPheDuyetS().isNullOrEmpty()) {
                    contentRequest.approver = getListIdNguoiPheDuyetS()
                } else {
                    contentRequest.approver = null

                }
                if (!getDeXuatThanhToanTTS().isNullOrEmpty()) {
                    contentRequest.paymentOffer = getDeXuatThanhToanTTS()!!.toInt()
                } else {
                    contentRequest.paymentOffer = null

                }
                // The executor-unit filter only applies in the department-grouped view; in the
                // flat list it is forced to null.
                if (isDisplayGroupTTDepartment) {
                    if (!getListIdDonViThucHienStringS().isNullOrEmpty()) {
                        contentRequest.officersExecutorId = getListIdDonViThucHienStringS()
                    } else {
                        contentRequest.officersExecutorId = null
                    }
                } else contentRequest.officersExecutorId = null
            } else {
                // Without an active search the filter request is rebuilt from scratch, so filters
                // from an earlier search never reach the server; only the executor-unit filter is
                // carried over.
                contentRequest = ContentRequest()
                if (isDisplayGroupTTDepartment) {
                    if (!getListIdDonViThucHienStringS().isNullOrEmpty()) {
                        contentRequest.officersExecutorId = getListIdDonViThucHienStringS()
                    } else {
                        contentRequest.officersExecutorId = null
                    }

                }
            }
            // The grouped view loads department counts and ignores page and sort; only the flat
            // list is paged and sorted.
            if (isDisplayGroupTTDepartment) {
                getStatementFragViewModel().getTTDepartmentCountList(
                    statementType,
                    contentRequest
                )
            } else {
                getStatementFragViewModel().searchToTrinh(
                    statementType,
                    contentRequest,
                    page,
                    null,
                    sort
                )
            }
        }
    }

}
