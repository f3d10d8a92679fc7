/*
 * Formats chart values as rounded percentages, leaving values below 3 unlabelled.
 */
package pm.baoviet.office.utils.common

import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.roundToInt

class PercentValueFormatter: ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // For example, 2.9 gives an empty string and 12.6 gives "13 %".
        return if (value >= 3) "${value.roundToInt()} %" else ""
    }
}
