/*
 * Handles a click on the end-date field by opening a date-and-time picker that starts at now. Its
 * calendarMin is derived from the start date in activity.dateFr, or is the current time when no
 * start date is set. The chosen value is shown in edtBusinessEndDate and stored in
 * activity.dateTo.
 */
package pm.baoviet.office.ui.timekeepingHistory

import android.view.View

import java.util.Calendar
import java.util.Date

import pm.baoviet.office.utils.DatePickerUtil
import pm.baoviet.office.utils.DateTimeUtil

internal class TimekeepingHistoryActivitySetDateViewClosure4(val activity: TimekeepingHistoryActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val calendar = Calendar.getInstance()
        // An empty or null dateFr reuses the same calendar object, so the bound is the current
        // moment.
        val calendarMin = if (activity.dateFr.isNullOrEmpty()) {
            calendar
        } else {
            Calendar.getInstance().also {
                val date = DateTimeUtil.convertDateFromServer(
                    activity.dateFr,
                    "yyyy-MM-dd'T'HH:mm:ss'Z'"
                )
                // If the stored start string fails to parse, the bound falls back to the current
                // date instead of null.
                it.time = date ?: Date()
            }
        }
        DatePickerUtil.createAndShowDateAndTimePicker(activity, activity.binding?.edtBusinessEndDate, DateTimeUtil.getDateYYYYMMDD(calendar.time),
            DateTimeUtil.getTimeHHMM(calendar.time), calendarMin, calendar, false,
            object : DatePickerUtil.OnDateAndTimePickerListener {
                override fun onDateSet(dayOfMonth: Int, month: Int, year: Int, hourOfDay: Int, minute: Int) {
                    calendar.set(year, month, dayOfMonth, hourOfDay, minute)
                    activity.binding?.edtBusinessEndDate?.setText(
                        DateTimeUtil.getDateDDMMYYYY(calendar.time))
                    // Uses the same string format as dateFr.
                    activity.dateTo = DateTimeUtil.getDateYYYYMMDDHHMMSSZ(calendar.time)
                }
            })
    }
}
