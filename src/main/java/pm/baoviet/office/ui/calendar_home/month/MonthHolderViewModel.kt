/*
 * View model for the month holder that adds nothing beyond its base class, typed to
 * MonthHolderNavigator.
 */
package pm.baoviet.office.ui.calendar_home.month

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class MonthHolderViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<MonthHolderNavigator>(dataManager, schedulerProvider)
