/*
 * Keeps an in-memory list of attached files and shows each one as a row with its name and a delete
 * button. setFile replaces the whole list and redraws it, and addFile appends one file and
 * animates only the new row. Tapping a row's delete button removes that file and refreshes every
 * row. getCurrentList returns the live backing list, so changes made through it skip the notify
 * calls.
 */
package pm.baoviet.office.ui.statement.approval_opinion.opinion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pm.baoviet.office.R
import pm.baoviet.office.data.model.request.AttachFile

class NewFileAdapter : RecyclerView.Adapter<NewFileAdapter.NewFileAdapterViewHolder>() {

    private val listFiles: MutableList<AttachFile> = mutableListOf()

    fun getCurrentList() = listFiles

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewFileAdapterViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The third argument is false because RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.item_user_accept, parent, false)
        return NewFileAdapterViewHolder(view)
    }

    override fun getItemCount() = listFiles.size

    override fun onBindViewHolder(holder: NewFileAdapterViewHolder, position: Int) {
        holder.bindData(listFiles[position], position)
    }

    fun setFile(values: List<AttachFile>) {
        listFiles.clear()
        listFiles.addAll(values)
        notifyDataSetChanged()
    }

    fun addFile(attachFile: AttachFile) {
        listFiles.add(attachFile)
        // After the add, the new item sits at the last index; a list of 2 grows to 3 and reports
        // insertion at 2.
        notifyItemInserted(listFiles.size - 1)
    }

    fun deleteFile(file: AttachFile, position: Int) {
        // Removal goes by equality and drops the first matching element.
        listFiles.remove(file)
        notifyDataSetChanged()
    }

    inner class NewFileAdapterViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        fun bindData(item: AttachFile, position: Int) {
            val view = itemView
            // The safe call means a row layout without tvDelete simply gets no delete handler.
            view.findViewById<ImageView>(R.id.tvDelete)?.setOnClickListener {
                deleteFile(item, position)
            }
            val name = view.findViewById<TextView>(R.id.tvName)
            name.text = item.name
        }
    }
}
