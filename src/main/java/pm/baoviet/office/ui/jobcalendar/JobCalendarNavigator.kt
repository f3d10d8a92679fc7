/*
 * Adds nothing to TaskNavigator; JobCalendarActivity implements it.
 */
package pm.baoviet.office.ui.jobcalendar

import pm.baoviet.office.ui.task.TaskNavigator

interface JobCalendarNavigator : TaskNavigator {
}
