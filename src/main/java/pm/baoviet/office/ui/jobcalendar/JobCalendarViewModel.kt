/*
 * Reads the stored user and performs logout through DataManager, and forwards accountInfo, goBack
 * and save to the navigator. JobCalendarActivity sets that navigator in updateUI; until then the
 * forwarding calls do nothing.
 */
package pm.baoviet.office.ui.jobcalendar

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User

class JobCalendarViewModel (dataManager: DataManager, schedulerProvider: SchedulerProvider)
    : BaseViewModel<JobCalendarNavigator>(dataManager, schedulerProvider) {
    fun logout() {
        dataManager.logout()
    }

    fun getUser(): User? = dataManager.user

    fun accountInfo() {
        navigator?.accountInfo()
    }

    fun goBack() {
        navigator?.goBack()
    }

    fun save() {
        navigator?.save()
    }
}
