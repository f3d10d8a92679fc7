package pm.baoviet.office.ui.task.send

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.databinding.FragmentTaskSendBinding
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.utils.ExpandCollapseExtensions
import pm.baoviet.office.utils.common.PercentValueFormatter
import pm.baoviet.office.utils.event.EventReloadCountTask
import pm.baoviet.office.utils.postNormal

class TaskSendFragment : QuickSearchBaseFragment<FragmentTaskSendBinding, TaskSendViewModel>() , TaskSendNavigator,SwipeRefreshLayout.OnRefreshListener,TaskSection.Interactor {

    /**
     * quantity[0] to quantity[5] are the six status counts, and quantity[6] is the total used only
     * in group mode. Passing -1 alone draws the placeholder.
     */
    private fun setData(mChart: PieChart, vararg quantity: Int?) {
        try {

            val entries = ArrayList<PieEntry>()
            // quantity[0] == -1 means no data: show a single placeholder slice
            if (quantity[0] == -1) {
                // A single 100 slice fills the chart, while the zero slices keep the entry count
                // at six, matching the data case.
                entries.add(PieEntry(100f))
                entries.add(PieEntry(0f))
                entries.add(PieEntry(0f))
                entries.add(PieEntry(0f))
                entries.add(PieEntry(0f))
                entries.add(PieEntry(0f))
            } else {
                if (isGroupTask()) {
                    // Group tasks show each status as a percentage of quantity[6], which the
                    // caller passes as the total. For example, 3 out of 12 gives a slice value of
                    // 25.
                    entries.add(PieEntry(((quantity[0]!!.toFloat() / quantity[6]!!) * 100), "1"))
                    entries.add(PieEntry(((quantity[1]!!.toFloat() / quantity[6]!!) * 100), "2"))
                    entries.add(PieEntry(((quantity[2]!!.toFloat() / quantity[6]!!) * 100), "3"))
                    entries.add(PieEntry(((quantity[3]!!.toFloat() / quantity[6]!!) * 100), "4"))
                    entries.add(PieEntry(((quantity[4]!!.toFloat() / quantity[6]!!) * 100), "5"))
                    entries.add(PieEntry(((quantity[5]!!.toFloat() / quantity[6]!!) * 100), "6"))
                } else {
                    // Individual tasks pass raw counts. The pie chart sizes slices by their share
                    // of the sum, so no total is needed here.
                    entries.add(PieEntry(quantity[0]!!.toFloat(), "1"))
                    entries.add(PieEntry(quantity[1]!!.toFloat(), "2"))
                    entries.add(PieEntry(quantity[2]!!.toFloat(), "3"))
                    entries.add(PieEntry(quantity[3]!!.toFloat(), "4"))
                    entries.add(PieEntry(quantity[4]!!.toFloat(), "5"))
                    entries.add(PieEntry(quantity[5]!!.toFloat(), "6"))
                }
            }
            val dataSet = PieDataSet(entries, " ")

            dataSet.setDrawIcons(false)
            dataSet.sliceSpace = 0f
            dataSet.valueFormatter = PercentValueFormatter()
            val colors = ArrayList<Int>()
            // The placeholder uses a single border color for every slice, so the one full slice
            // reads as an empty ring.
            if (quantity[0] == -1) {
                colors.add(ContextCompat.getColor(context!!, R.color.clr_border_edt))
            } else {

                // Colors are applied to entries in order, so these six must follow the same status
                // order as quantity[0] to quantity[5].
                colors.add(ContextCompat.getColor(context!!, R.color.clr_chua_thuc_hien))
                colors.add(ContextCompat.getColor(context!!, R.color.clr_dang_thuc_hien))
                colors.add(ContextCompat.getColor(context!!, R.color.clr_da_hoan_thanh))
                colors.add(ContextCompat.getColor(context!!, R.color.clr_dang_kho_khan))
                colors.add(ContextCompat.getColor(context!!, R.color.clr_cham_tien_do))
                colors.add(ContextCompat.getColor(context!!, R.color.clr_dang_treo))
            }
            dataSet.colors = colors
            val data = PieData(dataSet)
            if (isGroupTask()) {
                data.setDrawValues(true)
                data.setValueTextSize(10f)
                // For the placeholder, value labels are drawn in the slice color, which keeps its
                // text from showing against the fill.
                if (quantity[0] == -1) {
                    data.setValueTextColor(
                            ContextCompat.getColor(
                                    context!!,
                                    R.color.clr_border_edt
                            )
                    )
                } else {
                    data.setValueTextColor(Color.WHITE)
                }
            } else {
                // Only group tasks print slice values. Here labels are turned off and their color
                // is set to transparent.
                data.setDrawValues(false)
                data.setValueTextColor(0)
            }
            mChart.data = data
            // Clears any old selection, since a highlight could point at an entry from the
            // previous data.
            mChart.highlightValues(null)
            mChart.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while building the chart, such as a missing or null count, falls back to
            // redrawing the same chart with the no-data placeholder.
            setData(binding!!.chart, -1)
        }

    }



    override fun deleteTaskSuccess() {
        val mess = BvOfficeApplication.getInstance().getString(R.string.delete_cv_thanh_cong)
        toast(mess)
        // Posts an event so other screens reload their task counts before this list is refreshed.
        postNormal(EventReloadCountTask())
        reloadTask(false)
    }

    override fun deleteTaskFailed(msg: String) {
        toast(msg)
    }

    override fun collapse() {
        ExpandCollapseExtensions.collapse(binding!!.lnSearch, binding!!.viewSearch, binding!!.tvExp)
    }

    override fun expand() {
        ExpandCollapseExtensions.expand(binding!!.lnSearch, binding!!.viewSearch, binding!!.tvExp)
    }

    override fun collapseMap() {
        ExpandCollapseExtensions.collapse(binding!!.rlChart, binding!!.viewLineMap, binding!!.tvMap)
    }

    override fun expandMap() {
        ExpandCollapseExtensions.expand(binding!!.rlChart, binding!!.viewLineMap, binding!!.tvMap)
    }

}
