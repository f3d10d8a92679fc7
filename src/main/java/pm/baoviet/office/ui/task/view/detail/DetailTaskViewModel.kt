/*
 * Reads the session user and performs logout through DataManager, and forwards accountInfo, goBack
 * and save to the navigator. DetailTaskActivity assigns that navigator in updateUI.
 */
package pm.baoviet.office.ui.task.view.detail

import com.google.gson.Gson
import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User

class DetailTaskViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, gson: Gson) : BaseViewModel<DetailTaskNavigator>(dataManager, schedulerProvider) {

    val user: User?
        get() = dataManager.user


    fun logout() {
        dataManager.logout()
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
