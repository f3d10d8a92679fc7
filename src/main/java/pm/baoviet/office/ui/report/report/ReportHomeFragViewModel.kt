/*
 * The report home view model only binds BaseViewModel to ReportHomeFragNavigator and passes its
 * data manager and scheduler on.
 */
package pm.baoviet.office.ui.report.report

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class ReportHomeFragViewModel (
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
    ) : BaseViewModel<ReportHomeFragNavigator>(dataManager, schedulerProvider) {
}
