/*
 * Turns a bar index into a short label made from department initials. setList must be called
 * before the chart asks for labels; otherwise the lateinit list throws on first access, outside
 * the try block.
 */
package pm.baoviet.office.utils.common

import com.github.mikephil.charting.formatter.ValueFormatter

import kotlin.math.roundToInt

import pm.baoviet.office.data.model.response.CombineDepartmentStatement

class CombineDepartmentAxisValueFormatter : ValueFormatter() {

    lateinit var combineStatements: List<CombineDepartmentStatement>

    fun setList(combineStatements: List<CombineDepartmentStatement>) {
        this.combineStatements = combineStatements
    }

    override fun getFormattedValue(value: Float): String {
        // Rounds to the nearest bar, so 2.4 reads entry 2; negative or too-large indexes give an
        // empty label.
        val index = (value.roundToInt()) / 1
        val label = if(combineStatements.isNotEmpty() && index >= 0){
            if(index < combineStatements.size){
                combineStatements[index].backlogReportsCombineDepartment
            }else "" }else ""
        if(label.isNotEmpty()){
            try {
                // For example "Sales Dept+Legal Team" becomes "SD - LT - " and is trimmed to "SD -
                // LT". With three or more parts the loop stops after the first, so
                // "Sales+Legal+HR" gives "S - " plus "2+".
                val array = label.split("+")
                var rs = ""
                for (d in array) {
                    var alias = ""
                    for(item in d.split(" ")){
                        if(item.isNotEmpty()){
                            alias += item[0].uppercaseChar()
                        }
                    }
                    rs = "$rs$alias - "
                    if(array.size>2) break
                }
                if(array.size>2) {
                    rs = if(rs.isNotEmpty()){
                        rs.substring(0,rs.length)
                    }else rs
                    rs += "${array.size - 1}+"
                }
                // Drops the trailing " - " only for one or two parts, where no count was appended.
                if(rs.isNotEmpty() && rs.length>3 && array.size <=2){
                    rs = rs.substring(0,rs.length - 3)
                }
                // Caps the result at 15 characters plus "...".
                if(rs.length>15){
                    rs = rs.substring(0,15) + "..."
                }
                return rs
            }catch (e:Exception){}

        }
        return ""
    }
}
