/*
 * Reads the stored user's role and name, forwards save to the navigator, and sends a task
 * execution request whose success or error message is reported back through the navigator.
 */
package pm.baoviet.office.ui.task.transfer

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.TaskExecutionVM
import pm.baoviet.office.utils.getMessageError

class TransferViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    private val gson: Gson
) :
    BaseViewModel<TransferNavigator>(dataManager, schedulerProvider) {

    /**
     * Precondition: the data manager must hold a user when this or getUserName is called.
     */
    fun getUserRole(): String? {
        return dataManager.getUser()!!.authority
    }

    fun getUserName(): String? {
        return dataManager.getUser()!!.fullName
    }

    fun save() {
        navigator.save()
    }

    fun taskExecution(taskId: Int, taskExecutionVM: TaskExecutionVM) {
        // The lambda's last expression is the disposable, so that is what launch receives.
        launch {
            // The request is composed with the provider's io-to-main transformer before
            // subscribing.
            val disposable = dataManager.taskExecution(taskId, taskExecutionVM)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    try {
                        navigator.taskExecutionSuccess()
                    } catch (ex: JsonSyntaxException) {
                        ex.printStackTrace()
                    }
                }, { throwable ->
                    navigator.taskExecutionFailed(getMessageError(throwable))
                })
            disposable
        }
    }
}
