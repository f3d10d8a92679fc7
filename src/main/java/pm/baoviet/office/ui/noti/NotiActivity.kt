/*
 * Hosts the notification screens by opening NotiListFragment in container_noti at setup and
 * replacing fragments there when EventNextFragment arrives. Between onStart and onStop it is
 * registered for events and marks the notification screen as visible, and that flag is stored
 * through DataManager. EventReloadNotificationNumber sets RESULT_OK for the caller, and
 * EventUnAuthen logs out and goes to login.
 */
package pm.baoviet.office.ui.noti

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler

import com.event.EventNextFragment
import com.utils.ext.startActivity
import com.utils.ext.startActivityNewTask

import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.databinding.ActivityNotiBinding
import pm.baoviet.office.ui.account.AccountActivity
import pm.baoviet.office.ui.login.LoginActivity
import pm.baoviet.office.ui.noti.list.NotiListFragment
import pm.baoviet.office.utils.event.EventReloadNotificationNumber
import pm.baoviet.office.utils.event.EventUnAuthen
import pm.baoviet.office.utils.register
import pm.baoviet.office.utils.unregister

class NotiActivity : BaseActivity<ActivityNotiBinding, NotiViewModel>(), NotiNavigator {
    private val notiViewModel by viewModel<NotiViewModel>()

    // generated data binding variable id
    override fun getBindingVariable(): Int = 22

    override fun getLayoutId(): Int = R.layout.activity_noti

    override fun getViewModel(): NotiViewModel = notiViewModel

    override fun onStart() {
        super.onStart()
        // Registering here pairs with the unregister call in onStop, so events reach this activity
        // only while it is started.
        register()
        notiViewModel.setIsInScreen(true)
    }

    override fun onPause() {
        super.onPause()
        // Sets the transition animation for this activity as it is paused.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        // Posting delays the fragment transaction until after updateUI has returned.
        Handler().post { openFragment(R.id.container_noti, NotiListFragment::class.java, null, true) }
        notiViewModel.setNavigator(this)
        notiViewModel.setIsInScreen(true)
        // The name is shown only when DataManager has a user.
        notiViewModel.getUser()?.let {
            binding.tvName.text = it.name
        }
    }

    override fun onStop() {
        // Unregisters and clears the on-screen flag before the base onStop runs.
        unregister()
        notiViewModel.setIsInScreen(false)
        super.onStop()
    }

    override fun accountInfo() {
        startActivity(AccountActivity::class.java)
    }

    override fun goBack() {
        onBackPressed()
    }

    @Subscribe
    fun onEventLogout(eventUnAuthen: EventUnAuthen) {
        notiViewModel.logout()
        finish()
        startActivityNewTask(LoginActivity::class.java)
    }

    @Subscribe
    fun onEventNextFragment(eventNextFragment: EventNextFragment) {
        hideKeyboard()
        // The fragment is opened in a later message, after the keyboard has been hidden.
        Handler().post {
            openFragment(R.id.container_noti, eventNextFragment.clazz, eventNextFragment.bundle, eventNextFragment.isAddToBackStack)
        }
    }

    @Subscribe
    fun onEventReloadNotificationNumber(eventReloadNotificationNumber: EventReloadNotificationNumber) {
        // The result carries no extras; RESULT_OK is the only signal.
        setResult(Activity.RESULT_OK, Intent())
    }
}
