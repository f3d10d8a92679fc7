/*
 * Chart value-selection listener whose two callbacks are both empty, so selecting or clearing a
 * chart value triggers nothing; it holds no state.
 */
package pm.baoviet.office.ui.statement.groupstatement.awaitingstatement

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class AwaitingStatementFragmentSetDataClosure3 internal constructor() : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

    override fun onNothingSelected() {
    }
}
