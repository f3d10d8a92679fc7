/*
 * Sends CheckInAdapter's button press to onClickSelectBH on the listener set here.
 */
package pm.baoviet.office.ui.statement.statement.adapter

/**
 * The destinations of a business trip, each with a check-in button.
 */
class DestinationAdapter : CheckInAdapter() {

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onCheckIn = listener::onClickSelectBH
    }

    interface OnItemClickListener {
        fun onClickSelectBH(position: Int)
    }
}
