/*
 * Backs the task-receive screen: each public method either relays a UI event to the navigator or
 * fetches data through DataManager and reports the outcome back to it. The three task-list loaders
 * share one pattern: optionally show a dialog, subscribe inside launch to a Single moved from the
 * io to the main scheduler, report success or failure, then hide the dialog if it was shown.
 * Executors arrive as JSON parsed with the injected Gson, while deletion uses a callback listener
 * instead of a Single.
 */
package pm.baoviet.office.ui.task.receive

import android.view.View
import com.androidnetworking.error.ANError
import com.google.gson.Gson
import com.utils.ListOfSomething
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.utils.getMessageError

class TaskReceiveViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    private val gson: Gson
) : BaseViewModel<TaskReceiveNavigator>(dataManager, schedulerProvider) {

    fun getUserRole(): String? {
        // Both user accessors assume a stored user; if there is none, the !! throws
        // NullPointerException instead of returning null.
        return dataManager.user!!.authority
    }

    fun dashboardListener(view: View) {
        navigator.dashboardListener(view)
    }

    fun getUserId(): Int {
        return dataManager.user!!.id
    }

    /**
     * Loads one page of personal tasks for an executor, with optional date bounds. Show and hide
     * both read the captured isShowDialog, so the dialog is always paired; pass false to load with
     * no dialog at all.
     */
    fun getTasks(
        page: Int, executorId: Int, fromDate: String?, toDate: String?, isShowDialog: Boolean
    ) {
        if (isShowDialog)
            navigator.showDialog()
        launch {
            dataManager.getTasksPersonal(page, executorId, fromDate, toDate)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    {
                        // If reading taskContent or the navigator call throws, the catch reports a
                        // failure with an empty message, and the hide step below still runs.
                        try {
                            navigator.getListTaskSuccess(
                                it.taskContent.totalElements,
                                it.taskContent.taskList,
                                it.panelDashboard
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            navigator.getListTaskFailed("")
                        }
                        if (isShowDialog)
                            navigator.hideDialog()
                    },
                    { error ->
                        error.printStackTrace()
                        // Network or server errors reach the navigator as a message from
                        // getMessageError.
                        navigator.getListTaskFailed(error.getMessageError())
                        if (isShowDialog)
                            navigator.hideDialog()
                    })

        }
    }

    /**
     * Follows the same flow as getTasks against the deadline endpoint, with the task type fixed to
     * PERSONAL_TASK and the fourth argument passed as -1.
     */
    fun getOnDeadlineTasks(
        page: Int, executorId: Int, fromDate: String?, toDate: String?, isShowDialog: Boolean
    ) {
        if (isShowDialog)
            navigator.showDialog()
        launch {
            dataManager.getOnDeadlineTasks(
                page,
                "PERSONAL_TASK",
                executorId,
                -1,
                fromDate,
                toDate
            )
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    {
                        try {
                            navigator.getListTaskSuccess(
                                it.taskContent.totalElements,
                                it.taskContent.taskList,
                                it.panelDashboard
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            navigator.getListTaskFailed("")
                        }
                        if (isShowDialog)
                            navigator.hideDialog()
                    },
                    { error ->
                        error.printStackTrace()
                        navigator.getListTaskFailed(error.getMessageError())
                        if (isShowDialog)
                            navigator.hideDialog()
                    })

        }
    }

    /**
     * Follows the same flow for co-working tasks, with the same fixed type and -1; the three
     * loaders differ only in which DataManager call they make.
     */
    fun getCoWorkingTasks(
        page: Int, executorId: Int, fromDate: String?, toDate: String?, isShowDialog: Boolean
    ) {
        if (isShowDialog)
            navigator.showDialog()
        launch {
            dataManager.getCoWorkingTasks(
                page,
                "PERSONAL_TASK",
                executorId,
                -1,
                fromDate,
                toDate
            )
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    {
                        try {
                            navigator.getListTaskSuccess(
                                it.taskContent.totalElements,
                                it.taskContent.taskList,
                                it.panelDashboard
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            navigator.getListTaskFailed("")
                        }
                        if (isShowDialog)
                            navigator.hideDialog()
                    },
                    { error ->
                        error.printStackTrace()
                        navigator.getListTaskFailed(error.getMessageError())
                        if (isShowDialog)
                            navigator.hideDialog()
                    })

        }
    }

    /**
     * Fetches executors without any dialog and parses the response into a List of DepartmentBv
     * using a ListOfSomething type. If parsing fails or the request errors, the exception is only
     * printed, so the navigator gets no callback.
     */
    fun getUserExecutors() {
        launch {
            dataManager.getUserExecutors()
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    {
                        try {
                            val listType = gson.fromJson<List<DepartmentBv>>(
                                it,
                                ListOfSomething(DepartmentBv::class.java)
                            )
                            navigator.getUserExecutors(listType)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }, { error ->
                        error.printStackTrace()
                    })
        }
    }

    /**
     * Deletion uses a listener rather than a Single, so it is not wrapped in launch. Both error
     * overloads hide the dialog before reporting; the nullable ANError one goes through
     * getMessageError.
     */
    fun deleteTask(taskId: Long) {
        navigator.showDialog()
        dataManager.deleteTask(taskId, object : OkResponseListener {
            override fun onResponseSuccess() {
                // The success path reports the deletion without calling hideDialog here.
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
     * expand and collapse only relay to the navigator and keep no state in the view model.
     */
    fun expand() {
        navigator.expand()
    }

    fun collapse() {
        navigator.collapse()
    }
}
