/*
 * Shows the users already chosen, each with a delete button. The list is filled from contacts
 * through submitData or replaced through selectedUser. addItem and removeItem change it one entry
 * at a time without calling the listener. Only the delete button both removes the entry and
 * reports it to the listener.
 */
package pm.baoviet.office.ui.dialog.searchuser

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.item_user_selected.view.*

import pm.baoviet.office.R
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.UserSearch

class UserSelectedAdapter : RecyclerView.Adapter<UserSelectedAdapter.ChooseUserAdapterViewHolder>() {

    private val listData = mutableListOf<UserSearch>()
    /**
     * Exposes the backing list itself, so edits made through it skip every adapter notification.
     */
    val currentList: MutableList<UserSearch> get() = listData

    /**
     * Replaces the selected users.
     */
    var selectedUser: List<UserSearch>
        get() = listData
        set(value) {
            listData.clear()
            listData.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * Lateinit: a delete tap before setOnItemChange throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: ChooseUserAdapterListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseUserAdapterViewHolder {
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return ChooseUserAdapterViewHolder(layoutInflater.inflate(R.layout.item_user_selected, parent, false))
    }

    override fun getItemCount() = listData.size

    override fun onBindViewHolder(holder: ChooseUserAdapterViewHolder, position: Int) {
        holder.onBindData(listData[position], position)
    }

    fun submitData(data: List<ContactModel>) {
        currentList.clear()
        currentList.addAll(data.map { it.convertToUserSearch() })
        notifyDataSetChanged()
    }

    fun addItem(item: UserSearch) {
        currentList.add(item)
        // After add, lastIndex is the new item's position.
        notifyItemInserted(listData.lastIndex)
    }

    fun removeItem(item: UserSearch) {
        if(currentList.isEmpty())
            return

        // Only the first entry with a matching userId is removed.
        for(index in 0 until currentList.size) {
            if(currentList[index].userId == item.userId)  {
                notifyItemRemoved(index)
                currentList.removeAt(index)
                break
            }
        }
    }

    private fun onDeleteItem(item: UserSearch, position: Int) {
        if(currentList.isEmpty())
            return

        // Removes by the item's current index, since the bound position can be stale after
        // earlier removals.
        val index = currentList.indexOf(item)
        if(index < 0)
            // An item no longer in the list is left alone, so a repeated tap removes nothing,
            // though the listener is still called.
            return
        currentList.removeAt(index)
        notifyItemRemoved(index)
    }

    fun setOnItemChange(listener: ChooseUserAdapterListener) {
        this.listener = listener
    }

    inner class ChooseUserAdapterViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        fun onBindData(item: UserSearch, position: Int) = with(itemView) {
            tv_avatar.text = (item.userName?.first() ?: "").toString()
            // Falls back to userName when displayName is null or empty.
            tv_name.text = if(item.displayName.isNullOrEmpty()) item.userName else item.displayName

            img_delete.setOnClickListener {
                // The list changes before the listener runs. The listener gets the bind-time
                // position, which can differ from the index actually removed.
                onDeleteItem(item, position)
                listener.onItemChange(item, position)
            }
        }
    }

    interface ChooseUserAdapterListener {
        fun onItemChange(item: UserSearch, position: Int)
    }
}
