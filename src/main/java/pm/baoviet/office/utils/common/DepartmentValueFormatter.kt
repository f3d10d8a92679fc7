/*
 * Prints each bar value rounded to the nearest whole number, so 7.5 becomes 8.
 */
package pm.baoviet.office.utils.common

import com.github.mikephil.charting.formatter.ValueFormatter

import kotlin.math.roundToInt

class DepartmentValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return "${value.roundToInt()}"
    }
}
