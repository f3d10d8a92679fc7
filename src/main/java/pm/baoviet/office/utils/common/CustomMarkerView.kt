/*
 * Shows a popup over a highlighted chart entry that lists each department in its combined
 * statement. On every highlight, refreshContent splits the entry's department string on "+" into
 * BVCombineStatement rows with a count of 1, passes them to one shared CombineStatementAdapter and
 * reattaches it before the base MarkerView refreshes.
 */
package pm.baoviet.office.utils.common

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

import pm.baoviet.office.R
import pm.baoviet.office.data.model.BVCombineStatement
import pm.baoviet.office.data.model.response.CombineDepartmentStatement
import pm.baoviet.office.ui.statement.groupstatement.combinedepartmentstatement.CombineStatementAdapter
import pm.baoviet.office.utils.listener.RecyclerViewCallbacks

class CustomMarkerView(context: Context?, layoutResource: Int) : MarkerView(context, layoutResource) {

    /**
     * The layout must contain a view with id recyclerView; otherwise the non-null property fails
     * during construction.
     */
    private val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
    /**
     * A null context throws here.
     */
    private val adapter = CombineStatementAdapter(context!!)

    // callback which provides the marker content to visualize. Used if the marker content changes.
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // The entry must carry a CombineDepartmentStatement as its data; a null entry or other
        // data type throws.
        val value = (e?.data as CombineDepartmentStatement)
        // Normalising " + " to "+" lets "A + B" split into "A" and "B" without stray spaces, and
        // an empty string gives no rows instead of one blank row.
        val label = value.backlogReportsCombineDepartment.replace(" + ", "+")
        val array = if (label.isNotEmpty()) label.split("+") else emptyList()
        val rs = mutableListOf<BVCombineStatement>()
        for (d in array) {
            rs.add(BVCombineStatement(d, 1))
        }
        adapter.add(rs)
        recyclerView.adapter = adapter
        adapter.setOnClick(object :
            RecyclerViewCallbacks<BVCombineStatement> {
            override fun onItemClick(view: View, position: Int, item: BVCombineStatement) {

            }
        })
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Shifts the marker left by half its width, centring it over the touched point with its
        // top edge at the point.
        return MPPointF(-(width / 2).toFloat(), 0f)
    }
}
