/*
 * Hosts the group-contact screen. It shows the signed-in user's name, loads the contact list
 * fragment into a container, and swaps in other fragments when a next-fragment event arrives. It
 * listens on the event bus only between onStart and onStop. It also marks the screen as visible in
 * the view model from updateUI until onStop. A logout event clears the session through the view
 * model and replaces this screen with login in a new task, while the view model calls back through
 * the navigator methods for account info and going back.
 */
package pm.baoviet.office.ui.groupcontact

import android.os.Bundle
import android.os.Handler
import com.event.EventNextFragment
import com.utils.ext.startActivity
import com.utils.ext.startActivityNewTask
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.databinding.ActivityGroupContactBinding
import pm.baoviet.office.ui.account.AccountActivity
import pm.baoviet.office.ui.groupcontact.list.GroupContactListFragment
import pm.baoviet.office.ui.login.LoginActivity
import pm.baoviet.office.utils.register
import pm.baoviet.office.utils.unregister
import pm.baoviet.office.utils.event.EventUnAuthen

class GroupContactActivity : BaseActivity<ActivityGroupContactBinding, GroupContactViewModel>(),
    GroupContactNavigator {

    private val groupContactViewModel: GroupContactViewModel by viewModel()

    override fun getBindingVariable(): Int = 22

    override fun getLayoutId(): Int = R.layout.activity_group_contact

    override fun getViewModel(): GroupContactViewModel = groupContactViewModel

    override fun onStart() {
        super.onStart()
        register(this)
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * Unregistering before super.onStop mirrors the registration in onStart, so no bus event
     * reaches this screen while it is stopped.
     */
    override fun onStop() {
        unregister(this)
        groupContactViewModel.setIsInScreen(false)
        super.onStop()
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        groupContactViewModel.setNavigator(this)
        groupContactViewModel.setIsInScreen(true)

        groupContactViewModel.getUser()?.apply {
            binding.tvName.text = this.name
        }

        // Posting defers the fragment transaction until updateUI has returned and the current
        // message has finished.
        Handler().post {
            openFragment(R.id.container_group_contact, GroupContactListFragment::class.java, null, true)
        }
    }

    override fun accountInfo() {
        startActivity(this@GroupContactActivity, AccountActivity::class.java)
    }

    override fun goBack() {
        onBackPressed()
    }

    @Subscribe
    fun onEventLogout(event: EventUnAuthen) {
        groupContactViewModel.logout()
        finish()
        startActivityNewTask(this@GroupContactActivity, LoginActivity::class.java)
    }

    @Subscribe
    fun onEventNextFragment(event: EventNextFragment) {
        hideKeyboard()
        Handler().post {
            openFragment(
                R.id.container_group_contact,
                event.clazz,
                event.bundle,
                event.isAddToBackStack
            )
        }
    }
}
