/*
 * Carries one non-null title string that callers may reassign.
 */
package pm.baoviet.office.utils.event.calendar

data class EventUpdateTitleCalendar(
    var title: String
)
