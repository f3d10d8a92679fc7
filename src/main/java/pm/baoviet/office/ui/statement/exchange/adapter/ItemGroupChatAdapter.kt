/*
 * Binds the chat group list and turns taps and gestures on a row into callbacks. addListGroup
 * replaces the whole list, and removeChatGroup removes one row at a time. Each bind reads the
 * group's last chat detail when there is one and otherwise falls back to the group's own content
 * and time. Clicks on the row and its icons go to OnItemClickListener with the current adapter
 * position, while a GestureDetector on the same row reports taps and fling directions to
 * OnSwipeItem.
 */
package pm.baoviet.office.ui.statement.exchange.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.utils.ext.inflateExt
import pm.baoviet.office.R
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.utils.formatToShowDDMMYYYYHHMM
import kotlin.math.abs

/**
 * Rows of the chat group list: name, last message and its time, and the unread count. A group
 * with a new message shows in bold unless the current user sent it.
 */
class ItemGroupChatAdapter(
    private val onItemClickListener: OnItemClickListener,
    private val onSwipeItem: OnSwipeItem
) : RecyclerView.Adapter<ItemGroupChatAdapter.GroupHolder>() {

    /**
     * Holds its own copy, so later changes to the list given to addListGroup do not reach the
     * rows.
     */
    private val groups = mutableListOf<GroupInfo>()

    /**
     * Compared with the sender of the last message; bold is turned off only when the two match.
     */
    var currentUserId = -1

    fun addListGroup(list: List<GroupInfo>) {
        groups.clear()
        groups.addAll(list)
        notifyDataSetChanged()
    }

    fun removeChatGroup(position: Int) {
        // Out-of-range positions, such as -1 from a row already being removed, are ignored.
        if (position !in groups.indices) return
        groups.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GroupHolder(parent.inflateExt(R.layout.item_group_chat))

    override fun getItemCount() = groups.size

    override fun onBindViewHolder(holder: GroupHolder, position: Int) {
        holder.bind(groups[position])
    }

    inner class GroupHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvName: TextView = view.findViewById(R.id.tv_group_name)
        private val tvMessage: TextView = view.findViewById(R.id.tv_last_message)
        private val tvTime: TextView = view.findViewById(R.id.tv_time)
        private val tvUnread: TextView = view.findViewById(R.id.tv_unread)

        @SuppressLint("ClickableViewAccessibility")
        fun bind(group: GroupInfo) {
            tvName.text = group.name
            // The last chat detail takes precedence; without it, the group's own content and time
            // are used.
            tvMessage.text = group.bv_chat_detail?.content ?: group.content
            tvTime.text = formatToShowDDMMYYYYHHMM(group.bv_chat_detail?.created_at ?: group.createAt)
            // A null count shows as 0 and hides the badge.
            val unread = group.countUnread ?: 0
            tvUnread.text = unread.toString()
            tvUnread.visibility = if (unread > 0) View.VISIBLE else View.GONE
            // Bold needs isNewMessage to be true, so a null flag counts as read, and a message
            // sent by currentUserId stays normal.
            val isNew = group.isNewMessage == true && group.bv_chat_detail?.userId != currentUserId
            tvName.setTypeface(null, if (isNew) Typeface.BOLD else Typeface.NORMAL)
            tvMessage.setTypeface(null, if (isNew) Typeface.BOLD else Typeface.NORMAL)

            // adapterPosition is read at click time, so it follows rows shifted by
            // removeChatGroup.
            itemView.setOnClickListener { onItemClickListener.onItemClickListener(it, adapterPosition, group) }
            itemView.setOnLongClickListener {
                onItemClickListener.onItemLongClickListener(it, adapterPosition, group)
                true
            }
            itemView.findViewById<ImageView>(R.id.img_more).setOnClickListener {
                onItemClickListener.onMoreClickListener(it, adapterPosition, group)
            }
            itemView.findViewById<ImageView>(R.id.img_noti).setOnClickListener {
                onItemClickListener.onNotiClickListener(it, adapterPosition, group)
            }
            itemView.findViewById<ImageView>(R.id.img_delete).setOnClickListener {
                onItemClickListener.onDeleteGroupChatClickListener(it, adapterPosition, group)
            }
            // A new detector is made on each bind, and it captures this bind's group.
            val detector = GestureDetector(itemView.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    onSwipeItem.onClickItem(group)
                    return false
                }

                override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                    // A missing start event counts as zero distance on that axis.
                    val dx = e2.x - (e1?.x ?: e2.x)
                    val dy = e2.y - (e1?.y ?: e2.y)
                    // Horizontal wins only when |dx| > |dy|. For example, dx 120 and dy -40 is a
                    // right swipe, dx 30 and dy 80 is a bottom swipe, and a tie goes to the
                    // vertical branch.
                    when {
                        abs(dx) > abs(dy) && dx > 0 -> onSwipeItem.onSwipeRight(group)
                        abs(dx) > abs(dy) -> onSwipeItem.onSwipeLeft(group)
                        dy > 0 -> onSwipeItem.onSwipeBottom(group)
                        else -> onSwipeItem.onSwipeTop(group)
                    }
                    return false
                }
            })
            // Returning false lets the row's click and long-click handlers still receive the touch
            // after the detector has seen it, so a tap reaches both onClickItem and
            // onItemClickListener.
            itemView.setOnTouchListener { _, event ->
                detector.onTouchEvent(event)
                false
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClickListener(view: View, position: Int, groupInfo: GroupInfo)
        fun onItemLongClickListener(view: View, position: Int, groupInfo: GroupInfo)
        fun onMoreClickListener(view: View, position: Int, groupInfo: GroupInfo)
        fun onNotiClickListener(view: View, position: Int, groupInfo: GroupInfo)
        fun onDeleteGroupChatClickListener(view: View, position: Int, groupInfo: GroupInfo)
    }

    interface OnSwipeItem {
        fun onClickItem(item: GroupInfo)
        fun onSwipeBottom(item: GroupInfo)
        fun onSwipeTop(item: GroupInfo)
        fun onSwipeLeft(item: GroupInfo)
        fun onSwipeRight(item: GroupInfo)
    }
}
