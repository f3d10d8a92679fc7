/*
 * Collects a user name, checks it locally and asks the view model to check the account on the
 * server. The view model answers through the CheckAccountNavigator callbacks implemented here. To
 * move to the login screen, this fragment posts an EventNextFragment for the hosting activity to
 * handle, with the user as JSON under "KEY_USER_INFO". Other callbacks show toasts or the OTP
 * dialog, or start other activities.
 */
package pm.baoviet.office.ui.login.checkaccount

import android.os.Bundle
import android.view.View
import com.event.EventNextFragment
import com.google.gson.Gson
import com.utils.KeyboardUtils
import com.utils.ext.isConnectedInternet
import com.utils.ext.startActivity
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.User
import pm.baoviet.office.databinding.FragmentCheckAccountBinding
import pm.baoviet.office.ui.createpassword.CreatePasswordActivity
import pm.baoviet.office.ui.dialog.otp.OTPDialog
import pm.baoviet.office.ui.login.login.LoginFragment
import pm.baoviet.office.ui.main.MainActivity

class CheckAccountFragment :
    BaseFragment<FragmentCheckAccountBinding, CheckAccountViewModel>(),
    CheckAccountNavigator {
    private val gson: Gson by inject()
    private val checkAccountViewModel: CheckAccountViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.fragment_check_account

    override fun getViewModel(): CheckAccountViewModel = checkAccountViewModel

    override fun getBindingVariable(): Int = 111

    override fun updateUI(savedInstanceState: Bundle?) {
        // Must run before any view model call, because the view model reports back only through
        // this navigator.
        viewModel.navigator = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity is forced non-null here, so this relies on the fragment being attached when
        // its view is created.
        KeyboardUtils.hideKeyBoardWhenClickOutSide(view, activity!!)
    }

    override fun checkAccount() {
        // Checks run in order: local validation, then connectivity, then the network call, and
        // only the first failing step is shown.
        if (checkErr().isNotEmpty()) {
            toast(checkErr())
        } else {
            if (isConnectedInternet()) {
                // Spaces are trimmed only here, after checkErr has tested the raw text for
                // emptiness.
                val userName = binding!!.edtUserName.text.toString()
                viewModel.checkIsFirstLogin(userName.trim())
            } else {
                toast(getString(R.string.no_internet_connection))
            }
        }
    }

    /**
     * Returns an empty string when the input passes, otherwise the messages separated by line
     * breaks; checkAccount builds it twice.
     */
    private fun checkErr(): String {
        val errBuilder = StringBuilder()
        if (binding!!.edtUserName.text.isNullOrEmpty()) {
            errBuilder.append(getString(R.string.user_not_empty) + "\n")
        }
        // Drop the trailing line break
        if (errBuilder.length > 2) {
            // Removes exactly one character, the line break appended above; when nothing was
            // appended, the length test skips this.
            errBuilder.delete(errBuilder.length - 1, errBuilder.length)
        }
        return errBuilder.toString()
    }

    override fun showError(error: String) {
        toast(error)
    }

    override fun showOTPDialog() {
        val dialog = OTPDialog()
        // When the fragment is detached there is no fragment manager to show the dialog on, so
        // nothing happens.
        if (activity != null) {
            val fragmentManager = activity!!.supportFragmentManager
            dialog.show(fragmentManager, "DIALOG_SET_PLAN")
        }
    }

    override fun goToUpdateInfo() {
        startActivity(MainActivity::class.java)
    }

    override fun goToCreatePassword() {
        startActivity(CreatePasswordActivity::class.java)
    }

    /**
     * The fragment does not replace itself; the subscriber of EventNextFragment opens
     * LoginFragment with this bundle on the back stack.
     */
    override fun goToLoginScreen(user: User) {
        val bundle = Bundle()
        bundle.putString("KEY_USER_INFO", gson.toJson(user))
        EventBus.getDefault().post(
            EventNextFragment(
                LoginFragment::class.java,
                bundle,
                true
            )
        )
    }
}
