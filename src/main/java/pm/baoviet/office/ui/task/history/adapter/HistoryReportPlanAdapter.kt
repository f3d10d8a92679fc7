/*
 * A RecyclerView adapter that shows a list of plan history records, one inflated row per record.
 * Callers replace the list with setReportList, append a loaded page with addReportInLoadMore, or
 * empty it with clearReportList, and each of these redraws every row through notifyDataSetChanged.
 * The first two also re-sort the whole list by id in descending order. onBindViewHolder reads the
 * record at the row's position and fills in the name, people, date and approval fields, clearing
 * or hiding fields first so that a recycled row does not keep values from an earlier record.
 */
package pm.baoviet.office.ui.task.history.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.utils.ext.inflateExt

import pm.baoviet.office.R
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.getDateDDMMMYYYY
import pm.baoviet.office.utils.getDateHHmm

class HistoryReportPlanAdapter :
    RecyclerView.Adapter<HistoryReportPlanAdapter.HistoryReportHolder>() {
    /**
     * The adapter's own list. setReportList replaces it, while addReportInLoadMore and
     * clearReportList change it in place.
     */
    private var reportList: MutableList<HistoryPlanModel> = mutableListOf()

    fun setReportList(reportList: List<HistoryPlanModel>) {
        // toMutableList builds a new list, so the sorting and appending that follow never change
        // the caller's list.
        this.reportList = reportList.toMutableList()
        if (this.reportList.size > 1) {
            // Sorting a list of zero or one item would change nothing, so the size check only
            // skips a no-op.
            this.reportList.sortByDescending { it.id }
        }
        notifyDataSetChanged()
    }
    fun addReportInLoadMore(reportList: List<HistoryPlanModel>) {
        // New items are merged into the list and the whole list is re-sorted, rather than just
        // added at the end. For example, existing ids 9 and 7 plus a page with ids 8 and 3 become
        // 9, 8, 7, 3.
        this.reportList.addAll(reportList)
        if (this.reportList.size > 1) {
            this.reportList.sortByDescending { it.id }
        }
        // A full refresh is used because the sort can move rows that are already on screen, not
        // just add new ones.
        notifyDataSetChanged()
    }

    fun clearReportList() {
        reportList.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the same count as getItemCount, for callers outside the RecyclerView.
     */
    fun getReportListSize(): Int {
        return reportList.size
    }

    class HistoryReportHolder(view: android.view.View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryReportHolder {
        val view = parent.inflateExt(R.layout.item_history_report_plan_approve)
        return HistoryReportHolder(view)
    }

    override fun getItemCount(): Int {
        return reportList.size
    }

    override fun onBindViewHolder(holder: HistoryReportHolder, position: Int) {
        val historyModel = reportList[position]
        var lp: FrameLayout.LayoutParams

        // The first item gets a top margin and is centered horizontally
        if (position == 0) {
            // Builds FrameLayout parameters from the row's current ones, keeping its width and
            // height. setMargins works in pixels, so the top margin is 16 pixels.
            lp = FrameLayout.LayoutParams(holder.itemView.findViewById<RelativeLayout>(R.id.rl_his_plan).layoutParams)
            lp.setMargins(0, 16, 0, 0)
            lp.gravity = Gravity.CENTER_HORIZONTAL
            holder.itemView.findViewById<RelativeLayout>(R.id.rl_his_plan).layoutParams = lp
        }

        holder.itemView.findViewById<TextView>(R.id.tv_ten_cv).text =
            historyModel.name

        // The names are cleared first, so a recycled holder does not show the previous item's
        // executor or creator name when these are null.
        holder.itemView.findViewById<TextView>(R.id.tv_nguoi_thuc_hien).setText("")
        holder.itemView.findViewById<TextView>(R.id.tv_nguoi_cap_nhat).setText("")
        historyModel.executor?.apply {
            holder.itemView.findViewById<TextView>(R.id.tv_nguoi_thuc_hien).setText(this.fullName)
        }

        historyModel.createByUser?.apply {
            holder.itemView.findViewById<TextView>(R.id.tv_nguoi_cap_nhat).setText(this.fullName)
        }

        // Views are recycled, so the approver rows are hidden and cleared first and this block
        // only makes them visible for an item with an approver.
        holder.itemView.findViewById<TextView>(R.id.tv_nguoi_phe_duyet).setText("")
        holder.itemView.findViewById<LinearLayout>(R.id.ln_nguoi_phe_duyet).visibility = View.GONE
        holder.itemView.findViewById<LinearLayout>(R.id.ln_thoi_gian_phe_duyet).visibility = View.GONE
        historyModel.approvedByUser?.apply {
            holder.itemView.findViewById<TextView>(R.id.tv_nguoi_phe_duyet).setText(this.fullName)
            holder.itemView.findViewById<LinearLayout>(R.id.ln_nguoi_phe_duyet).visibility = View.VISIBLE
            holder.itemView.findViewById<LinearLayout>(R.id.ln_thoi_gian_phe_duyet).visibility = View.VISIBLE
        }

        // DateTimeUtil formats the date range of the record from both fromDate and toDate.
        holder.itemView.findViewById<TextView>(R.id.tv_start_date_his_plan).setText(
            DateTimeUtil.returnDDMMinReportHistory(
                historyModel.fromDate,
                historyModel.toDate
            )
        )

        holder.itemView.findViewById<TextView>(R.id.tv_end_date_his_plan).setText(
            getDateDDMMMYYYY(historyModel.toDate)
        )

        holder.itemView.findViewById<TextView>(R.id.tv_ngay_cap_nhat).setText("")
        holder.itemView.findViewById<TextView>(R.id.tv_thoi_gian_cap_nhat).setText("")
        // The approval date and time are written for every record, but they are visible only when
        // the approver rows were shown above.
        holder.itemView.findViewById<TextView>(R.id.tv_ngay_phe_duyet).setText(
            getDateDDMMMYYYY(historyModel.approvedAt)
        )
        holder.itemView.findViewById<TextView>(R.id.tv_thoi_gian_phe_duyet).setText(
            getDateHHmm(historyModel.approvedAt)
        )
        // The date and time of the update fields come from createdAt, and they overwrite the
        // blanks set above.
        holder.itemView.findViewById<TextView>(R.id.tv_ngay_cap_nhat).setText(
            getDateDDMMMYYYY(historyModel.createdAt)
        )
        holder.itemView.findViewById<TextView>(R.id.tv_thoi_gian_cap_nhat).setText(
            getDateHHmm(historyModel.createdAt)
        )
    }
}
