/*
 * Turns an axis value into a department name by rounding it to a list index, and shortens long
 * names. setList must run before any formatting, or reading the lateinit list throws.
 */
package pm.baoviet.office.utils.common

import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.roundToInt
import pm.baoviet.office.data.model.response.AllDepartmentStatement

class AllDepartmentAxisValueFormatter : ValueFormatter() {
    lateinit var allDepartmentStatements: List<AllDepartmentStatement>

    fun setList(allDepartmentStatements: List<AllDepartmentStatement>) {
        this.allDepartmentStatements = allDepartmentStatements
    }

    override fun getFormattedValue(value: Float): String {
        val index = value.roundToInt()
        // Example: 2.4 rounds to index 2. An out-of-range index gives an empty label, which the
        // renderers skip. A 25-character name becomes its first 18 characters plus "..".
        var currentLabel = if (index >= 0 && index < allDepartmentStatements.size) {
            allDepartmentStatements[index].departmentName
        } else {
            ""
        }
        if (currentLabel.length > 18) {
            currentLabel = currentLabel.substring(0, 18) + ".."
        }
        return currentLabel
    }
}
