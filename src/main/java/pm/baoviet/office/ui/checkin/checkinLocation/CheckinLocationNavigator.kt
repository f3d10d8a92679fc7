/*
 * Callbacks that the check-in view model uses to report an upload error or success.
 */
package pm.baoviet.office.ui.checkin.checkinLocation

import com.base.BaseNavigator
import pm.baoviet.office.data.model.UploadResponse

interface CheckinLocationNavigator : BaseNavigator {
    fun onShowError(message: String)
    fun uploadFileSuccess(data: UploadResponse?)
}
