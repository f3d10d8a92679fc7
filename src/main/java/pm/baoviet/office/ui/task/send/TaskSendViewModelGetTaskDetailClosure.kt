/*
 * Fetches the detail of one group task by id, with the navigator's dialog shown while the request
 * runs.
 */
package pm.baoviet.office.ui.task.send

import io.reactivex.disposables.Disposable

import pm.baoviet.office.utils.getMessageError

internal class TaskSendViewModelGetTaskDetailClosure (
    private val viewModel: TaskSendViewModel,
    private val taskId : Long
) : () -> Disposable {


    override fun invoke(): Disposable {
        viewModel.navigator.showDialog()
        return viewModel.dataManager.getGroupTaskDetail(taskId)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                // Here the detail reaches the navigator before hideDialog runs. The failure branch
                // keeps the same order and passes the error message.
                viewModel.navigator.getGroupTaskDetailSuccess(it)
                viewModel.navigator.hideDialog()
            }, {
                viewModel.navigator.getGroupTaskDetailFailure(it.getMessageError())
                viewModel.navigator.hideDialog()
            })
    }
}
