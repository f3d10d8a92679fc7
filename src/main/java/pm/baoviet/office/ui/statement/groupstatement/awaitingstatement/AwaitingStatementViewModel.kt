/*
 * Fetches the awaiting statement list and reports the result to its navigator.
 * getAwaitingStatementCount shows a dialog, runs the data manager's single on the IO-to-main
 * scheduler, and hides the dialog whether the call succeeds or fails. It then calls the
 * navigator's success or failure method.
 */
package pm.baoviet.office.ui.statement.groupstatement.awaitingstatement

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.utils.getMessageError

class AwaitingStatementViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<AwaitingStatementNavigator>(dataManager, schedulerProvider) {

    fun save() {
        navigator.save()
    }

    fun getAwaitingStatementCount() {
        launch {
            navigator.showDialog()
            dataManager.awaitingStatementCount
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ response ->
                    navigator.hideDialog()
                    // Only status 1 counts as success; any other status passes the server's
                    // message to the failure callback.
                    if (response.status == 1) {
                        try {
                            // If the success handler throws, its exception message goes to the
                            // failure callback instead.
                            navigator.getAwaitingStatementSuccess(response.data)
                        } catch (e: Exception) {
                            navigator.getAwaitingStatementFailure(e.message!!)
                            e.printStackTrace()
                        }

                    } else {
                        navigator.getAwaitingStatementFailure(response.message)
                    }
                }) { throwable ->
                    navigator.hideDialog()
                    throwable.printStackTrace()
                    navigator.getAwaitingStatementFailure(getMessageError(throwable))
                }
        }

    }
}
