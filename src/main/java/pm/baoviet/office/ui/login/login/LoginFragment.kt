/*
 * Runs a login screen. It prefills the account from a user passed as JSON in the arguments, checks
 * the input, asks the view model to log in and then reacts through navigator callbacks. On success
 * it saves or clears remembered credentials, starts the messaging service, opens a socket and
 * subscribes to a per-user topic before sending the user to the main or update-info screen. The
 * forgot-password and first-login flows chain a ForgotPasswordDialog into an OTPDialog and then
 * into CreatePasswordActivity, whose results come back through onActivityResult and start login
 * again. The parsed user field is shared by the prefill, the routing and goToUpdateInfo.
 */
package pm.baoviet.office.ui.login.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.utils.KeyboardUtils
import com.utils.ext.isConnectedInternet
import com.utils.ext.startActivity
import com.utils.ext.startActivityForResult

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.RememberMe
import pm.baoviet.office.data.model.User
import pm.baoviet.office.databinding.FragmentLoginBinding
import pm.baoviet.office.service.MyFirebaseMessagingService
import pm.baoviet.office.ui.createpassword.CreatePasswordActivity
import pm.baoviet.office.ui.dialog.forgotpassword.ForgotPasswordDialog
import pm.baoviet.office.ui.dialog.otp.OTPDialog
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.updateinfo.UpdateInfoActivity

/**
 * Acts as the view model's navigator, so setNavigator in updateUI must run before any login call
 * for the callbacks to reach this fragment.
 */
class LoginFragment : BaseFragment<FragmentLoginBinding, LoginFragViewModel>(), LoginFragNavigator {

    private val loginFragViewModel: LoginFragViewModel by viewModel<LoginFragViewModel>()
    /**
     * Set only from the KEY_USER_INFO argument and stays null when that argument is absent; the
     * routing after login and goToUpdateInfo read it.
     */
    private var user: User? = null
    private val gson: Gson by inject()

    override fun getBindingVariable(): Int {
        return 49
    }

