/*
 * Holds the users already picked and shows each as a row with initials, full name and a delete
 * button. Users are added one at a time with duplicates ignored, or the whole list is replaced,
 * and getUserList hands out the backing list itself. Pressing delete removes the row here first
 * and then posts EventUserUnselect on the default EventBus so subscribers learn of the removal.
 */
package pm.baoviet.office.ui.chat.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.utils.ext.inflateExt
import com.widget.RoundRectCornerImageView

import org.greenrobot.eventbus.EventBus

import pm.baoviet.office.R
import pm.baoviet.office.data.model.User
import pm.baoviet.office.utils.event.EventUserUnselect

class SelectedUserAdapter : RecyclerView.Adapter<SelectedUserAdapter.SelectedExecutorHolder>() {
    private val userList = mutableListOf<User>()

    fun addExecutor(user: User) {
        // Duplicates are found with contains, so User equality decides whether a second copy is
        // ignored.
        if (userList.contains(user)) {
            return
        }
        userList.add(user)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own mutable list, so changes made through it skip the notify calls.
     */
    fun getUserList() = userList

    fun setUserList(userList: List<User>){
        this.userList.clear()
        this.userList.addAll(userList)
        notifyDataSetChanged()
    }

    fun removeExecutor(user: User) {
        // The user must be in the list: indexOf gives -1 otherwise and removeAt throws.
        val position = userList.indexOf(user)
        userList.removeAt(position)
        notifyItemRemoved(position)
    }

    fun clearUserSelected() {
        userList.clear()
        notifyDataSetChanged()
    }

    class SelectedExecutorHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedExecutorHolder {
        val view = parent.inflateExt(R.layout.item_user_selected)
        return SelectedExecutorHolder(view)
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    override fun onBindViewHolder(parentHolder: SelectedExecutorHolder, pos: Int) {
        val user = userList[pos]
        parentHolder.itemView.apply {
            // Initials come from the first and last words: "Nguyen Van An" gives "NA", "An" gives
            // "A". A null fullName throws here; empty words from extra spaces are skipped.
            val split = user.fullName!!.split(" ").filter { it.isNotEmpty() }
            var shortName = split[0].first().toString()
            if (split.count() >= 2) shortName += split[split.size-1].first().toString()

            findViewById<TextView>(R.id.tv_avatar).text = shortName
            findViewById<TextView>(R.id.tv_name).text = user.fullName
            findViewById<RoundRectCornerImageView>(R.id.img_delete).setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    // Removal happens before the event is posted, so a subscriber already sees
                    // this list without the user.
                    removeExecutor(user)
                    EventBus.getDefault().post(EventUserUnselect(user))
                }
            })
        }


    }
}
