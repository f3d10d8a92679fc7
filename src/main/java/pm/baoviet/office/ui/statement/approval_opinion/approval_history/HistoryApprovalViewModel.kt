/*
 * Fetches a statement's proposal history and reports it through the navigator, with a progress
 * dialog shown while the request runs.
 */
package pm.baoviet.office.ui.statement.approval_opinion.approval_history

import android.util.Log

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.utils.getMessageError

class HistoryApprovalViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
	BaseViewModel<HistoryApprovalNavigator>(dataManager, schedulerProvider) {

	fun getListProposalHistory(reportId: Int){
		navigator.showDialog()
		this.launch {
			dataManager.getListHistoryProposal(reportId)
				.compose(schedulerProvider.ioToMainSingleScheduler())
				.subscribe({
					// The dialog is hidden on both outcomes before the result is passed on. An
					// exception thrown by the success callback is only logged and never reaches
					// the failure callback.
					navigator.hideDialog()
		            try {
		                navigator.getProposalHistorySuccess(it)
		            } catch (ex: Exception) {
		                Log.e("ERROR", ex.toString())
		            }
				}, {
					navigator.hideDialog()
					it.printStackTrace()
					navigator.getReportListFailed(it.getMessageError())
				})
		}
	}
}
