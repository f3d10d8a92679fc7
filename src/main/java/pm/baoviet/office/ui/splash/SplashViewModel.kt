/*
 * Backs the splash screen with two server calls whose results reach SplashNavigator on the main
 * scheduler. One is a version check; the other, for a stored user, fetches the user config and
 * caches it locally before the main screen opens.
 */
package pm.baoviet.office.ui.splash

import com.google.gson.Gson
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.UserConfig
import pm.baoviet.office.data.model.request.TaskStatus
import pm.baoviet.office.utils.getMessageError

/**
 * ViewModel for Splash
 */
class SplashViewModel(
   dataManager: DataManager,
   schedulerProvider: SchedulerProvider,
   internal val gson: Gson
): BaseViewModel<SplashNavigator>(dataManager, schedulerProvider) {

    /**
     * Example: taskType "T", workflow "W" and a null status give "T_W_null", since a null in a
     * string template prints as null.
     */
    companion object {
        /**
         * The key of a task's active workflow step, as UserAccess.aNS lists them: type, workflow and status
         * value joined by "_".
         */
        fun getListAnsActived(taskType: String, workflow: String?, status: TaskStatus?): String =
            "${taskType}_${workflow}_${status?.value}"
    }

    /**
     * Read from dataManager on every access, not cached here.
     */
    val userInfo: User? get() = dataManager.user

    /**
     * Needs a stored user, as the id is read with !!. On status 1 the config replaces the cached
     * one, and any other status or an error still opens the main screen.
     */
    fun getUserConfig(){
        launch {
            val disposable = dataManager
                .getUserConfig(userInfo!!.id.toLong())
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    if(it.status == 1){
                        // The untyped data is written to JSON as a map and read back as
                        // UserConfig.
                        val item = gson.fromJson(gson.toJson(it.data, Map::class.java), UserConfig::class.java)
                        dataManager.clearUserConfig()
                        dataManager.saveUserConfig(item)
                    }
                    navigator.goMainActivity()
                }, {
                    it.printStackTrace()
                    navigator.goMainActivity()
                })
            // The subscription is the block's last expression, so it is what launch receives.
            disposable
        }
    }

    fun checkLatestVersion(){
        launch {
            val disposable = dataManager
                .checkLatestVersion()
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    // Status 1 with no data passes an empty version, which the dialog method
                    // treats as nothing to upgrade.
                    if(it.status == 1){
                        if(it.data != null) {
                            navigator.showUpgradeDialog(it.data.toString())
                        } else navigator.showUpgradeDialog("")
                    } else {
                        // A non-1 status shows its message when there is one; without a message
                        // startup carries on, as with no version.
                        it.message?.let { msg -> navigator.showError(msg) } ?: navigator.showUpgradeDialog("")
                    }
                }, {
                    // Any stream error goes to showError, which also continues startup.
                    navigator.showError(getMessageError(it))
                })
            disposable
        }
    }
}
