/*
 * Sends a handover decision to the server and reports the outcome to the screen. sendRequest shows
 * a progress dialog, runs updateReportDirector with ioToMainSingleScheduler, then hides the dialog
 * before either posting the data to handoverObserver or passing a message to the navigator.
 */
package pm.baoviet.office.ui.statement.handingover

import androidx.lifecycle.MutableLiveData
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.ContentApprove

class HandOverViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<HandOverNavigator>(dataManager, schedulerProvider) {

    val handoverObserver = MutableLiveData<Content?>()

    fun sendRequest(value: ContentApprove) {
        launch {
            navigator.showDialog()
            dataManager.updateReportDirector(value)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ result ->
                    navigator.hideDialog()
                    // Only status 1 counts as success; any other status forwards the server
                    // message.
                    if (result.status == 1) {
                        handoverObserver.value = result?.data
                    } else
                        navigator.showError(result.message)
                }, {
                    navigator.hideDialog()
                    navigator.showError(it.message)
                })
        }
    }
}
