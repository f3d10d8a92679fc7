/*
 * Produces the date-time picker's year list: each year from START_YEAR through END_YEAR,
 * inclusive, as a string.
 */
package pm.baoviet.office.widget.datetimepicker

internal object DateTimePickerDialogFragmentYearsClosure2 : () -> List<String> {
    override fun invoke(): List<String> {
        return (DateTimePickerDialogFragment.START_YEAR..DateTimePickerDialogFragment.END_YEAR).map { "$it" }
    }
}
