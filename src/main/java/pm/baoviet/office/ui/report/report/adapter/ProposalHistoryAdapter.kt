/*
 * Shows a report's change history as a timeline list. setReportList copies the given entries,
 * sorts them newest first by dateChange, and refreshes the whole list. Each bind then looks up the
 * row's views and fills in the date, action, handler, position and department. The note is decoded
 * into a text view that is collapsed to one line and can be expanded, and the note section is
 * hidden when there is no note.
 */
package pm.baoviet.office.ui.report.report.adapter

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.skyhope.showmoretextview.ShowMoreTextView
import com.utils.ext.inflateExt
import pm.baoviet.office.R
import pm.baoviet.office.data.model.ProposalHistory
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.decode

class ProposalHistoryAdapter  : RecyclerView.Adapter<ProposalHistoryAdapter.ProposalHistoryHolder>() {

    private var reportList = mutableListOf<ProposalHistory>()

    /**
     * The incoming list is copied, so later changes to the caller's list do not reach the adapter
     * until this method is called again.
     */
    fun setReportList(reportList: List<ProposalHistory>) {
        this.reportList = reportList.toMutableList()
        try {
            // An entry with a null dateChange throws inside the sort. The catch only logs it, and
            // the list is still shown, but its order is then not guaranteed.
            if (this.reportList.size > 1) {
                this.reportList.sortByDescending {
                    it.dateChange!!.time
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProposalHistoryHolder {
        val view =
            parent.inflateExt(
                R.layout.item_history_report_proposal_history
            )
        return ProposalHistoryHolder(view)

    }

    override fun getItemCount(): Int {
        return reportList.size
    }

    override fun onBindViewHolder(holder: ProposalHistoryHolder, position: Int) {
        // The whole bind is wrapped in a try, so a failure partway through leaves that row partly
        // filled instead of crashing the list.
        try {
            // Only the first row gets a top margin of 16 pixels (setMargins takes pixels) and is
            // centred horizontally. The existing params are copied into FrameLayout params, which
            // assumes the timeline's parent is a FrameLayout.
            if (position == 0) {
                val rlTimeLine = holder.itemView.findViewById<RelativeLayout>(R.id.rl_time_line)
                val layoutParams = FrameLayout.LayoutParams(rlTimeLine.layoutParams)
                layoutParams.setMargins(0, 16, 0, 0)
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                rlTimeLine.layoutParams = layoutParams
            }

            val history = reportList[position]


            holder.itemView.findViewById<TextView>(R.id.tv_start_date)
                .text = DateTimeUtil.formatDateYYYMMDDHHMMSS(history.dateChange)

            holder.itemView.findViewById<TextView>(R.id.tv_ten_cv_his_pro)
                .text = history.action


            holder.itemView.findViewById<TextView>(R.id.tv_tac_vu)
                .text = history.action

            holder.itemView.findViewById<TextView>(R.id.tv_ten_nguoi_xu_ly)
                .text = history.userName

            holder.itemView.findViewById<TextView>(R.id.tv_vi_tri_his)
                .text = history.position

            holder.itemView.findViewById<TextView>(R.id.tv_don_vi_his)
                .text = history.departmentName

            // A null or empty note becomes "", and only a non-empty note is passed to decode.
            val lastPos = history.note?.let {
                if (it.isNotEmpty()) decode(it) else ""
            } ?: kotlin.run {
                ""
            }

            // The text is collapsed to a single line, with expand and collapse labels drawn in the
            // dark blue colour.
            holder.itemView.findViewById<ShowMoreTextView>(R.id.text_view_show_more).apply {
                setShowingLine(1)
                addShowMoreText("Xem thêm")
                addShowLessText("Thu gọn")
                setShowMoreColor(
                    ContextCompat.getColor(holder.itemView.context, R.color.primary_dark_blue)
                )
                setShowLessTextColor(
                    ContextCompat.getColor(holder.itemView.context, R.color.primary_dark_blue)
                )
                text = lastPos
            }

            // The note section is visible only when the note is non-null and non-empty, which
            // matches the case where lastPos was decoded.
            holder.itemView.findViewById<LinearLayout>(R.id.lnGhiCHu).visibility =
                if (history.note?.let { it.isNotEmpty() } ?: kotlin.run { false }) android.view.View.VISIBLE
                else android.view.View.GONE

        } catch (e: Exception) {
        e.printStackTrace()
        }
    }

    /**
     * Colours characters 0 to pos-1 with the hint colour and pos to the end with the primary
     * colour. For example, "Note: abc" with pos 5 shows "Note:" as a hint and " abc" as primary.
     * pos must lie between 0 and the input length, or setSpan throws.
     */
    private fun generateSpannableText(tv: TextView, input: String, pos: Int) {
        val string = SpannableString(input)
        string.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(tv.context, R.color.clr_text_hint)),
            0, pos, 0
        )
        string.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(tv.context, R.color.clr_text_primary)),
            pos, input.length, 0
        )
        tv.text = string.trim()
    }


    /**
     * The holder keeps no view references, so every bind looks its views up again with
     * findViewById.
     */
    class ProposalHistoryHolder(view: View) : RecyclerView.ViewHolder(view)
}
