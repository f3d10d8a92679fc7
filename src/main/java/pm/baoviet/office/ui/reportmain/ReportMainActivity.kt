/*
 * Hosts the report screens in one container. It shows ReportMainFragment first, then swaps in
 * whichever fragment an EventNextFragment names. It receives events from the default EventBus only
 * between onStart and onStop. On an EventUnAuthen it logs out through its view model, closes, and
 * opens LoginActivity as a new task.
 */
package pm.baoviet.office.ui.reportmain

import android.os.Bundle
import android.os.Handler

import com.event.EventNextFragment
import com.utils.KeyboardUtils
import com.utils.Logger
import com.utils.ext.startActivityNewTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.databinding.ActivityReportMainBinding
import pm.baoviet.office.ui.login.LoginActivity
import pm.baoviet.office.utils.event.EventUnAuthen

class ReportMainActivity : BaseActivity<ActivityReportMainBinding, ReportMainViewModel>(),
    ReportMainNavigator {

    private val reportMainViewModel: ReportMainViewModel by viewModel()

    override fun getViewModel(): ReportMainViewModel {
        return reportMainViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator is set before any fragment opens, so view-model callbacks already reach
        // this activity.
        reportMainViewModel.setNavigator(this)
        overridePendingTransitionEnter()
        val handler = Handler()
        // The first fragment opens from a posted message after updateUI returns. It is added to
        // the back stack with fade animations on all four transitions.
        handler.post {
            openFragment(
                R.id.container_main,
                ReportMainFragment::class.java,
                null,
                true,
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
        }
    }

    override fun getBindingVariable(): Int {
        return 17
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report_main
    }

    override fun finish() {
        // The exit transition is applied after super.finish, so it goes with this activity
        // closing.
        super.finish()
        overridePendingTransitionExit()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistering here pairs with registering in onStart. Each start registers once, and no
        // events arrive while the activity is stopped.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun goBack() {
        onBackPressed()
    }

    @Subscribe
    fun onEventLogout(eventUnAuthen: EventUnAuthen) {
        // The logout runs before the activity finishes, and LoginActivity is then started in a
        // fresh task.
        reportMainViewModel.logout()
        finish()
        startActivityNewTask(LoginActivity::class.java)
    }

    @Subscribe
    fun onEventNextFragment(eventNextFragment: EventNextFragment) {
        // The keyboard is hidden before the swap. The class, arguments and back-stack flag all
        // come from the event, and no custom animations are passed here.
        KeyboardUtils.hideKeyboard(this)
        val handler = Handler()
        handler.post {
            openFragment(
                R.id.container_main,
                eventNextFragment.clazz,
                eventNextFragment.bundle,
                eventNextFragment.isAddToBackStack
            )
        }
    }

    companion object {
        val logger: Logger =
            Logger.getLogger(ReportMainActivity::class.java)
    }
}
