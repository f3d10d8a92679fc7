/*
 * View model with no state whose only action, close, goes to the navigator, which must be set
 * before close runs.
 */
package pm.baoviet.office.ui.dialog.info

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class InfoDialogViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<InfoDialogNavigator>(dataManager, schedulerProvider) {

    fun close() {
        navigator.close()
    }
}
