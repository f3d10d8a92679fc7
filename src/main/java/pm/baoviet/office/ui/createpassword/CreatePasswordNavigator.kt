/*
 * Callbacks that CreatePasswordActivity implements for its view model: password saved, error text,
 * and login and token-update outcomes.
 */
package pm.baoviet.office.ui.createpassword

import com.base.BaseNavigator
import pm.baoviet.office.ui.task.TaskNavigator

interface CreatePasswordNavigator: TaskNavigator, BaseNavigator {
    fun savePasswordSuccess(account: String, password: String)
    fun showError(message: String)
    fun loginSuccess()
    fun loginFailed(msg:String)
    fun updateTokenSuccess()
    fun updateTokenFailed()
}
