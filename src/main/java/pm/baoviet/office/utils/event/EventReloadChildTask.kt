package pm.baoviet.office.utils.event

/**
 * Reload the child tasks; isShowLoading asks for the loading dialog while they load.
 */
class EventReloadChildTask(var isShowLoading: Boolean = false)
