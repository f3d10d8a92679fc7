/*
 * Holds one mutable Joda DateTime in a data class that compares by value.
 */
package pm.baoviet.office.utils.event.calendar

import org.joda.time.DateTime

data class EventOpenDay(
    var dateTime: DateTime
)
