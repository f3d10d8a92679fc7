package pm.baoviet.office.ui.task.tasklist

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

/**
 * Each property rereads the stored user on every access and throws if no user is set.
 */
class TaskListViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<TaskListNavigator>(dataManager, schedulerProvider) {

    val userRole: String?
        get() = dataManager.user!!.authority

    // User type 2 marks an "other" user
    val isOtherUser: Boolean
        get() = dataManager.user!!.userType == 2

    // Company id 42 is the BHBV company
    val isBHBVUser: Boolean
        get() = dataManager.user!!.companyId == 42
}
