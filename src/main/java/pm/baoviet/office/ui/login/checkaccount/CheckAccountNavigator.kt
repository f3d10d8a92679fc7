/*
 * Callbacks the check-account view model uses to drive its fragment: input check, errors, OTP
 * dialog and navigation.
 */
package pm.baoviet.office.ui.login.checkaccount

import com.base.BaseNavigator
import pm.baoviet.office.data.model.User

interface CheckAccountNavigator : BaseNavigator {
    fun checkAccount()

    fun showError(error: String)

    fun showOTPDialog()

    fun goToLoginScreen(user: User)

    fun goToUpdateInfo()

    fun goToCreatePassword()
}
