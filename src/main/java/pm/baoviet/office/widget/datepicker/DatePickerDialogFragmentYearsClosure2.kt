/*
 * Builds the year choices as strings, one per year from START_YEAR through END_YEAR inclusive.
 */
package pm.baoviet.office.widget.datepicker

internal object DatePickerDialogFragmentYearsClosure2 : () -> List<String> {
    override fun invoke(): List<String> {
        return (DatePickerDialogFragment.START_YEAR..DatePickerDialogFragment.END_YEAR).map { "$it" }
    }
}
