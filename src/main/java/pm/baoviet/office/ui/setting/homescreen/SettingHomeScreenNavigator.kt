/*
 * Navigator contract for the start screen setting, with no members beyond BaseNavigator.
 */
package pm.baoviet.office.ui.setting.homescreen

import com.base.BaseNavigator

interface SettingHomeScreenNavigator : BaseNavigator
