/*
 * Shows bar values as whole numbers, rounding to the nearest integer, so 3.6 becomes "4".
 */
package pm.baoviet.office.utils.common

import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.roundToInt

class AllDepartmentValueFormatter: ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val roundedVal = value.roundToInt()
        return roundedVal.toString()
    }

}
