/*
 * Callbacks that the forgot-password view model uses to drive its host dialog and report reset
 * results.
 */
package pm.baoviet.office.ui.dialog.forgotpassword

import com.base.BaseNavigator

import pm.baoviet.office.data.model.User

interface ForgotPasswordNavigator : BaseNavigator {

    fun continueResetPassword()
    fun close()
    fun sendPasswordSuccess(user: User, message: String)
    fun sendPasswordFailed(message: String)
}
