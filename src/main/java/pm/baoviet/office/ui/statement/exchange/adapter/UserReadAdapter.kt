/*
 * Shows the names of UserRead entries in item_friend rows, with no click handling; setContactList
 * replaces the whole list and redraws every row.
 */
package pm.baoviet.office.ui.statement.exchange.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.utils.ext.inflateExt
import pm.baoviet.office.R
import pm.baoviet.office.data.model.UserRead

class UserReadAdapter : RecyclerView.Adapter<UserReadAdapter.MemberHolder>() {

    /**
     * Cleared and refilled in place by setContactList, so the list passed to each holder is this
     * same instance.
     */
    private var usersRead = mutableListOf<UserRead>()

    fun setContactList(usersRead: List<UserRead>) {
        this.usersRead.clear()
        this.usersRead.addAll(usersRead)
        notifyDataSetChanged()
    }

    class MemberHolder(view: View, users: List<UserRead>) :
        RecyclerView.ViewHolder(view) {

        fun bindData(contact: UserRead) {
            val tvName = itemView.findViewById<TextView>(R.id.tv_name)
            tvName.text = contact.fullName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberHolder {
        val view = parent.inflateExt(R.layout.item_friend)
        return MemberHolder(view, usersRead)
    }

    override fun getItemCount(): Int {
        return usersRead.size
    }

    /**
     * Only the name text is set on each row.
     */
    override fun onBindViewHolder(executorHolder: MemberHolder, pos: Int) {
        executorHolder.bindData(usersRead[pos])
    }
}
