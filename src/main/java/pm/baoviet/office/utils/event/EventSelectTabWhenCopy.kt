/*
 * Data class holding one mutable string, compared by value in equals and hashCode.
 */
package pm.baoviet.office.utils.event

data class EventSelectTabWhenCopy(var typeTask: String)
