/*
 * Shows a proposal's approval history, one row per ProposalHistory entry. submitList replaces the
 * adapter's own list and redraws it. Each ViewHolder fills its row from one entry: change time,
 * action, user, position with department, a status label and the decoded note.
 */
package pm.baoviet.office.ui.statement.approval_opinion.approval_history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.util.Base64Utils

import kotlinx.android.synthetic.main.item_history_approve.view.*

import kotlin.text.Charsets

import pm.baoviet.office.R
import pm.baoviet.office.data.model.ProposalHistory
import pm.baoviet.office.utils.DateTimeUtil

class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.HistoryAdapterViewHolder>() {

    /**
     * Read by getItemCount and onBindViewHolder; only submitList changes it.
     */
    private val data = mutableListOf<ProposalHistory>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryAdapterViewHolder {
        val inflater =
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.item_history_approve, parent, false)
        return HistoryAdapterViewHolder(view)
    }

    override fun getItemCount(): Int =
        data.size

    override fun onBindViewHolder(holder: HistoryAdapterViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item, position)
    }

    /**
     * Values are copied into the adapter's own list, so later changes to the caller's list don't
     * show. No per-item diff is made, so every row is redrawn.
     */
    fun submitList(values: List<ProposalHistory>) {
        data.clear()
        data.addAll(values)
        notifyDataSetChanged()

    }

    inner class HistoryAdapterViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        fun bind(item: ProposalHistory, position: Int) {

            itemView.tvDateTime.text = DateTimeUtil.formatDateYYYMMDDHHMMSS(item.dateChange)
            itemView.tvStatus.text = item.action
            itemView.tvFullName.text = item.userName
            itemView.tvPosition.text = "${item.position} - ${item.departmentName}"
            // Only status codes 13, 14, 3 and 15 get a label; any other code leaves the sub-status
            // blank.
            itemView.tvSubStatus.text = when (item.status) {
                13 -> "Đã duyệt"
                14 -> "Từ chối duyệt"
                3 -> "Chờ duyệt / Chờ cho ý kiến"
                15 -> "Trả lại"
                else -> ""
            }
            // The note is stored Base64-encoded
            itemView.tvComment.text = "Nội dung phê duyệt (Nếu có)\n${Base64Utils.decode(item.note ?: "").toString(Charsets.UTF_8)}"
            // The file area is hidden on every row.
            itemView.constraintLayoutFile.visibility = View.GONE
        }
    }
}
