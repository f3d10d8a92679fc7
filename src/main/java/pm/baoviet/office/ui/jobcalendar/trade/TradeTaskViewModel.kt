/*
 * View model for the trade task screen; it passes its injected data manager and scheduler provider
 * straight to BaseViewModel.
 */
package pm.baoviet.office.ui.jobcalendar.trade

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class TradeTaskViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) :
    BaseViewModel<TradeTaskNavigator>(dataManager, schedulerProvider) {
}
