/*
 * show builds a new DatePickerDialog on each call; minTime, when set, is both the day the dialog
 * opens on and its earliest selectable day.
 */
package pm.baoviet.office.utils

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar

/**
 * A day picker that opens on the earliest day of calendar (or today) and gives the picked day at
 * 00:00 in milliseconds.
 */
class TimePickerUtils(
    private val context: Context,
    private val calendar: BuildTimeCalendar,
    private val listener: TimePickerListener
) {
    fun show() {
        val start = Calendar.getInstance()
        calendar.minTime?.let { start.timeInMillis = it }
        val dialog = DatePickerDialog(context, { _, year, month, day ->
            val picked = Calendar.getInstance()
            // Calendar.getInstance carries the current time, so hours, minutes, seconds and
            // milliseconds are cleared to give local midnight of the picked day.
            picked.set(year, month, day, 0, 0, 0)
            picked.set(Calendar.MILLISECOND, 0)
            listener.timePicked(picked.timeInMillis)
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH))
        calendar.minTime?.let { dialog.datePicker.minDate = it }
        dialog.show()
    }
}
