/*
 * Empty class with no state; distinct instances compare unequal, by identity.
 */
package pm.baoviet.office.utils.event

class EventReloadTab
