/*
 * View model for ManualActivity whose only action, logout, is handed to the injected DataManager.
 */
package pm.baoviet.office.ui.manual

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class ManualViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider)
    : BaseViewModel<ManualNavigator>(dataManager, schedulerProvider) {
    fun logout() {
        dataManager.logout()
    }
}
