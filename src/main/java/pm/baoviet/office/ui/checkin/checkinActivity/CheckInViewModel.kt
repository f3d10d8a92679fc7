/*
 * View model for the check-in activity that adds nothing beyond what BaseViewModel builds from the
 * DataManager and SchedulerProvider.
 */
package pm.baoviet.office.ui.checkin.checkinActivity

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

public class CheckInViewModel
constructor(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider
) : BaseViewModel<CheckInNavigator>(dataManager, schedulerProvider) {

}
