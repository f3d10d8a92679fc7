/*
 * ViewModel for the history screen that reads the current user from DataManager.
 */
package pm.baoviet.office.ui.task.historyPager

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class HistoryViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) : BaseViewModel<HistoryNavigator>(dataManager,schedulerProvider) {
    

    /**
     * Both methods throw if dataManager.user is null.
     */
    fun getUserRole(): String? {
        return dataManager.user!!.authority
    }

    fun isOtherUser(): Boolean {
        // A userType of 2 counts as another user.
        return dataManager.user!!.userType == 2
    }
}
