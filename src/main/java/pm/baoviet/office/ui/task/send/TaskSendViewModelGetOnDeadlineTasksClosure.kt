/*
 * Loads one page of on-deadline tasks of the fixed type ASSIGNEE_TASK for a department and
 * optional date range. It then gives the navigator the total count, the task list and the panel
 * dashboard. Faults while unpacking the response are caught and reported as a failure with an
 * empty message.
 */
package pm.baoviet.office.ui.task.send

import io.reactivex.disposables.Disposable

import pm.baoviet.office.data.model.response.ResponseTaskDashboard
import pm.baoviet.office.utils.getMessageError

class TaskSendViewModelGetOnDeadlineTasksClosure(
        val model: TaskSendViewModel,
        val page: Int,
        val departmentId: Int,
        val fromDate: String?,
        val toDate: String?,
        val isShowDialog: Boolean
) : () -> Disposable {
    override fun invoke(): Disposable
            = model.dataManager.getOnDeadlineTasks(page, "ASSIGNEE_TASK",
            -1, departmentId, fromDate, toDate)
            .compose<ResponseTaskDashboard>(model.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({ dashboard ->
                try {
                    // Because this runs inside try, an exception from reading taskContent, or one
                    // thrown by the navigator callback, becomes getListTaskFailed("") instead of
                    // reaching the error consumer.
                    model.navigator
                            .getListTaskSuccess(
                                    dashboard.taskContent.totalElements,
                                    dashboard.taskContent.taskList,
                                    null,
                                    dashboard.panelDashboard)
                } catch (e: Exception) {
                    e.printStackTrace()
                    model.navigator.getListTaskFailed("")
                }

                // The dialog is hidden after reporting on both paths, which is the reverse of the
                // group task closures, where hideDialog comes first.
                if (isShowDialog) {
                    model.navigator.hideDialog()
                }
            }, {
                it.printStackTrace()
                model.navigator.getListTaskFailed(getMessageError(it))

                if (isShowDialog) {
                    model.navigator.hideDialog()
                }
            })
}
