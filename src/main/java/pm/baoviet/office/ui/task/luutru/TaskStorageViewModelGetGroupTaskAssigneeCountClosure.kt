/*
 * When invoked, loads the stored group-task assignee counts for the logged-in user and reports
 * them to the navigator. On either outcome it first closes the loading dialog, if the caller asked
 * for that.
 */
package pm.baoviet.office.ui.task.luutru

import io.reactivex.disposables.Disposable

import pm.baoviet.office.utils.getMessageError

class TaskStorageViewModelGetGroupTaskAssigneeCountClosure(private val viewModel: TaskStorageViewModel, private val isShowDialog: Boolean) : () ->Disposable {
    override fun invoke(): Disposable {
        // The user is force-unwrapped, so with no stored user invoke throws before any request is
        // made.
        return viewModel.dataManager.getGroupTaskAssigneeCountLuuTru(viewModel.dataManager.getUser()!!.id)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                if (isShowDialog) {
                    viewModel.navigator.hideDialog()
                }
                viewModel.navigator.getGroupTaskAssigneeCountSuccess(it)
            }, {
                if (isShowDialog) {
                    viewModel.navigator.hideDialog()
                }
                viewModel.navigator.getListTaskFailed(getMessageError(it))
            })
    }

}
