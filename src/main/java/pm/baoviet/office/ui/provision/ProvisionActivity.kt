/*
 * Hosts a screen that makes itself its view model's navigator when updateUI runs. When it receives
 * an EventUnAuthen it logs out through the view model, closes itself and opens the login screen in
 * a new task.
 */
package pm.baoviet.office.ui.provision

import android.os.Bundle
import com.utils.ext.startActivityNewTask
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.databinding.ActivityProvisionBinding
import pm.baoviet.office.ui.login.LoginActivity
import pm.baoviet.office.utils.event.EventUnAuthen

class ProvisionActivity : BaseActivity<ActivityProvisionBinding, ProvisionViewModel>(), ProvisionNavigator {
    private val provisionViewModel: ProvisionViewModel by viewModel<ProvisionViewModel>()

    override fun getViewModel(): ProvisionViewModel = provisionViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        provisionViewModel.setNavigator(this)
    }

    @Subscribe
    fun onEventLogout(eventUnAuthen: EventUnAuthen) {
        // The logout runs before finish and the new login task, so the stored session is already
        // cleared when the login screen starts.
        provisionViewModel.logout()
        finish()
        startActivityNewTask(this, LoginActivity::class.java)
    }

    override fun getBindingVariable(): Int = 50

    override fun getLayoutId(): Int = R.layout.activity_provision
}
