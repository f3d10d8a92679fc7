/*
 * Defines the navigator contract that HistoryFragment implements for HistoryViewModel.
 */
package pm.baoviet.office.ui.task.historyPager

interface HistoryNavigator {

}
