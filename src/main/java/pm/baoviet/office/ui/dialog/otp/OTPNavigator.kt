/*
 * Callbacks through which OTPViewModel routes user actions and send or confirm results back to the
 * dialog.
 */
package pm.baoviet.office.ui.dialog.otp

import com.base.BaseNavigator

interface OTPNavigator : BaseNavigator {
    fun resendOTO()
    fun confirmOTO()
    fun sendOtpFailed(error: String)
    fun sendOtpSuccess()
    fun confirmOtpSuccess(otp: String)
    fun close()
}
