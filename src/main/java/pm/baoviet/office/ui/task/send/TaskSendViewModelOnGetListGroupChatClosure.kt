/*
 * Loads the group chat list for the view model's user, filtered by search key, group type and
 * parent id. It forwards either the data or an error message to the navigator, with a dialog shown
 * while the call runs.
 */
package pm.baoviet.office.ui.task.send

import io.reactivex.disposables.Disposable

import pm.baoviet.office.utils.getMessageError

internal class TaskSendViewModelOnGetListGroupChatClosure(
    private val viewModel: TaskSendViewModel,
    private val keySearch: String?,
    private val groupType: String?,
    private val parentId: String?
) :
    () -> Disposable {
    override fun invoke(): Disposable {
        viewModel.navigator.showDialog()
        return viewModel.dataManager.getListGroupChat(
            viewModel.userId.toString(),
            keySearch,
            groupType,
            parentId
        )
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                // Only status 1 counts as success. For any other status the response's own message
                // is shown. The dialog is hidden after the navigator is called in both cases.
                if (it.status == 1) {
                    viewModel.navigator.onGetListGroupChatSuccess(it.data)
                } else {
                    viewModel.navigator.showError(it.message)
                }
                viewModel.navigator.hideDialog()
            }, {
                // On error the dialog is hidden first, the reverse of the order used for a
                // delivered response.
                viewModel.navigator.hideDialog()
                viewModel.navigator.showError(
                    it.getMessageError()
                )
            })
    }
}
