package pm.baoviet.office.utils.event

/**
 * Reload the plan; isShowLoading asks for the loading dialog while it loads.
 */
class EventReloadSetPlan(var isShowLoading: Boolean = false)
