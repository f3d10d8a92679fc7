/*
 * Plain class with two mutable flags; the second defaults to false.
 */
package pm.baoviet.office.utils.event

class EventCloseFragment(var isClose: Boolean, var isStartTimekeeping: Boolean = false)
