/*
 * Sends CheckInAdapter's button press to onClickSelectBHXP on the listener set here; the rows and
 * binding come from CheckInAdapter.
 */
package pm.baoviet.office.ui.statement.statement.adapter

/**
 * The starting points of a business trip, each with a check-in button.
 */
class StartAdapter : CheckInAdapter() {

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onCheckIn = listener::onClickSelectBHXP
    }

    interface OnItemClickListener {
        fun onClickSelectBHXP(position: Int)
    }
}
