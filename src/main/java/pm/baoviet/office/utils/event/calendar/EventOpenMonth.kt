/*
 * Same shape as the day holder: one mutable Joda DateTime, compared by value.
 */
package pm.baoviet.office.utils.event.calendar

import org.joda.time.DateTime

data class EventOpenMonth(
    var dateTime: DateTime
)
