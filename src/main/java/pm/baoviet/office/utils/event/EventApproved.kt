/*
 * Declares an empty class whose instances carry no data at all.
 */
package pm.baoviet.office.utils.event

class EventApproved
