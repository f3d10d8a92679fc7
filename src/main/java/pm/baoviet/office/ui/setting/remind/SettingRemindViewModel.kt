/*
 * Loads the remind catalog for the priority spinners and saves the remind id chosen for each
 * priority level. Each update method writes one field of the shared local user config and then
 * sends the whole config to the server. An update method does nothing when no local config has
 * been loaded.
 */
package pm.baoviet.office.ui.setting.remind

import com.google.gson.Gson
import com.utils.SchedulerProvider

import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.setting.BaseSettingViewModel
import pm.baoviet.office.utils.getMessageError

class SettingRemindViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, gson: Gson) :
    BaseSettingViewModel<SettingRemindNavigator>(dataManager, schedulerProvider, gson)
{
    /**
     * Writes setKeyRemind; the other three update methods follow the same pattern for
     * setHightRemind, setMediumRemind and setLowRemind.
     */
    fun updatePriorityKey(id: Int) {
        if (userConfigLocal != null){
            userConfigLocal!!.setKeyRemind = id
            saveUserConfigToServer()
        }
    }

    fun updatePriorityHight(id: Int) {
        if (userConfigLocal != null){
            userConfigLocal!!.setHightRemind = id
            saveUserConfigToServer()
        }

    }

    fun updatePriorityMedium(id: Int) {
        if (userConfigLocal != null){
            userConfigLocal!!.setMediumRemind = id
            saveUserConfigToServer()
        }
    }

    fun updatePriorityLow(id: Int) {
        if (userConfigLocal != null){
            userConfigLocal!!.setLowRemind = id
            saveUserConfigToServer()
        }
    }

    /**
     * A successful result goes to onGetRemindCatalog. A failure is turned into text by
     * getMessageError and passed to onError. The navigator must be assigned before this is called.
     */
    fun getRemindValue() {
        launch {
            dataManager
                .getRemindCatalog()
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe( {
                    navigator.onGetRemindCatalog(it)
                }, {
                    navigator.onError(it.getMessageError())
                })
        }
    }
}
