/*
 * Shows the stored user's profile in input fields, checks the edits, and passes them to
 * UpdateInfoViewModel, which reports back through the UpdateInfoNavigator callbacks. The
 * KEY_UPDATE_FROM_SETTING argument picks one of two flows. When it is false, the screen starts
 * KillAppService and listens for EventUnAuthen, and a successful save posts EventLoginSuccess and
 * moves on to MainActivity. When it is true, a successful save only shows a toast. Leaving the
 * first flow without a successful save clears the stored user through the view model, and any
 * userType other than 2 gets read-only fields and no save button.
 */
package pm.baoviet.office.ui.updateinfo

import android.content.Intent
import android.os.Bundle

import com.utils.Logger
import com.utils.ext.argument
import com.utils.ext.hide
import com.utils.ext.startActivity
import com.utils.ext.startActivityNewTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.data.model.request.UserInfo
import pm.baoviet.office.databinding.ActivityUpdateInfoBinding
import pm.baoviet.office.service.KillAppService
import pm.baoviet.office.ui.account.AccountActivity
import pm.baoviet.office.ui.login.LoginActivity
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.utils.isValidEmail
import pm.baoviet.office.utils.isValidPhoneNumber
import pm.baoviet.office.utils.event.EventLoginSuccess
import pm.baoviet.office.utils.event.EventUnAuthen

class UpdateInfoActivity : BaseActivity<ActivityUpdateInfoBinding, UpdateInfoViewModel>(),
    UpdateInfoNavigator {
    private val updateInfoViewModel: UpdateInfoViewModel by viewModel()
    private val isUpdateFromSetting: Boolean? by argument("KEY_UPDATE_FROM_SETTING", false)

    var userInfo: UserInfo = UserInfo()
    /**
     * Set just before finishing after a successful save, so that onDestroy keeps the stored user
     * data.
     */
    private var isUpdateInfoSuccess = false
    /**
     * Decided in updateUI and read by setupToolbar to pick the title, so the toolbar must be set
     * up after the user is read.
     */
    private var isOtherUser = true

    override fun getBindingVariable(): Int {
        return 112
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_update_info
    }

    override fun getViewModel(): UpdateInfoViewModel {
        return updateInfoViewModel
    }

    override fun onStart() {
        super.onStart()
        // The service start and event registration happen only outside the settings flow, and
        // onDestroy stops the service under the same condition.
        if (!isUpdateFromSetting!!) {
            startService(Intent(baseContext, KillAppService::class.java))
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        updateInfoViewModel.navigator = this
        // A null stored user leaves every field unset, so only the toolbar gets set up.
        updateInfoViewModel.user?.let { user ->

            if (user.userType != 2) {
                isOtherUser = false
                binding.edtFirstLastName.setEditTextEnabled(false)
                binding.edtFirstLastName.setRequired(false)
                binding.edtWorkUnit.setEditTextEnabled(false)
                binding.edtEmail.setEditTextEnabled(false)
                binding.edtPhoneNumber.setEditTextEnabled(false)
                binding.btnSave.hide()
            }

            binding.edtFirstLastName.setText(user.fullName)
            // companyName is written after the department name, so when both exist the work unit
            // field shows companyName.
            user.department?.let {
                binding.edtWorkUnit.setText(it.fullName)
            }

            // A stored email or mobile also locks that field, even for a user who may otherwise
            // edit.
            user.email?.let {
                binding.edtEmail.setText(it)
                binding.edtEmail.setEditTextEnabled(false)
            }

            user.companyName?.let {
                binding.edtWorkUnit.setText(it)
            }

            user.mobile?.let {
                binding.edtPhoneNumber.setText(it)
                binding.edtPhoneNumber.setEditTextEnabled(false)
            }
        }

        setupToolbar()

    }

    private fun setupToolbar() {
        setSupportActionBar(binding.layoutToolbar.toolbar)
        if (isOtherUser)
            binding.layoutToolbar.tvTitle.text = getString(R.string.update_personal_info)
        else binding.layoutToolbar.tvTitle.text = getString(R.string.personal_info)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.ic_back_bv)
        binding.layoutToolbar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    @Subscribe
    fun onEventLogout(eventUnAuthen: EventUnAuthen) {
        // Clears the stored user data before returning to login, which opens in a new task.
        updateInfoViewModel.clearUserData()
        finish()
        startActivityNewTask(LoginActivity::class.java)
    }

    override fun accountInfo() {
        startActivity(AccountActivity::class.java)
    }

    override fun goBack() {
        onBackPressed()
    }

    override fun save() {
        // Collects one line per failed check so that every problem shows in a single toast, and an
        // empty builder means all checks passed.
        val builder = StringBuilder()

        // The name is checked by raw length, while email and phone are trimmed before their
        // checks.
        if (binding.edtFirstLastName.getText().length == 0) {
            builder.append(getString(R.string.first_last_name_not_empty) + "\n")
        }

        // At least one contact is needed. The format checks below skip empty fields, so leaving
        // both blank gives only this message.
        if (binding.edtEmail.getText().trim().isEmpty() &&
            binding.edtPhoneNumber.getText().trim().isEmpty()
        ) {
            builder.append(getString(R.string.email_or_phone_is_require) + "\n")
        }

        if (binding.edtEmail.getText().trim().isNotEmpty() &&
            !isValidEmail(binding.edtEmail.getText().trim())
        ) {
            builder.append(getString(R.string.invalid_email) + "\n")
        }

        if (binding.edtPhoneNumber.getText().trim().isNotEmpty() &&
            !isValidPhoneNumber(binding.edtPhoneNumber.getText().trim())
        ) {
            builder.append(getString(R.string.invalid_phone_number) + "\n")
        }

        if (builder.toString().isEmpty()) {
            updateInfoViewModel.user?.let {
                // userInfo is a field reused across saves. Optional fields left empty are not
                // assigned, so they keep whatever userInfo held from an earlier call.
                userInfo.id = it.id
                userInfo.fullName = binding.edtFirstLastName.getText()

                if (binding.edtWorkUnit.getText().length > 0) {
                    userInfo.companyName = binding.edtWorkUnit.getText()
                }


                if (binding.edtEmail.getText().length > 0) {
                    userInfo.email = binding.edtEmail.getText()
                }


                if (binding.edtPhoneNumber.getText().length > 0) {
                    userInfo.mobile = binding.edtPhoneNumber.getText()
                }

                updateInfoViewModel.savePersonalInfo(userInfo)
            }
        } else {
            toast(builder.toString())
        }
    }

    override fun updateUserInfoSuccess() {
        if (!isUpdateFromSetting!!) {
            // The flag is set before finish so that onDestroy does not clear the stored user.
            isUpdateInfoSuccess = true
            EventBus.getDefault().post(EventLoginSuccess())
            val args = Bundle().apply {
                putBoolean("GO_CHANGE_PASSWORD", true)
            }
            startActivity(MainActivity::class.java, args)
            finish()
        } else {
            toast(this.getString(R.string.update_info_success))
        }
    }

    override fun showError(messageError: String) {
        toast(messageError)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!isUpdateFromSetting!!) {
            // Without a successful save the stored user is cleared first, and the service is
            // stopped in both branches.
            if (!isUpdateInfoSuccess) {
                updateInfoViewModel.clearUserData()
                stopService(Intent(this, KillAppService::class.java))
            } else {
                stopService(Intent(this, KillAppService::class.java))
            }
        }
    }

    companion object {
        val logger = Logger.getLogger(UpdateInfoActivity::class.java)
    }
}
