/*
 * Loads the group chat list for the current user, filtered by search key, group type and parent
 * id. The dialog is shown while the request runs and is hidden on every outcome.
 */
package pm.baoviet.office.ui.task.luutru

import io.reactivex.disposables.Disposable
import pm.baoviet.office.utils.getMessageError

internal class TaskStorageViewModelOnGetListGroupChatClosure(
    private val viewModel: TaskStorageViewModel,
    private val keySearch: String?,
    private val groupType: String?,
    private val parentId: String?
) : () -> Disposable {
    override fun invoke(): Disposable {
        viewModel.navigator.showDialog()
        return viewModel.dataManager.getListGroupChat(
            viewModel.getUserId().toString(),
            keySearch,
            groupType,
            parentId
        )
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                {
                    // A response that arrives without error can still carry a failure. Only status
                    // 1 delivers data; any other status shows the response's own message.
                    if (it.status == 1) {
                        viewModel.navigator.onGetListGroupChatSuccess(it.data)
                    } else {
                        viewModel.navigator.showError(it.message)
                    }
                    // This runs after either branch, so a status other than 1 also closes the
                    // dialog.
                    viewModel.navigator.hideDialog()
                },
                {
                    viewModel.navigator.hideDialog()
                    viewModel.navigator.showError(it.getMessageError())
                }
            )
    }
}
