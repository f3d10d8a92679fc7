/*
 * Loads the current user's group chat list, filtered by search key, group type and parent id, and
 * returns the subscription so the caller can dispose of it.
 */
package pm.baoviet.office.ui.tgroup.tasktree

import io.reactivex.disposables.Disposable

internal class GroupTaskTreeViewModelOnGetListGroupChatClosure(
    val viewModel: GroupTaskTreeViewModel,
    private val keySearch: String?,
    private val groupType: String?,
    private val parentId: String?
) : () -> Disposable {
    override fun invoke(): Disposable {
        viewModel.navigator.showDialog()
        // The user id is sent as a string, and both result handlers receive this closure to reach
        // the view model.
        return viewModel.dataManager
            .getListGroupChat(viewModel.getUserId().toString(), keySearch, groupType,parentId)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                GroupTaskTreeViewModelOnGetListGroupChatClosure1x1(this),
                GroupTaskTreeViewModelOnGetListGroupChatClosure1x2(this)
            )
    }
}
