/*
 * Gives the about screen a view model whose only action passes logout through to the DataManager.
 */
package pm.baoviet.office.ui.about

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class AboutViewModel(
    dataManager: DataManager, schedulerProvider: SchedulerProvider
) : BaseViewModel<AboutNavigator>(dataManager, schedulerProvider) {
    fun logout() {
        dataManager.logout()
    }
}
