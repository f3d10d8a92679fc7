/*
 * Fetches the signed-in user's whole task list through DataManager and passes it to the
 * ScheduleHolderNavigator, showing the loading dialog while the request runs.
 */
package pm.baoviet.office.ui.calendar_home.schedule

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class ScheduleHolderViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<ScheduleHolderNavigator>(dataManager, schedulerProvider) {

    /**
     * Loads every task of the signed-in user, without a date range, in a single page.
     */
    fun getAllPersonTaskBv() {
        navigator.showDialog()
        launch {
            // dataManager.user must be set before this call; the !! throws otherwise.
            dataManager.getPersonalGroupTaskList(
                dataManager.user!!.id, "", "", 0, Int.MAX_VALUE,
                null, null, null, null, null
            )
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ list ->
                    navigator.hideDialog()
                    navigator.getAllPersonTaskBvSuccess(list)
                }, {
                    // The dialog is hidden on both outcomes; on failure the error is only printed
                    // and the navigator gets no callback.
                    it.printStackTrace()
                    navigator.hideDialog()
                })
        }
    }
}
