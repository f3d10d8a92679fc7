/*
 * Backs the member list: loads a group and saves it back, and forwards add-people taps to the
 * navigator. Both requests show the progress dialog, run through the io-to-main scheduler and hide
 * the dialog on every outcome. A failure reaches onError either as the server's message, when
 * status is not 1, or as the message of the thrown error.
 */
package pm.baoviet.office.ui.chat.member

import com.google.gson.Gson
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.utils.getMessageError

class MemberListViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, private val gson: Gson) :
        BaseViewModel<MemberListNavigator>(dataManager, schedulerProvider) {

    fun onAddPeople() {
        navigator.onAddPeople()
    }

    /**
     * Loads the group with its members; only status 1 counts as success.
     */
    fun getGroupInfo(groupId: Int) {
        navigator.showDialog()
        launch {
            dataManager.getGroupInfo(groupId)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        navigator.hideDialog()
                        if (it.status == 1) {
                            // The response data is written to JSON as a Map and read back as
                            // GroupInfo, turning the loosely typed payload into the model.
                            navigator.onMemberListSuccess(gson.fromJson(gson.toJson(it.data, Map::class.java),
                                    GroupInfo::class.java))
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
     * Saves the group as the screen holds it after a member was taken out.
     */
    fun saveGroupInfo(groupInfo: GroupInfo) {
        navigator.showDialog()
        launch {
            dataManager.saveGroupInfo(groupInfo)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        navigator.hideDialog()
                        // Only status 1 means the save succeeded; any other status shows the
                        // message the server sent back.
                        if (it.status == 1) navigator.onDeleteMemberSuccess() else navigator.onError(it.message)
                    }) {
                        navigator.hideDialog()
                        navigator.onError(it.getMessageError())
                    }
        }
    }
}
