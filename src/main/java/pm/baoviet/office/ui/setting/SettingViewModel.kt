/*
 * Lets the settings screen read the stored user, and forwards account and back actions unchanged
 * to the navigator, which the activity sets to itself.
 */
package pm.baoviet.office.ui.setting

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User

class SettingViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) : BaseViewModel<SettingNavigator>(dataManager, schedulerProvider){

    val user: User?
        get() = dataManager.user

    fun accountInfo() {
        navigator.accountInfo()
    }

    fun goBack() {
        navigator.goBack()
    }
}
