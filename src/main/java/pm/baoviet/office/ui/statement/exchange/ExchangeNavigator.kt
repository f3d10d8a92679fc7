/*
 * Callbacks that ExchangeViewModel calls to report the group list result, the outcome of chat
 * actions such as leave, pin and mark-unread, and error messages.
 */
package pm.baoviet.office.ui.statement.exchange

import com.base.BaseNavigator

import pm.baoviet.office.data.model.GroupInfo

interface ExchangeNavigator : BaseNavigator {
    fun onGetListGroupChatSuccess(groupList: List<GroupInfo>?)
    fun onCreateNewGroup()
    fun leaveChatSuccess(position: Int)
    fun ignoreChatSuccess()
    fun pinChatSuccess(position: Int, groupInfo: GroupInfo)
    fun markAsUnreadSuccess(position: Int, groupInfo: GroupInfo)
    fun showError(messageError: String)
}
