/*
 * Lists TaskChat entries by task_name in item_task_cong_viec rows and reports a click on any row
 * to the listener given at construction. Holders keep the adapter's own list, which setContactList
 * and clearContactList empty and refill in place, so a click indexes the data currently shown.
 */
package pm.baoviet.office.ui.statement.exchange.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.utils.ext.clickWithDebounce
import com.utils.ext.inflateExt
import pm.baoviet.office.R
import pm.baoviet.office.data.model.TaskChat

class TaskAdapter(var onItemClick: OnClickItemListener) :
    RecyclerView.Adapter<TaskAdapter.MemberHolder>() {

    /**
     * Never reassigned, because every holder keeps this same instance for its click lookups.
     */
    private var contactList = mutableListOf<TaskChat>()

    private var isViewType = false
    private var textSearch = ""

    fun setIsViewType(isViewType: Boolean) {
        this.isViewType = isViewType
    }

    fun setTextSearch(textSearch: String) {
        this.textSearch = textSearch
    }

    /**
     * Also resets the stored search text before emptying the list.
     */
    fun clearContactList() {
        textSearch = ""
        this.contactList.clear()
        notifyDataSetChanged()
    }

    /**
     * Replaces the contents, so an empty list leaves no rows.
     */
    fun setContactList(contactList: List<TaskChat>) {
        this.contactList.clear()
        this.contactList.addAll(contactList)
        notifyDataSetChanged()
    }

    class MemberHolder(view: View, onClick: OnClickItemListener, users: List<TaskChat>) :
        RecyclerView.ViewHolder(view) {

        init {
            // The whole row is clickable, and a click is dropped while the holder has no adapter
            // position.
            itemView.clickWithDebounce {
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    onClick.onClickItem(view, pos, users[pos])
                }
            }
        }

        fun bindData(contact: TaskChat) {
            val tvName = itemView.findViewById<TextView>(R.id.tvName)
            tvName.text = contact.task_name
        }
    }

    //total cấp thuộc phòng ban
    private var totalLevel: Int = -1
    var assignByUserId: Int = -1

    fun setTotalLevel(totalLevel: Int) {
        this.totalLevel = totalLevel
    }

    interface OnClickItemListener {
        fun onClickItem(view: View, pos: Int, taskChat: TaskChat)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberHolder {
        val view = parent.inflateExt(R.layout.item_task_cong_viec)
        return MemberHolder(view, onItemClick, contactList)
    }

    override fun getItemCount(): Int {
        return contactList.size
    }

    override fun onBindViewHolder(executorHolder: MemberHolder, pos: Int) {
        executorHolder.bindData(contactList[pos])
    }
}
