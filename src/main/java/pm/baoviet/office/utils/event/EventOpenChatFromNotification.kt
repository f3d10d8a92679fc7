package pm.baoviet.office.utils.event

/**
 * A chat notification was opened: the chat group to show.
 */
class EventOpenChatFromNotification(var groupId: Long?)
