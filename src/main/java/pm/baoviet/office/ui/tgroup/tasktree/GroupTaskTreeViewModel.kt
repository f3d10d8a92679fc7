/*
 * Drives the group task tree screen: each public method sends one request through the data manager
 * and reports the result to the navigator, mostly between showDialog and hideDialog. Rx requests
 * run inside launch, with results switched to the main thread before they reach the navigator.
 * Return, eviction, delete and report updates use OkResponseListener, whose two onError overloads
 * take either a network error or a plain message. Loading a progress report chains straight into
 * updating it.
 */
package pm.baoviet.office.ui.tgroup.tasktree

import android.util.Log

import com.androidnetworking.error.ANError
import com.google.gson.Gson
import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.ProgressHistory
import pm.baoviet.office.ui.task.view.progress.GroupTaskTreeNavigator
import pm.baoviet.office.utils.getMessageError

/**
 * The gson field is used only to turn the untyped data of a create group response into a
 * GroupInfo.
 */
class GroupTaskTreeViewModel(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider,
        val gson: Gson
) : BaseViewModel<GroupTaskTreeNavigator>(dataManager, schedulerProvider) {

    /**
     * One isShowLoading flag controls both showing and hiding the dialog, so a refresh called with
     * false never opens or closes it.
     */
    fun getChildTask(taskId: Int, isShowLoading: Boolean) {
        if (isShowLoading) navigator.showDialog()
        launch {
            dataManager.getSplitGroupListChild(taskId)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        navigator.getSplitGroupListChildSuccess(it)
                        if (isShowLoading) navigator.hideDialog()
                    }) {
                        it.printStackTrace()
                        navigator.getSplitGroupListChildFail(it.getMessageError())
                        if (isShowLoading) navigator.hideDialog()
                    }
        }
    }

    fun getUserRole(): String? {
        // The !! throws if no user is stored in the data manager, so this and getUserId must only
        // be called after a user is set.
        return dataManager.user!!.authority
    }

    fun getUserId(): Int {
        return dataManager.user!!.id
    }

    fun evictionBack(taskId: Long) {
        navigator.showDialog()
        dataManager.evictionBack(taskId, object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator.evictionBackSuccess()
            }

            override fun onError(anError: ANError?) {
                navigator.hideDialog()
                navigator.returnEvictionBackFailed(anError.getMessageError())
            }

            override fun onError(msg: String) {
                navigator.hideDialog()
                navigator.returnEvictionBackFailed(msg)
            }
        })
    }

    /**
     * Failures here go through returnEvictionBackFailed, the same navigator callback eviction
     * uses, so that callback alone does not say which action failed.
     */
    fun returnBack(taskId: Long) {
        navigator.showDialog()
        dataManager.returnTask(taskId, object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator.returnBackSuccess()
            }

            override fun onError(anError: ANError?) {
                navigator.hideDialog()
                navigator.returnEvictionBackFailed(anError.getMessageError())
            }

            override fun onError(msg: String) {
                navigator.hideDialog()
                navigator.returnEvictionBackFailed(msg)
            }
        })
    }

    fun deleteGroupTask(taskId: Long) {
        navigator.showDialog()
        dataManager.deleteGroupTask(taskId, object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.deleteTaskSuccess()
            }

            override fun onError(anError: ANError?) {
                navigator.hideDialog()
                navigator.deleteTaskFailed(anError.getMessageError())
            }

            override fun onError(msg: String) {
                navigator.hideDialog()
                navigator.deleteTaskFailed(msg)
            }
        })
    }

    /**
     * The current report is fetched first because the update below sends that same object back
     * after changing it. No dialog is shown for the fetch, and a fetch error reaches the navigator
     * as an update failure.
     */
    fun getLatestGroupProgressReport(taskId: Long) {
        launch {
            dataManager.getGroupProgressReport(taskId)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        updateProcessDoneTask(it)
                    }) {
                        it.printStackTrace()
                        navigator.updateGroupProgressReportFailue()
                    }
        }
    }

    // Marks the report as fully done (100%, status 3) and submits it
    private fun updateProcessDoneTask(progressHistory: ProgressHistory) {
        // The fields are changed on the fetched object itself, and the text fields are cleared to
        // empty strings rather than null.
        progressHistory.completed = 100f
        progressHistory.note = ""
        progressHistory.nextPlan = ""
        progressHistory.troublesome = ""
        progressHistory.statusId = 3
        // Records the current user as the updater; this throws if no user is stored.
        progressHistory.updatedByUserId = getUserId().toLong()
        navigator.showDialog()
        dataManager.updateGroupProgressReport(progressHistory, object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.updateGroupProgressReportSuccess()
            }

            // Both error overloads only log the message, and the navigator gets a failure call
            // that carries no text.
            override fun onError(anError: ANError?) {
                navigator.hideDialog()
                Log.e("===>", "updateGroupProgressReport: " + anError.getMessageError())
                navigator.updateGroupProgressReportFailue()
            }

            override fun onError(msg: String) {
                navigator.hideDialog()
                Log.e("===>", "updateGroupProgressReport: $msg")
                navigator.updateGroupProgressReportFailue()
            }
        })
    }

    fun deleteTask(taskChildId: Int) {
    }

    fun onGetListGroupChat(keySearch: String?, groupType: String?, parentId: String?) {
        // The closure object receives this view model and the three filters; the consumers built
        // on it reach the navigator through its viewModel property.
        launch(GroupTaskTreeViewModelOnGetListGroupChatClosure(this, keySearch, groupType, parentId))
    }

    fun getTaskDetail(taskId: Long) {
        launch {
            // showDialog runs inside the launch block before the request is subscribed, and each
            // callback hides the dialog after notifying the navigator.
            navigator.showDialog()
            dataManager.getGroupTaskDetail(taskId)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        navigator.getGroupTaskDetailSuccess(it)
                        navigator.hideDialog()
                    }) {
                        navigator.getGroupTaskDetailFailure(it.getMessageError())
                        navigator.hideDialog()
                    }
        }
    }

    fun createNewGroup(groupInfo: GroupInfo) {
        launch {
            navigator.showDialog()
            dataManager.saveGroupInfo(groupInfo)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        navigator.hideDialog()
                        // Only status 1 counts as success; any other status in a delivered
                        // response is reported using the server's message.
                        if (it.status == 1) {
                            // The untyped data is written to JSON as a map and read back as a
                            // GroupInfo, giving a typed object for the navigator.
                            val newGroup = gson.fromJson(gson.toJson(it.data, MutableMap::class.java), GroupInfo::class.java)
                            navigator.createGroupChatSuccess(newGroup)
                        } else {
                            navigator.createGroupChatFailure(it.message)
                        }
                    }) {
                        navigator.hideDialog()
                        navigator.createGroupChatFailure(it.getMessageError())
                    }
        }
    }

}
