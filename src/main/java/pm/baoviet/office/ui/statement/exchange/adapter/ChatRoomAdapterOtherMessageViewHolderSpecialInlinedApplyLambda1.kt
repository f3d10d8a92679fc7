/*
 * Function object for a received-message row that passes the message at the holder's current
 * position, with that position, to onShowActionWhenLongClick.
 */
package pm.baoviet.office.ui.statement.exchange.adapter

import android.view.View

internal class ChatRoomAdapterOtherMessageViewHolderSpecialInlinedApplyLambda1(
    private val holder: ChatRoomAdapter.OtherMessageViewHolder,
    private val message: ChatRoomAdapter.OnLongClickMessage
) :
    (View) -> Unit {
    override fun invoke(v: View) {
        holder.adapter.run {
            message.onShowActionWhenLongClick(messages[holder.adapterPosition], holder.adapterPosition)
        }
    }
}
