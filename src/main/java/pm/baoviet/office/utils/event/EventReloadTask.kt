/*
 * Mutable data holder pairing a string with a flag; the one-argument constructor sets the flag to
 * false.
 */
package pm.baoviet.office.utils.event

data class EventReloadTask(var typeReload: String, var isShowDialog: Boolean) {
    constructor(typeReload: String) : this(typeReload, false)
}
