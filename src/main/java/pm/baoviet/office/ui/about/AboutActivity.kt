/*
 * Hosts the about screen on BaseActivity with a Koin-injected AboutViewModel. When an
 * EventUnAuthen is delivered through EventBus, it clears the session through the view model,
 * closes itself and starts the login screen in a new task.
 */
package pm.baoviet.office.ui.about

import android.os.Bundle
import com.utils.ext.startActivityNewTask
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.databinding.ActivityAboutBinding
import pm.baoviet.office.ui.login.LoginActivity
import pm.baoviet.office.utils.event.EventUnAuthen

class AboutActivity : BaseActivity<ActivityAboutBinding, AboutViewModel>(), AboutNavigator {

    private val aboutViewModel by viewModel<AboutViewModel>()

    override fun getViewModel(): AboutViewModel {
        return aboutViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // Makes this activity the view model's navigator, although AboutNavigator declares no
        // methods.
        aboutViewModel.navigator = this
    }

    override fun getBindingVariable(): Int {
        return 132
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    @Subscribe
    fun onEventLogout(eventUnAuthen: EventUnAuthen) {
        aboutViewModel.logout()
        finish()
        startActivityNewTask(LoginActivity::class.java)
    }


}
