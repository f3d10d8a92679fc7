/*
 * Stateless empty class; distinct instances differ only by identity, never by content.
 */
package pm.baoviet.office.utils.event

class EventUpdateBtnPheDuyet
