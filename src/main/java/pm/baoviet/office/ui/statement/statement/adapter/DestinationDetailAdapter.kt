/*
 * Keeps its own copy of the history rows, filled by addData, and binds user, actual location and
 * date text into each row. The delete icon reports the row's current adapter position to the
 * listener.
 */
package pm.baoviet.office.ui.statement.statement.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pm.baoviet.office.R
import pm.baoviet.office.data.model.DestinationHistory

/**
 * The check-in history of a business trip: who checked in, where and when, with a delete button.
 */
class DestinationDetailAdapter : RecyclerView.Adapter<DestinationDetailAdapter.MyViewHolder>() {

    private val list: MutableList<DestinationHistory> = ArrayList()

    /**
     * Null until set; delete taps are ignored until then.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Replaces the rows with the given list.
     */
    fun addData(data: List<DestinationHistory>) {
        // Clearing first means the list shows exactly the given rows; an empty list empties the
        // view.
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_destination_history, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        holder.tvUserName.text = item.user_name
        holder.tvLocationActual.text = item.location_actual
        // The date text is shown as received, without any formatting.
        holder.tvDate.text = item.bvsysdate
        holder.ivDelete.setOnClickListener {
            // The adapter doesn't remove the row itself; its rows change only through addData.
            listener?.onClickDeteleImage(holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val tvUserName: TextView = item.findViewById(R.id.tv_user_name)
        val tvLocationActual: TextView = item.findViewById(R.id.tv_location_actual)
        val tvDate: TextView = item.findViewById(R.id.tv_date)
        val ivDelete: ImageView = item.findViewById(R.id.iv_delete)
    }

    interface OnItemClickListener {
        fun onClickDeteleImage(position: Int)
    }
}
