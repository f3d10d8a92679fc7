/*
 * The same long-press handling for a sent-message row: the message at the holder's current
 * position goes to onShowActionWhenLongClick.
 */
package pm.baoviet.office.ui.statement.exchange.adapter

import android.view.View

internal class ChatRoomAdapterMyMessageViewHolderSpecialInlinedApplyLambda2(
    private val holder: ChatRoomAdapter.MyMessageViewHolder,
    private val message: ChatRoomAdapter.OnLongClickMessage
) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        holder.adapter.run {
            message.onShowActionWhenLongClick(messages[holder.adapterPosition], holder.adapterPosition)
        }
        // Returns false, so the long click is not consumed.
        return false
    }
}
