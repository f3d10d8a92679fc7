package pm.baoviet.office.ui.dialog.multiselectexecutor.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.utils.ext.inflateExt
import kotlinx.android.synthetic.main.item_user_selected.view.*
import pm.baoviet.office.R
import pm.baoviet.office.data.model.ContactModel

/**
 * Same as the Contact version but for ContactModel; deleting one chip keeps the rest.
 */
class SelectedExecutorUserAdapter : RecyclerView.Adapter<SelectedExecutorUserAdapter.SelectedExecutorHolder>() {

    var onEventItemListener: OnEventItemListener? = null
    /**
     * Assigning copies the items into the held list and redraws the whole list.
     */
    var executorList = mutableListOf<ContactModel>()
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
    fun getExecutorList(): MutableList<ContactModel> = executorList

    @JvmName("setExecutorListOf")
    fun setExecutorList(list: List<ContactModel>) {
        executorList = list.toMutableList()
    }

    fun addExecutor(contact: ContactModel) {
        if (executorList.contains(contact)) {
            return
        }
        executorList.add(contact)
        notifyDataSetChanged()
    }

    /**
     * Collects ids of entries flagged isSelected, skipping null ids, as strings.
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

    /**
     * Removes all entries sharing the contact's id; no change and no callback when none match.
     */
    fun removeExecutor(contact: ContactModel) {
        val filterList = executorList.filter {
            it.id != contact.id
        }.toMutableList()
        if (filterList.size < executorList.size) {
            // The setter copies filterList into the held list and redraws.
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
            // Local contacts show name, others fullName.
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
        fun onEventUnSelectContact(contact: ContactModel?)
    }
}
