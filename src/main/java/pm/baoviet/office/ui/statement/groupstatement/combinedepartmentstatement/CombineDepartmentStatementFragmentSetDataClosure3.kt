/*
 * Chart value-selection listener with two empty callbacks, so selecting or clearing a value in the
 * chart triggers no action; it keeps no state.
 */
package pm.baoviet.office.ui.statement.groupstatement.combinedepartmentstatement

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class CombineDepartmentStatementFragmentSetDataClosure3 internal constructor() : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

    override fun onNothingSelected() {
    }

}
