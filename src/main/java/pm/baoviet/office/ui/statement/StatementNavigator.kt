/*
 * Declares no members; statement screens reuse TaskNavigator's callbacks.
 */
package pm.baoviet.office.ui.statement

import pm.baoviet.office.ui.task.TaskNavigator

interface StatementNavigator : TaskNavigator {
}
