/*
 * Keeps no state of its own and only forwards the option-selection request to the attached
 * navigator, so a navigator must be set before use.
 */
package pm.baoviet.office.ui.calendar_home.calendar

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class CalendarViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<CalendarNavigator>(
    dataManager,
    schedulerProvider
) {


    fun showOptionSelectCalendar() {
        navigator.onClickShowOptionSelectCalendar()
    }

}
