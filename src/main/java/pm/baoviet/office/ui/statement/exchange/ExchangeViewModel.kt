/*
 * Loads the user's group chats and runs chat actions, reporting each outcome through the
 * ExchangeNavigator. Network calls go through DataManager and are switched by the scheduler
 * provider's ioToMainSingleScheduler. A response status of 1 counts as success, and any other
 * status is an error carrying the response message. Stream errors are turned into text by
 * getMessageError. Pin, ignore and mark-unread only call back the navigator and send no request.
 */
package pm.baoviet.office.ui.statement.exchange

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.BVGroupsChatResponse
import pm.baoviet.office.data.model.BVResponse
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.utils.getMessageError

class ExchangeViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) :
    BaseViewModel<ExchangeNavigator>(dataManager, schedulerProvider) {

    val userId: String
        get() {
            val user = dataManager.getUser()
            // With no stored user, the safe call gives null and toString turns it into the text
            // "null", which is then sent as the user id.
            return user?.id.toString()
        }


    fun onOpenMoreAction() {

    }

    fun onCreateNewGroup() {
        navigator.onCreateNewGroup()
    }

    fun onGetAllGroup() {
        // Passes null for every filter argument.
        onGetListGroupChat(null, null, null)
    }

    fun onGetListGroupChat(keySearch: String?, groupType: String?, parentId: String?) {
        launch {
            navigator.showDialog()
            val disposable = dataManager.getListGroupChat(userId, keySearch, groupType, parentId)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ response: BVGroupsChatResponse ->
                    navigator.hideDialog()
                    if (response.status == 1) {
                        navigator.onGetListGroupChatSuccess(response.data)
                    } else {
                        navigator.showError(response.message)
                    }
                }, { e: Throwable ->
                    navigator.hideDialog()
                    navigator.showError(e.getMessageError())
                })
            // The disposable is the lambda's last expression, so it is the value that launch
            // receives.
            disposable
        }
    }

    fun leaveChat(position: Int, groupId: Int) {
        // Throws if no user is stored, unlike the userId getter.
        val user = dataManager.getUser()!!
        val userId = user.id
        dataManager.leaveChat(userId, groupId).compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe({ response: BVResponse ->
                navigator.hideDialog()
                if (response.status == 1) {
                    navigator.leaveChatSuccess(position)
                } else {
                    navigator.showError(response.message)
                }
            }, { e: Throwable ->
                navigator.hideDialog()
                navigator.showError(e.getMessageError())
            })
    }

    fun ignoreChat(groupId: Int) {
        navigator.ignoreChatSuccess()
    }

    fun onPinChat(position: Int, groupInfo: GroupInfo) {
        navigator.pinChatSuccess(position, groupInfo)
    }

    fun markAsUnread(position: Int, groupInfo: GroupInfo) {
        navigator.markAsUnreadSuccess(position, groupInfo)
    }


    fun onHandleOnOfOffGroupNotification() {
    }

    fun onRemoveGroup() {

    }

}
