/*
 * Gives read-only properties taken from the current user held by DataManager. Each getter reads
 * dataManager.user again on every access and throws NullPointerException when no user is stored.
 */
package pm.baoviet.office.ui.tgroup.grouptask

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class GroupTaskListViewModel constructor(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider)
    : BaseViewModel<GroupTaskListNavigator>(dataManager, schedulerProvider) {

    val userRole: String?
        get() = dataManager.user!!.authority

    val isOtherUser: Boolean
        get() = dataManager.user!!.userType == 2

    val isBHBVUser: Boolean
        get() = dataManager.user!!.companyId == 42
}
