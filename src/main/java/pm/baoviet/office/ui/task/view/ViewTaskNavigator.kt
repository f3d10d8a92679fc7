/*
 * Navigator type for ViewTaskViewModel; it declares no members of its own.
 */
package pm.baoviet.office.ui.task.view

interface ViewTaskNavigator
