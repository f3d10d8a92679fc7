/*
 * Backs the group contact list screen: it reads the current user and the screen flags through
 * DataManager, and it fetches one page of group contacts on an I/O scheduler with the result
 * delivered on the main thread. When showDialog is true, the navigator's dialog is shown before
 * the request and hidden in both callbacks; errors are printed and passed to the navigator as a
 * message.
 */
package pm.baoviet.office.ui.groupcontact.list

import com.google.gson.Gson
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User
import pm.baoviet.office.utils.getMessageError

class GroupContactListViewModel(dataManager: DataManager,
                           schedulerProvider: SchedulerProvider,
                           private val gson: Gson) : BaseViewModel<GroupContactListNavigator>(dataManager, schedulerProvider) {

    fun logout() {
        dataManager.logout()
    }

    val user: User?
        get() = dataManager.user

    fun setIsInScreen(isIn: Boolean) {
        dataManager.setScreen(isIn)
    }

    val isNotiScreen: Boolean
        get() = dataManager.isNotiScreen

    /**
     * The page is passed straight to DataManager along with the current user's id, so user must be
     * non-null; the !! throws before any request is made or any callback runs.
     */
    fun getGroupContactList(page: Int, showDialog: Boolean) {
        if (showDialog) {
            navigator.showDialog()
        }
        launch {
            dataManager.getGroupContactList(user!!.id.toLong(),page).compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    // The dialog is hidden here and in the error branch, so a dialog that was
                    // shown is closed whichever way the request ends.
                    if (showDialog) {
                        navigator.hideDialog()
                    }

                    when (it.status) {
                    }
                }, {
                    if (showDialog) {
                        navigator.hideDialog()
                    }
                    it.printStackTrace()
                    navigator.getGroupContactListFailed(it.getMessageError())
                })
        }
    }

}
