/*
 * Interface a monthly grid implements to receive a month, its DayMonthly cells, an event flag and
 * a target date.
 */
package pm.baoviet.office.ui.calendar_home.month

import android.content.Context
import org.joda.time.DateTime
import pm.baoviet.office.data.model.DayMonthly

interface MonthlyCalendar {
    fun updateMonthlyCalendar(context: Context, month: String, days: java.util.ArrayList<DayMonthly>, checkedEvents: Boolean, currTargetDate: DateTime)
}
