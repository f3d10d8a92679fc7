/*
 * Wraps a request for assigned tasks as a callable that returns its RxJava subscription. It
 * fetches one page for a department and date range, composed with ioToMainSingleScheduler, and
 * reports the outcome through the view model's navigator.
 */
package pm.baoviet.office.ui.task.luutru

import io.reactivex.disposables.Disposable
import pm.baoviet.office.utils.getMessageError

internal class TaskStorageViewModelGetTaskAssignedClosure(
    val viewModel: TaskStorageViewModel,
    private val page: Int,
    private val departmentId: Int,
    private val fromDate: String?,
    private val toDate: String?,
    val showDialog: Boolean
) : () -> Disposable {
    override fun invoke(): Disposable {
        return viewModel.dataManager.getTasksAssigned(page, departmentId, fromDate, toDate)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                TaskStorageViewModelGetTaskAssignedClosure1x1(this),
                {
                    it.printStackTrace()
                    viewModel.navigator.getListTaskFailed(it.getMessageError())
                    // This class never opens the dialog; showDialog only decides whether the error
                    // path closes it.
                    if (showDialog) viewModel.navigator.hideDialog()
                }
            )
    }
}
