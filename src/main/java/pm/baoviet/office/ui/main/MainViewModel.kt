/*
 * Links the main screen to the data manager and a MainNavigator. It reads and saves the stored
 * user and passes navigation requests straight to the navigator. It also runs two network calls
 * through the IO-to-main scheduler transformer.
 */
package pm.baoviet.office.ui.main

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.BVResponse
import pm.baoviet.office.data.model.User

class MainViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<MainNavigator>
        (dataManager, schedulerProvider) {


    fun logout() {
        dataManager.logout()
    }

    fun getUser(): User? {
        return dataManager.getUser()
    }

    fun accountInfo() {
        navigator.accountInfo()
    }

    fun notification() {
        navigator.notification()
    }

    /**
     * True only when the stored user's userType is 2; a missing user or a null type gives false.
     */
    fun isOtherUser(): Boolean {
        return dataManager.getUser()?.userType?.let {
            return it == 2
        } ?: run {
            return false
        }
    }

    fun getNotificationCount() {
        launch {
            // Throws if no user is stored, because the id is force-unwrapped.
            dataManager.getNotificationCount(getUser()!!.id)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ response: BVResponse ->
                    if (response.status == 1) {
                        // Only status 1 reports a count; data is cast to Double and truncated, so
                        // 3.0 becomes 3. Errors are only printed.
                        navigator.getNotificationNumberSuccess((response.data as Double).toInt())
                    }
                }, { error: Throwable ->
                    error.printStackTrace()
                })
        }
    }
    /**
     * Skipped when there is no stored user id; otherwise fetches details by the id as a string and
     * saves them over the stored user.
     */
    fun setUpInfoUserLogin(){
        getUser()?.id?.let {
            launch {
                dataManager.getDetailUserApi(it.toString())
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe( { it ->
                        dataManager.saveUser(it)
                    }, {
                        it.printStackTrace()
                    })
            }
        }
    }
}
