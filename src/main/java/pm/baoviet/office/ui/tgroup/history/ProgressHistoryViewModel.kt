/*
 * Loads a task's progress history through the data manager and reports the outcome to the
 * navigator. A loading dialog is shown and hidden only when the caller asks for it. The request is
 * composed with the scheduler provider's io-to-main transformer and runs inside launch.
 */
package pm.baoviet.office.ui.tgroup.history

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.utils.getMessageError

class ProgressHistoryViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<ProgressHistoryNavigator>(dataManager, schedulerProvider) {
    fun getProgressList(taskId: Int, isShowLoading: Boolean) {
        if (isShowLoading) {
            navigator.showDialog()
        }
        launch {
            dataManager.getProgressHistoryList(taskId)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.getHistoryListSuccess(it)
                    // On success, the dialog is closed after the list is delivered, and only if it
                    // was opened at the start of the call.
                    if (isShowLoading) {
                        navigator.hideDialog()
                    }
                }, {
                    // On error, the dialog is closed before the failure callback, so every dialog
                    // opened above is closed exactly once on either path.
                    if (isShowLoading) {
                        navigator.hideDialog()
                    }
                    it.printStackTrace()
                    navigator.getHistoryListFailed(it.getMessageError())
                })
        }
    }
}
