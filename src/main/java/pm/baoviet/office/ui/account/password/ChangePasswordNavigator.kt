/*
 * Callbacks through which the view model starts a save and reports its outcome.
 */
package pm.baoviet.office.ui.account.password

import com.base.BaseNavigator

interface ChangePasswordNavigator : BaseNavigator {
    fun save()
    fun changePassSuccess()
    fun changePassFailed(msg: String)
}
