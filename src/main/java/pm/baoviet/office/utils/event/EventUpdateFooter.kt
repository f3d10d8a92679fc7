/*
 * Holds one read-only boolean; the no-argument constructor sets it to true.
 */
package pm.baoviet.office.utils.event

class EventUpdateFooter(val isShow: Boolean) {
    constructor() : this(true)
}
