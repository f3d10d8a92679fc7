/*
 * Two flags, both false by default, so either can be left out when the other is passed by name.
 */
package pm.baoviet.office.utils.event.firebase

data class EventReloadTaskProgressFirebase(
    var isShowLoading: Boolean = false,
    var evaluate: Boolean = false
)
