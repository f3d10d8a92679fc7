/*
 * Backs a task detail screen by loading a group task, the current user's invitation to it and the
 * lookup lists, then passing each result to the navigator. Rx requests are registered through
 * launch and switched with ioToMainSingleScheduler; progress updates and deletion use
 * OkResponseListener callbacks instead. Most calls show the progress dialog first and hide it on
 * both success and failure. Marking a task done takes two steps: getLatestGroupProgressReport
 * fetches the latest report, then updateProcessDoneTask rewrites it as complete and sends it back.
 * Several methods use the stored user with !!, so a logged-in user is required.
 */
package pm.baoviet.office.ui.calendar_home.detail

import android.util.Log
import com.androidnetworking.error.ANError
import com.google.gson.Gson
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.ProgressHistory
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.response.GroupDataSourceResponse
import pm.baoviet.office.utils.getMessageError

class TaskDetailViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    private val gson: Gson
) :
    BaseViewModel<TaskDetailNavigator>(dataManager, schedulerProvider) {

    fun getCurrentUser(): User? = dataManager.user

    /**
     * Throws if no user is stored; updateProcessDoneTask depends on this.
     */
    fun getUserId(): Int = dataManager.user!!.id


    fun getPersonTaskDetail(taskId: Long) {
        navigator.showDialog()
        launch {
            dataManager.getGroupTaskDetail(taskId)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.getPersonTaskDetailSuccess(it)
                    navigator.hideDialog()
                }, {
                    navigator.onError(getMessageError(it))
                    navigator.hideDialog()
                })
        }
    }


    fun getPersonTaskDetailSKLLV(taskId: Long) {
        val userId = getCurrentUser()!!.id
        navigator.showDialog()
        launch {
            // Only the current user id and the task id are sent as filters; the four nulls leave
            // the other filters empty.
            dataManager.getPersonTaskDetailSKLLV(userId, null, null, null, null, taskId)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    Log.e("=====> ", "getPersonTaskDetailSKLLV: ${it.size}")
                    navigator.hideDialog()
                    // An empty list means the user has no invitation for this task. It goes to its
                    // own navigator callback rather than to onError, and the dialog is already
                    // hidden in both cases.
                    if (it.isNotEmpty()) {
                        val invitation = it.first()
                        navigator.getPersonTaskDetailInvitationSuccess(invitation)
                    } else {
                        navigator.getPersonTaskDetailSKLLVEmpty()
                    }
                }, {
                    navigator.onError(getMessageError(it))
                    navigator.hideDialog()
                })
        }

    }

    /**
     * Shows no dialog, so the only visible result is the lists or an error message.
     */
    fun getDataSources() {
        launch {
            dataManager.getDataSourceGroupTask()
                .map { gson.fromJson(it.toString(), GroupDataSourceResponse::class.java) }
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.onGetDataSourcesSuccess(
                        it.task_froms,
                        it.task_priorities,
                        it.task_catalogs,
                        it.task_progress_updates,
                        it.taskStatus
                    )
                }, {
                    navigator.onError(getMessageError(it))
                })
        }
    }


    fun selectYesJoin() = navigator.onSelectYesJoin()

    fun selectNoJoin() = navigator.onSelectNoJoin()

    fun selectCanJoin() = navigator.onSelectCanJoin()

    fun closeScreen() {
        navigator.closeBack()

    }


    fun showBottomSheet() {
        navigator.showBottomSheet()
    }


    fun updateJoinInvite(taskId: Long, statusId: Int) {
        navigator.showDialog()
        launch {
            val userId =getCurrentUser()!!.id
            dataManager.updateJoinInvite(taskId, userId.toLong(),statusId)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    // Success needs status 1 and non-null data. Status 1 with null data is still
                    // reported as a generic error, and any other status shows the server's
                    // message.
                    if (it.status == 1) {
                        if (it.data != null) {
                            navigator.updateJoinInviteSuccess(statusId)
                        } else {
                            navigator.onError("Lỗi không xác định")
                        }
                    } else {
                        navigator.onError(it.message)
                    }
                    // Runs after either branch, so the dialog closes even when the server reports
                    // an error.
                    navigator.hideDialog()
                }, {
                    navigator.onError(getMessageError(it))
                    navigator.hideDialog()
                })
        }
    }

    /**
     * No dialog is shown here; updateProcessDoneTask shows it once the report arrives. A failed
     * fetch uses the same failure callback as a failed update.
     */
    fun getLatestGroupProgressReport(taskId: Long) {
        launch {
            dataManager.getGroupProgressReport(taskId)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    updateProcessDoneTask(it)
                }, {
                    it.printStackTrace()
                    navigator.updateGroupProgressReportFailue()
                })
        }
    }

    /**
     * Changes the given report in place before sending it. For example, a report at 40% with notes
     * becomes 100% with empty note, plan and trouble fields, status 3, and the current user as
     * updater.
     */
    fun updateProcessDoneTask(progressHistory: ProgressHistory) {
        progressHistory.apply {
            completed = 100f
            note = ""
            nextPlan = ""
            troublesome = ""
            statusId = 3
            updatedByUserId = getUserId().toLong()
        }

        navigator.showDialog()

        dataManager.updateGroupProgressReport(progressHistory, object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.updateGroupProgressReportSuccess()

            }

            // Both error overloads only log the message; the navigator gets the same failure call
            // with no text.
            override fun onError(anError: ANError) {
                navigator.hideDialog()

                Log.e("===>", "updateGroupProgressReport: " + getMessageError(anError))
                navigator.updateGroupProgressReportFailue()
            }

            override fun onError(msg: String) {
                navigator.hideDialog()

                Log.e("===>", "updateGroupProgressReport: $msg")
                navigator.updateGroupProgressReportFailue()

            }
        })
    }




    fun deleteTask(taskId: Long) {
        navigator.showDialog()
        dataManager.deleteGroupTask(taskId, object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.deleteTaskSuccess()
            }

            // Unlike the progress update, deletion passes the error message on to the navigator.
            override fun onError(anError: ANError) {
                navigator.hideDialog()
                navigator.deleteTaskFailed(getMessageError(anError))
            }

            override fun onError(msg: String) {
                navigator.hideDialog()
                navigator.deleteTaskFailed(msg)
            }
        })

    }

}
