/*
 * Callbacks through which the remind view model hands its screen either the fetched catalog or an
 * error message.
 */
package pm.baoviet.office.ui.setting.remind

import com.base.BaseNavigator

import pm.baoviet.office.data.model.DataSourceItem

interface SettingRemindNavigator : BaseNavigator {
    fun onGetRemindCatalog(taskFrom : List<DataSourceItem>?)
    fun onError(msg : String)
}
