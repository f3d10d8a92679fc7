/*
 * Has no state of its own; save forwards to the navigator, which AddTaskFragment sets in updateUI,
 * and does nothing before that.
 */
package pm.baoviet.office.ui.jobcalendar.add

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class AddTaskViewModel (dataManager: DataManager, schedulerProvider: SchedulerProvider)
    : BaseViewModel<AddTaskNavigator>(dataManager, schedulerProvider) {

    fun save() {
        navigator?.save()
    }

}
