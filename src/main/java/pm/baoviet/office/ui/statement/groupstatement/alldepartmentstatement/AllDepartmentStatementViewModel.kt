/*
 * Loads per-department statement counts for the screen. The request shows a dialog, runs under the
 * scheduler provider's IO-to-main transform and fills in each item's total. The navigator then
 * gets either the list or an error message.
 */
package pm.baoviet.office.ui.statement.groupstatement.alldepartmentstatement

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.utils.getMessageError

class AllDepartmentStatementViewModel(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider
) : BaseViewModel<AllDepartmentStatementNavigator>(dataManager, schedulerProvider) {

    fun save() {
        navigator.save()
    }

    fun getAllDepartmentStatementCount() {
        launch {
            navigator.showDialog()
            val disposable = dataManager.getAllDepartmentStatementCount().compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe(
                            {
                                // sumAll is filled in before the list reaches the view, so sum 3
                                // and sum2 4 give 7.
                                // AllDepartmentStatementFragmentSetBarChartClosure sorts on this
                                // value.
                                for (item in it) {
                                    item.sumAll = item.sum + item.sum2
                                }
                                navigator.hideDialog()
                                // The dialog is already hidden, and any exception from the view's
                                // callback is swallowed so it does not escape the subscriber.
                                try {
                                    navigator.getAllDepartmentStatementSuccess(it)
                                } catch (ignored: Exception) {
                                }
                            },
                            {
                                navigator.hideDialog()
                                it.printStackTrace()
                                navigator.getAllDepartmentStatementFailure(it.getMessageError())
                            }
                    )
            // The disposable is the block's last expression, so it is the value handed back to
            // launch.
            disposable
        }
    }
}