    override fun getViewModel(): LoginFragViewModel {
        return loginFragViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        loginFragViewModel.setNavigator(this)
        if (arguments != null) {
            val json = arguments?.getString("KEY_USER_INFO", null)
            if (json != null) {
                user = gson.fromJson<User>(json, User::class.java)
                if (user != null) {
                    binding!!.edtUserName.setText(user!!.account)
                    // A firstLogin of null or nonzero means a returning user, whose password is
                    // prefilled only when one is stored for this account; for example, firstLogin
                    // 1 with a saved password ticks the box and fills the field.
                    if (user!!.firstLogin == null || user!!.firstLogin != 0) {
                        if (loginFragViewModel.getRememberMe(user!!.account).isNotEmpty()) {
                            binding!!.chkRememberMe.isChecked = true
                            binding!!.edtPassword.setText(loginFragViewModel.getRememberMe(user!!.account))
                        }
                    } else {
                        // Reached only when firstLogin is 0. A user with userType 2 gets no OTP
                        // here and is sent to update info after login, while any other user gets
                        // an OTP dialog of type 1.
                        if (user!!.userType == null || user!!.userType != 2) {
                            if (user!!.firstLogin != null && user!!.firstLogin == 0) {
                                showOTPDialog(user!!.account, user!!.fullName, 1)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs an attached activity, since it is dereferenced with !!.
        KeyboardUtils.hideKeyBoardWhenClickOutSide(view, activity!!)
    }

    override fun login() {
        if (isConnectedInternet()) {
            // checkErr returns an empty string when both fields are filled, and otherwise its
            // newline-joined messages are toasted. The username is trimmed, but the password is
            // sent as typed.
            if (checkErr().isEmpty()) {
                loginFragViewModel.login(binding!!.edtUserName.text.toString().trim(), binding!!.edtPassword.text.toString(), true)
            } else {
                toast(checkErr())
            }
        } else {
            toast(getString(R.string.no_internet_connection))
        }
    }

    override fun loginSuccess() {
        // Remembered credentials are keyed by the trimmed account, so unticking the box clears
        // only that account's entry.
        if (binding!!.chkRememberMe.isChecked) {
            loginFragViewModel.rememberMe(RememberMe(binding!!.edtUserName.text.toString().trim(), binding!!.edtPassword.text.toString()))
        } else {
            loginFragViewModel.clearRememberMe(binding!!.edtUserName.text.toString().trim())
        }

        if (activity != null)
            activity!!.startService(Intent(context!!, MyFirebaseMessagingService::class.java))

        // When userId is null the socket is skipped, and so is the navigation that subscribeTopic
        // triggers.
        if (loginFragViewModel.userId != null)
            BvOfficeApplication.getInstance().initSocket(loginFragViewModel.userId!!.toInt())

        subscribeTopic()
    }

    private fun subscribeTopic() {
        if (loginFragViewModel.userId != null) {
            // The topic embeds the user id; for example, id 42 subscribes to
            // /topics/notification-42. The completion toast arrives asynchronously, so
            // goToMainActivity below runs without waiting for it.
            FirebaseMessaging.getInstance()
                .subscribeToTopic("/topics/notification-" + loginFragViewModel.userId!!.toInt())
                .addOnCompleteListener(object : OnCompleteListener<Void> {
                    override fun onComplete(task: Task<Void>) {
                        var msg = "thành công"
                        if (!task.isSuccessful)
                            msg = "thất bại"
                        toast(msg)
                    }
                })

            goToMainActivity()
        }
    }

    private fun goToMainActivity() {
        // A userType of 2 with firstLogin null or 0 opens UpdateInfoActivity and returns without
        // finishing the host activity. Every other user opens MainActivity and this screen's
        // activity is closed.
        if (user!!.userType != null && user!!.userType == 2) {
            if (user!!.firstLogin == null) {
                goToUpdateInfo()
                return
            } else if (user!!.firstLogin != null && user!!.firstLogin == 0) {
                goToUpdateInfo()
                return
            }
        }

        startActivity(MainActivity::class.java)
        if (activity != null)
            activity!!.finish()
    }

    override fun loginFailed(msg: String) {
        toast(msg)
    }

    private fun checkErr(): String {
        val err = StringBuilder()

        if (binding!!.edtUserName.text.isNullOrEmpty()) {
            err.append(getString(R.string.user_not_empty) + "\n")
        }
        if (binding!!.edtPassword.text.isNullOrEmpty()) {
            err.append(getString(R.string.password_not_empty) + "\n")
        }
        // Drops the trailing newline. One message of n characters leaves n+1 characters in the
        // builder and the last one is removed, while the guard leaves an empty builder untouched.
        if (err.length > 2) {
            err.delete(err.length - 1, err.length)
        }
        return err.toString()
    }

    /**
     * The result of the token update does not change the outcome, because both callbacks continue
     * to the same routing.
     */
    override fun updateTokenSuccess() {
        goToMainActivity()
    }

    override fun updateTokenFailed() {
        goToMainActivity()
    }

    /**
     * Passes the account typed so far, trimmed, to the dialog. When the dialog reports a user, it
     * is dismissed and an OTP dialog of type 2 opens for that user.
     */
    override fun forgotPassword() {
        val forgotPasswordDialog = ForgotPasswordDialog()
        forgotPasswordDialog.isCancelable = false

        val bundle = Bundle()
        bundle.putString("KEY_ACCOUNT", binding!!.edtUserName.text.toString().trim())

        forgotPasswordDialog.showOTPDialogListener = object : ForgotPasswordDialog.ShowOTPDialogListener {
            override fun onShowOTPDialogListener(user: User) {
                forgotPasswordDialog.dismissAllowingStateLoss()
                showOTPDialog(user.account, user.fullName, 2)
            }
        }
        forgotPasswordDialog.arguments = bundle
        if (activity != null)
            forgotPasswordDialog.show(activity!!.supportFragmentManager, "DIALOG_SET_PLAN")
    }

    /**
     * otpType travels both in the dialog's arguments and, through the listener's closure, to
     * goToCreatePassword, so type 1 from the first-login path and type 2 from the forgot-password
     * path stay apart downstream.
     */
    override fun showOTPDialog(account: String, fullName: String?, otpType: Int) {
        val otpDiAlog = OTPDialog()
        otpDiAlog.confirmOTPListener = object : OTPDialog.ConfirmOTPListener {
            override fun confirmOTPSuccess(otp: String) {
                goToCreatePassword(account, otp, otpType, fullName)
            }
        }

        val bundle = Bundle()
        bundle.putString("KEY_ACCOUNT", account)
        bundle.putInt("KEY_OTP_TYPE", otpType)
        otpDiAlog.arguments = bundle

        if (activity != null)
            otpDiAlog.show(activity!!.supportFragmentManager, "DIALOG_SET_PLAN")
    }

    override fun goToUpdateInfo() {
        val bundle = Bundle()
        bundle.putString("KEY_USER_INFO", gson.toJson(user))
        startActivity(UpdateInfoActivity::class.java, bundle)
    }

    override fun goToCreatePassword(account: String, otp: String, otpType: Int, fullName:String?) {
        // Writes into the fragment's own arguments bundle instead of a new one, so KEY_USER_INFO
        // is forwarded along with the OTP fields; the arguments must be non-null here.
        val bundle = arguments!!
        bundle.putString("KEY_OTP_CODE", otp)
        bundle.putString("KEY_ACCOUNT", account)
        bundle.putInt("KEY_OTP_TYPE", otpType)
        bundle.putString("KEY_FULL_NAME", fullName)
        startActivityForResult(CreatePasswordActivity::class.java, 1001, bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled. Code 1002 logs in with the account and password
        // returned in the extras, each defaulting to empty, and code 1003 runs login again with
        // the current field contents.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1002 -> {
                    if (data != null && data.extras != null) {
                        var bundle = data.extras
                        val account = bundle!!.getString("KEY_ACCOUNT", "")
                        val password = bundle.getString("KEY_PASSWORD", "")
                        loginFragViewModel.login(account, password, true)
                    }
                }
                1003 -> {
                    loginFragViewModel.login(binding!!.edtUserName.text.toString().trim(), binding!!.edtPassword.text.toString(), true)
                }
            }
        }
    }
}
