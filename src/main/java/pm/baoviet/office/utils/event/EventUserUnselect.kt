/*
 * Wraps one mutable User; generated equals and hashCode compare through User's own.
 */
package pm.baoviet.office.utils.event

import pm.baoviet.office.data.model.User

data class EventUserUnselect(var user: User)
