/*
 * Lists selected contacts as item_user_selected rows and returns their ids for a multi-select.
 * executorList keeps one list object, whose contents are replaced and redrawn on assignment.
 * Removal, whether from a row's delete icon or a direct call, drops every contact with the given
 * id. Only when something was dropped does it tell onEventItemListener through
 * onEventUnSelectContact.
 */
package pm.baoviet.office.ui.dialog.multiselectexecutor.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.utils.ext.inflateExt
import kotlinx.android.synthetic.main.item_user_selected.view.*
import pm.baoviet.office.R
import pm.baoviet.office.data.model.Contact

class SelectedExecutorAdapter : RecyclerView.Adapter<SelectedExecutorAdapter.SelectedExecutorHolder>() {

    var onEventItemListener: OnEventItemListener? = null
    var executorList = mutableListOf<Contact>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    @JvmName("setOnEventItemListenerOf")
    fun setOnEventItemListener(listener: OnEventItemListener?) {
        onEventItemListener = listener
    }

    @JvmName("getExecutorListOf")
    fun getExecutorList(): MutableList<Contact> = executorList

    @JvmName("setExecutorListOf")
    fun setExecutorList(list: List<Contact>) {
        executorList = list.toMutableList()
    }

    fun addExecutor(contact: Contact) {
        if (executorList.contains(contact)) {
            return
        }
        executorList.add(contact)
        notifyDataSetChanged()
    }

    /**
     * Collects the toString of each id whose contact has isSelected set and a non-null id, in list
     * order. Selected ids 5 and null plus an unselected 7 give ["5"]. An empty list gives an empty
     * result.
     */
    fun getMultiItemSelectedId(): ArrayList<String> {
        val contactIds: ArrayList<String> = ArrayList()
        for (contact in executorList) {
            if (contact.isSelected && contact.id != null) {
                contactIds.add(contact.id.toString())
            }
        }
        return contactIds
    }

    fun removeExecutor(contact: Contact) {
        // Keeps every contact with a different id, so all duplicates of that id go at once: ids
        // [1, 2, 1] minus 1 leave [2].
        val filterList = executorList.filter {
            it.id != contact.id
        }.toMutableList()
        // A drop in size means a match existed. With no match, neither the list nor the listener
        // is touched.
        if (filterList.size < executorList.size) {
            // Goes through the setter, which copies filterList into the existing list and redraws.
            executorList = filterList
            notifyDataSetChanged()
            onEventItemListener?.onEventUnSelectContact(contact)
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
            if (contact!!.isLocalContact) {
                tv_avatar.text = contact.avatarName
                tv_name.text = contact.name
            } else {
                tv_avatar.text = contact.avatarName
                tv_name.text = contact.fullName
            }
            img_delete.setOnClickListener {
                removeExecutor(contact)
            }
        }
    }

    class SelectedExecutorHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnEventItemListener {
        fun onEventUnSelectContact(contact: Contact)
    }
}
