/*
 * Orders events by start time of day, comparing hour and then minute. For example, 9:30 comes
 * before 10:05, and two events at 9:30 compare as equal whatever their dates.
 */
package pm.baoviet.office.ui.calendar_home.day

/**
 * A [Comparator] that sorts [Event]s by their start time
 */
internal object DayFragmentsHolderOnEventsChangeClosure : Comparator<Event> {
    override fun compare(event1: Event, event2: Event): Int {
        return if (event1.hour > event2.hour || (event1.hour == event2.hour && event1.minute > event2.minute)) {
            1
        } else if (event1.hour == event2.hour && event1.minute == event2.minute) {
            0
        } else {
            -1
        }
    }
}
