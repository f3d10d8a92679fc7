/*
 * SearchUserDialog implements both. For a null message, showError falls back to a generic error
 * string, and both methods clear the dialog's loading flag.
 */
package pm.baoviet.office.ui.dialog.searchuser

import com.base.BaseNavigator

import pm.baoviet.office.data.model.UserSearch

/**
 * Callbacks the view model uses to report search results and errors.
 */
interface SearchUserNavigator : BaseNavigator {

    fun showError(errorString: String?)
    fun searchUserByNameSuccess(response: List<UserSearch>, requestCode: Int)
}
