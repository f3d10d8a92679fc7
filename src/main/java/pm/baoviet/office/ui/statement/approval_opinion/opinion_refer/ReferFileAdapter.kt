/*
 * Shows a list of picked images in a RecyclerView, one row each, with the image name and a delete
 * control. Tapping delete hands the row's image and index to the callback given at construction.
 * setFile copies the entries into the adapter's own list and redraws every row, so the adapter
 * shows only what the last setFile call passed.
 */
package pm.baoviet.office.ui.statement.approval_opinion.opinion_refer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.esafirm.imagepicker.model.Image

import kotlinx.android.synthetic.main.item_user_accept.view.*

import pm.baoviet.office.R

class ReferFileAdapter(private val callback: (Image, Int) -> Unit) : RecyclerView.Adapter<ReferFileAdapter.ReferFileAdapterViewHolder>() {

    private val listFiles = mutableListOf<Image>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferFileAdapterViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val v = inflater.inflate(R.layout.item_user_accept, parent, false)
        return ReferFileAdapterViewHolder(v)
    }

    override fun getItemCount(): Int {
        return listFiles.size
    }

    override fun onBindViewHolder(holder: ReferFileAdapterViewHolder, position: Int) {
        // The index passed along is the one from this bind, and setFile rebinds every row so the
        // index matches the current list.
        holder.bindData(listFiles[position], position)
    }

    fun setFile(values: List<Image>) {
        listFiles.clear()
        listFiles.addAll(values)
        notifyDataSetChanged()
    }

    inner class ReferFileAdapterViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        fun bindData(item: Image, position: Int) {
            itemView.apply {
                // The safe call means a row without a delete view binds with no delete action
                // instead of failing.
                tvDelete?.setOnClickListener {
                    callback.invoke(item, position)
                }
                tvName.text = item.name
            }
        }
    }
}
