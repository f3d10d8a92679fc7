/*
 * View model with no behaviour of its own, holding only the data manager and scheduler provider
 * for BaseViewModel.
 */
package pm.baoviet.office.ui.report.filter

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class FilterReportViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) : BaseViewModel<FilterReportNavigator>(dataManager, schedulerProvider)
