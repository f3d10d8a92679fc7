/*
 * Shows a list of history opinion records in a RecyclerView, one row per record, using the
 * item_history_survey layout. addData replaces the whole list and then redraws. onCreateViewHolder
 * inflates a row and keeps its text views in a DestinationHolder. onBindViewHolder then copies the
 * fields of the record at that position into those views.
 */
package pm.baoviet.office.ui.task.historySurvey

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pm.baoviet.office.R
import pm.baoviet.office.data.model.HistoryOpinionResponse

class HistorySurveyAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var list: MutableList<HistoryOpinionResponse.HistoryOpinionModel> = mutableListOf()
    private lateinit var mContext: Context
    private var onItemClickListener: OnItemClickListener? = null
    var isView = false

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener
    }

    /**
     * Clears the list before refilling it, so each call replaces the rows rather than adding to
     * them. A null or empty argument leaves no rows: calling addData(null) after three rows brings
     * the item count from 3 to 0. notifyDataSetChanged redraws every row, because no per-item
     * change is tracked.
     */
    fun addData(arr: List<HistoryOpinionResponse.HistoryOpinionModel>?) {
        list.clear()
        if (!arr.isNullOrEmpty()) {
            list.addAll(arr)
        }
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        mContext = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_history_survey, parent, false)
        viewHolder = DestinationHolder(view)
        return viewHolder
    }

    /**
     * Gives the same value as list.size: an empty list yields 0.
     */
    override fun getItemCount(): Int = if (list.isNotEmpty()) {
        list.size
    } else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val model = list[pos]
        // This cast holds because onCreateViewHolder creates only DestinationHolder instances.
        holder as DestinationHolder
        holder.txtTime.text = model.dateChange
        holder.txtTask.text = model.action
        holder.txtName.text = model.userName
        holder.txtPosition.text = model.position
        holder.txtStatus.text = model.vote
        holder.txtContent.text = model.note
        holder.txtNameFile.text = model.filePath

    }

    /**
     * Looks up each TextView once when the row is created, so binding a row only assigns text.
     */
    inner class DestinationHolder(view: View) : RecyclerView.ViewHolder(view) {

        internal var txtTime: TextView = itemView.findViewById(R.id.txtTime)
        internal var txtTask: TextView = itemView.findViewById(R.id.txtTask)
        internal var txtName: TextView = itemView.findViewById(R.id.txtName)
        internal var txtPosition: TextView = itemView.findViewById(R.id.txtPosition)
        internal var txtStatus: TextView = itemView.findViewById(R.id.txtStatus)
        internal var txtContent: TextView = itemView.findViewById(R.id.txtContent)
        internal var txtNameFile: TextView = itemView.findViewById(R.id.txtNameFile)
    }

    interface OnItemClickListener {
        fun onClickSelectInfo(position: Int, info: String);
    }
}
