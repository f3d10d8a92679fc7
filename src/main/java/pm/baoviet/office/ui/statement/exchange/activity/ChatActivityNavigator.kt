/*
 * Page requests the chat screens make of the activity: the chat list or the member list.
 */
package pm.baoviet.office.ui.statement.exchange.activity

import com.base.BaseNavigator

interface ChatActivityNavigator : BaseNavigator {
    fun onViewListChat()
    fun onViewMemberList()
}
