/*
 * Shows a dialog where the user enters an OTP, starting a resend countdown once its UI is set up.
 * Resend and confirm actions go to OTPViewModel, which reports back through the OTPNavigator
 * methods this class implements. The timer label's enabled flag gates resendOTO, so a resend only
 * goes ahead after the countdown ends or a send reports its result. A confirmed code dismisses the
 * dialog and is then handed to confirmOTPListener. updateUI registers the navigator before any
 * view model call can reach it.
 */
package pm.baoviet.office.ui.dialog.otp

import android.os.Bundle
import android.os.CountDownTimer
import com.utils.ext.argument
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseDialogAndroidX
import pm.baoviet.office.databinding.OtpDialogBinding

class OTPDialog : BaseDialogAndroidX<OtpDialogBinding, OTPViewModel>(), OTPNavigator {
    interface ConfirmOTPListener { fun confirmOTPSuccess(otp: String) }

    /**
     * Both values come from the fragment arguments and fall back to the given defaults when
     * absent; otpType is passed to every confirmation request.
     */
    private val account by argument("KEY_ACCOUNT", "")
    private val otpType by argument("KEY_OTP_TYPE", 1)
    private val oTPViewModel: OTPViewModel by viewModel()
    var confirmOTPListener: ConfirmOTPListener? = null

    override fun getViewModel() = oTPViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        oTPViewModel.setNavigator(this)
        countDown()
    }

    override fun close() {
        dismissAllowingStateLoss()
    }

    // Five minute resend countdown, the timer label stays disabled until it ends
    private fun countDown() {
        object : CountDownTimer(300000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvTimer.apply {
                    text = convertMiliToMinutes(millisUntilFinished)
                    isEnabled = false
                }
            }

            override fun onFinish() {
                binding.tvTimer.apply {
                    text = "Gửi lại"
                    isEnabled = true
                }
            }
        }.start()
    }

    /**
     * Integer division drops the leftover milliseconds, so 125999 ms gives 2 minutes and 5
     * seconds, shown zero-padded as 02:05 inside the label.
     */
    private fun convertMiliToMinutes(millis: Long): String {
        val minutes = (millis / 1000) / 60
        val seconds = (millis / 1000) % 60
        var timeMessage = if (minutes < 10) "0$minutes" else "$minutes"
        timeMessage = if (seconds < 10) "$timeMessage:0$seconds" else "$timeMessage:$seconds"
        return "Gửi lại ($timeMessage)"
    }

    /**
     * The label is disabled before the request, so repeated taps while a send is pending do
     * nothing.
     */
    override fun resendOTO() = binding.tvTimer.let { if (it.isEnabled) {
        it.isEnabled = false
        showDialog()
        oTPViewModel.sendOtp(account) } }

    override fun sendOtpFailed(error: String) {
        // Re-enabling the label lets the user retry at once instead of waiting.
        binding.tvTimer.isEnabled = true
        toast(error)
    }

    override fun sendOtpSuccess() {
        binding.tvTimer.isEnabled = true
        hideDialog()
        toast("Gửi mã OTP thành công")
        // The new countdown disables the label again on its first tick.
        countDown()
    }

    override fun confirmOtpSuccess(otp: String) {
        dismissAllowingStateLoss()
        confirmOTPListener?.confirmOTPSuccess(otp)
    }

    override fun confirmOTO() = binding.edtOtp.let {
        val otp = it.text.toString().trim()
        // Input that is empty or only whitespace is rejected here and no request is made.
        if (otp.isEmpty()) toast("Mã OTP không được để trống")
        else oTPViewModel.acceptOTP(account, it.text.toString().trim(), otpType)
    }

    override fun getLayoutId() = R.layout.otp_dialog
    override fun getBindingVariable() = 26
}
