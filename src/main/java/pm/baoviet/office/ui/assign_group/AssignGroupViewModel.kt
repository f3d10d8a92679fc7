/*
 * Supplies the assign-group screen with the user from the data manager and forwards accountInfo,
 * goBack and save to the navigator, which the activity must attach before these are called.
 */
package pm.baoviet.office.ui.assign_group

import com.google.gson.Gson
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User

class AssignGroupViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
val gson: Gson
) : BaseViewModel<AssignGroupNavigator>(dataManager, schedulerProvider) {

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
