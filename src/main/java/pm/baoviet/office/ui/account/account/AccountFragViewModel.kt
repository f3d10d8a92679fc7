/*
 * Splits the account actions. changePassword and doLogout go to the navigator for UI handling,
 * while logout clears the session through DataManager.
 */
package pm.baoviet.office.ui.account.account

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class AccountFragViewModel(
    dataManager: DataManager, schedulerProvider: SchedulerProvider
) : BaseViewModel<AccountFragNavigator>(dataManager, schedulerProvider) {

    fun changePassword() {
        navigator.changePassword()
    }

    fun doLogout() {
        // AccountFragment's logout handler in turn calls logout below.
        navigator.logout()
    }

    fun logout() {
        dataManager.logout()
    }
}
