/*
 * Loads a task's detail by its notification id and reports the outcome through the view model's
 * navigator. Invoking it starts the request and returns the Disposable so the caller can cancel
 * it.
 */
package pm.baoviet.office.ui.task.gtask

import io.reactivex.disposables.Disposable

import pm.baoviet.office.utils.getMessageError

internal class GroupTaskViewModelGetGroupTaskDetailFromNotifyClosure(
    private val viewModel: GroupTaskViewModel,
    private val taskNotiId: Long
) : () -> Disposable {
    override fun invoke(): Disposable {
        return viewModel.dataManager.getTaskNewDetail(taskNotiId.toString())
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                { groupTaskDetailResponse ->
                    if (groupTaskDetailResponse.status == 1) {
                        if (groupTaskDetailResponse.data != null) {
                            viewModel.navigator.getGroupTaskDetail(groupTaskDetailResponse.data!!)
                        } else {
                            viewModel.navigator.onError("Lỗi không xác định")
                        }
                    } else {
                        viewModel.navigator.onError(groupTaskDetailResponse.message)
                    }
                    // The dialog is hidden after every branch here, and the error handler below
                    // hides it too.
                    viewModel.navigator.hideDialog()
                },
                { throwable ->
                    // Lỗi đẩy về View
                    viewModel.navigator.onError(getMessageError(throwable))
                    viewModel.navigator.hideDialog()
                }
            )
    }
}
