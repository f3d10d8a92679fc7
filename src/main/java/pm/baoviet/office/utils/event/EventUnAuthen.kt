/*
 * Empty class with no fields or behavior; only its type is meaningful.
 */
package pm.baoviet.office.utils.event

class EventUnAuthen
