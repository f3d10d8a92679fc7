/*
 * Records which start screen the user picks in the local user config, then pushes the config to
 * the server through BaseSettingViewModel.
 */
package pm.baoviet.office.ui.setting.homescreen

import android.view.View

import com.google.gson.Gson
import com.utils.SchedulerProvider

import pm.baoviet.office.R
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.setting.BaseSettingViewModel

class SettingHomeScreenViewModel(dataManager: DataManager,
                                 schedulerProvider: SchedulerProvider,
                                 gson: Gson
) : BaseSettingViewModel<SettingHomeScreenNavigator>(dataManager, schedulerProvider,gson) {

    fun onChangeRadioButton(view: View) {
        // takeIf on the view model itself runs the block only while userConfigLocal is non-null;
        // otherwise the click changes and saves nothing. For example, tapping the dashboard button
        // sets setFirstView to 1 and then saves.
        takeIf { userConfigLocal != null }?.let { config ->
            when (view.id) {
                // Codes 1 to 4 must stay in step with the mapping in
                // SettingHomeScreenFragment.updateUI.
                R.id.rad_create_group_task_screen -> config.userConfigLocal!!.setFirstView = 4
                R.id.rad_screen_dashboard -> config.userConfigLocal!!.setFirstView = 1
                R.id.rad_group_task_list_screen -> config.userConfigLocal!!.setFirstView = 2
                R.id.rad_my_task_list_screen -> config.userConfigLocal!!.setFirstView = 3
            }
            // Runs even when the view id matches no branch, sending the config unchanged.
            saveUserConfigToServer()
        }
    }
}
