/*
 * Drives a screen for updating a group task's progress. Each method either forwards a user action
 * to the navigator, or calls dataManager and reports the result through navigator callbacks. Most
 * requests show a dialog first and hide it on both success and failure. userRole and userId read
 * the stored user and throw if dataManager.user is null, so a logged-in user is required.
 */
package pm.baoviet.office.ui.tgroup.updateprogress

import com.androidnetworking.error.ANError
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.ProgressHistory
import pm.baoviet.office.ui.task.view.progress.UpdateProgressGroupTaskNavigator
import pm.baoviet.office.utils.getMessageError

class UpdateProgressGroupTaskViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<UpdateProgressGroupTaskNavigator>(dataManager, schedulerProvider) {
    val userRole: String?
        get() = dataManager.user!!.authority

    val userId: Int
        get() = dataManager.user!!.id

    fun onSaveProgress() {
        navigator.save()
    }

    fun onViewProgressHistory() {
        navigator.onViewProgressHistory()
    }

    /**
     * Failures are only printed, so the navigator gets no error callback here, and no dialog is
     * shown or hidden.
     */
    fun getLatestGroupProgressReport(taskId: Long) {
        launch {
            dataManager.getGroupProgressReport(taskId)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ response ->
                    navigator.getLatestGroupProgressReportSuccess(response)
                }, { throwable ->
                    throwable.printStackTrace()
                })
        }
    }

    fun updateListProgress(progressHistory: ProgressHistory) {
        // Stamps the current user as the updater before sending, and throws if no user is stored.
        progressHistory.updatedByUserId = userId.toLong()
        navigator.showDialog()
        // Only the two error callbacks hide the dialog here. Success passes straight to
        // onUpdateListProgressSuccess.
        dataManager.updateGroupProgressReport(progressHistory, object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator!!.onUpdateListProgressSuccess()
            }

            override fun onError(anError: ANError) {
                navigator!!.hideDialog()
                navigator!!.onError(getMessageError(anError))
            }

            override fun onError(msg: String) {
                navigator!!.hideDialog()
                navigator!!.onError(msg)
            }

        })
    }

    fun getPersonTaskDetail(taskId: Long) {
        navigator.showDialog()
        launch {
            dataManager.getGroupTaskDetail(taskId)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ response ->
                    navigator.getPersonTaskDetailSuccess(response)
                    // Hides the dialog after the result is handed over, so it stays up while the
                    // navigator handles the response.
                    navigator.hideDialog()
                }, { throwable ->
                    navigator.onError(getMessageError(throwable))
                    navigator.hideDialog()
                })
        }
    }

    fun getDetailTaskProGressHistory(taskNotiId: Int) {
        navigator.showDialog()
        launch {
            // The endpoint takes the id as a string, so the Int is converted here.
            dataManager.getDetailTaskProGressHistory(taskNotiId.toString())
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ response ->
                    if (response.status == 1) {
                        val data = response.data
                        if (data != null) {
                            navigator.getDetailTaskProGressHistorySuccess(data)
                        } else {
                            navigator.onError("Lỗi không xác định")
                        }

                    } else {
                        navigator.onError(response.message)

                    }
                    // Runs after all three outcomes of the response, so the dialog always closes
                    // once a response arrives.
                    navigator.hideDialog()
                }, { throwable ->
                    navigator.onError(getMessageError(throwable))
                    navigator.hideDialog()
                })
        }
    }
}
