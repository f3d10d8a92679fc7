/*
 * Shows a list of approval-opinion history entries in a RecyclerView. Each row shows a formatted
 * time, the action, user and department, a decoded note, and a nested list of attached file names.
 * `setListData` replaces the whole list and redraws every row. When a row with files is bound, its
 * holder refills the shared `listFile` and then reads `adapterFile`. That getter builds a new
 * adapter that copies `listFile` at that moment, so the list must be filled before the property is
 * read.
 */
package pm.baoviet.office.ui.statement.approval_opinion.opinion_history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.util.Base64Utils

import kotlinx.android.synthetic.main.item_history_approval_opinion.view.rcvListFile
import kotlinx.android.synthetic.main.item_history_approval_opinion.view.tvAction
import kotlinx.android.synthetic.main.item_history_approval_opinion.view.tvContent
import kotlinx.android.synthetic.main.item_history_approval_opinion.view.tvDeparment
import kotlinx.android.synthetic.main.item_history_approval_opinion.view.tvName
import kotlinx.android.synthetic.main.item_history_approval_opinion.view.txtTime
import kotlinx.android.synthetic.main.item_user_accept.view.tvDelete

import pm.baoviet.office.R
import pm.baoviet.office.data.model.OpinionHistoryModel
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.utils.DateTimeUtil

class HistoryOpinionAdapter : RecyclerView.Adapter<HistoryOpinionAdapter.HistoryOpinionAdapterViewHolder>() {

    /**
     * Rows shown in order; only `setListData` changes this list.
     */
    private val listData = mutableListOf<OpinionHistoryModel>()
    /**
     * Files of the row being bound; each file adapter keeps its own copy of this list.
     */
    private val listFile = mutableListOf<AttachFile>()

    // A new file adapter is created on every access
    private val adapterFile
        get() = object : RecyclerView.Adapter<ViewHolderFile>() {
            // The copy is taken when the adapter is built, so later clearing of `listFile` for
            // other rows leaves the files of rows already bound unchanged.
            private val files = listFile.toList()

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderFile {
                // The view is inflated with attach set to false because RecyclerView attaches the
                // view itself.
                val itemView = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.item_user_accept, parent, false)
                return ViewHolderFile(itemView)
            }

            override fun onBindViewHolder(holder: ViewHolderFile, position: Int) {
                holder.onBindData(files[position], position)
            }

            override fun getItemCount(): Int {
                return files.size
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryOpinionAdapterViewHolder {
        val itemView = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.item_history_approval_opinion, parent, false)
        return HistoryOpinionAdapterViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: HistoryOpinionAdapterViewHolder, position: Int) {
        holder.bindData(listData[position], position)
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list are
     * not shown; an empty list shows no rows.
     */
    fun setListData(values: List<OpinionHistoryModel>) {
        listData.clear()
        listData.addAll(values)
        // Every visible row is rebound, including its nested file list.
        notifyDataSetChanged()
    }

    inner class HistoryOpinionAdapterViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        fun bindData(item: OpinionHistoryModel, position: Int) {
            itemView.run {
                // A value in the form year-month-dayThh:mm:ss.SSSZ is rewritten as day/month/year
                // hours:minutes by `getDateTime`.
                if (item.dateChange != null) {
                    txtTime.text = getDateTime(item.dateChange!!)
                } else {
                    // Without a date the text is cleared and the hint is set.
                    txtTime.text = ""
                    txtTime.hint = "Nội dung"
                }
                tvAction.text = item.action
                tvName.text = item.userName
                tvDeparment.text = item.departmentName
                // The note is Base64 text decoded as UTF-8; with no note the content view is
                // cleared.
                if (item.note != null) {
                    tvContent.text = "Nội dung (Nếu có):\n${Base64Utils.decode(item.note!!).toString(Charsets.UTF_8)}"
                } else {
                    tvContent.text = ""
                }
                // A null or empty file list hides the nested list, so a row without attachments
                // takes no space for it.
                if (item.listFileInfo.isNullOrEmpty()) {
                    rcvListFile.visibility = View.GONE
                } else {
                    rcvListFile.visibility = View.VISIBLE
                    // Each bind gets a fresh file adapter holding a copy of this item's files.
                    listFile.clear()
                    listFile.addAll(item.listFileInfo ?: listOf())
                    rcvListFile.adapter = adapterFile
                }
            }
        }

        /**
         * Input and output patterns are passed to `DateTimeUtil.convertDate`; the input pattern
         * expects milliseconds and a literal Z.
         */
        private fun getDateTime(dateString: String): String {
            return DateTimeUtil.convertDate(
                dateString,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "dd/MM/yyyy HH:mm"
            )
        }
    }

    /**
     * Holder for one attached file, built from the `item_user_accept` layout.
     */
    private inner class ViewHolderFile(v: View) : RecyclerView.ViewHolder(v) {
        fun onBindData(item: AttachFile, position: Int) {
            itemView.run {
                // This list has no delete action, so the delete control from that layout is hidden
                // on every bind.
                tvDelete.visibility = View.GONE
                tvName.text = item.name
            }
        }
    }
}
