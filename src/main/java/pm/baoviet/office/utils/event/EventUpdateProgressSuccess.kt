package pm.baoviet.office.utils.event

/**
 * Empty class carrying no data; distinct instances are never equal.
 */
class EventUpdateProgressSuccess
