package pm.baoviet.office.ui.calendar_home.year

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

/**
 * Carries no logic of its own; it only binds a year page to its navigator.
 */
class YearViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<YearNavigator>(dataManager, schedulerProvider)
