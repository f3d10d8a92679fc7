/*
 * Handles a click on the start-date field by opening a date-and-time picker preset to the current
 * moment, with no lower bound. The chosen value is shown in edtBusinessStartDate and stored in
 * activity.dateFr, which the end-date handler later reads.
 */
package pm.baoviet.office.ui.timekeepingHistory

import android.view.View

import java.util.Calendar

import pm.baoviet.office.utils.DatePickerUtil
import pm.baoviet.office.utils.DateTimeUtil

internal class TimekeepingHistoryActivitySetDateViewClosure2(val activity: TimekeepingHistoryActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A fresh instance on each click, so the picker always opens at now; the callback then
        // overwrites it with the user's choice.
        val calendar = Calendar.getInstance()
        DatePickerUtil.createAndShowDateAndTimePicker(activity, activity.binding?.edtBusinessStartDate, DateTimeUtil.getDateYYYYMMDD(calendar.time),
            DateTimeUtil.getTimeHHMM(calendar.time), null, calendar, false,
            object : DatePickerUtil.OnDateAndTimePickerListener {
                override fun onDateSet(dayOfMonth: Int, month: Int, year: Int, hourOfDay: Int, minute: Int) {
                    // The picker's month is passed straight to Calendar.set, whose months are
                    // zero-based.
                    calendar.set(year, month, dayOfMonth, hourOfDay, minute)
                    activity.binding?.edtBusinessStartDate?.setText(
                        DateTimeUtil.getDateDDMMYYYY(calendar.time))
                    // Stored as a server-format string; the end-date picker parses it back with
                    // the pattern "yyyy-MM-dd'T'HH:mm:ss'Z'".
                    activity.dateFr = DateTimeUtil.getDateYYYYMMDDHHMMSSZ(calendar.time)
                    val timeZone = calendar.timeZone
                }
            })
    }
}
