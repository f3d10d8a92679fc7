/*
 * Displays the contacts in executorList as item_user_selected rows with avatar text, a name and a
 * delete icon, and lets a caller set, add, remove or clear them. The list object is never swapped:
 * assignments copy into it and redraw all rows. A delete tap removes the contact, empties the
 * list, and then passes the contact to onUnselectListener.
 */
package pm.baoviet.office.ui.dialog.multiselectexecutor.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.utils.ext.inflateExt
import kotlinx.android.synthetic.main.item_user_selected.view.*
import pm.baoviet.office.R
import pm.baoviet.office.data.model.Contact

class SelectedDanhSachDoanAdapter : RecyclerView.Adapter<SelectedDanhSachDoanAdapter.SelectedExecutorHolder>() {

    var onUnselectListener: OnUnselectListener? = null
    var executorList = mutableListOf<Contact>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * The var already generates setOnUnselectListener for the JVM, so this needs another JVM name.
     * Java callers use setOnUnselectListenerOf.
     */
    @JvmName("setOnUnselectListenerOf")
    fun setOnUnselectListener(listener: OnUnselectListener?) {
        onUnselectListener = listener
    }

    /**
     * Renamed for the same clash with the property accessors. This returns the live list, so
     * changes made through it skip any notify call.
     */
    @JvmName("getExecutorListOf")
    fun getExecutorList(): MutableList<Contact> = executorList

    @JvmName("setExecutorListOf")
    fun setExecutorList(list: List<Contact>) {
        executorList = list.toMutableList()
    }

    fun addExecutor(contact: Contact) {
        // Duplicates are judged by equals, whereas removeExecutor compares only id.
        if (executorList.contains(contact)) {
            return
        }
        executorList.add(contact)
        notifyDataSetChanged()
    }

    fun removeExecutor(contact: Contact) {
        for (i in executorList.size - 1 downTo 0) {
            if (executorList[i].id == contact.id) {
                executorList.removeAt(i)
                notifyItemRemoved(i)
                break
            }
        }
    }

    fun clearExecutorSelected() {
        executorList.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedExecutorHolder {
        val view = parent.inflateExt(R.layout.item_user_selected)
        return SelectedExecutorHolder(view)
    }

    override fun getItemCount() = executorList.size

    override fun onBindViewHolder(parentHolder: SelectedExecutorHolder, pos: Int) {
        val contact = executorList[pos]

        parentHolder.itemView.apply {
            // Local contacts show name and others show fullName. avatarName is used in both cases.
            if (contact.isLocalContact) {
                tv_avatar.text = contact.avatarName
                tv_name.text = contact.name
            } else {
                tv_avatar.text = contact.avatarName
                tv_name.text = contact.fullName
            }
            img_delete.setOnClickListener {
                removeExecutor(contact)
                clearExecutorSelected()
                onUnselectListener?.onUnSelect(contact)
            }
        }
    }

    class SelectedExecutorHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnUnselectListener {
        fun onUnSelect(contact: Contact)
    }
}
