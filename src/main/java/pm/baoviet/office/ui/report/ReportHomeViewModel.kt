/*
 * Passes logout and the current-user lookup straight to the data manager. It forwards toolbar
 * actions to the navigator, which the activity sets in updateUI before any of them can be called.
 */
package pm.baoviet.office.ui.report

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User

class ReportHomeViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) : BaseViewModel<ReportHomeNavigator>(dataManager, schedulerProvider) {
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
