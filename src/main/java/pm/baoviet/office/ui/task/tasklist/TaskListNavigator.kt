/*
 * Empty interface that TaskListViewModel uses as the navigator type argument for BaseViewModel.
 */
package pm.baoviet.office.ui.task.tasklist

interface TaskListNavigator
