/*
 * View model for moving a task within a group. It reads the current user from DataManager, sends a
 * TransferExecutionTaskVM through DataManager and reports progress and the result to the
 * navigator.
 */
package pm.baoviet.office.ui.tgroup.grouptask

import com.androidnetworking.error.ANError
import com.google.gson.Gson
import com.utils.SchedulerProvider

import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.request.TransferExecutionTaskVM
import pm.baoviet.office.ui.contactbase.ContactBaseViewModel
import pm.baoviet.office.utils.getMessageError

class TransferTaskInGroupTaskViewModel(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider, private val gson: Gson
) : ContactBaseViewModel<TransferTaskInGroupTaskNavigator>(dataManager, schedulerProvider, gson) {

    fun save() {
        navigator.save()
    }
    /**
     * Throws NullPointerException when DataManager holds no user.
     */
    val userRole: String?
        get() = dataManager.user!!.authority

    /**
     * Trả về Tên User
     * @return String
     */
    val userName: String?
        get() = dataManager.user!!.fullName

    fun groupTaskExecution(assigneeTaskVM: TransferExecutionTaskVM) {
        // The dialog opens before the request, and each of the three callbacks hides it before it
        // reports the result.
        navigator!!.showDialog()
        dataManager.transferGroupAssigneeTask(assigneeTaskVM, object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator!!.hideDialog()
                navigator!!.taskExecutionSuccess()
            }

            // getMessageError turns the network error into text, so both error paths end in
            // taskExecutionFailed with a String.
            override fun onError(anError: ANError?) {
                navigator!!.hideDialog()
                navigator!!.taskExecutionFailed(anError.getMessageError())
            }

            override fun onError(msg: String) {
                navigator!!.hideDialog()
                navigator!!.taskExecutionFailed(msg)
            }

        })
    }

}
