/*
 * Turns a task type radio button choice into a numeric code on the local user config and sends
 * that config to the server.
 */
package pm.baoviet.office.ui.setting.tasktype

import android.view.View
import com.google.gson.Gson
import com.utils.SchedulerProvider
import pm.baoviet.office.R
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.setting.BaseSettingViewModel

class SettingTaskTypeViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, gson: Gson): BaseSettingViewModel<SettingTaskTypeNavigator>(dataManager, schedulerProvider,gson) {

    /**
     * Does nothing, not even a save, when no local config is loaded. An unknown view id still
     * saves the config with its code unchanged.
     */
    fun onChangeRadioButton(view: View){
        if (userConfigLocal != null) {
            when(view.id){
                R.id.rad_task_event -> {
                    userConfigLocal!!.setDefaultTaskType = 1
                }
                R.id.rad_task_meeting_schedule -> {
                    userConfigLocal!!.setDefaultTaskType = 2
                }
                R.id.rad_task_mission -> {
                    userConfigLocal!!.setDefaultTaskType = 3
                }
                R.id.rad_task_project -> {
                    userConfigLocal!!.setDefaultTaskType = 4
                }
            }
            // The config is sent after the code is written, so the server gets the new choice.
            saveUserConfigToServer()
        }
    }
}
