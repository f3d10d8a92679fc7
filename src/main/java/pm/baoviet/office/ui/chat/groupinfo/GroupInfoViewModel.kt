/*
 * Drives the group-info screen. Click handlers forward straight to the attached
 * GroupInfoNavigator, while the three request methods share one pattern. Each shows the
 * navigator's dialog and subscribes to a DataManager Single through ioToMainSingleScheduler, so
 * callbacks run on the main scheduler. It then hides the dialog on both success and failure and
 * treats only status 1 as success. Subscriptions are wrapped in launch from BaseViewModel, and a
 * navigator must be attached before these methods run.
 */
package pm.baoviet.office.ui.chat.groupinfo

import com.google.gson.Gson
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.utils.getMessageError

class GroupInfoViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, internal var gson: Gson) :
        BaseViewModel<GroupInfoNavigator>(dataManager, schedulerProvider) {
    /**
     * Read from the stored user on every access; the !! throws a NullPointerException when no user
     * is stored.
     */
    val userId: Int
        get() = dataManager.user!!.id

    fun onAddPeople() {
        navigator.onAddPeople()
    }

    fun onViewGroupMember() {
        navigator.onViewGroupMember()
    }

    fun onMute() {
        navigator.onMute()
    }

    fun onNicknamesClick() {
        navigator.onNicknamesClick()
    }

    fun onPinChat() {
        navigator.onPinChat()
    }

    fun onEditGroupName() {
        navigator.onEditGroupName()
    }


    fun muteGroupChat(groupId: Int) {
    }

    /**
     * Loads the group's details. A status-1 response goes to onMemberListSuccess; any other status
     * sends the server message to onError.
     */
    fun getGroupInfo(groupId: Int) {
        navigator.showDialog()
        launch {
            dataManager.getGroupInfo(groupId)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        navigator.hideDialog()
                        if (it.status == 1) {
                            // Round-trips the loosely typed data through JSON, serialized as a Map
                            // and then parsed into GroupInfo, to get the model class.
                            val groupInfo = gson.fromJson(gson.toJson(it.data, Map::class.java),
                                    GroupInfo::class.java)
                            navigator.onMemberListSuccess(groupInfo)
                        } else {
                            navigator.onError(it.message)
                        }
                    }) {
                        navigator.hideDialog()
                        navigator.onError(it.getMessageError())
                    }
        }
    }

    /**
     * Fetches the group's attachments with null as the second argument. The list from a status-1
     * response is forwarded as is and may be null.
     */
    fun onGetFilesByGroupId(chatGroupId: String) {
        navigator.showDialog()
        launch {
            dataManager.getListFileAttachment(chatGroupId, null)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        navigator.hideDialog()
                        if (it.status == 1) {
                            navigator.onGetFilesByGroupIdSuccess(it.data)
                        } else {
                            navigator.onError(it.message)
                        }
                    }) {
                        navigator.hideDialog()
                        // Unlike the other requests, a failure whose throwable has no message only
                        // hides the dialog, and onError is not called.
                        it.message?.let {
                            navigator.onError(it)
                        }
                    }
        }
    }

    /**
     * Saves the edited group. On status 1, the returned data is converted the same way as in
     * getGroupInfo and passed to updateGroupInfoSuccess.
     */
    fun updateNewGroup(groupInfo: GroupInfo) {
        navigator.showDialog()
        launch {
            dataManager.saveGroupInfo(groupInfo)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        navigator.hideDialog()
                        if (it.status == 1) {
                            val data = gson.fromJson(gson.toJson(it.data, Map::class.java),
                                    GroupInfo::class.java)
                            navigator.updateGroupInfoSuccess(data)
                        } else {
                            navigator.onError(it.message)
                        }
                    }) {
                        navigator.hideDialog()
                        navigator.onError(it.getMessageError())
                    }
        }
    }

}
