/*
 * Data class with one mutable success flag, true unless given otherwise.
 */
package pm.baoviet.office.utils.event

data class EventFilter(var isSuccess: Boolean = true)
