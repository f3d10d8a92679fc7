/*
 * Shows a list of place-name strings, each with a delete icon that appears only while enabled. The
 * adapter never removes items itself. A tap on delete passes the string and its bound position to
 * the constructor callback, and the owner is expected to push a new list through setList. Both
 * setList and setEnable redraw all rows.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import pm.baoviet.office.R

class CollaborateAdapter(private val callback: (deleteItem: String, position: Int) -> Unit) :
    androidx.recyclerview.widget.RecyclerView.Adapter<CollaborateAdapter.CollaborateAdapterHolder>() {

    private val listPlace = mutableListOf<String>()
    /**
     * Starts false, so delete icons stay hidden until setEnable(true) is called.
     */
    private var isEnable: Boolean = false

    inner class CollaborateAdapterHolder(v: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(v) {

        fun bindData(item: String, position: Int) {
            itemView.apply {
                // GONE frees the icon's space for the name when deletion is off.
                findViewById<AppCompatImageView>(R.id.imvDeleteDiaDiem).visibility =
                        if (isEnable) View.VISIBLE else View.GONE

                findViewById<AppCompatImageView>(R.id.imvDeleteDiaDiem).setOnClickListener {
                    // The position is the one captured at bind time.
                    callback.invoke(item , position)
                }
                findViewById<TextView>(R.id.tv_place_name).text = item
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollaborateAdapterHolder {
        return CollaborateAdapterHolder(
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.item_place, parent, false)
        )

    }

    override fun getItemCount() = listPlace.size


    override fun onBindViewHolder(holder: CollaborateAdapterHolder, position: Int) {
        holder.bindData(listPlace[position], position)
    }


    /**
     * Copies values in order, keeping duplicates, and rebinds every row.
     */
    fun setList(values: List<String>) {
        listPlace.clear()
        listPlace.addAll(values)
        notifyDataSetChanged()
    }

    fun setEnable(isEnable: Boolean) {
        this.isEnable = isEnable
        notifyDataSetChanged()
    }

}
