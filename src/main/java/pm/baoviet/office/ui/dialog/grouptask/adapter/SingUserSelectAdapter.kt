/*
 * Shows data source items as tappable names and reports the tapped item to the listener given at
 * construction. The adapter reads from a replaceable users list and gives each holder that same
 * listener, and each bind sets the name and a click handler for that row's item.
 */
package pm.baoviet.office.ui.dialog.grouptask.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.utils.ext.inflateExt

import pm.baoviet.office.R
import pm.baoviet.office.data.model.DataSourceItem

class SingUserSelectAdapter(var listener: MultiUserSelectListener) :
    RecyclerView.Adapter<SingUserSelectAdapter.UserHolder>() {
    interface MultiUserSelectListener {
        fun onSelectUser(user: DataSourceItem)
    }

    /**
     * Assigning a new list does not refresh the rows by itself; the caller has to notify the
     * adapter afterwards.
     */
    var users: List<DataSourceItem> = arrayListOf()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserHolder {
        return UserHolder(
            listener,
            parent.inflateExt(R.layout.item_user_select)
        )
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onBindViewHolder(holder: UserHolder, position: Int) {
        holder.bind(users[position])
    }

    class UserHolder(val listener: MultiUserSelectListener, view: View) :
        RecyclerView.ViewHolder(view) {
        val tvName = view.findViewById(R.id.tv_name) as TextView
        fun bind(user: DataSourceItem) {
            tvName.text = user.name
            // The click handler is replaced on every bind, so a recycled holder reports the item
            // it shows now, not the one it showed before.
            tvName.setOnClickListener {
                listener.onSelectUser(user)
            }
        }
    }
}
