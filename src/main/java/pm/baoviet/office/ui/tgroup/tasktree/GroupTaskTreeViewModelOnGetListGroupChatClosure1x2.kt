/*
 * Handles a failed group chat list request by hiding the loading dialog first and then showing the
 * message taken from the throwable.
 */
package pm.baoviet.office.ui.tgroup.tasktree

import io.reactivex.functions.Consumer

import pm.baoviet.office.utils.getMessageError

internal class GroupTaskTreeViewModelOnGetListGroupChatClosure1x2(
        private val closure: GroupTaskTreeViewModelOnGetListGroupChatClosure
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        closure.viewModel.navigator.hideDialog()
        closure.viewModel.navigator.showError(e.getMessageError())
    }

}
