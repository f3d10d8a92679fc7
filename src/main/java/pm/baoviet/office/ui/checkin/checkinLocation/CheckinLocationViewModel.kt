/*
 * Uploads a file for the check-in screen and reports the result through its navigator. A loading
 * dialog is shown before the request and hidden on every outcome. The result is delivered on the
 * main scheduler. A response status of 1 counts as success; anything else, or a thrown error, is
 * shown as an error.
 */
package pm.baoviet.office.ui.checkin.checkinLocation

import com.utils.SchedulerProvider
import io.reactivex.functions.Consumer
import java.io.File
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.UploadResponse
import pm.baoviet.office.utils.getMessageError

class CheckinLocationViewModel(dataManager: DataManager,
                               schedulerProvider: SchedulerProvider) : BaseViewModel<CheckinLocationNavigator>(dataManager, schedulerProvider) {

    fun uploadFile(namefile: String, file: File) {
        navigator.showDialog()
        // The !! throws before any request if dataManager is null, leaving the dialog shown.
        dataManager?.uploadFile(namefile, file)!!
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(Consumer<UploadResponse> { response ->
                    navigator.hideDialog()
                    // A response with a status other than 1 but no message hides the dialog and
                    // shows nothing.
                    if (response?.status != 1) {
                        navigator.hideDialog()
                        response.message?.let { navigator.onShowError(it) }
                    } else {
                        navigator.uploadFileSuccess(response)
                    }
                }, Consumer<Throwable> { throwable ->
                    navigator.hideDialog()
                    navigator.onShowError(getMessageError(throwable))
                })
    }


}
