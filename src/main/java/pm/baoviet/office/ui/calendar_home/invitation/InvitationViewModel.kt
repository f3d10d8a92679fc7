/*
 * Loads the current user's invitations and sends the user's join answer for a task through
 * DataManager, passing each result to the InvitationNavigator. Both requests show the navigator's
 * dialog first, run through ioToMainSingleScheduler, and hide the dialog on both the success and
 * error paths. Any call needs dataManager.user to be set.
 */
package pm.baoviet.office.ui.calendar_home.invitation

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.utils.getMessageError

class InvitationViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<InvitationNavigator>(dataManager, schedulerProvider) {
    /**
     * Throws NullPointerException when no user is stored, so it must only run after login has
     * filled dataManager.user.
     */
    fun getUserId(): Int = dataManager.user!!.id
    fun getAllInvitation() {
        navigator.showDialog()
        launch {
            dataManager.getListInvitation(getUserId())
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.getAllInvitationSuccess(it)
                    navigator.hideDialog()
                },
                    {
                        navigator.onError(it.getMessageError())
                        navigator.hideDialog()
                    })
        }
    }

    fun updateJoinInvite(taskId: Long, statusId: Int, position: Int) {
        navigator.showDialog()
        launch {
            // The stored Int user id is widened to Long for this request.
            dataManager.updateJoinInvite(taskId, getUserId().toLong(), statusId)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    // A status of 1 with non-null data counts as success. A status of 1 with null
                    // data reports a fixed message. Any other status passes the server's message
                    // on. The position is handed back unchanged so the navigator can update that
                    // row.
                    when (it.status) {
                        1 -> {
                            when (it.data) {
                                null -> navigator.updateJoinFailure("Lỗi không xác định", position)
                                else -> navigator.updateJoinInviteSuccess(statusId, position)
                            }
                        }
                        else -> navigator.updateJoinFailure(it.message, position)
                    }
                    navigator.hideDialog()
                },
                    {
                        navigator.updateJoinFailure(it.getMessageError(), position)
                        navigator.hideDialog()
                    })
        }
    }
}
