/*
 * Runs the survey screen's two server calls and reports each outcome to the navigator. uploadFile
 * takes the Rx route: it subscribes on the scheduler's io-to-main transformer and checks the
 * response status. acceptSurvey instead passes a listener to the data manager. Both show a dialog
 * first and hide it before forwarding success or an error message. The navigator must already be
 * set, since it is used at the start of each call.
 */
package pm.baoviet.office.ui.task.doSurvey

import com.androidnetworking.error.ANError
import com.utils.SchedulerProvider
import io.reactivex.functions.Consumer
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.UploadResponse
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.data.model.request.RequestAcceptSurvey
import pm.baoviet.office.utils.getMessageError
import java.io.File

class DoSurveyViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<DoSurveyNavigator>(dataManager, schedulerProvider) {

    fun uploadFile(namefile: String, file: File) {
        // The dialog opened here is closed on each outcome below before the result is forwarded.
        navigator.showDialog()
        dataManager.uploadFile(namefile, file)
            .compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe(Consumer<UploadResponse>{
                navigator.hideDialog()
                // Only status 1 counts as success; any other value is shown as an error using the
                // server's message.
                when (it.status) {
                    1 -> {
                        val attachFile = AttachFile()
                        navigator.uploadFileSuccess(it.data)
                    }
                    else -> {
                        navigator.hideDialog()
                        navigator.onShowError(it.message)
                    }
                }
            },Consumer<Throwable>{
                // Failures of the request itself, such as network errors, are turned into text by
                // getMessageError.
                navigator.hideDialog()
                navigator.onShowError(it.getMessageError())
            })
    }

    fun acceptSurvey(requestAcceptSurvey: RequestAcceptSurvey){
        navigator.showDialog()
        // The listener has two onError overloads, one for a networking error object and one for a
        // plain message, and both end the same way.
        dataManager.acceptSurvey(requestAcceptSurvey, object : OkResponseListener{

            override fun onResponseSuccess() {
                navigator.apply {
                    hideDialog()
                    acceptSurveySuccess()
                }
            }

            override fun onError(anError: ANError) {
                navigator.apply {
                    hideDialog()
                    onShowError(anError.getMessageError())
                }
            }

            override fun onError(msg: String) {
                navigator.apply {
                    hideDialog()
                    onShowError(msg)
                }
            }
        })
    }
}
