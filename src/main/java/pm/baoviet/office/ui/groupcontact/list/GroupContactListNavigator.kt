package pm.baoviet.office.ui.groupcontact.list

import com.base.BaseNavigator
import pm.baoviet.office.data.model.GroupContact

interface GroupContactListNavigator : BaseNavigator {
    /**
     * Reports a loaded group contact page, a failure message, or a successful view update.
     */
    fun getGroupContactListSuccess(groupContactList: List<GroupContact>?)
    fun getGroupContactListFailed(msg: String)
    fun updateViewNotiSuccess()
}
