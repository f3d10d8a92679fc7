/*
 * Data class wrapping one mutable string; generated equals compares that string's value.
 */
package pm.baoviet.office.utils.event

data class EventReloadTaskFromPlan(var typeReload: String)
