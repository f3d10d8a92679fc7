/*
 * Exposes the current user and logout through DataManager and relays account and back actions to
 * the navigator, which the activity must set first.
 */
package pm.baoviet.office.ui.tgroup

import com.google.gson.Gson
import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User

class TaskGroupViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, private val gson: Gson) : BaseViewModel<TaskGroupNavigator>(dataManager, schedulerProvider) {
    fun logout() {
        dataManager.logout()
    }

    /**
     * Not cached: each read asks DataManager again, and the result may be null.
     */
    val user: User?
        get() = dataManager.user

    fun accountInfo() {
        navigator.accountInfo()
    }

    fun goBack() {
        navigator.goBack()
    }
}
