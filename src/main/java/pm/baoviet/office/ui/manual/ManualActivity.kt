/*
 * Runs the manual screen on the shared BaseActivity setup, supplying its layout, binding variable
 * id and a Koin-injected view model, and registering itself as that view model's navigator. When
 * an EventUnAuthen event arrives, it clears the session and sends the user to login in a new task.
 */
package pm.baoviet.office.ui.manual

import android.os.Bundle

import com.utils.ext.startActivityNewTask

import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.databinding.ActivityManualBinding
import pm.baoviet.office.ui.login.LoginActivity
import pm.baoviet.office.utils.event.EventUnAuthen

class ManualActivity : BaseActivity<ActivityManualBinding, ManualViewModel>(), ManualNavigator {
    private val manualViewModel by viewModel<ManualViewModel>()

    // generated data binding variable id
    override fun getBindingVariable(): Int = 81

    override fun getLayoutId(): Int = R.layout.activity_manual

    override fun getViewModel(): ManualViewModel = manualViewModel

    /**
     * The navigator is set here so the view model can call back into this activity.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        manualViewModel.setNavigator(this)
    }

    @Subscribe
    fun onEventLogout(eventUnAuthen: EventUnAuthen) {
        // Logs out first, then closes this screen and starts login as a new task.
        manualViewModel.logout()
        finish()
        startActivityNewTask(LoginActivity::class.java)
    }
}
