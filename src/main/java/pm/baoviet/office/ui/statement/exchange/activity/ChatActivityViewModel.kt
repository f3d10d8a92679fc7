/*
 * Passes the chat screen's two user actions, opening the chat list and opening the member list,
 * straight to the navigator with no data work.
 */
package pm.baoviet.office.ui.statement.exchange.activity

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class ChatActivityViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<ChatActivityNavigator>(dataManager,schedulerProvider) {
    fun onViewListChat() {
        navigator.onViewListChat()
    }

    fun onViewMemberList() {
        navigator.onViewMemberList()
    }


}
