/*
 * Carries one mutable boolean; as a plain class, two instances are never equal unless identical.
 */
package pm.baoviet.office.utils.event

class EventShowHideFloatingButton(var isShowFloatingButton: Boolean)
