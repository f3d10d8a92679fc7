/*
 * Starts the server requests behind the task storage screen and sends each outcome back to the
 * navigator, which also receives the view clicks this class forwards. Most list, count,
 * department, group and detail requests go into closure objects handed to launch. Delete, return,
 * eviction and progress updates go through DataManager with an OkResponseListener. Group creation
 * and boLuuTruTask subscribe to RxJava Singles moved from io to main by schedulerProvider.
 * Requests usually open a dialog first, and each callback hides it before calling a success or
 * failure method on the navigator.
 */
package pm.baoviet.office.ui.task.luutru

import android.util.Log
import android.view.View
import com.androidnetworking.error.ANError
import com.google.gson.Gson
import com.utils.SchedulerProvider
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.BVResponse
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.ProgressHistory
import pm.baoviet.office.data.model.request.LuuTruRequest
import pm.baoviet.office.ui.reportmain.BaseSearchViewModel
import pm.baoviet.office.ui.task.send.TaskSection
import pm.baoviet.office.utils.getMessageError

class TaskStorageViewModel(dataManager: DataManager,
                           schedulerProvider: SchedulerProvider,
                           gson: Gson
) :
    BaseSearchViewModel<TaskStorageNavigator>(dataManager, schedulerProvider,gson) {

    /**
     * Elvis gives an empty string when dataManager.user is null or its authority is null.
     */
    fun getUserRole(): String {
        return dataManager.user?.authority ?: ""
    }

    /**
     * Gives 0 without a stored user, and updateProcessDoneTask and boLuuTruTask send this value to
     * the server as it is.
     */
    fun getUserId(): Int {
        return dataManager.user?.id ?: 0
    }

    /**
     * Passes the clicked view to the navigator unchanged, as do the other one-line listeners
     * below.
     */
    fun dashboardListener(view: View) {
        navigator.dashboardListener(view)
    }

    fun pieChartListener(view: View) {
        navigator.pieChartListener(view)
    }

    fun getTaskAssignee(
        page: Int,
        departmentId: Int,
        taskStatus: String?,
        showDialog: Boolean,
        fromDate: String?,
        toDate: String?
    ) {
        // Unlike getTaskAssigned, this variant also carries a taskStatus filter into its closure,
        // along with the same dialog flag.
        if (showDialog) navigator.showDialog()
        launch(TaskStorageViewModelGetTaskAssigneeClosure(this, page, departmentId, taskStatus, fromDate, toDate, showDialog))
    }

    fun getTaskAssigned(
        page: Int,
        departmentId: Int,
        showDialog: Boolean,
        fromDate: String?,
        toDate: String?
    ) {
        if (showDialog) navigator.showDialog()
        launch(TaskStorageViewModelGetTaskAssignedClosure(this, page, departmentId, fromDate, toDate, showDialog))
    }

    fun getOnDeadlineTasks(
        page: Int,
        departmentId: Int,
        fromDate: String?,
        toDate: String?,
        isShowDialog: Boolean
    ) {
        if(isShowDialog) navigator.showDialog()
        launch(TaskStorageViewModelGetOnDeadlineTasksClosure(this, page, departmentId, fromDate, toDate, isShowDialog))
    }

    fun getCoWorkingTasks(
        page: Int,
        departmentId: Int,
        fromDate: String?,
        toDate: String?,
        isShowDialog: Boolean
    ) {
        // The flag reaches TaskStorageViewModelGetCoWorkingTasksClosure1x1 and 1x2, which call
        // hideDialog only when it is true, so a request started without a dialog never hides one
        // opened by another call.
        if(isShowDialog) navigator.showDialog()
        launch(TaskStorageViewModelGetCoWorkingTasksClosure(this, page, departmentId, fromDate, toDate, isShowDialog))
    }

    /**
     * The dialog is hidden in all three callbacks before the result is reported, so it closes on
     * success, on network error and on a plain error message.
     */
    fun deleteTask(taskId: Long) {
        navigator.showDialog()
        dataManager.deleteTask(taskId, object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.deleteTaskSuccess()
            }

            // ANError is turned into text with getMessageError, while the String overload below
            // passes the message through as it is.
            override fun onError(anError: ANError?) {
                navigator.hideDialog()
                navigator.deleteTaskFailed(getMessageError(anError))
            }

            override fun onError(msg: String) {
                navigator.hideDialog()
                navigator.deleteTaskFailed(msg)
            }
        })
    }

    /**
     * Same flow as deleteTask but against deleteGroupTask; both report through deleteTaskSuccess
     * and deleteTaskFailed, so the navigator cannot tell from the callback which kind was deleted.
     */
    fun deleteGroupTask(taskId: Long) {
        navigator.showDialog()
        dataManager.deleteGroupTask(taskId, object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.deleteTaskSuccess()
            }

            override fun onError(anError: ANError?) {
                navigator.hideDialog()
                navigator.deleteTaskFailed(getMessageError(anError))
            }

            override fun onError(msg: String) {
                navigator.hideDialog()
                navigator.deleteTaskFailed(msg)
            }
        })
    }
    fun expand() {
        navigator.expand()
    }

    fun collapse() {
        navigator.collapse()
    }

    fun expandMap() {
        navigator.expandMap()
    }

    fun collapseMap() {
        navigator.collapseMap()
    }

    fun getDepartment(taskType: String, fromDate: String?, toDate: String?) {
        // Only the exact string "ASSIGNEE_TASK" picks the first closure; any other value,
        // including a different casing, goes to TaskStorageViewModelGetDepartmentClosure2.
        if (taskType == "ASSIGNEE_TASK")
            launch(TaskStorageViewModelGetDepartmentClosure(this, fromDate, toDate))
        else
            launch(TaskStorageViewModelGetDepartmentClosure2(this, fromDate, toDate))
    }

    /**
     * Failures from both overloads go to returnEvictionBackFailed, the same method evictionBack
     * uses.
     */
    fun returnBack(taskId: Long) {
        navigator.showDialog()
        dataManager.returnTask(taskId, object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator.returnBackSuccess()
            }

            override fun onError(anError: ANError?) {
                navigator.hideDialog()
                navigator.returnEvictionBackFailed(getMessageError(anError))
            }

            override fun onError(msg: String) {
                navigator.hideDialog()
                navigator.returnEvictionBackFailed(msg)
            }
        })
    }

    fun evictionBack(taskId: Long) {
        navigator.showDialog()
        dataManager.evictionBack(taskId, object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator.evictionBackSuccess()
            }

            override fun onError(anError: ANError?) {
                navigator.hideDialog()
                navigator.returnEvictionBackFailed(getMessageError(anError))
            }

            override fun onError(msg: String) {
                navigator.hideDialog()
                navigator.returnEvictionBackFailed(msg)
            }
        })
    }

