/*
 * Fetches one page of the assignee's tasks, filtered by department, status and date range, and
 * hands the result to the navigator. Invoking it subscribes at once. Both callbacks close the
 * dialog only when showDialog is true, and the returned Disposable lets the caller cancel the
 * request.
 */
package pm.baoviet.office.ui.task.luutru

import io.reactivex.disposables.Disposable
import pm.baoviet.office.utils.getMessageError

internal class TaskStorageViewModelGetTaskAssigneeClosure(
    private val viewModel: TaskStorageViewModel,
    private val page: Int,
    private val departmentId: Int,
    private val taskStatus: String?,
    private val fromDate: String?,
    private val toDate: String?,
    private val showDialog: Boolean
) : () -> Disposable {
    override fun invoke(): Disposable {
        return viewModel.dataManager.getTasksAssignee(
            page,
            departmentId,
            taskStatus,
            fromDate,
            toDate
        )
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                {
                    // The fourth argument is always null on this path.
                    viewModel.navigator.getListTaskSuccess(
                        it.taskContent.totalElements,
                        it.taskContent.taskList, it.assigneeTaskDashboard, null
                    )
                    if (showDialog) viewModel.navigator.hideDialog()
                },
                {
                    // Unlike the assigned-tasks flow, the dialog is hidden before the failure is
                    // reported, and no stack trace is printed.
                    if (showDialog) viewModel.navigator.hideDialog()
                    viewModel.navigator.getListTaskFailed(it.getMessageError())
                }
            )
    }
}
