/*
 * Callback for one picked day, given as epoch milliseconds at local midnight.
 */
package pm.baoviet.office.utils

interface TimePickerListener {
    fun timePicked(selectedTime: Long)
}
