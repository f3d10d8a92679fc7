/*
 * Lists attached files. setData replaces the adapter's own list and redraws all rows. Each row
 * shows either a picture or a file-type icon, plus the file name and creation time. A debounced
 * row click is passed to listener with the row's current position. The owner uses that position to
 * index its own list of files.
 */
package pm.baoviet.office.ui.listviewattachfile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.base.OnItemClick
import com.utils.ext.inflateExt

import pm.baoviet.office.R
import pm.baoviet.office.data.model.request.AttachFileChat
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.clickWithDebounce
import pm.baoviet.office.utils.formatDateFromServerToShow
import pm.baoviet.office.utils.show

class ListViewAttachFileAdapter : RecyclerView.Adapter<ListViewAttachFileAdapter.AttachFileHolder>() {

    /**
     * The adapter keeps its own copy, so later changes to the caller's list do not reach the rows
     * until setData is called again.
     */
    private val attachFiles = mutableListOf<AttachFileChat>()

    var listener: OnItemClick? = null
    /**
     * Clears before adding, so calling this twice with the same list shows it once rather than
     * doubling the rows.
     */
    fun setData(attachFiles: List<AttachFileChat>) {
        this.attachFiles.clear()
        this.attachFiles.addAll(attachFiles)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachFileHolder {
        val view = parent.inflateExt(R.layout.custom_item_list_view_attach_file)
        return AttachFileHolder(view)
    }

    override fun getItemCount(): Int {
        return attachFiles.size
    }

    override fun onBindViewHolder(holder: AttachFileHolder, position: Int) {
        val item = attachFiles[position]
        holder.itemView.apply {
            //drawable
            if (item.fileType?.contains("image") == true) {
                val ivImage = findViewById<AppCompatImageView>(R.id.imvFile)
                // Image files load their picture from fileUrl into the thumbnail view.
                ivImage.show(item.fileUrl)
            } else {
                // Other files show an icon that AppUtils picks from the file type.
                findViewById<AppCompatImageView>(R.id.imvFile).setImageResource(
                    AppUtils.getDrawable(
                        item.fileType
                    )
                )
            }

            findViewById<TextView>(R.id.tvFileName).text = item.fileName
            //time
            findViewById<TextView>(R.id.tvCreate).text =
                item.createdAt?.formatDateFromServerToShow()

            // The listener is read at click time, so it can be set after rows are bound.
            clickWithDebounce { listener?.onItemClickListener(it, holder.adapterPosition) }
        }
    }

    class AttachFileHolder(view: View) : RecyclerView.ViewHolder(view)
}
