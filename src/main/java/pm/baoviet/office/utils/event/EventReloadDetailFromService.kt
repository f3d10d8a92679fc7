package pm.baoviet.office.utils.event

/**
 * A push told that the task on screen changed: reload its detail.
 */
class EventReloadDetailFromService(var isReload: Boolean)
