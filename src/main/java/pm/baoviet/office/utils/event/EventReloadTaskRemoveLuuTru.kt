/*
 * Empty plain class; instances hold nothing and compare only by reference.
 */
package pm.baoviet.office.utils.event

class EventReloadTaskRemoveLuuTru
