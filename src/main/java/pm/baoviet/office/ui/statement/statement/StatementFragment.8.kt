package pm.baoviet.office.ui.statement.statement

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.utils.ext.hide
import com.utils.ext.setBackgroundColorz
import com.utils.ext.show
import pm.baoviet.office.R
import pm.baoviet.office.data.model.response.StatementCountResponse
import pm.baoviet.office.databinding.FragmentStatementBinding
import pm.baoviet.office.ui.dialog.continueapproval.ContinueApprovalDialog
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.statement.approval_opinion.approval_parallel_serial.ParallelSerialFragment
import pm.baoviet.office.ui.statement.statement.adapter.StatementAdapter

/**
 * Each tab handler follows one pattern: reset paging and sort, mark exactly one of the seven tab
 * views selected and highlighted, then load page 0 or show the empty state.
 */
class StatementFragment : QuickSearchBaseFragment<FragmentStatementBinding, StatementFragViewModel>(),
    StatementFragNavigator,
    StatementAdapter.OnItemClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    StatementSection.Interactor, ContinueApprovalDialog.ContinueApprovalListener,
    ParallelSerialFragment.ApprovalStatementListener {

    private var page = 0
    /**
     * Must be assigned before any tab handler runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var statementCountResponse: StatementCountResponse


    /** Trình đã duyệt */
    private fun processToTrinhDaDuyet() {
        // Switching tabs always restarts paging from the first page so results from the previous
        // tab are not appended.
        page = 0
        // Sort state is cleared per tab; otherwise a sort chosen on another tab would carry over
        // to this list.
        resetSortLayout()
        binding!!.run {
            // Selection state and background colour are set together for all seven tabs, so only
            // one tab ever looks active; adding a tab means updating every handler.
            this.tvToTrinhTamLuu.isSelected = false
            this.tvToTrinhChoDuyet.isSelected = false
            this.tvToTrinhDaDuyet.isSelected = true
            this.tvToTrinhTraVeTuChoi.isSelected = false
            this.tvToTrinhForward.isSelected = false
            this.tvToTrinhLuuTru.isSelected = false
            this.tvAllToTrinh.isSelected = false

            this.tvToTrinhTamLuu.setBackgroundColorz(R.color.white)
            this.tvToTrinhChoDuyet.setBackgroundColorz(R.color.white)
            this.tvToTrinhDaDuyet.setBackgroundColorz(R.color.clr_select_status)
            this.tvToTrinhTraVeTuChoi.setBackgroundColorz(R.color.white)
            this.tvToTrinhForward.setBackgroundColorz(R.color.white)
            this.tvToTrinhLuuTru.setBackgroundColorz(R.color.white)
            this.tvAllToTrinh.setBackgroundColorz(R.color.white)
        }
        // A null count is treated like zero, so the list request is skipped and the empty view is
        // shown instead of querying the server.
        if (statementCountResponse.countToTrinhDaDuyet != null && statementCountResponse.countToTrinhDaDuyet!! > 0) {
            getListToTrinhWithPage(page)
        } else {
            // The empty branch only toggles visibility and does not clear the adapter, so old rows
            // stay bound but hidden.
            binding!!.noItem.show()
            binding!!.rcvToTrinh.hide()
        }
    }

    /** Trình trả về từ chối */
    private fun processToTrinhTraVeTuChoi() {
        page = 0
        resetSortLayout()
        binding!!.run {
            this.tvToTrinhTamLuu.isSelected = false
            this.tvToTrinhChoDuyet.isSelected = false
            this.tvToTrinhDaDuyet.isSelected = false
            this.tvToTrinhTraVeTuChoi.isSelected = true
            this.tvToTrinhForward.isSelected = false
            this.tvToTrinhLuuTru.isSelected = false
            this.tvAllToTrinh.isSelected = false

            this.tvToTrinhTamLuu.setBackgroundColorz(R.color.white)
            this.tvToTrinhChoDuyet.setBackgroundColorz(R.color.white)
            this.tvToTrinhDaDuyet.setBackgroundColorz(R.color.white)
            this.tvToTrinhTraVeTuChoi.setBackgroundColorz(R.color.clr_select_status)
            this.tvToTrinhForward.setBackgroundColorz(R.color.white)
            this.tvToTrinhLuuTru.setBackgroundColorz(R.color.white)
            this.tvAllToTrinh.setBackgroundColorz(R.color.white)
        }
        // Same null-or-zero rule as the approved tab, using the returned/rejected count.
        if (statementCountResponse.countToTrinhTraVeTuChoi != null && statementCountResponse.countToTrinhTraVeTuChoi!! > 0) {
            getListToTrinhWithPage(page)
        } else {
            binding!!.noItem.show()
            binding!!.rcvToTrinh.hide()
        }
    }

    /** Trình lưu trữ */
    private fun processToTrinhLuuTru() {
        page = 0
        resetSortLayout()
        binding!!.run {
            this.tvToTrinhTamLuu.isSelected = false
            this.tvToTrinhChoDuyet.isSelected = false
            this.tvToTrinhDaDuyet.isSelected = false
            this.tvToTrinhTraVeTuChoi.isSelected = false
            this.tvToTrinhForward.isSelected = false
            this.tvToTrinhLuuTru.isSelected = true
            this.tvAllToTrinh.isSelected = false

            this.tvToTrinhTamLuu.setBackgroundColorz(R.color.white)
            this.tvToTrinhChoDuyet.setBackgroundColorz(R.color.white)
            this.tvToTrinhDaDuyet.setBackgroundColorz(R.color.white)
            this.tvToTrinhTraVeTuChoi.setBackgroundColorz(R.color.white)
            this.tvToTrinhForward.setBackgroundColorz(R.color.white)
            this.tvToTrinhLuuTru.setBackgroundColorz(R.color.clr_select_status)
            this.tvAllToTrinh.setBackgroundColorz(R.color.white)
        }
        // Same null-or-zero rule, using the archived count.
        if (statementCountResponse.countToTrinhLuuTru != null && statementCountResponse.countToTrinhLuuTru!! > 0) {
            getListToTrinhWithPage(page)
        } else {
            binding!!.noItem.show()
            binding!!.rcvToTrinh.hide()
        }
    }
}
