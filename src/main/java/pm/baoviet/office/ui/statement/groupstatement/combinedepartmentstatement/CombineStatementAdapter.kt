/*
 * Shows BVCombineStatement items in a RecyclerView, one row each with its name and number, and
 * passes taps to an optional callback. add replaces the whole list and redraws every row. Each
 * holder sets its click listener once, when it is created. A tap reads the list and the row's
 * position at the moment it happens, so a list swapped in by add is what the callback receives.
 */
package pm.baoviet.office.ui.statement.groupstatement.combinedepartmentstatement

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pm.baoviet.office.R
import pm.baoviet.office.data.model.BVCombineStatement
import pm.baoviet.office.utils.listener.RecyclerViewCallbacks

class CombineStatementAdapter(val context: Context) : RecyclerView.Adapter<CombineStatementAdapter.MyViewHolder>() {

    var combineStatements: List<BVCombineStatement> = ArrayList()
    private var selectedItem = -1
    var callback: RecyclerViewCallbacks<BVCombineStatement>? = null

    /**
     * The given list is stored in place of the old one, not merged with it, and
     * notifyDataSetChanged redraws every visible row.
     */
    fun add(combineStatements: List<BVCombineStatement>) {
        this.combineStatements = combineStatements
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val statement = combineStatements[position]
        holder.tvName.text = statement.name
        // number is turned into text with toString before it is set on the TextView.
        holder.tvCount.text = statement.number.toString()
    }

    fun setOnClick(click: RecyclerViewCallbacks<BVCombineStatement>) {
        callback = click
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_combine_statement, parent, false)
        return MyViewHolder(view)
    }


    override fun getItemCount(): Int {
        return combineStatements.size
    }

    inner class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var tvName: TextView
        var tvCount: TextView
        var layout: RelativeLayout
        private fun setClickListener(view: View) {
            // callback is checked on each tap, so a callback set after the rows are created still
            // receives clicks; while it is null, taps are ignored.
            view.setOnClickListener { v ->
                if (callback != null) {
                    callback!!.onItemClick(v, adapterPosition, combineStatements[adapterPosition])
                }
            }
        }

        init {
            tvName = itemView.findViewById(pm.baoviet.office.uat.R.id.tv_name)
            tvCount = itemView.findViewById(R.id.tv_count)
            layout = itemView.findViewById(R.id.rl_item)
            // Only the rl_item view receives the click listener, so taps on it are the only ones
            // forwarded to the callback.
            setClickListener(layout)
        }

    }
}
