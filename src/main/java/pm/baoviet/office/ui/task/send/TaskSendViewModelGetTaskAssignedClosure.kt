/*
 * Loads one page of tasks assigned within a department and optional date range. It reports the
 * total, the task list and the panel dashboard to the navigator, and the flag showDialog decides
 * whether the dialog is hidden afterwards.
 */
package pm.baoviet.office.ui.task.send

import io.reactivex.disposables.Disposable

import pm.baoviet.office.data.model.response.ResponseTaskDashboard
import pm.baoviet.office.utils.getMessageError

class TaskSendViewModelGetTaskAssignedClosure(
        val model: TaskSendViewModel,
        val page: Int,
        val departmentId: Int,
        val fromDate: String?,
        val toDate: String?,
        val showDialog: Boolean
) : () -> Disposable {
    override fun invoke(): Disposable
            = model.dataManager.getTasksAssigned(page, departmentId, fromDate, toDate)
            .compose<ResponseTaskDashboard>(model.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({ dashboard ->
                try {
                    // The third argument stays null because this response supplies only the panel
                    // dashboard. The assignee closure fills that slot with assigneeTaskDashboard
                    // and leaves the fourth null instead.
                    model.navigator
                            .getListTaskSuccess(
                                    dashboard.taskContent.totalElements,
                                    dashboard.taskContent.taskList,
                                    null,
                                    dashboard.panelDashboard)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // An empty message marks a failure found while unpacking the response, as
                    // opposed to one raised by the request.
                    model.navigator.getListTaskFailed("")
                }

                if (showDialog) {
                    model.navigator.hideDialog()
                }
            }, {
                // Request errors print the trace and pass the getMessageError text before the
                // dialog is hidden.
                it.printStackTrace()
                model.navigator.getListTaskFailed(getMessageError(it))

                if (showDialog) {
                    model.navigator.hideDialog()
                }
            })
}
