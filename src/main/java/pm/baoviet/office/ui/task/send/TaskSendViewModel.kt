/*
 * Drives a task screen for the logged-in user: each public method either forwards a UI event
 * straight to the navigator or starts a data request and reports the outcome back through
 * navigator callbacks. Reactive requests from DataManager are moved from the io to the main
 * scheduler with ioToMainSingleScheduler and started inside launch. Delete, return, eviction and
 * progress updates use OkResponseListener callbacks instead. Many requests are handed to separate
 * closure classes that hold this model and the call's arguments. When a method shows the loading
 * dialog, its success and error paths decide when to hide it again.
 */
package pm.baoviet.office.ui.task.send

import android.util.Log
import android.view.View

import com.androidnetworking.error.ANError
import com.google.gson.Gson
import com.utils.SchedulerProvider

import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.BVResponse
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.ProgressHistory
import pm.baoviet.office.data.model.request.LuuTruRequest
import pm.baoviet.office.data.model.response.ResponseTaskDashboard
import pm.baoviet.office.ui.reportmain.BaseSearchViewModel
import pm.baoviet.office.utils.getMessageError

class TaskSendViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    gson: Gson
) : BaseSearchViewModel<TaskSendNavigator>(
    dataManager,
    schedulerProvider,
    gson
) {

    /**
     * Falls back to 0 when no user is stored, so requests built from it carry 0 instead of
     * failing; it is read again at each call.
     */
    val userId: Int
        get() = dataManager.user?.id ?: 0

    /**
     * Empty string when no user is stored or the user has no authority value.
     */
    val userRole: String
        get() = dataManager.user?.authority ?: ""

    fun dashboardListener(view: View) {
        navigator.dashboardListener(view)
    }

    fun pieChartListener(view: View) {
        navigator.pieChartListener(view)
    }

    /**
     * Shows the loading dialog only when showDialog is true, then hands the page, department,
     * status, date range and the flag to a closure run through launch.
     */
    fun getTaskAssignee(
        page: Int,
        departmentId: Int,
        taskStatus: String?,
        showDialog: Boolean,
        fromDate: String?,
        toDate: String?
    ) {
        if (showDialog) navigator.showDialog()
        launch(
            TaskSendViewModelGetTaskAssigneeClosure(this,
                page, departmentId, taskStatus, fromDate, toDate, showDialog
            )
        )
    }

    fun getTaskAssigned(page: Int, departmentId: Int, showDialog: Boolean, fromDate: String?, toDate: String?) {
        if (showDialog) navigator.showDialog()
        launch(
            TaskSendViewModelGetTaskAssignedClosure(this, page, departmentId, fromDate, toDate, showDialog)
        )
    }

    fun getOnDeadlineTasks(page: Int, departmentId: Int, fromDate: String?, toDate: String?, isShowDialog: Boolean) {
        if (isShowDialog) navigator.showDialog()
        launch(
            TaskSendViewModelGetOnDeadlineTasksClosure(this, page, departmentId, fromDate, toDate, isShowDialog)
        )
    }

    fun getCoWorkingTasks(
        page: Int,
        departmentId: Int,
        fromDate: String?,
        toDate: String?,
        isShowDialog: Boolean
    ) {
        if (isShowDialog) navigator.showDialog()
        // Requests the co-working list with the fixed type ASSIGNEE_TASK and -1 as the third
        // argument, next to the caller's page, department and dates.
        launch {
            dataManager
                .getCoWorkingTasks(
                    page, "ASSIGNEE_TASK", -1,
                    departmentId, fromDate, toDate
                )
                .compose(schedulerProvider.ioToMainSingleScheduler<ResponseTaskDashboard>())
                .subscribe({ response ->
                    try {
                        // An exception while reading the nested taskContent, such as a missing
                        // field, is caught, so the screen gets getListTaskFailed with an empty
                        // message instead of a crash; the third argument is always null here.
                        navigator.getListTaskSuccess(
                            response.taskContent.totalElements,
                            response.taskContent.taskList,
                            null, response.panelDashboard
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        navigator.getListTaskFailed("")
                    }

                    // Runs after either branch of the try, so the dialog is hidden whether the
                    // list was delivered or reading it failed.
                    if (isShowDialog) navigator.hideDialog()
                }, { throwable ->
                    throwable.printStackTrace()
                    // The throwable is turned into a message by getMessageError before it reaches
                    // the navigator.
                    navigator.getListTaskFailed(getMessageError(throwable))
                    if (isShowDialog) navigator.hideDialog()
                })
        }
    }

    /**
     * Each of the three callbacks hides the dialog before reporting, so the result handler sees
     * the dialog already dismissed.
     */
    fun deleteTask(taskId: Long) {
        navigator.showDialog()
        dataManager.deleteTask(taskId, object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.deleteTaskSuccess()
            }

            // OkResponseListener has two error paths: a network ANError, converted with
            // getMessageError, and a plain message string passed on as is.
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
     * Same flow as deleteTask but with deleteGroupTask, reporting through the same
     * deleteTaskSuccess and deleteTaskFailed callbacks, so the screen gets identical signals for
     * both.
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

    //    Lay danh sach don vi
    fun getDepartment(taskType: String, fromDate: String?, toDate: String?) {
        // ASSIGNEE_TASK loads departments inline from getAssigneeToDepartments; every other value
        // goes to TaskSendViewModelGetDepartmentClosure2. Errors on the inline path are only
        // printed, and no failure callback reaches the navigator.
        if (taskType == "ASSIGNEE_TASK") {
            launch {
                dataManager.getAssigneeToDepartments(fromDate, toDate)
                    .compose(schedulerProvider.ioToMainSingleScheduler<List<DepartmentBv>>())
                    .subscribe({ departments ->
                        navigator.getListDepartmentSuccess(
                            departments
                        )
                    }, { it.printStackTrace() })
            }
        } else
            launch(TaskSendViewModelGetDepartmentClosure2(this, fromDate, toDate))
    }

    /**
     * Both error paths hide the dialog and report through returnEvictionBackFailed, the same
     * callback evictionBack uses.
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

    /**
     * Same flow as returnBack but with the evictionBack endpoint; success is reported as
     * evictionBackSuccess.
     */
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

    fun getGroupTaskAssigneeCount(isShowDialog: Boolean) {
        if (isShowDialog) navigator.showDialog()
        launch(
            TaskSendViewModelGetGroupTaskAssigneeCountClosure(this, isShowDialog)
        )
    }

    fun getGroupTaskList(
        taskNotiId: String,
        taskNameSearch: String? = null,
        page: Int,
        taskTypeSearch: String? = null,
        taskStatusSearch: String? = null,
        taskPrioritySearch: String? = null,
        listIdDonViThucHienString: String? = null,
        listIdDonViDauMoiString: String? = null,
        listIdExcutorString: String? = null,
        listIdCanBoDauMoiString: String? = null,
        timeUpdateReportFrom: String? = null,
        timeUpdateReportTo: String? = null,
        taskSection: TaskSection? = null
    ) {
        // A request for a section asks for 100 items per page, a plain list 15. For example
        // getGroupTaskList("id", page = 0) uses 15, and the same call with a taskSection uses 100.
        val perPage = if(taskSection != null) 100 else 15
        launch(
            TaskSendViewModelGetGroupTaskListClosure(this,
                taskNotiId, taskNameSearch, page, perPage,
                taskTypeSearch, taskStatusSearch, taskPrioritySearch, listIdDonViThucHienString,
                listIdDonViDauMoiString, listIdExcutorString, listIdCanBoDauMoiString,
                timeUpdateReportFrom, timeUpdateReportTo, taskSection
            )
        )
    }

    /**
     * Takes the filters of getGroupTaskList without paging or section, and shows no dialog before
     * launching.
     */
    fun getTaskDepartmentCountList(
        taskNotiId: String,
        taskNameSearch: String? = null,
        taskTypeSearch: String? = null,
        taskStatusSearch: String? = null,
        taskPrioritySearch: String? = null,
        listIdDonViThucHienString: String? = null,
        listIdDonViDauMoiString: String? = null,
        listIdExcutorString: String? = null,
        listIdCanBoDauMoiString: String? = null,
        timeUpdateReportFrom: String? = null,
        timeUpdateReportTo: String? = null
    ) {
        launch(
            TaskSendViewModelGetTaskDepartmentCountListClosure(this,
                taskNotiId, taskNameSearch, taskTypeSearch, taskStatusSearch, taskPrioritySearch,
                listIdDonViThucHienString, listIdDonViDauMoiString, listIdExcutorString,
                listIdCanBoDauMoiString, timeUpdateReportFrom, timeUpdateReportTo
            )
        )
    }

    fun getLatestGroupProgressReport(taskId: Long) {
        launch(
            TaskSendViewModelGetLatestGroupProgressReportClosure(this, taskId)
        )
    }

    fun luuTruTask(taskId: Long) {
        // Built from taskId, the constant 1 and the current userId as text; with no stored user
        // that text is "0".
        val luuTruRequest =
            LuuTruRequest(taskId, 1, userId.toString())
        navigator.showDialog()
        launch(
            TaskSendViewModelLuuTruTaskClosure(this, luuTruRequest)
        )
    }

    /**
     * Marks a progress entry as done by changing it in place: completion set to 100, the note,
     * next plan and troublesome texts cleared, status set to 3 and the updater set to the current
     * user. The caller's object keeps these values even when the update fails.
     */
    internal fun updateProcessDoneTask(progressHistory: ProgressHistory) {
        progressHistory.completed = 100f
        progressHistory.note = ""
        progressHistory.nextPlan = ""
        progressHistory.troublesome = ""
        progressHistory.statusId = 3
        progressHistory.updatedByUserId = userId.toLong()

        navigator.showDialog()
        dataManager.updateGroupProgressReport(progressHistory, object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.updateGroupProgressReportSuccess()
            }

            override fun onError(anError: ANError?) {
                navigator.hideDialog()
                // The failure message is only logged; the navigator gets
                // updateGroupProgressReportFailue without it.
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

    fun onGetListGroupChat(keySearch: String?, groupType: String?, parentId: String?) {
        launch(
            TaskSendViewModelOnGetListGroupChatClosure(this, keySearch, groupType, parentId)
        )
    }

    fun getTaskDetail(taskId: Long) {
        launch(
            TaskSendViewModelGetTaskDetailClosure(this, taskId)
        )
    }

    fun createNewGroup(groupInfo: GroupInfo) {
        // The dialog is shown inside the launch block, just before the request is built.
        launch {
            navigator.showDialog()
            dataManager.saveGroupInfo(groupInfo)
                .compose(schedulerProvider.ioToMainSingleScheduler<BVResponse>())
                .subscribe({ response ->
                    navigator.hideDialog()
                    // Status 1 counts as success. response.data is written back to JSON as a Map
                    // and read again as GroupInfo, which turns the untyped data into a typed
                    // group.
                    if (response.status == 1) {
                        val group = gson.fromJson(gson.toJson(response.data, Map::class.java), GroupInfo::class.java)
                        navigator.createGroupChatSuccess(group)
                    } else {
                        // Any other status passes the server's message to createGroupChatFailure.
                        navigator.createGroupChatFailure(response.message)
                    }
                }, { throwable ->
                    navigator.hideDialog()
                    // The dialog is hidden first in both outcomes, and the throwable becomes a
                    // message through getMessageError.
                    navigator.createGroupChatFailure(getMessageError(throwable))
                })
        }
    }
}
