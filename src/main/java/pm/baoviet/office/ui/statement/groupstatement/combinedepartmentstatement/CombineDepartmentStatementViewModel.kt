/*
 * Fetches the combine-department statement list and reports the result to its navigator.
 * getCombineDepartmentStatementCount shows a dialog, runs the data manager's single on the
 * IO-to-main scheduler, and hides the dialog on both the success and error paths. It then reports
 * the outcome through the navigator's success or failure method.
 */
package pm.baoviet.office.ui.statement.groupstatement.combinedepartmentstatement

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.utils.getMessageError

class CombineDepartmentStatementViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<CombineDepartmentStatementNavigator>(dataManager, schedulerProvider) {

    fun save() {
        navigator.save()
    }

    fun getCombineDepartmentStatementCount() {
        launch {
            navigator.showDialog()
            dataManager.combineDepartmentStatementCount
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ response ->
                    navigator.hideDialog()
                    // Status 1 is the only success code; any other status sends the server's
                    // message to the failure callback.
                    if (response.status == 1) {
                        try {
                            // An exception thrown while the navigator handles the list becomes a
                            // failure callback carrying that exception's message.
                            navigator.getCombineDepartmentStatementSuccess(response.data)
                        } catch (e: Exception) {
                            navigator.getCombineDepartmentStatementFailure(e.message!!)
                            e.printStackTrace()
                        }

                    } else {
                        navigator.getCombineDepartmentStatementFailure(response.message)
                    }
                }) { throwable ->
                    navigator.hideDialog()
                    throwable.printStackTrace()
                    navigator.getCombineDepartmentStatementFailure(getMessageError(throwable))
                }
        }
    }
}
