/*
 * Carries a single loading flag that defaults to false, so it can be built without arguments.
 */
package pm.baoviet.office.utils.event.firebase

data class EventReloadPLanTaskFirebase(
    var isShowLoading: Boolean = false
)
