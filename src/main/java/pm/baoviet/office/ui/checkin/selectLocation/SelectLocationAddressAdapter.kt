/*
 * Shows check-in locations as name and address rows in a RecyclerView and reports a tapped row,
 * with its position and item, through OnItemClickListener. setData replaces the backing list and
 * addData appends to it, and both redraw the whole list. The click listener has to be set before
 * any row can be tapped.
 */
package pm.baoviet.office.ui.checkin.selectLocation

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pm.baoviet.office.R
import pm.baoviet.office.data.model.InforLocation

class SelectLocationAddressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list read by getItemCount and onBindViewHolder; it is public and mutable, so direct
     * edits only appear after a notify call.
     */
    var list = mutableListOf<InforLocation>()
    private lateinit var mOnItemClickListener: OnItemClickListener
    private lateinit var mContext: Context
    var isView: Boolean = false

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    /**
     * Clears first, so null or an empty list empties the adapter instead of keeping old rows; for
     * example, five rows followed by setData(null) leaves zero rows.
     */
    fun setData(arr: List<InforLocation>?) {
        list.clear()
        if (arr != null && arr.isNotEmpty()) {
            list.addAll(arr)
        }
        notifyDataSetChanged()
    }

    /**
     * Appends without clearing; null or empty input changes nothing and skips the refresh.
     */
    fun addData(arr: List<InforLocation>?) {
        if (arr != null && arr.isNotEmpty()) {
            list.addAll(arr)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_timekeeping_location, parent, false)
        mContext = parent.context
        return DestinationHolder(view)
    }

    override fun getItemCount(): Int {
        // Both branches give list.size, so an empty list yields 0.
        return if (list.isNotEmpty()) list.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = list[position]
        when (holder) {
            is DestinationHolder -> {
                holder.txtName.text = model.name
                holder.txtAddress.text = model.address
                // A new listener is set on each bind and replaces the one from the row's earlier
                // item, so a recycled row reports the item it now shows.
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        mOnItemClickListener.onClickSelectInfo(position, model)
                    }
                })
                // Passing null as the family applies the style to the default typeface, and the
                // styles are set again on every bind.
                holder.txtName.setTypeface(null,Typeface.BOLD)
                holder.txtAddress.setTypeface(null,Typeface.ITALIC)
            }
        }
    }

    /**
     * Finds the two text views once per inflated row, so binding does not search the view tree
     * again.
     */
    inner class DestinationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var txtName: TextView = itemView.findViewById(R.id.txtName)
        internal var txtAddress: TextView = itemView.findViewById(R.id.txtAddress)

    }

    interface OnItemClickListener {
        fun onClickSelectInfo(position: Int, item: InforLocation)
    }
}
