/*
 * Navigator contract for the task type setting screen, adding nothing to BaseNavigator.
 */
package pm.baoviet.office.ui.setting.tasktype

import com.base.BaseNavigator

interface SettingTaskTypeNavigator: BaseNavigator {
}
