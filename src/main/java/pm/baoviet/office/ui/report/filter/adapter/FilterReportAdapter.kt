/*
 * Supplies a RecyclerView with a fixed fifteen rows, each inflated from the filter report item
 * layout with no data bound to it. A tap on any row goes to the optional onItemClick callback with
 * the row's position.
 */
package pm.baoviet.office.ui.report.filter.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.base.OnItemClick
import com.utils.ext.inflateExt

import pm.baoviet.office.R

class FilterReportAdapter : RecyclerView.Adapter<FilterReportAdapter.BoLocHolder>() {

    var onItemClick: OnItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoLocHolder {
        val view = parent.inflateExt(R.layout.item_filter_report)
        return BoLocHolder(view)
    }

    override fun onBindViewHolder(holder: BoLocHolder, position: Int) {
        // The position is read from adapterPosition when the tap happens, so it stays current if
        // rows shift. With no callback set, the tap is ignored.
        holder.itemView.setOnClickListener { onItemClick?.onItemClickListener(it, holder.adapterPosition) }
    }

    override fun getItemCount(): Int {
        return 15
    }

    class BoLocHolder(view: View) : RecyclerView.ViewHolder(view)
}
