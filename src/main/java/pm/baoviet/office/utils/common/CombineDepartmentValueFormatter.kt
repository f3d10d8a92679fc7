/*
 * Shows bar values as whole numbers, so 12.6 prints as 13.
 */
package pm.baoviet.office.utils.common

import com.github.mikephil.charting.formatter.ValueFormatter

import kotlin.math.roundToInt

class CombineDepartmentValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return "${value.roundToInt()}"
    }
}
