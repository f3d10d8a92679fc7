/*
 * A chart selection listener whose callbacks are both empty, so selecting a value or clearing the
 * selection has no effect.
 */
package pm.baoviet.office.ui.statement.groupstatement.alldepartmentstatement

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class AllDepartmentStatementFragmentSetDataClosure3 internal constructor() : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

    override fun onNothingSelected() {
    }

}
