/*
 * Declares no callbacks of its own and inherits all of them from TaskNavigator.
 */
package pm.baoviet.office.ui.checkin.checkinActivity

import pm.baoviet.office.ui.task.TaskNavigator

interface CheckInNavigator: TaskNavigator {
}
