/*
 * Callbacks the history view model uses to hand the fragment either an error message or the loaded
 * entries.
 */
package pm.baoviet.office.ui.statement.approval_opinion.approval_history

import com.base.BaseNavigator

import pm.baoviet.office.data.model.ProposalHistory

interface HistoryApprovalNavigator : BaseNavigator {
    fun getReportListFailed(msg: String)
    fun getProposalHistorySuccess(listReport: List<ProposalHistory>)
}
