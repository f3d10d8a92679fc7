/*
 * Member-less class; since it is not a data class, equality is by reference.
 */
package pm.baoviet.office.utils.event

class EventReloadTaskDetail
