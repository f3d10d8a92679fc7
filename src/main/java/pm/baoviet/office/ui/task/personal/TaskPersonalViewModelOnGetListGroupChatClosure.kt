/*
 * Starts the group chat list request when invoked. It shows the loading dialog, fetches on the io
 * scheduler and delivers results on the main thread. Success and failure go to the two consumers,
 * and both of them close that dialog.
 */
package pm.baoviet.office.ui.task.personal

import io.reactivex.disposables.Disposable

class TaskPersonalViewModelOnGetListGroupChatClosure(val viewModel:TaskPersonalViewModel,
                             val keySearch: String?,
                             val groupType: String?,
                             val parentId: String?)
    : ()->Disposable
{
    override fun invoke(): Disposable {
        viewModel.navigator.showDialog()
        return viewModel.dataManager.getListGroupChat(viewModel.userId.toString(),keySearch,groupType,parentId)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                GetListGroupChatSuccessConsumer(this),
                GetListGroupChatErrorConsumer(this)
            )
    }
}
