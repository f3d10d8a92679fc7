/*
 * Shows the account details and routes their actions. Change password posts an event that
 * AccountActivity turns into a ChangePasswordFragment in the same container. Logout tears down the
 * session and returns to the login screen. When the GO_CHANGE_PASSWORD argument is true, the
 * change-password screen opens right after setup.
 */
package pm.baoviet.office.ui.account.account

import android.app.Activity
import android.os.Bundle
import com.utils.ext.argument
import com.utils.ext.startActivity
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentAccountBinding
import pm.baoviet.office.service.SocketService
import pm.baoviet.office.ui.account.password.ChangePasswordFragment
import pm.baoviet.office.ui.login.LoginActivity
import pm.baoviet.office.utils.event.EventNextFragmentAcc
import pm.baoviet.office.utils.postNormal

class AccountFragment : BaseFragment<FragmentAccountBinding, AccountFragViewModel>(),
    AccountFragNavigator {

    private val accountViewModel by viewModel<AccountFragViewModel>()
    private val isGoChangePassword by argument("GO_CHANGE_PASSWORD", false)

    override fun getViewModel(): AccountFragViewModel {
        return accountViewModel
    }

    override fun getBindingVariable(): Int {
        return 94
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_account
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        accountViewModel.navigator = this

        if (isGoChangePassword) {
            changePassword()
        }
    }

    override fun changePassword() {
        postNormal(EventNextFragmentAcc(ChangePasswordFragment::class.java, true))
    }

    override fun logout() {
        // Unbinds the socket service only when the application reports it as running.
        if (BvOfficeApplication.instance.isServiceRunning(SocketService::class.java)) {
            SocketService.unBindService(null)
        }
        // Clears the stored session after the socket has been unbound.
        accountViewModel.logout()
        // Set before finish so that the result reaches whoever started the hosting activity.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
        startActivity(LoginActivity::class.java)
    }

}
