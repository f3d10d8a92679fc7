/*
 * Callbacks a history-report screen receives: proposal history, progress reports or history plan
 * items on success, with totals for the two report lists, plus a failure message.
 */
package pm.baoviet.office.ui.task.history

import com.base.BaseNavigator

import pm.baoviet.office.data.model.ProgressReport
import pm.baoviet.office.data.model.ProposalHistory
import pm.baoviet.office.ui.task.history.adapter.HistoryPlanModel

interface HistoryReportNavigator : BaseNavigator {
    fun getProposalHistorySuccess(listReport: List<ProposalHistory>)

    fun getReportListSuccess(totalCount: Int, listReport: List<ProgressReport>)

    fun getReportHisListSuccess(totalCount: Int, listReport: List<HistoryPlanModel>)

    fun getReportListFailed(msg: String)
}
