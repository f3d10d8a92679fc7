/*
 * Shows users by full name in item_friend rows, with a check mark on each row whose User has
 * isSelected set. Selection lives in the User objects themselves. The selection methods change
 * those flags and then ask RecyclerView to redraw, and getItemsSelected reads the flags back.
 * Every holder receives the adapter's own list, which is only cleared and refilled and never
 * replaced, so a click looks up the user now at that position and passes it to the listener given
 * at construction.
 */
package pm.baoviet.office.ui.statement.exchange.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.utils.ext.clickWithDebounce
import com.utils.ext.inflateExt
import pm.baoviet.office.R
import pm.baoviet.office.data.model.User

class MemberAdapter(var onItemClick: OnClickItemListener) :
    RecyclerView.Adapter<MemberAdapter.MemberHolder>() {

    /**
     * The same instance is handed to every holder, so it must be changed in place rather than
     * reassigned.
     */
    private var contactList = mutableListOf<User>()
    private var usersSelected = mutableListOf<User>()
    private var isViewType = false
    private var textSearch = ""

    fun setIsViewType(isViewType: Boolean) {
        this.isViewType = isViewType
    }

    fun setTextSearch(textSearch: String) {
        this.textSearch = textSearch
    }

    /**
     * Returns a new list of the users whose flag is set, in display order, or an empty list if
     * none are.
     */
    fun getItemsSelected(): List<User> {
        val listSelected = mutableListOf<User>()

        contactList.forEach {
            if (it.isSelected) {
                listSelected.add(it)
            }
        }
        return listSelected
    }

    /**
     * Clears the flag on every other user by id, leaves the given user's own flag unchanged, then
     * redraws all rows.
     */
    fun setSelected(contact: User) {
        val id = contact.id
        contactList.forEachIndexed { index, item ->
            if (item.id != id) {
                item.isSelected = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Each row whose id matches is cleared and redrawn on its own, so every duplicate of that id
     * is cleared.
     */
    fun unselect(contact: User) {
        contactList.forEachIndexed { index, item ->
            if (item.id == contact.id) {
                item.isSelected = false
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Keeps a copy of the given users, then clears each of them by id.
     */
    fun setUserUnselected(users: List<User>) {
        usersSelected.clear()
        usersSelected.addAll(users)

        usersSelected.forEach {
            unselect(it)
        }
    }

    /**
     * Marks the users in contacts whose id matches any entry in multiItemSelected, changing the
     * passed objects, then appends them after the current items without clearing first.
     */
    fun setContactList(
        contacts: List<User>,
        multiItemSelected: List<User>
    ) {
        if (multiItemSelected.isNotEmpty()) {
            multiItemSelected.forEach {
                setContactSelectedList(contacts, it)
            }
        }
        this.contactList.addAll(contacts)
        notifyDataSetChanged()
    }

    fun clearContactList() {
        textSearch = ""
        this.contactList.clear()
        notifyDataSetChanged()
    }

    fun setContactList(contactList: List<User>) {
        this.contactList.clear()
        this.contactList.addAll(contactList)
        notifyDataSetChanged()
    }

    /**
     * Returns the live list, so changes the caller makes to it skip the notify calls.
     */
    fun getListData(): MutableList<User> {
        return contactList
    }

    private fun setContactSelectedList(
        contact: List<User>,
        multiItem: User
    ) {
        if (contact.isNotEmpty()) {
            contact.forEach {
                if (it.id == multiItem.id) {
                    it.isSelected = true
                }
            }
        }
    }

    class MemberHolder(view: View, onClick: OnClickItemListener, users: List<User>) :
        RecyclerView.ViewHolder(view) {

        init {
            itemView.findViewById<RelativeLayout>(R.id.rlContainer).clickWithDebounce {
                // adapterPosition is -1 when the holder is detached or a full refresh is pending,
                // so the click is ignored then.
                val pos = adapterPosition
                if (pos == RecyclerView.NO_POSITION) return@clickWithDebounce
                onClick.onClickItem(view, pos, users[pos])
                // The mark appears at once, but bindData reads only isSelected, so it lasts only
                // until the row is rebound.
                val imgChecked = itemView.findViewById<ImageView>(R.id.imgChecked)
                imgChecked.visibility = View.VISIBLE
            }
        }

        fun bindData(contact: User) {
            val tvName = itemView.findViewById<TextView>(R.id.tv_name)

            tvName.text = contact.fullName

            val imgChecked = itemView.findViewById<ImageView>(R.id.imgChecked)
            imgChecked.visibility = if (contact.isSelected) View.VISIBLE else View.GONE


        }
    }

    //total cấp thuộc phòng ban
    private var totalLevel: Int = -1
    var assignByUserId: Int = -1

    fun setTotalLevel(totalLevel: Int) {
        this.totalLevel = totalLevel
    }

    interface OnClickItemListener {
        fun onClickItem(view: View, pos: Int, user: User)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberHolder {
        val view = parent.inflateExt(R.layout.item_friend)
        return MemberHolder(view, onItemClick, contactList)
    }

    override fun getItemCount(): Int {
        return contactList.size
    }

    override fun onBindViewHolder(executorHolder: MemberHolder, pos: Int) {
        executorHolder.bindData(contactList[pos])
    }

    fun updateUIMessageFail(index: Int, pos: Int) {
        notifyItemChanged(pos)
    }
}
