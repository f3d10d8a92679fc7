/*
 * Keeps the contacts chosen in a multi-select dialog and shows each one as a row with avatar text,
 * a name and a delete icon. Every change goes through one private list, and RecyclerView is
 * notified after each one. Tapping a delete icon changes that list and then passes the contact to
 * OnUnselectListener.
 */
package pm.baoviet.office.ui.dialog.multiselectexecutor.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.utils.ext.inflateExt

import kotlinx.android.synthetic.main.item_user_selected.view.*

import pm.baoviet.office.R
import pm.baoviet.office.data.model.Contact

class SelectedNguoiThuHuongAdapter : RecyclerView.Adapter<SelectedNguoiThuHuongAdapter.SelectedExecutorHolder>() {
    /**
     * Backing list. The executorList getter returns this same mutable list, so anyone holding it
     * sees later changes.
     */
    private val executorItems = mutableListOf<Contact>()
    var onUnselectListener: OnUnselectListener? = null

    var executorList : List<Contact>
        get() = executorItems
        set(value) {
            executorItems.clear()
            executorItems.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * The properties already compile to JVM accessors with these names, so the JvmName renames
     * keep these explicit functions from clashing with them.
     */
    @JvmName("setOnUnselectListenerOf")
    fun setOnUnselectListener(listener: OnUnselectListener?) {
        onUnselectListener = listener
    }

    @JvmName("getExecutorListOf")
    fun getExecutorList(): List<Contact> = executorList

    @JvmName("setExecutorListOf")
    fun setExecutorList(list: List<Contact>) {
        // The list is copied first because the setter clears executorItems before adding; passing
        // the getter's own list would otherwise copy nothing.
        executorList = list.toList()
    }

    fun addExecutor(contact: Contact) {
        // Duplicates are found by Contact equality, while removeExecutor matches on id only.
        if (executorItems.contains(contact)) return
        executorItems.add(contact)
        notifyDataSetChanged()
    }

    fun removeExecutor(contact: Contact) {
        // The scan runs from the end and stops at the first hit, so only the last entry with a
        // matching id is removed. An id that isn't found changes nothing.
        for (i in executorItems.size - 1 downTo 0) {
            if (executorItems[i].id == contact.id) {
                executorItems.removeAt(i)
                notifyItemRemoved(i)
                return
            }
        }
    }

    fun clearExecutorSelected() {
        executorItems.clear()
        notifyDataSetChanged()
    }

    class SelectedExecutorHolder(view : View) : RecyclerView.ViewHolder(view)

    interface OnUnselectListener {
        fun onUnSelect(contact: Contact)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedExecutorHolder {
        return SelectedExecutorHolder(parent.inflateExt(R.layout.item_user_selected))
    }

    override fun getItemCount(): Int {
        return executorItems.size
    }

    override fun onBindViewHolder(parentHolder: SelectedExecutorHolder, pos: Int) {
        val contact = executorItems[pos]
        with(parentHolder.itemView) {
            // Local contacts show name and the others show fullName. The avatar text is the same
            // in both branches.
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
                // The listener is called only after the adapter's list has already changed.
                onUnselectListener?.onUnSelect(contact)
            }
        }
    }
}
