/*
 * Callback contract a calendar screen implements to show calendar-selection options.
 */
package pm.baoviet.office.ui.calendar_home.calendar

import com.base.BaseNavigator

interface CalendarNavigator : BaseNavigator {
    fun onClickShowOptionSelectCalendar()
}
