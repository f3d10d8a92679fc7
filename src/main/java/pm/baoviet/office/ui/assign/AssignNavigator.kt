/*
 * Reuses TaskNavigator's callbacks unchanged for the assign screen.
 */
package pm.baoviet.office.ui.assign

import pm.baoviet.office.ui.task.TaskNavigator

interface AssignNavigator : TaskNavigator
