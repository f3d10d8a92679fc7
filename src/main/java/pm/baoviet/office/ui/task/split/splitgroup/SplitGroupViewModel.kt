/*
 * Acts as the view model for a split-group task screen: each public method sends one request
 * through DataManager and hands the result or error message to the SplitGroupNavigator. Reads
 * (priorities, progress, group detail, users, child tasks) are Rx streams started inside launch
 * and switched with ioToMainSingleScheduler before subscribing. Writes (split, update, delete)
 * pass an OkResponseListener whose three callbacks each hide the loading dialog before reporting.
 * Split and update first set checkCalendar from the stored access token.
 */
package pm.baoviet.office.ui.task.split.splitgroup

import com.androidnetworking.error.ANError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.utils.ListOfSomething
import com.utils.Logger
import com.utils.SchedulerProvider
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.ChildTaskBVGroup
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.request.TaskStatus
import pm.baoviet.office.ui.contactbase.ContactBaseViewModel
import pm.baoviet.office.utils.getMessageError
import pm.baoviet.office.utils.getObjectList

/**
 * The private gson is kept here for parsing the task-progress payload and is also handed to the
 * base class.
 */
class SplitGroupViewModel(
        dataManager: DataManager,
        scheduleProvider: SchedulerProvider,
        private val gson: Gson
) : ContactBaseViewModel<SplitGroupNavigator>(dataManager, scheduleProvider, gson) {

    fun save() {
        navigator.save()
    }

    fun getUserName(): String {
        // The !! throws a NullPointerException if no user is stored in the DataManager.
        return dataManager.user!!.fullName
    }

    /**
     * A failure here is only printed; the navigator is not told, so the screen keeps whatever list
     * it had.
     */
    fun getChildTaskListWeight() {
        launch {
            dataManager.groupPriority
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        navigator.getChildTaskListWeighSuccess(it.toMutableList())
                    }, {
                        it.printStackTrace()
                    })
        }
    }

    fun getTaskUpdateProgress() {
        launch {
            dataManager.taskProgress
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        try {
                            // The raw payload is parsed here, inside the subscriber, with
                            // ListOfSomething supplying the element type TaskStatus.
                            val taskStatus = gson.fromJson<MutableList<TaskStatus>>(it, ListOfSomething(TaskStatus::class.java))
                            navigator.getTaskUpdateProgressSuccess(taskStatus)
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            // Report the error when parsing fails
                            navigator.onError(e.getMessageError())
                        }

                    }, {
                        // A failed request is reported to the navigator.
                        navigator.onError(it.getMessageError())
                        // The stack trace is printed after the navigator is notified, so the error
                        // message reaches the screen first.
                        it.printStackTrace()
                    })
        }
    }

    /**
     * The dialog is shown before the request starts, and both branches below hide it.
     */
    fun getGroupTaskDetail(taskId: Long) {
        navigator.showDialog()
        launch {
            dataManager.getGroupTaskDetail(taskId)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        navigator.getGroupTaskDetailSuccess(it)
                        navigator.hideDialog()
                    }, {
                        navigator.onError(it.getMessageError())
                        navigator.hideDialog()
                    })
        }
    }

    fun getAllUser() {
        launch {
            dataManager.allUser.map {
                // This conversion sits upstream of the scheduler transformer, unlike the progress
                // parse, which runs in the subscriber.
                getObjectList(it.toString(), User::class.java)
            }
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        navigator.onGetUserList(it)
                    }, {
                        navigator.onError(it.getMessageError())
                    })
        }
    }

    fun saveSplitTask(taskParentId: Int, groupTaskDetail: GroupTaskDetail) {
        // The flag is 1 only when userInfo and its access token are present and non-empty; a null
        // userInfo or an empty token gives 0.
        groupTaskDetail.checkCalendar = if (userInfo?.accessToken.isNullOrEmpty()) 0 else 1
        navigator.showDialog()
        // This write is not wrapped in launch: the result comes back through the listener instead
        // of an Rx subscription.
        dataManager.splitGroupShareTask(taskParentId, groupTaskDetail, object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.onSplitTaskSuccess()
            }

            override fun onError(anError: ANError) {
                navigator.hideDialog()
                navigator.onError(anError.getMessageError())
            }

            override fun onError(msg: String) {
                navigator.hideDialog()
                navigator.onError(msg)
            }
        })
    }

    /**
     * isShowLoading governs both showing and hiding, so a silent refresh never touches the dialog.
     */
    fun getChildTask(id: Int, isShowLoading: Boolean) {
        if (isShowLoading)
            navigator.showDialog()
        launch {
            dataManager.getSplitGroupListChild(id)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        navigator.getSplitGroupListChildSuccess(it)
                        if (isShowLoading)
                            navigator.hideDialog()
                    }, {
                        // Failure gives the navigator no message, only the signal that loading
                        // failed.
                        navigator.getSplitGroupListChildFail()
                        if (isShowLoading)
                            navigator.hideDialog()
                    })
        }
    }

    fun updateTaskInGroupTask(groupTaskDetail: GroupTaskDetail) {
        groupTaskDetail.checkCalendar = if (userInfo?.accessToken.isNullOrEmpty()) 0 else 1
        // No dialog is shown in this method, yet every callback hides it.
        dataManager.updateGroupTask(groupTaskDetail, object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.onSaveTaskInGroupTaskSuccess()
            }

            override fun onError(anError: ANError) {
                navigator.hideDialog()
                navigator.onError(anError.getMessageError())
            }

            override fun onError(msg: String) {
                navigator.hideDialog()
                navigator.onError(msg)
            }

        })

    }

    fun deleteTask(childTaskBVGroup: ChildTaskBVGroup) {
        val id = childTaskBVGroup.id
        navigator.showDialog()
        // The Int id is widened to Long for the request, and on success the same object is passed
        // back to the navigator.
        dataManager.deleteGroupTask(childTaskBVGroup.id.toLong(), object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.deleteTaskSuccess(childTaskBVGroup)
            }

            override fun onError(anError: ANError) {
                navigator.hideDialog()
                navigator.deleteTaskFailed(anError.getMessageError())
            }

            override fun onError(msg: String) {
                navigator.hideDialog()
                navigator.deleteTaskFailed(msg)
            }

        })
    }

    companion object {
        /**
         * The logger is shared by all instances through the companion object.
         */
        val logger = Logger.getLogger(SplitGroupViewModel::class.java)
    }
}
