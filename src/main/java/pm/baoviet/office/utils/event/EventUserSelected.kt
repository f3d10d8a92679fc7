/*
 * Data class wrapping a mutable User; generated equals delegates to User's equals.
 */
package pm.baoviet.office.utils.event

import pm.baoviet.office.data.model.User

data class EventUserSelected(var user: User)
