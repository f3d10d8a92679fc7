/*
 * Callbacks through which the view model, given the fragment as navigator, reports upload and
 * check-in results and errors.
 */
package pm.baoviet.office.ui.checkin.cameraCheckin

import com.base.BaseNavigator

import pm.baoviet.office.data.model.DataCheckin
import pm.baoviet.office.data.model.UploadResponse

interface CameraCheckinNavigator : BaseNavigator {
    fun uploadFileSuccess(it: UploadResponse?)
    fun onShowError(message: String)
    fun onShowErrorFace(message: String?)
    fun checkInSuccess(data: DataCheckin)
}
