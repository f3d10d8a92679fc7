/*
 * Exposes the stored user and logout from the data manager, and forwards button actions to the
 * navigator, which must be set before they are called.
 */
package pm.baoviet.office.ui.assign

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User

class AssignViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<AssignNavigator>(dataManager, schedulerProvider) {
    fun logout() {
        dataManager.logout()
    }

    fun getUser(): User? {
        return dataManager.user
    }

    fun accountInfo() {
        navigator.accountInfo()
    }

    fun goBack() {
        navigator.goBack()
    }

    fun save() {
        navigator.save()
    }
}
