/*
 * Hosts the account screens in one container. It starts with AccountFragment and swaps in further
 * fragments whenever an EventNextFragmentAcc is posted on EventBus. The activity is registered
 * only between onStart and onStop, so events posted while it is stopped do not reach it. Back
 * presses pop fragments and restore the account-info title once AccountFragment is on top again.
 * Enter and exit transitions wrap the activity's lifetime.
 */
package pm.baoviet.office.ui.account

import android.os.Bundle
import android.os.Handler
import com.utils.KeyboardUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.databinding.ActivityAccountBinding
import pm.baoviet.office.ui.account.account.AccountFragment
import pm.baoviet.office.utils.event.EventNextFragmentAcc

class AccountActivity : BaseActivity<ActivityAccountBinding, AccountViewModel>(),
    AccountNavigator {

    private val accountViewModel by viewModel<AccountViewModel>()

    override fun getViewModel(): AccountViewModel {
        return accountViewModel
    }

    override fun getBindingVariable(): Int {
        return 138
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        accountViewModel.navigator = this
        overridePendingTransitionEnter()
        // Forward the intent's change-password flag to the initial fragment
        Handler().post {
            val bundle = Bundle()
            bundle.putBoolean(
                "GO_CHANGE_PASSWORD",
                intent.getBooleanExtra("GO_CHANGE_PASSWORD", false)
            )
            openFragment(R.id.container_acc, AccountFragment::class.java, bundle, true)
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit animation replaces the default close transition.
        overridePendingTransitionExit()
    }

    override fun goBack() {
        onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Checked after super pops the back stack, so it sees the fragment that is now showing.
        if (supportFragmentManager.findFragmentById(R.id.container_acc) is AccountFragment) {
            updateTitle(getString(R.string.account_info))
        }
    }

    @Subscribe
    fun onEventNextFragmentTask(eventNextFragmentAcc: EventNextFragmentAcc) {
        // Hides the keyboard before the current fragment is replaced, so it does not stay open
        // over the next screen.
        KeyboardUtils.hideKeyboard(this)
        Handler().post {
            openFragment(
                R.id.container_acc,
                eventNextFragmentAcc.clazz,
                eventNextFragmentAcc.bundle, eventNextFragmentAcc.isAddToBackStack
            )
        }

    }

    fun updateTitle(title: String) {
        binding.tvTitleAcc.text = title
    }

}
