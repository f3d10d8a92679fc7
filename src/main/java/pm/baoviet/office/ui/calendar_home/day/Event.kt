/*
 * Holds one event's display data; the start-time comparator orders events by hour and minute
 * alone.
 */
package pm.baoviet.office.ui.calendar_home.day

class Event(
    val id: Long? = null,
    val title: String?,
    val location: String?,
    val hour: Int,
    val minute: Int,
    val duration: Int,
    val color: Int,
    var startDate: String? = null,
    var finishDate: String? = null,
    var startTS: Long = 0,
    var endTS: Long = 0,
    var catalogId: Int? = null
)
