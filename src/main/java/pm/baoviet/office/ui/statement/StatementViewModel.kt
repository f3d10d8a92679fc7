/*
 * Reads and clears the stored user through DataManager and forwards button actions to the
 * navigator, which StatementActivity sets in updateUI before any of them can run.
 */
package pm.baoviet.office.ui.statement

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User

class StatementViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
        BaseViewModel<StatementNavigator>(dataManager, schedulerProvider) {

    fun logout() {
        dataManager.logout()
    }

    fun getUser(): User? {
        return dataManager.getUser()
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
