/*
 * Exposes the stored user's id, giving -1 when the user lookup yields null, so callers get a plain
 * Int.
 */
package pm.baoviet.office.ui.task.view

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class ViewTaskViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) :
    BaseViewModel<ViewTaskNavigator>(dataManager, schedulerProvider) {

    fun getUserId(): Int {
        return dataManager.getUser()?.id ?: -1
    }
}
