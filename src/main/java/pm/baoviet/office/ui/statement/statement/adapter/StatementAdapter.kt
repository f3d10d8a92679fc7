/*
 * Holds the statements of a paged list: setContentData replaces all rows, addListContentInLoadMore
 * appends a page with a range insert, and resetContentData empties the list. Each row shows the
 * staff name, the creation date and time, the proposal number and name, a status text and, for
 * statements awaiting approval, the approval counts. Row backgrounds alternate between two
 * colours. Clicks are debounced, long clicks are consumed, and all three callbacks get the
 * position at the time of the event.
 */
package pm.baoviet.office.ui.statement.statement.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.utils.ext.clickWithDebounce
import com.utils.ext.hide
import com.utils.ext.show

import pm.baoviet.office.R
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.setTextBold

/**
 * The plain (not grouped by department) list of statements, in the row form of StatementSection;
 * clicks, long clicks and the awaiting-approval icon go to the listener with the row position.
 */
class StatementAdapter(private val listener: OnItemClickListener) : RecyclerView.Adapter<StatementAdapter.MyViewHolder>() {

    private val listContent: MutableList<Content> = ArrayList()

    val listSize: Int
        get() = listContent.size

    fun resetContentData() {
        listContent.clear()
        notifyDataSetChanged()
    }

    fun setContentData(list: List<Content>) {
        listContent.clear()
        listContent.addAll(list)
        notifyDataSetChanged()
    }

    fun addListContentInLoadMore(list: List<Content>) {
        // The old size is taken before adding, so the insert range starts at the first new row;
        // with 20 rows and 10 more, rows 20 to 29 are inserted.
        val start = listContent.size
        listContent.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun getContentStatement(position: Int): Content {
        // Throws IndexOutOfBoundsException for a position outside the list, such as -1 from a
        // removed row.
        return listContent[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_phe_duyet, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = listContent[position]
        val context = holder.itemView.context
        holder.tvTitle.text = data.staffName
        // Both texts come from the same createDate; hh:mm a is 12-hour, so 14:05 shows as 02:05
        // PM.
        holder.tvDate.text = DateTimeUtil.toStringWithFormat(data.createDate, "dd/MM/yyyy")
        holder.tvTime.text = DateTimeUtil.toStringWithFormat(data.createDate, "hh:mm a")
        // Without a number only the name shows; with one, number and name are joined by a space,
        // as in "12 name".
        holder.tvContent.text =
            if (data.proposalNumber.isNullOrEmpty()) data.proposalName.toString()
            else "${data.proposalNumber} ${data.proposalName}"
        // Even positions get the tinted colour and odd ones white, so a row's colour changes when
        // rows shift.
        holder.llContain.setBackgroundColor(Color.parseColor(if (position % 2 == 0) "#E9F4FC" else "#ffffff"))
        // Only statements awaiting approval (3) or passed by the secretary (10) show the icon.
        val showIcon = data.status == 3 || data.status == 10
        holder.ivChoDuyet.visibility = if (showIcon) View.VISIBLE else View.GONE
        // The padding view shows exactly when the icon is hidden.
        holder.viewPadding.visibility = if (showIcon) View.GONE else View.VISIBLE
        // Status codes not listed here leave the status text empty.
        holder.tvStatus.text = when (data.status) {
            1 -> context.getString(R.string.status_luu_tam)
            3 -> context.getString(R.string.status_cho_phe_duyet)
            10 -> context.getString(R.string.status_thu_ky_da_thong_qua)
            11 -> context.getString(R.string.status_thu_ky_tu_choi_thong_qua)
            13 -> context.getString(R.string.status_da_duyet)
            14 -> context.getString(R.string.status_tu_choi_duyet)
            15 -> context.getString(R.string.status_tra_lai)
            else -> ""
        }
        // Cleared on every bind, because a recycled row could still hold the counts of an earlier
        // status-3 row.
        holder.tvStatusBtgd.text = ""
        if (data.status == 3) {
            // As StatementSection: the counts follow the bold label, for example "<label> 2/4", and the
            // BTGD line shows only when both its counts are present and neither is zero.
            val label = context.getString(R.string.status_cho_phe_duyet)
            // When either count is null, the plain label set above stays.
            if (data.countNoApprovedOther != null && data.countAllApprovedOther != null)
                holder.tvStatus.setTextBold(label, "$label ${data.countNoApprovedOther}/${data.countAllApprovedOther}")
            if (data.countAllApprovedBTGD != null && data.countNoApprovedBTGD != null && data.countAllApprovedBTGD != 0 && data.countNoApprovedBTGD != 0) {
                val labelBtgd = context.getString(R.string.status_cho_phe_duyet_btgd)
                holder.tvStatusBtgd.setTextBold(labelBtgd, "$labelBtgd ${data.countNoApprovedBTGD}/${data.countAllApprovedBTGD}")
            }
        }
        // The related-item line shows only when parentId is set.
        if (data.parentId != null) {
            holder.llTTLienQuan.show()
            holder.tvNumTTLienQuan.text = data.parentNumber
        } else holder.llTTLienQuan.hide()
        // Listeners are set again on every bind, replacing those of the row's previous item.
        holder.ivChoDuyet.clickWithDebounce {
            listener.onIconChoDuyet(it, holder.adapterPosition)
        }
        holder.itemView.clickWithDebounce {
            listener.onItemClickListener(it, holder.adapterPosition)
        }
        holder.itemView.setOnLongClickListener {
            listener.onItemLongClickListener(it, holder.adapterPosition)
            // Returning true consumes the long press so no click follows it.
            true
        }
    }

    override fun getItemCount(): Int {
        return listContent.size
    }

    class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val llContain: LinearLayout = item.findViewById(R.id.ll_contain)
        val tvTitle: MaterialTextView = item.findViewById(R.id.tv_title_phe_duyet)
        val tvDate: MaterialTextView = item.findViewById(R.id.tv_date_phe_duyet)
        val tvTime: MaterialTextView = item.findViewById(R.id.tv_time_phe_duyet)
        val tvContent: MaterialTextView = item.findViewById(R.id.tv_content_phe_duyet)
        val ivChoDuyet: AppCompatImageView = item.findViewById(R.id.iv_cho_phe_duyet)
        val viewPadding: View = item.findViewById(R.id.view_padding)
        val tvStatus: TextView = item.findViewById(R.id.tv_status)
        val tvStatusBtgd: TextView = item.findViewById(R.id.tv_status_btgd)
        val llTTLienQuan: LinearLayout = item.findViewById(R.id.llTTLienQuan)
        val tvNumTTLienQuan: TextView = item.findViewById(R.id.tvNumTTLienQuan)
    }

    /**
     * Each callback gets the tapped view and the adapter position, which is -1 if the row was
     * removed in the meantime.
     */
    interface OnItemClickListener {
        fun onItemClickListener(view: View, position: Int)
        fun onItemLongClickListener(view: View, pos: Int)
        fun onIconChoDuyet(view: View, pos: Int)
    }
}
