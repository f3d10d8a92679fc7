/*
 * Relays the loading dialog requests from the web page screen to its navigator, and returns the
 * stored user from DataManager. The navigator must be assigned before showDialog or hideDialog is
 * called, which ScreenUrlFragment does at the start of updateUI.
 */
package pm.baoviet.office.ui.setting.asyngooglecalendar

import com.google.gson.Gson
import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User

class ScreenUrlViewModel(dataManager: DataManager,
                         schedulerProvider: SchedulerProvider,
                         gson: Gson
) : BaseViewModel<ScreenUrlNavigator>(dataManager, schedulerProvider) {
    fun getUser(): User {
        return dataManager.getUser()
    }

    fun showDialog() {
        navigator.showDialog()
    }

    fun hideDialog() {
        navigator.hideDialog()
    }
}
