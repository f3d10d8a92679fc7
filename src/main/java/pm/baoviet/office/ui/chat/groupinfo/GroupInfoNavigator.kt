/*
 * Declares the callbacks a screen implements so the group-info view model can pass on user actions
 * and report group data, file lists and errors. Dialog handling comes from BaseNavigator.
 */
package pm.baoviet.office.ui.chat.groupinfo

import com.base.BaseNavigator
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.request.AttachFileChat

interface GroupInfoNavigator : BaseNavigator {

    fun onAddPeople()

    fun onViewGroupMember()

    fun onMute()

    fun onNicknamesClick()

    fun onPinChat()

    fun onMemberListSuccess(userList: GroupInfo)

    fun onEditGroupName()

    /**
     * messageError may be null, because the view model forwards the response message unchanged.
     */
    fun onError(messageError: String?)

    fun updateGroupInfoSuccess(group: GroupInfo?)

    fun onGetFilesByGroupIdSuccess(listAttachFile: ArrayList<AttachFileChat>?)
}
