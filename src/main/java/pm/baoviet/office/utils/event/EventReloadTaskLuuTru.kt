/*
 * Empty class carrying no fields, so its type alone identifies an instance.
 */
package pm.baoviet.office.utils.event

class EventReloadTaskLuuTru