/**
 * The dialog flag is handed to the closure as well, as in the paged task requests.
 */
fun getGroupTaskAssigneeCount(isShowDialog: Boolean) {
    if(isShowDialog) navigator.showDialog()
    launch(TaskStorageViewModelGetGroupTaskAssigneeCountClosure(this, isShowDialog))
}

    /**
     * Only taskNotiId and page are required, and every filter defaults to null, so callers
     * normally pass the filters as named arguments.
     */
    fun getGroupTaskList(
        taskNotiId: String,
        taskNameSearch: String?=null,
        page: Int,
        taskTypeSearch: String?=null,
        taskStatusSearch: String?=null,
        taskPrioritySearch: String?=null,
        listIdDonViThucHienString: String?=null,
        listIdDonViDauMoiString: String?=null,
        listIdExcutorString: String?=null,
        listIdCanBoDauMoiString: String?=null,
        timeUpdateReportFrom: String?=null,
        timeUpdateReportTo: String?=null,
        taskSection: TaskSection?=null
    ) {
        // Example: a call with page 2 and no taskSection asks for page 2 with 15 rows, and the
        // same call with a section asks for 100 rows.
        val pageSize = if (taskSection != null) 100 else 15

        launch(
            TaskStorageViewModelGetGroupTaskListClosure(
                this,
                taskNotiId,
                taskNameSearch,
                page,
                pageSize,
                taskTypeSearch,
                taskStatusSearch,
                taskPrioritySearch,
                listIdDonViThucHienString,
                listIdDonViDauMoiString,
                listIdExcutorString,
                listIdCanBoDauMoiString,
                timeUpdateReportFrom,
                timeUpdateReportTo,
                taskSection
            )
        )
    }

    /**
     * Takes the same filters as getGroupTaskList but no page or section.
     */
    fun getTaskDepartmentCountList(
        taskNotiId: String,
        taskNameSearch: String?=null,
        taskTypeSearch: String?=null,
        taskStatusSearch: String?=null,
        taskPrioritySearch: String?=null,
        listIdDonViThucHienString: String?=null,
        listIdDonViDauMoiString: String?=null,
        listIdExcutorString: String?=null,
        listIdCanBoDauMoiString: String?=null,
        timeUpdateReportFrom: String?=null,
        timeUpdateReportTo: String?=null
    ) {
        launch(
            TaskStorageViewModelGetTaskDepartmentCountListClosure(
                this,
                taskNotiId,
                taskNameSearch,
                taskTypeSearch,
                taskStatusSearch,
                taskPrioritySearch,
                listIdDonViThucHienString,
                listIdDonViDauMoiString,
                listIdExcutorString,
                listIdCanBoDauMoiString,
                timeUpdateReportFrom,
                timeUpdateReportTo
            )
        )
    }

    /**
     * Hands only the task id to the closure, with no dialog of its own.
     */
    fun getLatestGroupProgressReport(taskId: Long) {
        launch(TaskStorageViewModelGetLatestGroupProgressReportClosure(this, taskId))
    }

    /**
     * Changes the passed object in place, so the caller's ProgressHistory holds completed 100, the
     * cleared text fields and statusId 3 even if the request then fails.
     */
    internal fun updateProcessDoneTask(progressHistory: ProgressHistory) {
        progressHistory.completed=100f
        progressHistory.note=""
        progressHistory.nextPlan=""
        progressHistory.troublesome=""
        progressHistory.statusId=3
        // Stamps the report with getUserId, which is 0 when no user is stored.
        progressHistory.updatedByUserId=getUserId().toLong()

        navigator.showDialog()

        dataManager.updateGroupProgressReport(progressHistory,object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.updateGroupProgressReportSuccess()
            }

            override fun onError(anError: ANError?) {
                navigator.hideDialog()
                // The error text only goes to the log, and the navigator gets a failure call
                // without a message.
                Log.e("===>", "updateGroupProgressReport: "+getMessageError(anError) )

                navigator.updateGroupProgressReportFailue()
            }

            override fun onError(msg: String) {
                navigator.hideDialog()
                Log.e("===>", "updateGroupProgressReport: $msg")
                navigator.updateGroupProgressReportFailue()
            }
        })
    }

    /**
     * All three arguments may be null and go into the closure unchanged.
     */
    fun onGetListGroupChat(
        keySearch:String?,
        groupType: String?,
        parentId:String?
    ) {
        launch(TaskStorageViewModelOnGetListGroupChatClosure(this, keySearch, groupType,parentId))
    }

    fun getTaskDetail(taskId:Long){
        launch(TaskStorageViewModelGetTaskDetailClosure(this, taskId))
    }
    //Saves the given group info and reports the created chat group
    fun createNewGroup(groupInfo: GroupInfo) {
        // The block returns the Disposable from subscribe, and that is what launch receives.
        launch {
            navigator.showDialog()
            return@launch dataManager.saveGroupInfo(groupInfo)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ t: BVResponse ->
                    navigator.hideDialog()
                    // A status of 1 counts as success here and in boLuuTruTask; any other status
                    // sends the server's message to the failure callback.
                    if (t.status == 1) {
                        // The untyped data payload is written to JSON as a map and read back as
                        // GroupInfo, which turns the generic response body into a typed object for
                        // the navigator.
                        val groupRs = gson.fromJson(gson.toJson(t.data, MutableMap::class.java), GroupInfo::class.java)
                        navigator.createGroupChatSuccess(groupRs)
                    } else {
                        navigator.createGroupChatFailure(t.message)
                    }
                }, { t ->
                    navigator.hideDialog()
                    navigator.createGroupChatFailure(getMessageError(t))
                })
        }
    }


    fun boLuuTruTask(taskId:Long){
        // The request carries the task id, a fixed 0 and the user id as a string, for example "0"
        // when no user is stored.
        val data = LuuTruRequest(taskId, 0, this.getUserId().toString())
        navigator.showDialog()
        launch {
            navigator.showDialog()
            return@launch dataManager.luuTruTask(data)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ t: BVResponse ->
                    navigator.hideDialog()

                    if (t.status == 1) {
                        navigator.boLuuTruTaskSuccess()
                    } else {
                        val errorMessage = t.message
                        // A null server message is replaced by a fixed fallback text, so the
                        // navigator always gets a non-null string.
                        navigator.boLuuTruTaskFailue(errorMessage?:"Lỗi không xác định")
                    }
                }, { t ->
                    navigator.hideDialog()
                    // A failed request, unlike a non-1 status, has its message built from the
                    // throwable by getMessageError.
                    t.printStackTrace()
                    navigator.boLuuTruTaskFailue(getMessageError(t))
                })
        }
    }
}
