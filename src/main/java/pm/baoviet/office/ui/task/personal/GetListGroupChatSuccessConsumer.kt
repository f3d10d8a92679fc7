/*
 * Handles a group chat list reply. A status of 1 passes the reply's data to the navigator, and any
 * other status shows the reply's message.
 */
package pm.baoviet.office.ui.task.personal

import io.reactivex.functions.Consumer

import pm.baoviet.office.data.model.BVGroupsChatResponse

class GetListGroupChatSuccessConsumer(private val action: TaskPersonalViewModelOnGetListGroupChatClosure) : Consumer<BVGroupsChatResponse> {
    override fun accept(response: BVGroupsChatResponse) {
        if (response.status == 1){
            action.viewModel.navigator.onGetListGroupChatSuccess(response.data)
        }else{
            action.viewModel.navigator.showError(response.message)
        }
        // Closes the loading dialog after either branch.
        action.viewModel.navigator.hideDialog()
    }
}
