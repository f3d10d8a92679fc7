/*
 * Loads the opinion history for an id from `DataManager` and reports it to the navigator.
 * `getHistory` shows a dialog and runs the request through `ioToMainSingleScheduler`. On either
 * outcome it hides the dialog before passing on the list or the error message. A navigator must be
 * set before calling it.
 */
package pm.baoviet.office.ui.statement.approval_opinion.opinion_history

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class HistoryOpinionViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<HistoryOpinionNavigator>(dataManager, schedulerProvider) {


    fun getHistory(id: String) {
        navigator.showDialog()
        launch {
            dataManager.getListHistoryOpinion(id)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.hideDialog()
                    navigator.getHistorySuccess(it)
                }, {
                    navigator.hideDialog()
                    navigator.getHistoryFailed(it.message)
                })
        }
    }


}
