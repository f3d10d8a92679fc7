/*
 * Small helpers for the statement content screens. A date picker reports the picked day as
 * local-midnight millis, millis are turned into text through DateTimeUtil, and day counts are
 * formatted.
 */
package pm.baoviet.office.utils

import android.app.DatePickerDialog
import android.content.Context
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

/**
 * Pickers and texts of the statement content screens.
 */
object ContentUtil {
    /**
     * A day picker opening on initialDate, bounded by minDate and maxDate when given; onPicked gets
     * the picked day at 00:00 in milliseconds.
     */
    fun showDatePickerDialog(
        context: Context,
        initialDate: Date,
        maxDate: Calendar?,
        minDate: Calendar?,
        onPicked: (Long) -> Unit
    ) {
        val start = Calendar.getInstance().apply { time = initialDate }
        // The month passes through as Calendar's zero-based value, which DatePickerDialog also
        // uses, and comes back the same way.
        val dialog = DatePickerDialog(context, { _, year, month, day ->
            val picked = Calendar.getInstance()
            picked.set(year, month, day, 0, 0, 0)
            // The six-argument set keeps the current time's milliseconds, so they are cleared
            // separately.
            picked.set(Calendar.MILLISECOND, 0)
            onPicked(picked.timeInMillis)
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH))
        // Bounds are applied before show; a null bound leaves that side open.
        minDate?.let { dialog.datePicker.minDate = it.timeInMillis }
        maxDate?.let { dialog.datePicker.maxDate = it.timeInMillis }
        dialog.show()
    }

    /**
     * The server's date text for a timestamp.
     */
    fun convertTimestampToDate(millis: Long): String = DateTimeUtil.getDateYYYYMMDDHHMMSSZMMM(Date(millis))

    /**
     * Written as dd/MM/yyyy in the device zone.
     */
    fun convertDateToddMMYYYY(millis: Long): String = DateTimeUtil.getDateDDMMYYYY(Date(millis))

    /**
     * A day count without trailing zeros: 12.0 is "12", 8.5 is "8.5".
     */
    fun formatNumber(number: Float): String = DecimalFormat("#.##").format(number)
}
