/*
 * Runs the camera check-in screen's two server calls: uploading a file and posting a check-in.
 * Each method first opens the progress dialog. It then passes the DataManager call through the
 * scheduler provider's io-to-main transformer, so the callbacks reach the navigator on the main
 * thread. Success and failure go to separate navigator methods.
 */
package pm.baoviet.office.ui.checkin.cameraCheckin

import com.utils.SchedulerProvider

import java.io.File

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.CheckinRequest
import pm.baoviet.office.utils.getMessageError

public class CameraCheckinViewModel
constructor(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider
) : BaseViewModel<CameraCheckinNavigator>(dataManager, schedulerProvider) {

    public fun uploadFile(namefile: String, file: File) {
        navigator.showDialog()
        dataManager.uploadFile(namefile, file).compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                        { response ->
                            if (response?.status == 1) {
                                // The dialog is not hidden on this path.
                                navigator.uploadFileSuccess(response)
                            } else {
                                navigator.hideDialog()
                                navigator.onShowError(response?.message ?: "")
                            }
                        },
                        { e ->
                            navigator.hideDialog()
                            navigator.onShowError(e.getMessageError())
                        }
                )
    }

    public fun checkin(checkinRequest: CheckinRequest) {
        navigator.showDialog()

        launch {
            // Every result closes the dialog; a response whose data is null is reported as an error
            // with the server message.
            dataManager.checkin2(checkinRequest).
                    compose(schedulerProvider.ioToMainSingleScheduler()).subscribe(
                            {response ->
                                navigator.hideDialog()
                                val data = response.data
                                if (data != null) {
                                    navigator.checkInSuccess(data)
                                } else {
                                    // Check-in failures go to onShowErrorFace, while upload
                                    // failures go to onShowError.
                                    navigator.onShowErrorFace(response.message ?: "")
                                }
                            },
                            { e ->
                                navigator.hideDialog()
                                navigator.onShowErrorFace(e.getMessageError())
                            }
                    )
        }


    }
}
