/*
 * Binds BaseViewModel to DestinationNavigator, passing the data manager and scheduler provider
 * straight through, and adds no members of its own.
 */
package pm.baoviet.office.ui.statement.destination

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class DestinationViewModel(dataManager: DataManager,
                           schedulerProvider: SchedulerProvider
) : BaseViewModel<DestinationNavigator>(dataManager, schedulerProvider) {
}
