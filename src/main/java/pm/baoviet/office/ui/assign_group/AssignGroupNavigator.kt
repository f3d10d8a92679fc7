/*
 * Adds no members; the assign-group callbacks all come from TaskNavigator.
 */
package pm.baoviet.office.ui.assign_group

import pm.baoviet.office.ui.task.TaskNavigator

interface AssignGroupNavigator : TaskNavigator
