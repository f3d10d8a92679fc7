/*
 * Callbacks through which the view model reports user search results, a sent request, and errors.
 */
package pm.baoviet.office.ui.dialog.continueapproval

import com.base.BaseNavigator

import pm.baoviet.office.data.model.UserSearch

interface ContinueApprovalNavigator : BaseNavigator {

    fun showError(errorString: String?)
    fun searchUserByNameSuccess(response: List<UserSearch>)
    fun sendRequestContinueSuccess()
}
