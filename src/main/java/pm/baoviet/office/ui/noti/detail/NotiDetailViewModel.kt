/*
 * Gives the notification detail screen logout and current-user access by delegating directly to
 * the injected DataManager.
 */
package pm.baoviet.office.ui.noti.detail

import com.base.BaseNavigator
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User

class NotiDetailViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<BaseNavigator>(dataManager, schedulerProvider) {

    fun logout() {
        dataManager.logout()
    }

    fun getUser() : User {
        return dataManager.user
    }

}
