/*
 * Turns a radio button click into a notification code on the shared local user config and sends
 * that config to the server through the base class. The code mapping is the inverse of the one the
 * fragment uses to check a button.
 */
package pm.baoviet.office.ui.setting.notification

import android.view.View

import com.google.gson.Gson
import com.utils.SchedulerProvider

import pm.baoviet.office.R
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.setting.BaseSettingViewModel
import pm.baoviet.office.ui.setting.setting.SettingNotificationNavigator

class SettingNotificationViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, gson: Gson) :
    BaseSettingViewModel<SettingNotificationNavigator>(dataManager, schedulerProvider, gson)
{

    /**
     * The clicked view's id selects the code. For example, tapping
     * rad_get_notify_via_both_app_email stores 3.
     */
    fun onChangeRadioButton(view: View){
        // With no local config loaded, the click changes nothing and nothing is sent.
        if(userConfigLocal != null){
            // 1: app, 2: e-mail, 3: app and e-mail, 4: no notification
            when( view.id ){
                R.id.rad_no ->{
                    userConfigLocal!!.setNotify = 4
                }
                R.id.rad_get_notify_via_app ->{
                    userConfigLocal!!.setNotify = 1
                }
                R.id.rad_get_notify_via_both_app_email ->{
                    userConfigLocal!!.setNotify = 3
                }
                R.id.rad_get_notify_via_email ->{
                    userConfigLocal!!.setNotify = 2
                }
            }
            // This runs after any click while a config exists, even for an id that matched no
            // branch.
            saveUserConfigToServer()
        }
    }
}
