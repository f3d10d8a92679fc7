/*
 * Shows decoded key/value pairs as a list: setDecodeData copies a map into two parallel lists, and
 * each row binds the entry at its position from both lists into two text views.
 */
package pm.baoviet.office.ui.scancode.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.utils.ext.inflateExt
import pm.baoviet.office.R

class InfoDecodeAdapter : RecyclerView.Adapter<InfoDecodeAdapter.InfoViewHolder>() {
    private val listProperties = arrayListOf<String>()
    private val listDescription = arrayListOf<String>()

    /**
     * Keys and values are appended in the map's iteration order, which for a LinkedHashMap is
     * insertion order, so index i in both lists belongs to one entry; a null map adds nothing.
     */
    fun setDecodeData(mapProperties: LinkedHashMap<String, String>?) {
        mapProperties?.let {
            for (key in mapProperties.keys) {
                listProperties.add(key)
                val description = mapProperties.getValue(key)
                listDescription.add(description)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder =
        InfoViewHolder(parent.inflateExt(R.layout.item_info_decode))

    override fun getItemCount(): Int = if (listDescription.isEmpty()) 0 else listDescription.size

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        with(holder.itemView) {
            findViewById<TextView>(R.id.tvDescription).text = listDescription[position]
            findViewById<TextView>(R.id.tvProperties).text = listProperties[position]
        }
    }

    class InfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
