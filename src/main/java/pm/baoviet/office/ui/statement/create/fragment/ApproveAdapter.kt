/*
 * Shows an ordered list of contacts in a RecyclerView, where each row has a 1-based number, a
 * name, and up, down and delete icons. The adapter owns a private mutable list. submitList
 * replaces the whole list. itemUp, itemDown and deleteItem are called from the row icons, change
 * that list in place and then notify the view. Two flags, set through setEditable and isParallel,
 * decide which icons each row shows, and both setters redraw every row.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import pm.baoviet.office.R
import pm.baoviet.office.data.model.ContactModel

class ApproveAdapter : RecyclerView.Adapter<ApproveAdapter.ApproveAdapterViewholder>() {

    private val listData = mutableListOf<ContactModel>()

    /**
     * Returns the backing list itself typed as a read-only List, so a caller holding it sees later
     * reorders and deletions.
     */
    val currentList: List<ContactModel> get() = listData
    /**
     * When true, the up and down icons stay hidden even while editing, so only delete is offered.
     */
    private var isParallel = true
    private var isEditable = true

    /**
     * Matches by hashCode rather than by the passed position. It removes only the first match and
     * does nothing if there is none. The full refresh renumbers every row after the removal.
     */
    fun deleteItem(data: ContactModel, position: Int) {
        for (i in 0 until listData.size) {
            if (listData[i].hashCode() == data.hashCode()) {
                listData.removeAt(i)
                notifyDataSetChanged()
                break
            }
        }

    }

    /**
     * At position 0 nothing happens. For example, at 2 the rows at 2 and 1 swap, and both are
     * rebound so their numbers and captured click positions follow.
     */
    fun itemUp(currentPosition: Int) {
        if (currentPosition != 0) {
            Collections.swap(listData, currentPosition, currentPosition - 1)
            notifyItemMoved(currentPosition, currentPosition - 1)
            notifyItemChanged(currentPosition)
            notifyItemChanged(currentPosition - 1)
        }
    }

    /**
     * This mirrors itemUp: at the last index nothing happens, otherwise the row swaps with the one
     * below it and both are rebound.
     */
    fun itemDown(currentPosition: Int) {
        if (currentPosition != listData.size - 1) {
            Collections.swap(listData, currentPosition, currentPosition + 1)
            notifyItemMoved(currentPosition, currentPosition + 1)
            notifyItemChanged(currentPosition)
            notifyItemChanged(currentPosition + 1)
        }
    }

    inner class ApproveAdapterViewholder(v: View) : RecyclerView.ViewHolder(v) {

        fun bindData(item: ContactModel, position: Int) {
            itemView.apply {
                // The same position drives the visible number and the positions captured by the
                // click listeners below.
                findViewById<TextView>(R.id.tvStt).text = (position + 1).toString()
                // Uses displayName if it is non-empty, otherwise name, otherwise fullName.
                findViewById<TextView>(R.id.tvFullName).text = if (item.displayName.isNullOrEmpty()) item.name
                    ?: item.fullName
                else item.displayName

                if (isEditable) {
                    if (!isParallel) {
                        findViewById<ImageView>(R.id.imgUp).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.imgDown).visibility = View.VISIBLE
                    } else {
                        // INVISIBLE rather than GONE keeps the icon's space, so rows stay aligned.
                        findViewById<ImageView>(R.id.imgUp).visibility = View.INVISIBLE //isParallel
                        findViewById<ImageView>(R.id.imgDown).visibility = View.INVISIBLE //isParallel
                    }
                    findViewById<ImageView>(R.id.imgDelete).visibility = View.VISIBLE

                    // Listeners are reattached on every bind, so each captures the position from
                    // the latest bind.
                    findViewById<ImageView>(R.id.imgUp).setOnClickListener {
                        itemUp(position)
                    }

                    findViewById<ImageView>(R.id.imgDown).setOnClickListener {
                        itemDown(position)
                    }

                    findViewById<ImageView>(R.id.imgDelete).setOnClickListener {
                        deleteItem(item, position)
                    }
                } else {
                    findViewById<ImageView>(R.id.imgUp).visibility = View.INVISIBLE //invisible
                    findViewById<ImageView>(R.id.imgDown).visibility = View.INVISIBLE
                    findViewById<ImageView>(R.id.imgDelete).visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApproveAdapterViewholder {
        // With attachToRoot false the view gets its layout params from the parent, and
        // RecyclerView attaches it itself.
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.item_approval, parent, false)
        return ApproveAdapterViewholder(view)
    }

    override fun getItemCount() = listData.size


    override fun onBindViewHolder(holder: ApproveAdapterViewholder, position: Int) {
        holder.bindData(listData[position], position)
    }


    /**
     * Copies the elements into the adapter's own list, so later changes to values do not show
     * here.
     */
    fun submitList(values: List<ContactModel>) {
        listData.clear()
        listData.addAll(values)
        notifyDataSetChanged()
    }

    fun setEditable(isEditable: Boolean) {
        this.isEditable = isEditable
        notifyDataSetChanged()
    }

    fun isParallel(isParallel: Boolean) {
        this.isParallel = isParallel
        notifyDataSetChanged()
    }

}
