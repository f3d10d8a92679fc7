package pm.baoviet.office.ui.jobcalendar.job

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

/**
 * Carries no logic of its own; it only binds the job list to its navigator.
 */
class JobViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<JobNavigator>(dataManager, schedulerProvider)
