/*
 * Callbacks the member-list view model uses to report results and trigger navigation in the
 * fragment.
 */
package pm.baoviet.office.ui.chat.member

import com.base.BaseNavigator

import pm.baoviet.office.data.model.GroupInfo

interface MemberListNavigator : BaseNavigator {
    fun onError(messageError: String)
    fun onAddPeople()
    fun onMemberListSuccess(userList: GroupInfo)
    fun onDeleteMemberSuccess()
}
