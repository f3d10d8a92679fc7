/*
 * Handles a delivered group chat list response: status 1 passes the data to the navigator's
 * success callback, and any other status shows the response message as an error. The dialog is
 * hidden after either outcome.
 */
package pm.baoviet.office.ui.tgroup.tasktree

import io.reactivex.functions.Consumer

import pm.baoviet.office.data.model.BVGroupsChatResponse

internal class GroupTaskTreeViewModelOnGetListGroupChatClosure1x1(
        private val closure: GroupTaskTreeViewModelOnGetListGroupChatClosure
) : Consumer<BVGroupsChatResponse> {
    override fun accept(response: BVGroupsChatResponse) {
        if (response.status == 1) {
            closure.viewModel.navigator.onGetListGroupChatSuccess(response.data)
        } else {
            closure.viewModel.navigator.showError(response.message)
        }
        closure.viewModel.navigator.hideDialog()
    }

}
