/*
 * Shows a list of progress-history entries in a RecyclerView, one item_history_progress row per
 * entry. Callers replace the list, append a page for load-more, or clear it, and each of these
 * redraws the whole list. Binding fills a row from its entry and colours the note, next-plan and
 * troublesome lines so the label uses the hint colour and the value the primary colour. Any of
 * those three lines whose value is null or empty is hidden.
 */
package pm.baoviet.office.ui.tgroup.history.adapter

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.utils.ext.inflateExt

import kotlinx.android.synthetic.main.item_history_progress.view.*

import pm.baoviet.office.R
import pm.baoviet.office.data.model.ProgressHistory
import pm.baoviet.office.utils.formatDateFromServerToShow
import pm.baoviet.office.utils.formatTimeHHSSToShow

class ProgressHistoryAdapter :
    RecyclerView.Adapter<ProgressHistoryAdapter.HistoryReportHolder>() {

    /**
     * The adapter keeps its own list: setProgressHistoryList copies the input with toMutableList,
     * so later appends never change the caller's list.
     */
    private var reportList: MutableList<ProgressHistory> = mutableListOf()

    fun setProgressHistoryList(reportList: List<ProgressHistory>) {
        this.reportList = reportList.toMutableList()
        notifyDataSetChanged()
    }

    fun addProgressHistoryInLoadMore(reportList: List<ProgressHistory>) {
        // Appends after the existing entries, so a load-more page shows below the rows already
        // loaded.
        this.reportList.addAll(reportList)
        notifyDataSetChanged()
    }

    fun clearReportList() {
        reportList.clear()
        notifyDataSetChanged()
    }

    fun getReportListSize() = reportList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HistoryReportHolder(
        parent.inflateExt(R.layout.item_history_progress)
    )

    override fun getItemCount(): Int {
        return reportList.size
    }

    override fun onBindViewHolder(holder: HistoryReportHolder, position: Int) {
        // Any exception while binding is printed and swallowed, so the row keeps whatever it
        // showed before.
        try {
            val history = reportList[position]
            holder.itemView.run {
                tv_tien_do_his.text = "${history.completed}%"
                tv_trang_thai_his.text = "${history.status}"
                // The label "- Ghi chú:" is 10 characters, so indices 0–9 get the hint colour and
                // the value starts after the space at index 10. The text is set even when the note
                // is null, but the next line then hides it.
                generateSpannableText(tv_ghi_chu_his, "- Ghi chú: ${history.note}", 10)
                tv_ghi_chu_his.visibility =
                    if (history.note.isNullOrEmpty()) View.GONE else View.VISIBLE
                // This label and the troublesome label each end with a colon at index 20, so both
                // pass 21.
                generateSpannableText(tvNextPlan, "- Kế hoạch tiếp theo: ${history.nextPlan}", 21)
                tvNextPlan.visibility =
                    if (history.nextPlan.isNullOrEmpty()) View.GONE else View.VISIBLE
                generateSpannableText(
                    tvTroublesome,
                    "- Khó khăn/Vướng mắc: ${history.troublesome}",
                    21
                )
                tvTroublesome.visibility =
                    if (history.troublesome.isNullOrEmpty()) View.GONE else View.VISIBLE
                tv_nguoi_cap_nhat_report.text = history.updatedByUserName
                tv_ngay_cap_nhat_report.text = formatDateFromServerToShow(history.createAt)
                tv_thoi_gian_cap_nhat_report.text = formatTimeHHSSToShow(history.createAt)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class HistoryReportHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Characters before pos get the hint colour. The span from pos + 1 to the end gets the primary
     * colour, which skips the one separator character at pos. If input is shorter than pos + 1,
     * setSpan throws, and the catch in onBindViewHolder absorbs it.
     */
    private fun generateSpannableText(tv: TextView, input: String, pos: Int) {
        val s = SpannableString(input)
        s.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(tv.context, R.color.clr_text_hint)),
            0,
            pos,
            0
        )
        s.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(tv.context, R.color.clr_text_primary)),
            pos + 1,
            input.length,
            0
        )
        tv.text = s.trim()
    }
}
