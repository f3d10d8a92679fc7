/*
 * Connects NotiActivity to DataManager. Navigation calls go straight to the navigator, while user,
 * logout and the on-screen flag read or write DataManager.
 */
package pm.baoviet.office.ui.noti

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User

class NotiViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider)
    : BaseViewModel<NotiNavigator>(dataManager, schedulerProvider) {

    fun logout() {
        dataManager.logout()
    }

    /**
     * Needs setNavigator to have run first, which NotiActivity does in updateUI.
     */
    fun accountInfo() {
        navigator.accountInfo()
    }

    fun goBack() {
        navigator.goBack()
    }

    fun getUser(): User? {
        return dataManager.user
    }

    fun setIsInScreen(isIn: Boolean) {
        dataManager.setScreen(isIn)
    }

    /**
     * Reads the flag that setIsInScreen writes.
     */
    val isNotiScreen: Boolean
        get() = dataManager.isNotiScreen
}
