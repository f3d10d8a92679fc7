/*
 * Thin view model for the report host screen: it delegates logout to DataManager, exposes the
 * stored user, and forwards back navigation to its navigator.
 */
package pm.baoviet.office.ui.reportmain

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User

class ReportMainViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<ReportMainNavigator>(dataManager, schedulerProvider) {

    fun logout() {
        dataManager.run {
            logout()
        }
    }

    val user: User?
        get() = dataManager.user

    fun goBack() {
        navigator.goBack()
    }
}
