/*
 * Each request shows the progress dialog first, and every outcome hides it before calling the
 * navigator. The detail load goes through an Rx single moved from io to main. The recall and the
 * return go through callback listeners built by resultListener. All failures end in
 * returnEvictionBackFailed with a message.
 */
package pm.baoviet.office.ui.task.split.detail

import com.androidnetworking.error.ANError
import com.google.gson.Gson
import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.utils.getMessageError

class DetailSplitViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, private val gson: Gson) :
    BaseViewModel<DetailSplitNavigator>(dataManager, schedulerProvider) {

    fun save() {
        navigator.save()
    }

    fun getUserId(): Int {
        // -1 when no user is signed in.
        return dataManager.user?.id ?: -1
    }

    fun getChildTaskDetail(taskId: Int) {
        navigator.showDialog()
        launch {
            dataManager.getChildTaskDetail(taskId)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.hideDialog()
                    navigator.getChildTaskBv(it)
                }) { throwable ->
                    navigator.hideDialog()
                    navigator.returnEvictionBackFailed(throwable.getMessageError())
                }
        }
    }

    /**
     * Recalls the child task from its executor.
     */
    fun evictionBack(taskId: Int) {
        navigator.showDialog()
        // taskId is widened to Long for the DataManager call.
        dataManager.evictionBack(taskId.toLong(), resultListener { navigator.evictionBackSuccess() })
    }

    /**
     * Returns the child task to whoever assigned it.
     */
    fun returnBack(taskId: Int) {
        navigator.showDialog()
        dataManager.returnTask(taskId.toLong(), resultListener { navigator.returnBackSuccess() })
    }

    /**
     * A new listener is built for each call, so only the success callback differs between recall
     * and return.
     */
    private fun resultListener(onSuccess: () -> Unit) = object : OkResponseListener {
        override fun onResponseSuccess() {
            navigator.hideDialog()
            onSuccess()
        }

        override fun onError(anError: ANError) {
            navigator.hideDialog()
            navigator.returnEvictionBackFailed(anError.getMessageError())
        }

        // Both error overloads end the same way: the dialog is hidden and the message goes to the
        // navigator.
        override fun onError(message: String) {
            navigator.hideDialog()
            navigator.returnEvictionBackFailed(message)
        }
    }
}
