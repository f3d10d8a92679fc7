/*
 * Backs the personal group-task screen: it forwards UI events to the navigator and runs data
 * requests through the data manager, reporting each outcome back through navigator callbacks.
 * Reactive requests are composed with ioToMainSingleScheduler, so the work runs on an I/O
 * scheduler and results arrive on the main thread. Callback requests use an OkResponseListener
 * instead. Where a loading dialog is shown, each success and error path hides it again. Most
 * methods read the current user from the data manager with !!, so they throw if no user is stored.
 */
package pm.baoviet.office.ui.task.personal

import android.util.Log
import android.view.View
import com.androidnetworking.error.ANError
import com.google.gson.Gson
import com.utils.SchedulerProvider
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.ProgressHistory
import pm.baoviet.office.ui.reportmain.BaseSearchViewModel
import pm.baoviet.office.utils.getMessageError

class TaskPersonalViewModel(dataManager: DataManager,
                            schedulerProvider: SchedulerProvider,
                            gson: Gson) : BaseSearchViewModel<TaskPersonalNavigator>(dataManager, schedulerProvider, gson) {

    /**
     * Throws a NullPointerException if the data manager holds no user, like every other !! user
     * read here.
     */
    fun getUserRole():String? = dataManager.user!!.authority

    fun dashboardListener(view: View){
        navigator.dashboardListener(view)
    }

    /**
     * Re-read from the data manager on every access rather than cached, so it always reflects the
     * currently stored user.
     */
    val userId: Int
        get() = dataManager.user!!.id

    fun getGroupTaskCount(){
        launch {
            val user= dataManager.user
            dataManager.getPersonalGroupTaskCount(user!!.id)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({assigneeCount ->
                        navigator.getGroupTaskAssigneeCountSuccess(assigneeCount)

                    },{throwable ->
                        val message= throwable.getMessageError()
                        // A failure to load the count is reported through the same list-failure
                        // callback that getGroupTasks uses.
                        navigator.getListTaskFailed(message)
                    })
        }
    }

    /**
     * Each filter defaults to null and is passed through unchanged, together with the current
     * userId, to the paged list request.
     */
    fun getGroupTasks(nameId: String,
                      nameTask: String?,
                      page: Int,
                      size: Int,
                      isShowDialog: Boolean,
                      taskTypeSearch: String? = null,
                      taskStatusSearch: String? = null,
                      taskPrioritySearch: String? = null,
                      timeUpdateReportFrom: String? = null,
                      timeUpdateReportTo: String? = null) {

        // The dialog is shown only when isShowDialog is set, and both result paths test the same
        // flag before hiding it, so show and hide stay paired.
        if(isShowDialog){
            navigator.showDialog()
        }

        launch {
            dataManager.getPersonalGroupTaskList(userId, nameId, nameTask,
                    page, size, taskTypeSearch, taskStatusSearch, taskPrioritySearch, timeUpdateReportFrom, timeUpdateReportTo)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({list ->
                        try {
                            // If the navigator throws while handling the list, it is caught and
                            // reported as a failure with an empty message. The dialog is still
                            // hidden afterwards because hideDialog sits outside the try.
                            navigator.getListTaskSuccess(list.toMutableList())
                        }catch (e: Exception){
                            e.printStackTrace()
                            navigator.getListTaskFailed("")
                        }

                        if(isShowDialog){
                            navigator.hideDialog()
                        }

                    },{throwable ->
                        throwable.printStackTrace()
                        val message= throwable.getMessageError()
                        navigator.getListTaskFailed(message)

                        if(isShowDialog){
                            navigator.hideDialog()
                        }
                    })
        }
    }

    /**
     * This request is not wrapped in launch and uses a listener. All three callbacks hide the
     * dialog before reporting.
     */
    fun deleteTask(taskId: Long){
        navigator.showDialog()
        dataManager.deleteGroupTask(taskId, object: OkResponseListener{
            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.deleteTaskSuccess()
            }

            override fun onError(anError: ANError?) {
                navigator.hideDialog()
                // The error message is taken from the ANError, while the String overload below
                // passes its message through as is.
                navigator.deleteTaskFailed(anError.getMessageError())
            }

            override fun onError(msg: String) {
                navigator.hideDialog()
                navigator.deleteTaskFailed(msg)
            }
        })
    }

    fun expand(){
        navigator.expand()
    }

    fun collapse(){
        navigator.collapse()
    }

    /**
     * Marking a task done takes two steps: fetch the latest progress report, then rewrite and
     * resend it through updateProcessDoneTask. A fetch failure is reported as an update failure
     * without any dialog being shown.
     */
    fun getLatestGroupProgressReport(taskId: Long){
        launch {
            dataManager.getGroupProgressReport(taskId)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({progressHistory ->
                        updateProcessDoneTask(progressHistory)
                    },{throwable ->
                        throwable.printStackTrace()
                        navigator.updateGroupProgressReportFailue()
                    })
        }
    }

    internal fun updateProcessDoneTask(progressHistory: ProgressHistory){
        // Overwrites the fetched report in place: completed becomes 100, the text fields are
        // cleared, statusId is set to 3, and the updater becomes the current user.
        progressHistory.completed = 100f
        progressHistory.note = ""
        progressHistory.nextPlan = ""
        progressHistory.troublesome = ""
        progressHistory.statusId = 3
        progressHistory.updatedByUserId = userId.toLong()

        navigator.showDialog()
        dataManager.updateGroupProgressReport(progressHistory, object: OkResponseListener{
            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.updateGroupProgressReportSuccess()
            }

            override fun onError(anError: ANError?) {
                navigator.hideDialog()
                Log.e("===>", "updateGroupProgressReport: ${anError.getMessageError()}")
                // Both error overloads log the detail but report a failure with no message, unlike
                // deleteTask, which forwards the message.
                navigator.updateGroupProgressReportFailue()
            }

            override fun onError(msg: String) {
                navigator.hideDialog()
                Log.e("===>", "updateGroupProgressReport: $msg")
                navigator.updateGroupProgressReportFailue()
            }
        })
    }

    fun onGetListGroupChat(keySearch: String?, groupType: String?, parentId: String?){
        // The work is delegated to a closure object built from this view model and the three
        // search arguments.
        launch(TaskPersonalViewModelOnGetListGroupChatClosure(this, keySearch, groupType, parentId))
    }

    fun getTaskDetail(taskId: Long){
        launch {
            // The dialog is shown inside the launched block here, whereas getGroupTasks shows it
            // before launching.
            navigator.showDialog()
            dataManager.getGroupTaskDetail(taskId)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({groupTaskDetail ->
                        navigator.getGroupTaskDetailSuccess(groupTaskDetail)
                        navigator.hideDialog()
                    },{throwable ->
                        navigator.getGroupTaskDetailFailure(throwable.getMessageError())
                        navigator.hideDialog()
                    })
        }
    }

    fun createNewGroup(groupInfo: GroupInfo){
        launch {
            navigator.showDialog()
            dataManager.saveGroupInfo(groupInfo)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({response ->
                        navigator.hideDialog()

                        // Only status 1 is treated as success. Any other status reports the
                        // server's message as a failure.
                        if(response.status == 1){
                            // The untyped response data is serialized to JSON as a Map and parsed
                            // back into a GroupInfo, which turns the generic payload into the
                            // typed model. This local shadows the parameter.
                            val groupInfo= gson.fromJson(gson.toJson(response.data, Map::class.java), GroupInfo::class.java)
                            navigator.createGroupChatSuccess(groupInfo)
                        }else{
                            navigator.createGroupChatFailure(response.message)
                        }
                    },{throwable ->
                        navigator.hideDialog()

                        navigator.createGroupChatFailure(throwable.getMessageError())
                    })
        }
    }
}
