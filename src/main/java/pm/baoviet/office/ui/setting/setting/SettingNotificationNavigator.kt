/*
 * Navigator contract for notification settings, adding nothing beyond BaseNavigator.
 */
package pm.baoviet.office.ui.setting.setting

import com.base.BaseNavigator

interface SettingNotificationNavigator : BaseNavigator {

}
