/*
 * Keeps the place rows in its own list and binds each name and button. Subclasses set onCheckIn to
 * send the press on to their own listener interface.
 */
package pm.baoviet.office.ui.statement.statement.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pm.baoviet.office.R
import pm.baoviet.office.data.model.LocationAddress

/**
 * The places of a business trip, each with a check-in button whose press calls [onCheckIn] with its position.
 */
open class CheckInAdapter : RecyclerView.Adapter<CheckInAdapter.MyViewHolder>() {

    private val list: MutableList<LocationAddress> = ArrayList()

    /**
     * Null until a subclass sets it; until then presses do nothing.
     */
    protected var onCheckIn: ((Int) -> Unit)? = null

    /**
     * Replaces the rows with the given list.
     */
    fun addData(data: List<LocationAddress>) {
        // The rows are copied, so later changes to the caller's list don't show.
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_destination, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.tvName.text = list[position].name
        holder.btnCheckIn.setOnClickListener {
            // adapterPosition is read at press time, so the index stays right after rows move; it
            // is -1 when the row has been removed.
            onCheckIn?.invoke(holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val tvName: TextView = item.findViewById(R.id.tv_name)
        val btnCheckIn: Button = item.findViewById(R.id.btn_check_in)
    }
}
