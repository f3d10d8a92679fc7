/*
 * Hosts the login flow in one fragment container. It starts with the account check screen and
 * swaps fragments whenever an EventNextFragment is posted on the default EventBus. Registering in
 * onCreate and unregistering in onDestroy limits the time in which these events are received,
 * along with EventLoginSuccess, which closes the activity. User data for the login fragment
 * travels as a Gson JSON string under "KEY_USER_INFO".
 */
package pm.baoviet.office.ui.login

import android.os.Bundle
import com.event.EventNextFragment
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.data.model.User
import pm.baoviet.office.databinding.ActivityLoginBinding
import pm.baoviet.office.ui.login.checkaccount.CheckAccountFragment
import pm.baoviet.office.ui.login.login.LoginFragment
import pm.baoviet.office.utils.event.EventLoginSuccess

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>(), LoginNavigator {
    private val loginViewModel: LoginViewModel by viewModel()
    private val gson: Gson by inject()

    override fun getViewModel(): LoginViewModel = loginViewModel

    override fun getBindingVariable(): Int = 95

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribes so fragments can request screen changes without a reference to this activity;
        // the matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        viewModel.navigator = this
        // The account check screen is the first fragment placed in the container, and it is added
        // to the back stack.
        openFragment(R.id.container_login, CheckAccountFragment::class.java, null, true)
    }

    fun goToLoginScreen(user: User) {
        val bundle = Bundle()
        // The user is serialized to JSON so it fits in a Bundle string and must be read back under
        // the same key.
        bundle.putString("KEY_USER_INFO", gson.toJson(user))
        openFragment(
            R.id.container_login,
            LoginFragment::class.java,
            bundle,
            true
        )
    }

    @Subscribe
    fun onEventNextFragment(eventNextFragment: EventNextFragment) {
        // The event carries the target fragment class, its arguments and whether to push onto the
        // back stack.
        openFragment(
            R.id.container_login,
            eventNextFragment.clazz,
            eventNextFragment.bundle,
            eventNextFragment.isAddToBackStack
        )
    }

    @Subscribe
    fun onEventLoginSuccess(eventLoginSuccess: EventLoginSuccess) {
        // Ends the login flow once any login success event arrives.
        finish()
    }
}
