/*
 * Marker type for calendar-home callbacks, adding nothing to BaseNavigator.
 */
package pm.baoviet.office.ui.calendar_home

import com.base.BaseNavigator

interface CalendarHomeFragNavigator : BaseNavigator
