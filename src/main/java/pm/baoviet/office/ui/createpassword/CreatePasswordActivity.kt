/*
 * Lets a user set a password after OTP verification, then logs in and routes to the main screen.
 * updateUI reads the account, OTP and OTP type from the launching intent, and save validates the
 * two fields before handing them to the view model. Control then returns through navigator
 * callbacks: savePasswordSuccess triggers login, and loginSuccess starts the messaging service and
 * subscribes to a per-user topic. The token callbacks or the subscription step then open
 * MainActivity. An EventUnAuthen posted while the screen is started logs out and returns to
 * LoginActivity.
 */
package pm.baoviet.office.ui.createpassword

import android.content.Intent
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.utils.KeyboardUtils
import com.utils.Logger
import com.utils.ext.startActivity
import com.utils.ext.startActivityNewTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.data.model.User
import pm.baoviet.office.databinding.ActivityCreatePasswordBinding
import pm.baoviet.office.service.MyFirebaseMessagingService
import pm.baoviet.office.ui.account.AccountActivity
import pm.baoviet.office.ui.login.LoginActivity
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.utils.event.EventLoginSuccess
import pm.baoviet.office.utils.event.EventUnAuthen

class CreatePasswordActivity :
    BaseActivity<ActivityCreatePasswordBinding, CreatePasswordViewModel>(), CreatePasswordNavigator {

    companion object {
        val logger = Logger.getLogger(CreatePasswordActivity::class.java)
    }

    private val createPasswordViewModel by viewModel<CreatePasswordViewModel>()

    private lateinit var account: String
    private lateinit var otp: String
    /**
     * Stays 1 when the intent carries no KEY_OTP_TYPE extra.
     */
    private var otpType: Int = 1

    override fun getBindingVariable(): Int {
        return 51
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_password
    }

    override fun getViewModel(): CreatePasswordViewModel {
        return createPasswordViewModel
    }

    override fun onStart() {
        super.onStart()
        // Registering here pairs with the unregister in onStop, so onEventLogout only fires while
        // the screen is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        createPasswordViewModel.setNavigator(this)
        setupToolbar()
        KeyboardUtils.hideKeyBoardWhenClickOutSideText(binding.clRootView, this)
        // save passes account and otp to the view model, so these lateinit fields must be filled
        // here before save can run.
        otp = intent.getStringExtra("KEY_OTP_CODE")
        account = intent.getStringExtra("KEY_ACCOUNT")
        otpType = intent.getIntExtra("KEY_OTP_TYPE", 1)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.layoutToolbar.toolbar)
        binding.layoutToolbar.tvTitle.text = getString(R.string.create_personal_password)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        //change icon
        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.ic_back_bv)
        binding.layoutToolbar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    @Subscribe
    fun onEventLogout(eventUnAuthen: EventUnAuthen) {
        createPasswordViewModel.logout()
        finish()
        startActivityNewTask(LoginActivity::class.java)
    }

    override fun accountInfo() {
        startActivity(AccountActivity::class.java)
    }

    override fun goBack() {
        onBackPressed()
    }

    /**
     * Collects every failed rule into one newline-separated message rather than stopping at the
     * first. An empty password field therefore yields both the empty and the too-short messages.
     * The view model is called only when no rule failed.
     */
    override fun save() {
        val sb = StringBuilder()
        if (binding.edtPassword.text.isEmpty()) {
            sb.append(getString(R.string.password_not_empty) + "\n")
        }
        if (binding.edtPassword.text.length < 6) {
            sb.append(getString(R.string.password_not_valid) + "\n")
        }
        if (binding.edtReenterPassword.text.isEmpty()) {
            sb.append(getString(R.string.reenter_password_not_empty) + "\n")
        }
        // Compares the text of the two fields.
        if (binding.edtReenterPassword.text.toString() != binding.edtPassword.text.toString()) {
            sb.append(getString(R.string.data_not_equal) + "\n")
        }
        val error = sb.toString()
        if (error.isEmpty()) {
            createPasswordViewModel.savePassword(
                account, binding.edtPassword.text, otp, otpType)
        } else {
            toast(error)
        }
    }

    override fun showError(message: String) {
        toast(message)
    }

    override fun savePasswordSuccess(account: String, password: String) {
        toast("Tạo mật khẩu thành công")
        createPasswordViewModel.login(account, password, true)
    }

    override fun loginSuccess() {
        startService(Intent(this, MyFirebaseMessagingService::class.java))
        subscribeTopic()
    }

    override fun loginFailed(msg: String) {
        // A failed login just closes this screen, and msg is not shown.
        finish()
    }

    override fun updateTokenSuccess() {
        goMainActivity()
    }

    override fun updateTokenFailed() {
        goMainActivity()
    }

    /**
     * Does nothing when the view model has no user, which leaves the screen open. The subscription
     * result is only toasted: goMainActivity runs right after the request is queued and does not
     * wait for the listener.
     */
    private fun subscribeTopic() {
        val user: User? = createPasswordViewModel.user
        if (user != null) {
            val id = user.id
            FirebaseMessaging.getInstance().subscribeToTopic("/topics/notification-$id").addOnCompleteListener { task: Task<Void?> ->
                var msg = "thành công"
                if (!task.isSuccessful) {
                    msg = "thất bại"
                }
                toast(msg)
            }

            goMainActivity()
        }
    }

    fun goMainActivity() {
        // Posts EventLoginSuccess before starting MainActivity and finishing, so registered
        // subscribers hear of the login first.
        EventBus.getDefault().post(EventLoginSuccess())
        startActivity(MainActivity::class.java)
        finish()
    }
}
