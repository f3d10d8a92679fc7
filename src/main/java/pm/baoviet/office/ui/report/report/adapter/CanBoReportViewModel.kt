/*
 * Sends a user's report decision to the data layer and reports the outcome to the navigator. Both
 * request methods follow the same flow: show a progress dialog, run the request through the
 * IO-to-main scheduler, hide the dialog once a result arrives, then call the navigator's success
 * or fail callback.
 */
package pm.baoviet.office.ui.report.report.adapter

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.ContentApprove
import pm.baoviet.office.data.model.request.ContentRequestCanBoChoYKien
import pm.baoviet.office.ui.report.report.CanBoReportNavigator

class CanBoReportViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<CanBoReportNavigator>(dataManager, schedulerProvider) {

    fun approve(content: ContentApprove) {
        launch {
            navigator.showDialog()
            dataManager.updateReportDirector(content)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ response ->
                    navigator.hideDialog()
                    // Only status 1 counts as success and hands the response data to the
                    // navigator. Any other status passes the server's message to the fail
                    // callback.
                    if (response.status == 1) {
                        navigator.approveReportSuccess(response.data)
                    } else {
                        navigator.approveReportFail(response.message)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                    navigator.hideDialog()
                    // When the error has no message, Kotlin's toString on null gives the text
                    // "null", so the fail callback still gets a non-null string.
                    navigator.approveReportFail(throwable.message.toString())
                })
        }
    }

    /**
     * Sends a different request type, but reports through the same approveReportSuccess and
     * approveReportFail callbacks as approve. The navigator therefore receives the same signal
     * whichever of the two calls finished.
     */
    fun updateReportRelatedTo(content: ContentRequestCanBoChoYKien) {
        launch {
            navigator.showDialog()
            dataManager.updateReportRelatedTo(content)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ response ->
                    navigator.hideDialog()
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


    /**
     * Leaves the dialog state alone and only forwards the close to the navigator.
     */
    fun close() {
        navigator.close()
    }
}
