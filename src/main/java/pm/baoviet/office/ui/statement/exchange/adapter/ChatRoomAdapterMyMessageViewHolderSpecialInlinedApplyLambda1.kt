/*
 * On a long press of a sent-message row, passes that row's message and position to the listener's
 * onShowActionWhenLongClick.
 */
package pm.baoviet.office.ui.statement.exchange.adapter

import android.view.View

internal class ChatRoomAdapterMyMessageViewHolderSpecialInlinedApplyLambda1(
    private val holder: ChatRoomAdapter.MyMessageViewHolder,
    private val message: ChatRoomAdapter.OnLongClickMessage
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        holder.adapter.run {
            message.onShowActionWhenLongClick(messages[holder.adapterPosition], holder.adapterPosition)
        }
        // Returning false leaves the long click unconsumed.
        return false
    }
}
