/*
 * Thin view model for the group-contact screen. Session, user and screen-visibility calls go to
 * the data manager, and accountInfo and goBack go to the navigator, which must be set before
 * either is called.
 */
package pm.baoviet.office.ui.groupcontact

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User

class GroupContactViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<GroupContactNavigator>(dataManager, schedulerProvider) {

    fun logout() {
        dataManager.logout()
    }

    fun accountInfo() {
        navigator.accountInfo()
    }

    fun goBack() {
        navigator.goBack()
    }

    fun getUser(): User? = dataManager.user

    fun setIsInScreen(isIn: Boolean) {
        dataManager.setScreen(isIn)
    }

    fun isNotiScreen(): Boolean = dataManager.isNotiScreen()

}
