/*
 * Exposes the current user's authority and whether its userType equals 2, both read from
 * dataManager on each access.
 */
package pm.baoviet.office.ui.task.createSurveys

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class CreateSurveysViewModel(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider
) : BaseViewModel<CreateSurveysNavigator>(dataManager, schedulerProvider) {

    val userRole: String?
        get() = dataManager.user!!.authority

    /**
     * Throws if dataManager.user is null; a null userType gives false.
     */
    val isOtherUser: Boolean
        get() {
            val userType = dataManager.user!!.userType
            return userType != null && userType == 2
        }
}
