/*
 * Holds no state of its own: user is read from DataManager on every access, and each click method
 * calls the navigator that TaskActivity sets in updateUI.
 */
package pm.baoviet.office.ui.task

import com.google.gson.Gson
import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User

/**
 * Reads the signed-in user and forwards the toolbar clicks of activity_task to TaskActivity.
 */
class TaskViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, private val gson: Gson) : BaseViewModel<TaskNavigator>(dataManager, schedulerProvider) {

    /**
     * Null when DataManager has no user, and TaskActivity then leaves the name unset.
     */
    val user: User?
        get() = dataManager.user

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
