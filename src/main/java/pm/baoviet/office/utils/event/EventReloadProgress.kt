/*
 * Has no state; posting an instance is the whole message.
 */
package pm.baoviet.office.utils.event

class EventReloadProgress
