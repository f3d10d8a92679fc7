/*
 * View model for GridViewFragment that adds no members of its own; it passes the injected data
 * manager, scheduler provider and Gson straight to BaseSettingViewModel, typed to
 * GridViewFragNavigator.
 */
package pm.baoviet.office.ui.viewgrid

import com.google.gson.Gson
import com.utils.SchedulerProvider

import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.setting.BaseSettingViewModel

class GridViewFragViewModel(dataManager: DataManager,
                            schedulerProvider: SchedulerProvider,
                            gson: Gson
) : BaseSettingViewModel<GridViewFragNavigator>(dataManager, schedulerProvider, gson) {
}
