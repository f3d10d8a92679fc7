/*
 * Loads the detail of one group task by its id. The navigator's dialog stays shown from the call
 * until either callback runs, and invoke returns the subscription's Disposable.
 */
package pm.baoviet.office.ui.task.luutru

import io.reactivex.disposables.Disposable
import pm.baoviet.office.utils.getMessageError

internal class TaskStorageViewModelGetTaskDetailClosure(
    private val viewModel: TaskStorageViewModel,
    private val taskId: Long
) : () -> Disposable {
    override fun invoke(): Disposable {
        viewModel.navigator.showDialog()
        return viewModel.dataManager.getGroupTaskDetail(taskId)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                {
                    // The result is delivered before the dialog is hidden, the reverse of the
                    // department-count flow.
                    viewModel.navigator.getGroupTaskDetailSuccess(it)
                    viewModel.navigator.hideDialog()
                },
                {
                    viewModel.navigator.getGroupTaskDetailFailure(it.getMessageError())
                    viewModel.navigator.hideDialog()
                }
            )
    }
}
