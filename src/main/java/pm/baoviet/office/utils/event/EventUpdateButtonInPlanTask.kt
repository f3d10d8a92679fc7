/*
 * Empty class with no members; identity is its only distinguishing property.
 */
package pm.baoviet.office.utils.event

class EventUpdateButtonInPlanTask
