/*
 * Adapter that shows read-by users by full name. It keeps its own copy of the list, which
 * setContactList replaces in full, and each row binds the name and hides the check mark image.
 */
package pm.baoviet.office.ui.dialog.memberlist

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.utils.ext.hide
import com.utils.ext.inflateExt

import pm.baoviet.office.R
import pm.baoviet.office.data.model.UserRead

class UserReadAdapter() : RecyclerView.Adapter<UserReadAdapter.MemberHolder>() {
    /**
     * Owned copy that only setContactList changes, so the caller's list can change afterwards
     * without affecting the rows.
     */
    private val contactList = ArrayList<UserRead>()

    fun setContactList(contactList: ArrayList<UserRead>) {
        // Clearing first means an empty input leaves no rows, and calling twice with the same list
        // does not duplicate entries.
        this.contactList.clear()
        this.contactList.addAll(contactList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberHolder {
        return MemberHolder(parent.inflateExt(R.layout.item_friend))
    }

    override fun getItemCount(): Int = contactList.size

    override fun onBindViewHolder(executorHolder: MemberHolder, pos: Int) {
        executorHolder.bindData(contactList[pos])
    }

    class MemberHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        fun bindData(contact: UserRead) {
            // Views are looked up again on every bind instead of being kept in the holder.
            val userName = itemView.findViewById<TextView>(R.id.tv_name)
            userName.text = contact.fullName
            val imgChecked = itemView.findViewById<ImageView>(R.id.imgChecked)
            // The check mark in the item layout is hidden on every bind, so rows in this list
            // never show it.
            imgChecked.hide()
        }
    }
}
