/*
 * Adds nothing to TaskNavigator; its accountInfo, goBack and save callbacks are implemented by the
 * report activity.
 */
package pm.baoviet.office.ui.report

import pm.baoviet.office.ui.task.TaskNavigator

interface ReportHomeNavigator : TaskNavigator {
}
