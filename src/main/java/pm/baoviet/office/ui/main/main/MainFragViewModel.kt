/*
 * Backs the main screen by working out which tab positions exist for the stored user and by
 * passing logout and notification actions on to DataManager and the navigator. Three requests
 * (notification count, task detail, authentication) run inside launch. Each runs on the IO
 * scheduler and delivers on the main thread. Results go to the navigator or into AppCacheData.
 */
package pm.baoviet.office.ui.main.main

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.local.cache.AppCacheData
import pm.baoviet.office.data.model.BVResponse
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.UserConfig
import pm.baoviet.office.utils.getMessageError

class MainFragViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<MainFragNavigator>(dataManager, schedulerProvider) {

    val tabIndexHome: Int = 0
    val tabIndexCV: Int = 1
    /**
     * Lazy, so the value comes from the user stored at first access. For userType 2 the TT and
     * Report tabs get -1 and Calendar moves to 2; otherwise they are 2, 3 and 4.
     */
    val tabIndexTT: Int by lazy { if (isOtherUser()) -1 else 2 }
    val tabIndexReport: Int by lazy { if (isOtherUser()) -1 else 3 }
    val tabIndexCalendar: Int by lazy { if (isOtherUser()) 2 else 4 }


    fun logout() {
        dataManager.logout()
    }

    fun getUser(): User? = dataManager.user

    fun notification() {
        navigator.notification()
    }

    /**
     * True only when a user is stored and its userType is 2. A missing user gives false.
     */
    fun isOtherUser(): Boolean {
        getUser()?.apply {
            return userType == 2
        } ?: kotlin.run {
            return false
        }
        return false
    }

    fun getUserConfig(): UserConfig? {
        return dataManager.userConfig
    }

    fun getNotificationCount() {
        launch {
            // Needs a stored user, since the non-null assertion throws without one.
            dataManager.getNotificationCount(getUser()!!.id)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe ({resApp: BVResponse ->
                    if (resApp.status == 1) {
                        // Data is read as a Double and truncated, so 3.0 becomes 3. Statuses other
                        // than 1 do nothing.
                        navigator.getNotificationNumberSuccess((resApp.data as Double).toInt())
                    }
                }) {
                    it.printStackTrace() }
        }
    }
    fun getTaskDetailToCheckNotify(taskNotiId: String, actionType: String) {
        launch {
            dataManager.getTaskNewDetail(taskNotiId)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe ({
                    if (it.status == 1) {
                        navigator.getTaskDetailToCheckNotifySuccess(it.data, actionType)
                    } else {
                        navigator.getTaskDetailToCheckNotifyFailure(it.message)
                    }
                })
                {
                    navigator.getTaskDetailToCheckNotifyFailure(getMessageError(it))
                }
        }
    }

    fun getAuthInventory() {
        launch {
            dataManager.authentication
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe ({
                        // Takes the "_id" string inside "data" as the session. On error the cached
                        // session is left unchanged.
                        AppCacheData.getInstance().sessions = it.get("data").asJsonObject.get("_id").asString
                }) {}
        }
    }


}
