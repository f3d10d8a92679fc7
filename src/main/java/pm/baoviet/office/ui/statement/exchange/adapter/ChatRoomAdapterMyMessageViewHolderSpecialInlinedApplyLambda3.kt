/*
 * Function object run on a view event for a sent-message row; it hands the message at the holder's
 * current position to onShowFileDocument.
 */
package pm.baoviet.office.ui.statement.exchange.adapter

import android.view.View

internal class ChatRoomAdapterMyMessageViewHolderSpecialInlinedApplyLambda3(
    private val holder: ChatRoomAdapter.MyMessageViewHolder,
    private val message: ChatRoomAdapter.OnLongClickMessage
) : (View) -> Unit {
    override fun invoke(v: View) {
        holder.adapter.run {
            message.onShowFileDocument(messages[holder.adapterPosition], holder.adapterPosition)
        }
    }
}
