/*
 * Stateless class with no members; equals falls back to identity comparison.
 */
package pm.baoviet.office.utils.event

class EventReloadTaskProgress
