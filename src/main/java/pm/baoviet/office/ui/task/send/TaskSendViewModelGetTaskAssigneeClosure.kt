/*
 * Wraps one fetch of assignee tasks as a function that returns a Disposable. Invoking it queries
 * the data manager with the captured page, department and filters.
 */
package pm.baoviet.office.ui.task.send

import io.reactivex.disposables.Disposable

internal class TaskSendViewModelGetTaskAssigneeClosure(
    val viewModel: TaskSendViewModel,
    val page: Int,
    val departmentId: Int,
    val taskStatus: String?,
    val fromDate: String?,
    val toDate: String?,
    val showDialog: Boolean
) : () -> Disposable {

    override fun invoke(): Disposable {
        // The returned Disposable lets the caller cancel the request. Both handler objects receive
        // this closure, so they can read its fields and view model.
        return viewModel.dataManager.getTasksAssignee(
            page,
            departmentId,
            taskStatus,
            fromDate,
            toDate
        )
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                TaskSendViewModelGetTaskAssigneeClosure1x1(this),
                TaskSendViewModelGetTaskAssigneeClosure1x2(this)
            )
    }


}
