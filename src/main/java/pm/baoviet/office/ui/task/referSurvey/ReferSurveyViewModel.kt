/*
 * View model for the refer-survey screen; adds no behaviour and only passes its DataManager and
 * SchedulerProvider up to BaseViewModel.
 */
package pm.baoviet.office.ui.task.referSurvey

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class ReferSurveyViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) : BaseViewModel<ReferSurveyNavigator>(dataManager, schedulerProvider)
