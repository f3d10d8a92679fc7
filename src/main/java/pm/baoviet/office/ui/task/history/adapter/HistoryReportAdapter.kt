/*
 * Shows progress reports in a RecyclerView, newest first by creation time. setReportList replaces
 * the list and addReportInLoadMore appends to it; both re-sort and then refresh every row, and
 * clearReportList empties it. Each row shows name, progress, status, a date range, three labelled
 * lines with colored labels, and the updater's name with the creation date and time. Binding
 * errors are caught and printed, so a failing item leaves its row partly filled.
 */
package pm.baoviet.office.ui.task.history.adapter

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.utils.ext.inflateExt
import kotlinx.android.synthetic.main.item_history_report.view.*
import pm.baoviet.office.R
import pm.baoviet.office.data.model.ProgressReport
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.getDateDDMMMYYYY
import pm.baoviet.office.utils.getDateHHmm

class HistoryReportAdapter : RecyclerView.Adapter<HistoryReportAdapter.HistoryReportHolder>() {
    /**
     * The adapter's own copy; setReportList stores a fresh mutable copy, so later sorts and
     * appends do not touch the caller's list.
     */
    private var reportList = mutableListOf<ProgressReport>()

    fun setReportList(reportList: List<ProgressReport>) {
        this.reportList = reportList.toMutableList()
        try {
            if (this.reportList.size > 1) {
                // Sorting needs every createdAt to be set; a null one throws, and the catch skips
                // the rest of the sort but still refreshes.
                this.reportList.sortByDescending { it.createdAt!!.time }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        notifyDataSetChanged()

    }

    fun addReportInLoadMore(reportList: List<ProgressReport>) {
        // Appends the next page and then re-sorts the combined list, so new items are placed by
        // date rather than left at the end.
        this.reportList.addAll(reportList)
        try {
            if (this.reportList.size > 1) {
                this.reportList.sortByDescending { it.createdAt!!.time }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        notifyDataSetChanged()
    }

    fun clearReportList() {
        this.reportList.clear()
        notifyDataSetChanged()
    }

    fun getReportListSize() = this.reportList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryReportHolder {
        val view = parent.inflateExt(R.layout.item_history_report)
        return HistoryReportHolder(view)
    }

    override fun getItemCount(): Int = this.reportList.size

    override fun onBindViewHolder(holder: HistoryReportHolder, position: Int) {
        try {
            // Only the first row gets a 16 px top margin, centered horizontally, so the timeline
            // starts below the top edge.
            if (position == 0) {
                val params = FrameLayout.LayoutParams(holder.itemView.rl_time_line.layoutParams)
                params.setMargins(0, 16, 0, 0)
                params.gravity = Gravity.CENTER_HORIZONTAL
                holder.itemView.rl_time_line.layoutParams = params
            }
            val report = reportList[position]
            with(holder.itemView) {
                tv_ten_cv_his.text = report.name
                tv_tien_do_his.text = "${report.progress}%"
                tv_trang_thai_his.text = report.status
                val fromDate = report.fromDate
                val toDate = report.toDate
                // With an end date the start label shows a range built by DateTimeUtil; without
                // one, tv_den is hidden and only the start date shows.
                if (report.toDate != null) {
                    tv_start_date.text = DateTimeUtil.returnDDMMinReportHistory(fromDate!!, toDate!!)
                    tv_end_date.text = report.toDate.getDateDDMMMYYYY()
                } else {
                    tv_den.visibility = View.GONE
                    tv_start_date.text = report.fromDate.getDateDDMMMYYYY()
                }
                // 10 is the length of "- Ghi chú:", so the first span covers that label and the
                // value starts after the space at index 10.
                generateSpannableText(
                    tv_ghi_chu_his,
                    "- Ghi chú: ${report.note}",
                    10
                )
                // The text is set even when note is null or empty, so the line is hidden instead.
                tv_ghi_chu_his.visibility = if (report.note.isNullOrEmpty()) View.GONE else View.VISIBLE
                // "- Kế hoạch tiếp theo:" is 21 characters long, which gives the span boundary.
                generateSpannableText(
                    tvNextPlan,
                    "- Kế hoạch tiếp theo: ${report.nextPlan}",
                    21
                )
                tvNextPlan.visibility =
                    if (report.nextPlan.isNullOrEmpty()) View.GONE else View.VISIBLE
                // "- Khó khăn/Vướng mắc:" is also 21 characters long.
                generateSpannableText(
                    tvTroublesome,
                    "- Khó khăn/Vướng mắc: ${report.troublesome}",
                    21
                )
                tvTroublesome.visibility =
                    if (report.troublesome.isNullOrEmpty()) View.GONE else View.VISIBLE

                // Without an updater the text is cleared so a recycled view shows no name.
                if (report.updatedByUser != null) {
                    tv_nguoi_cap_nhat_report.text = report.updatedByUser!!.fullName
                } else {
                    tv_nguoi_cap_nhat_report.text = ""
                }
                // Date and time both come from createdAt, the same field the list is sorted on.
                tv_ngay_cap_nhat_report.text = report.createdAt.getDateDDMMMYYYY()
                tv_thoi_gian_cap_nhat_report.text = report.createdAt.getDateHHmm()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Holds no view fields; binding reaches children through the synthetic accessors on itemView.
     */
    class HistoryReportHolder(view: View) : RecyclerView.ViewHolder(view)

    // Colors the label (up to pos) with the hint color and the rest with the primary text color
    private fun generateSpannableText(tv: TextView, input: String, pos: Int) {
        val spannableString = SpannableString(input)
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    tv.context,
                    R.color.clr_text_hint
                )
            ), 0, pos, 0
        )
        /**
         * This span starts at pos + 1, so the character at pos, the space after the callers'
         * colon, gets neither color.
         */
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    tv.context,
                    R.color.clr_text_primary
                )
            ), pos + 1, input.length, 0
        )
        /**
         * Kotlin's trim returns a subsequence of the SpannableString, which keeps the spans. Here
         * it only removes trailing blanks, such as the space left when the value is empty.
         */
        tv.text = spannableString.trim()
    }
}
