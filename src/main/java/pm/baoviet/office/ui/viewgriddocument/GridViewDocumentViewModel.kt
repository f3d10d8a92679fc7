/*
 * Adds nothing of its own; it passes the data manager, schedulers and Gson to
 * BaseSettingViewModel, typed to GridViewDocumentNavigator.
 */
package pm.baoviet.office.ui.viewgriddocument

import com.google.gson.Gson
import com.utils.SchedulerProvider

import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.setting.BaseSettingViewModel

class GridViewDocumentViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    gson: Gson
) : BaseSettingViewModel<GridViewDocumentNavigator>(dataManager, schedulerProvider, gson)
