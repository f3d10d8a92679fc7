/*
 * Shows a dialog where the user enters an account, checks that it is not empty, and asks
 * ForgotPasswordViewModel to request a password reset. The dialog registers itself as the view
 * model's navigator, so the request's outcome comes back through sendPasswordSuccess or
 * sendPasswordFailed. On success, the returned user is handed to showOTPDialogListener, which the
 * host must set for any next step to happen.
 */
package pm.baoviet.office.ui.dialog.forgotpassword

import android.os.Bundle

import com.utils.ext.argument
import com.utils.ext.isConnectedInternet

import org.koin.android.viewmodel.ext.android.viewModelByClass

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseDialogAndroidX
import pm.baoviet.office.data.model.User
import pm.baoviet.office.databinding.ForgotPasswordDialogBinding

class ForgotPasswordDialog() : BaseDialogAndroidX<ForgotPasswordDialogBinding, ForgotPasswordViewModel>(), ForgotPasswordNavigator {

    var showOTPDialogListener: ShowOTPDialogListener? = null
    override fun getLayoutId(): Int {
        return R.layout.forgot_password_dialog
    }

    override fun getBindingVariable(): Int {
        return 135
    }

    override fun getViewModel(): ForgotPasswordViewModel {
        return forgotPasswordViewModel
    }

    private val forgotPasswordViewModel: ForgotPasswordViewModel by viewModelByClass(ForgotPasswordViewModel::class)
    /**
     * Read from the dialog's arguments under KEY_ACCOUNT and used to prefill the input in
     * updateUI.
     */
    private val account: String by argument("KEY_ACCOUNT", "")
    interface ShowOTPDialogListener {
        fun onShowOTPDialogListener(user: User)
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // Must run before any request, because the view model reports every result through this
        // navigator.
        forgotPasswordViewModel.setNavigator(this)
        binding.edtEmailOrPhone.setText(account)
    }

    override fun continueResetPassword() {
        // An empty result from checkErr means the input is valid; otherwise the same text is shown
        // as the toast.
        if (checkErr().isEmpty()) {
            if (isConnectedInternet()) {
                val email = binding.edtEmailOrPhone.text.toString().trim()
                forgotPasswordViewModel.forgotPassword(email)
            } else {
                toast(getString(R.string.no_internet_connection))
            }
        } else {
            toast(checkErr())
        }
    }

    override fun close() {
        dismissAllowingStateLoss()
    }

    override fun sendPasswordSuccess(user: User, message: String) {
        toast(message)
        // If no listener was set, the success toast is shown but nothing else happens.
        showOTPDialogListener?.onShowOTPDialogListener(user)

    }

    override fun sendPasswordFailed(message: String) {
        toast(message)
    }

    private fun checkErr(): String {
        val err = StringBuilder()
        if (binding.edtEmailOrPhone.text.isNullOrEmpty()) {
            err.append(getString(R.string.user_not_empty) + "\n")
        }

        // Drops the trailing newline. For a message of n characters, the builder holds n+1, so it
        // is trimmed only when n is at least 2.
        if (err.length > 2) err.delete(err.length - 1, err.length)
        return err.toString()
    }
}
