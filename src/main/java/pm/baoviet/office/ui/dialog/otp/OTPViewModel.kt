/*
 * Sends and confirms OTPs through DataManager on the io-to-main scheduler and reports outcomes to
 * the navigator. Its button handlers hand the action straight back to the navigator, so the view
 * decides what happens.
 */
package pm.baoviet.office.ui.dialog.otp

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.utils.getMessageError

class OTPViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider)
    : BaseViewModel<OTPNavigator>(dataManager, schedulerProvider) {

    fun resendOTP() = navigator.resendOTO()

    fun confirmOTP() = navigator.confirmOTO()

    fun close() = navigator.close()

    fun sendOtp(account: String) {
        navigator.showDialog()
        launch { dataManager.checkIsFirstLogin(account)
            .compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                navigator.hideDialog()
                // Status 1 counts as success; any other status passes the server message to
                // sendOtpFailed, and a thrown error goes there via getMessageError.
                if (it.status == 1) navigator.sendOtpSuccess() else navigator.sendOtpFailed(it.message)
            }, {
                navigator.hideDialog()
                navigator.sendOtpFailed(getMessageError(it))
            }) }    }

    fun acceptOTP(account: String, otp: String, otpType: Int) {
        navigator.showDialog()
        dataManager.confirmOTPCode(account, otp, otpType)
            .compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                navigator.hideDialog()
                // A rejected code also goes to sendOtpFailed, which re-enables the resend label
                // and shows the message. The loading dialog is hidden before either callback.
                if (it.status == 1) navigator.confirmOtpSuccess(otp) else navigator.sendOtpFailed(it.message)
            }, {
                navigator.hideDialog()
                navigator.sendOtpFailed(getMessageError(it))
            })    }
}
