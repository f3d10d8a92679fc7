/*
 * Shared settings view-model logic that keeps a user configuration in step between local storage
 * and the server. Local saves go through saveUserConfigLocal, which refreshes the cached
 * userConfigLocal field. Server reads replace the local copy and then notify a settings-fragment
 * navigator. Server writes send the cached copy and store it locally again on success.
 */
package pm.baoviet.office.ui.setting

import com.base.BaseNavigator
import com.google.gson.Gson
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.UserConfig
import pm.baoviet.office.ui.setting.setting.SettingFragNavigator

open class BaseSettingViewModel<N : BaseNavigator>(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    val gson: Gson
) : BaseViewModel<N>(dataManager, schedulerProvider) {

    /**
     * Cached at construction from the data manager and refreshed after each local save.
     */
    protected var userConfigLocal: UserConfig? = dataManager.userConfig

    val user: User?
        get() = dataManager.user

    /**
     * Falls back to an empty string when there is no user or no image URL.
     */
    fun getUserImageUrl(): String {
        dataManager.user?.imageUrl?.let {
            return it
        }
        return ""
    }

    /**
     * Clears before saving, then reads back, so the cached field holds what storage returns rather
     * than the argument.
     */
    fun saveUserConfigLocal(userConfig: UserConfig) {
        dataManager.clearUserConfig()
        dataManager.saveUserConfig(userConfig)
        userConfigLocal = dataManager.userConfig
    }

    /**
     * Does nothing when no config is cached; failures are only printed.
     */
    protected fun saveUserConfigToServer() {
        userConfigLocal?.let { userConfig ->
            dataManager.saveUserConfigToServer(userConfig)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    {
                        saveUserConfigLocal(userConfigLocal!!)
                    },
                    {
                        it.printStackTrace()
                    }
                )
        }
    }

    /**
     * Needs a stored user, because the id is unwrapped with !!. Only status 1 saves the result. On
     * an error the navigator is still told to refresh its SMS/email check, but a non-1 status
     * notifies nobody.
     */
    fun getUserConfigServer() {
        launch {
            dataManager.getUserConfig(dataManager.user!!.id.toLong())
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    { userConfigResponse ->
                        if (userConfigResponse.status == 1) {
                            // The response data is a generic map, so it is converted to UserConfig via JSON
                            val userConfig = gson.fromJson(
                                gson.toJson(userConfigResponse.data, Map::class.java),
                                UserConfig::class.java
                            )
                            saveUserConfigLocal(userConfig)
                            with(navigator) {
                                if (this is SettingFragNavigator) {
                                    setCheckWriteSMSEmail()
                                }
                            }
                        }
                    }, {
                        it.printStackTrace()
                        with(navigator) {
                            if (this is SettingFragNavigator) {
                                setCheckWriteSMSEmail()
                            }
                        }
                    }
                )
        }

    }

    fun getUserConfig(): UserConfig? {
        return dataManager.userConfig
    }
}
