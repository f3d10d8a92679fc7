package pm.baoviet.office.ui.statement.statement.adapter

import pm.baoviet.office.data.model.LocationAddress

/**
 * The destinations of a business trip, each with a check-in button.
 */
class DestinationAdapter : CheckInAdapter() {

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onCheckIn = listener::onClickSelectBH
    }

    override fun lists(place: LocationAddress) = place.type != START

    interface OnItemClickListener {
        fun onClickSelectBH(position: Int)
    }
}
