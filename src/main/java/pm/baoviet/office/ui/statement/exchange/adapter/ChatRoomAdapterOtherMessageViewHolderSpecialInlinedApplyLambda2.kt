/*
 * Function object for a received-message row; it looks up the message at the holder's current
 * position and passes it to onShowFileDocument.
 */
package pm.baoviet.office.ui.statement.exchange.adapter

import android.view.View

internal class ChatRoomAdapterOtherMessageViewHolderSpecialInlinedApplyLambda2(
    private val holder: ChatRoomAdapter.OtherMessageViewHolder,
    private val message: ChatRoomAdapter.OnLongClickMessage
) : (View) -> Unit {
    override fun invoke(v: View) {
        holder.adapter.run {
            message.onShowFileDocument(messages[holder.adapterPosition], holder.adapterPosition)
        }
    }
}
