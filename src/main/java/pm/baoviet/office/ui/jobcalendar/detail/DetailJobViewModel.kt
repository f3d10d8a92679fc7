/*
 * Keeps no state and does no data work.
 */
package pm.baoviet.office.ui.jobcalendar.detail

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

/**
 * Forwards the layout's clicks to the navigator, which DetailJobFragment sets to itself.
 */
class DetailJobViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<DetailJobNavigator>(dataManager, schedulerProvider) {

    fun addTask() {
        // navigator is read with ?., so a click that arrives before updateUI sets it does nothing.
        navigator?.addTask()
    }

    fun remind() {
        navigator?.remind()
    }

    fun save() {
        navigator?.save()
    }
}
