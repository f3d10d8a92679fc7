/*
 * Maps a rounded x value to the department name of the statement at that index, returning an empty
 * label outside the list and cutting names longer than 20 characters to 20 plus "...". setList
 * must be called before the chart draws, because the list is lateinit.
 */
package pm.baoviet.office.utils.common

import android.util.Log

import com.github.mikephil.charting.formatter.ValueFormatter

import kotlin.math.roundToInt

import pm.baoviet.office.data.model.response.ReportStatement

class DepartmentAxisValueFormatter : ValueFormatter() {

    lateinit var awaitingStatements: List<ReportStatement>

    fun setList(awaitingStatements: List<ReportStatement>) {
        this.awaitingStatements = awaitingStatements
    }

    override fun getFormattedValue(value: Float): String {
        val index = (value.roundToInt()) / 1
        Log.e("axisdebug", "value = $value - index = $index")
        var label = if(awaitingStatements.isNotEmpty() && index >= 0){
            if(index < awaitingStatements.size){
                awaitingStatements[index].departmentName
        }else "" }else ""
        if(label.length>20){
            label = label.substring(0,20) + "..."
        }
        return label
    }
}
