/*
 * Declares the callbacks a view model uses to report back to its destination fragment: success or
 * failure of loading destination addresses and history, of deleting and updating a check-in, the
 * result of a file upload, and free-text error messages.
 */
package pm.baoviet.office.ui.statement.destination

import com.base.BaseNavigator
import pm.baoviet.office.data.model.DestinationHistory
import pm.baoviet.office.data.model.LocationAddress
import pm.baoviet.office.data.model.request.AttachFile

interface DestinationFragNavigator : BaseNavigator {
    fun onGetListDesSuccess(
        listName: List<LocationAddress>
    )

    fun onGetListDesFail()

    fun onGetListHisSuccess(
        listName: List<DestinationHistory>
    )

    fun onGetListHisFail()

    fun deleteCheckInSuccess()
    fun deleteCheckInFailure(messageError: String)

    fun onUpdateCheckInSuccess()
    fun onUpdateCheckInFail()

    fun showErrorMessage(message: String)

    fun uploadFileListSuccess(it : AttachFile)


}
