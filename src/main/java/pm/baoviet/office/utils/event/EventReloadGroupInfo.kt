package pm.baoviet.office.utils.event

import pm.baoviet.office.data.model.GroupInfo

/**
 * The chat group's details were saved: screens showing the group reload it.
 */
class EventReloadGroupInfo(var groupInfo: GroupInfo)
