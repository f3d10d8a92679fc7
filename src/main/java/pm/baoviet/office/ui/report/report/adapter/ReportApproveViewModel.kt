/*
 * Sends an approval for a report and passes the result to the navigator. approve shows a progress
 * dialog, runs the request on the IO-to-main scheduler, and hides the dialog when it ends. Status
 * 1 goes to the success callback. Any other status, or an error, goes to the fail callback.
 */
package pm.baoviet.office.ui.report.report.adapter

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.ContentApprove
import pm.baoviet.office.ui.report.report.ReportHistoryApproveNavigator

class ReportApproveViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<ReportHistoryApproveNavigator>(dataManager, schedulerProvider) {

    fun approve(content: ContentApprove) {
        launch {
            navigator.showDialog()
            dataManager.updateReportDirector(content)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ response ->
                    navigator.hideDialog()
                    // Only status 1 is success. Otherwise the server's message is shown as the
                    // failure reason.
                    if (response.status == 1) {
                        navigator.approveReportSuccess(response.data)
                    } else {
                        navigator.approveReportFail(response.message)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                    navigator.hideDialog()
                    navigator.approveReportFail(throwable.message.toString())
                })
        }
    }

    fun close() {
        navigator.close()
    }
}
