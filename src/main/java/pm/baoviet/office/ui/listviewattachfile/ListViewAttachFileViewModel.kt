/*
 * View model for the attachment list screen; it forwards its data manager, scheduler provider and
 * Gson to BaseSettingViewModel and adds nothing of its own.
 */
package pm.baoviet.office.ui.listviewattachfile

import com.google.gson.Gson
import com.utils.SchedulerProvider

import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.setting.BaseSettingViewModel

class ListViewAttachFileViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    gson: Gson
    ) : BaseSettingViewModel<ListViewAttachFileNavigator>(dataManager, schedulerProvider, gson) {

}
