/*
 * View model for the calendar home fragment that only passes its data manager and scheduler to
 * BaseViewModel.
 */
package pm.baoviet.office.ui.calendar_home

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class CalendarHomeFragViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<CalendarHomeFragNavigator>(dataManager, schedulerProvider)
