package pm.baoviet.office.ui.task.luutru

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.databinding.FragmentTaskStorageBinding
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.task.send.TaskSection
import pm.baoviet.office.utils.ExpandCollapseExtensions
import pm.baoviet.office.utils.common.PercentValueFormatter
import pm.baoviet.office.utils.event.EventReloadCountTask
import pm.baoviet.office.utils.postNormal

class TaskStorageFragment : QuickSearchBaseFragment<FragmentTaskStorageBinding, TaskStorageViewModel>(),
    TaskStorageNavigator, SwipeRefreshLayout.OnRefreshListener, TaskSection.Interactor {


    /* setup mp chart */
    private fun setData(mChart: PieChart, vararg quantity: Int?) {
        try {
            val entries = ArrayList<PieEntry>()
            // A first value of -1 marks "no data": one full grey slice of 100 and five empty ones,
            // so the chart still draws a complete ring.
            if (quantity[0] == -1) {
                entries.add(PieEntry(100f))
                entries.add(PieEntry(0f))
                entries.add(PieEntry(0f))
                entries.add(PieEntry(0f))
                entries.add(PieEntry(0f))
                entries.add(PieEntry(0f))

            } else {
                if (isGroupTask()) {
                    // Each of the six slices is its count as a percent of quantity[6], so
                    // quantity[6] must be the total; e.g. counts 3 and 1 of 4 give 75 and 25. A
                    // total of zero yields NaN slices.
                    entries.add(PieEntry((quantity[0]!!.toFloat() / quantity[6]!!) * 100f, "1"))
                    entries.add(PieEntry((quantity[1]!!.toFloat() / quantity[6]!!) * 100f, "2"))
                    entries.add(PieEntry((quantity[2]!!.toFloat() / quantity[6]!!) * 100f, "3"))
                    entries.add(PieEntry((quantity[3]!!.toFloat() / quantity[6]!!) * 100f, "4"))
                    entries.add(PieEntry((quantity[4]!!.toFloat() / quantity[6]!!) * 100f, "5"))
                    entries.add(PieEntry((quantity[5]!!.toFloat() / quantity[6]!!) * 100f, "6"))
                } else {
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

            // The placeholder gets a single colour, which the chart reuses for every slice;
            // otherwise the six colours follow the six entries in order.
            if (quantity[0] == -1) {
                colors.add(ContextCompat.getColor(context!!, R.color.clr_border_edt))
            } else {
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
                // In the placeholder, labels share the slice colour so no value shows on the grey
                // ring.
                if (quantity[0] == -1) {
                    data.setValueTextColor(ContextCompat.getColor(context!!, R.color.clr_border_edt))
                } else {
                    data.setValueTextColor(Color.WHITE)
                }
            } else {
                // Outside group tasks the raw counts are charted and no values are drawn, so the
                // formatter's text never shows.
                data.setDrawValues(false)
                data.setValueTextColor(Color.TRANSPARENT)
            }

            mChart.data = data


            // undo all highlights
            mChart.highlightValues(null)

            mChart.invalidate()

        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, such as a null count or too few arguments, redraws the same chart as
            // the placeholder. Since that call passes only -1, it reads index 0 alone and does not
            // fail again the same way.
            setData(binding!!.chart, -1)
        }
    }

    override fun deleteTaskSuccess() {
        toast(BvOfficeApplication.instance.getString(R.string.delete_cv_thanh_cong))
        postNormal(EventReloadCountTask())
        // The count event goes out before the list reloads, so the badge totals and the list both
        // reflect the deletion.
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
