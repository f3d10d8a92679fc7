/*
 * Callbacks the refer-opinion view model uses to hand the screen a saved result, a page of found
 * users, or an error message.
 */
package pm.baoviet.office.ui.statement.approval_opinion.opinion_refer

import com.base.BaseNavigator
import com.google.gson.JsonObject

import pm.baoviet.office.data.model.UserSearch

interface ReferOpinionNavigator : BaseNavigator {
    fun saveOpinionSuccess(data: JsonObject)
    fun searchUserSuccess(data: MutableList<UserSearch>)
    fun showError(msg: String?)
}
