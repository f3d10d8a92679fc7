/*
 * Reports a failed group chat list request by hiding the loading dialog, then showing the message
 * taken from the throwable.
 */
package pm.baoviet.office.ui.task.personal

import io.reactivex.functions.Consumer

import pm.baoviet.office.utils.getMessageError

class GetListGroupChatErrorConsumer(private val action: TaskPersonalViewModelOnGetListGroupChatClosure) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        action.viewModel.navigator.hideDialog()
        action.viewModel.navigator.showError(getMessageError(e))
    }
}
