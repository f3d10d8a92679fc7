/*
 * Shows the contacts held in executorList as item_user_selected rows, each with avatar text, a
 * name and a delete icon. Assigning executorList refills the same list object and redraws every
 * row, so the list returned by getExecutorList stays live. Tapping a delete icon removes that
 * contact, empties the whole list, and then reports the contact to onCanBoDauMoiUnselectListener.
 */
package pm.baoviet.office.ui.dialog.multiselectexecutor.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.utils.ext.inflateExt
import kotlinx.android.synthetic.main.item_user_selected.view.*
import pm.baoviet.office.R
import pm.baoviet.office.data.model.Contact

class SelectedCanBoDauMoiAdapter : RecyclerView.Adapter<SelectedCanBoDauMoiAdapter.SelectedExecutorHolder>() {

    var onCanBoDauMoiUnselectListener: OnCanBoDauMoiUnselectListener? = null
    /**
     * Clears and refills the existing list instead of replacing it, so references taken earlier
     * keep seeing the current items.
     */
    var executorList = mutableListOf<Contact>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    @JvmName("getExecutorListOf")
    fun getExecutorList(): MutableList<Contact> = executorList

    @JvmName("setExecutorListOf")
    fun setExecutorList(list: List<Contact>) {
        // Copies first, so the setter's clear cannot empty the source when the argument is this
        // adapter's own list.
        executorList = list.toMutableList()
    }

    fun addExecutor(contact: Contact) {
        if (executorList.contains(contact)) {
            return
        }
        executorList.add(contact)
        notifyDataSetChanged()
    }

    fun removeExecutor(contact: Contact) {
        // Scans from the end and removes only the last contact with a matching id, so ids [4, 9,
        // 4] minus 4 leave [4, 9]. When nothing matches, nothing changes.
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
                onCanBoDauMoiUnselectListener?.onUnSelectBoDauMoi(contact)
            }
        }
    }

    class SelectedExecutorHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnCanBoDauMoiUnselectListener {
        fun onUnSelectBoDauMoi(contact: Contact)
    }
}
