/*
 * Has no fields; a receiver reacts to its type alone.
 */
package pm.baoviet.office.utils.event

class EventOpenTabBill
