/*
 * Displays a fixed number of rows, each inflated from one layout and bound to no data, and passes
 * every row tap to the optional click callback.
 */
package pm.baoviet.office.ui.parcel.list.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.OnItemClick
import com.utils.ext.inflateExt
import pm.baoviet.office.R

class ParcelListAdapter : RecyclerView.Adapter<ParcelListAdapter.BuuPhamHolder>() {
    var onItemClick: OnItemClick? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuuPhamHolder {
        val view = parent.inflateExt(R.layout.item_buu_pham)
        return BuuPhamHolder(view)
    }

    // Fixed placeholder row count
    override fun getItemCount(): Int {
        return 6
    }

    override fun onBindViewHolder(holder: BuuPhamHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, so the callback gets the row's current
            // place in the adapter rather than where it was when bound.
            onItemClick?.onItemClickListener(it, holder.adapterPosition)
        }
    }

    class BuuPhamHolder(view: View) : RecyclerView.ViewHolder(view)
}
