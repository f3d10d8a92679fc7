package pm.baoviet.office.ui.statement.statement.adapter

import pm.baoviet.office.data.model.LocationAddress

/**
 * The starting points of a business trip, each with a check-in button.
 */
class StartAdapter : CheckInAdapter() {

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onCheckIn = listener::onClickSelectBHXP
    }

    override fun lists(place: LocationAddress) = place.type == START

    interface OnItemClickListener {
        fun onClickSelectBHXP(position: Int)
    }
}
