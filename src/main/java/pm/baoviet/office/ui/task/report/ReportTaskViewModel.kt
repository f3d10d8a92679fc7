/*
 * Connects the report form to the data layer. save, saveAndContinue and historyReport only forward
 * to the navigator, so validation and navigation stay in the fragment. createReport sends the
 * request on the IO scheduler, handles the result on the main scheduler, and calls the navigator
 * back with either success or an error message.
 */
package pm.baoviet.office.ui.task.report

import com.utils.SchedulerProvider
import io.reactivex.functions.Consumer
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.request.TaskReportVM
import pm.baoviet.office.utils.getMessageError

class ReportTaskViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<ReportTaskNavigator>(dataManager, schedulerProvider) {

    /**
     * Read from the stored user on every access; the !! throws if no user is stored.
     */
    val userRole get() = dataManager.getUser()!!.authority

    fun save() {
        navigator.save()
    }

    fun saveAndContinue() {
        navigator.saveAndContinue()
    }

    fun historyReport() {
        navigator.historyReport()
    }

    /**
     * isSave is not used here; it is only handed back to createReportSuccess so the fragment can
     * choose what happens next.
     */
    fun createReport(taskId: Int, taskReportVM: TaskReportVM,isSave:Boolean) {
        // On success the dialog is hidden after the callback runs; on error it is hidden before
        // the failure is reported.
        navigator.showDialog()
        // launch presumably ties the subscription to the view model's lifetime, and the Single
        // emits once, so only one of the two consumers runs.
        launch {
            dataManager.createReport(taskId, taskReportVM)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(Consumer {
                    navigator.createReportSuccess(isSave)
                    navigator.hideDialog()
                }, Consumer { e ->
                    navigator.hideDialog()
                    navigator.createReportFailed(e.getMessageError())
                })
        }
    }
}
