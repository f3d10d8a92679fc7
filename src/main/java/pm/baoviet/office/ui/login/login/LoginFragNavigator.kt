/*
 * Callbacks a login screen exposes for starting login, the OTP and password-creation steps, and
 * reporting login and token-update results.
 */
package pm.baoviet.office.ui.login.login

import com.base.BaseNavigator

interface LoginFragNavigator : BaseNavigator {

    fun login()
    fun loginSuccess()
    fun loginFailed(msg: String)
    fun forgotPassword()
    fun showOTPDialog(account: String, fullName: String?, otpType: Int)
    fun goToCreatePassword(account: String, otp: String, otpType: Int, fullName: String?)
    fun updateTokenSuccess()
    fun updateTokenFailed()
    fun goToUpdateInfo()
}
