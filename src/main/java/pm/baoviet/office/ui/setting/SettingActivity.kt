/*
 * Hosts the settings screens in one container. It opens the first settings fragment on start-up,
 * then swaps fragments and toolbar titles in response to events on the default EventBus.
 * Subscriptions are live only between onStart and onStop, so events posted while the activity is
 * stopped are not handled here. The view model's navigator is this activity, which handles account
 * and back requests.
 */
package pm.baoviet.office.ui.setting

import android.os.Bundle
import android.os.Handler
import com.utils.KeyboardUtils
import com.utils.ext.startActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.databinding.ActivitySettingBinding
import pm.baoviet.office.ui.account.AccountActivity
import pm.baoviet.office.ui.setting.setting.SettingFragment
import pm.baoviet.office.utils.event.EventNextFragmentSetting
import pm.baoviet.office.utils.event.EventUpdateTitle

class SettingActivity : BaseActivity<ActivitySettingBinding, SettingViewModel>(),
    SettingNavigator {

    private val settingViewModel: SettingViewModel by viewModel()

    override fun getViewModel(): SettingViewModel = settingViewModel

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun getBindingVariable(): Int = 73

    override fun onStart() {
        super.onStart()
        // Registered here and removed in onStop, so the two subscriber methods below run only
        // while the activity is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        settingViewModel.navigator = this
        overridePendingTransitionEnter()

        // Posting defers the fragment transaction to a later pass of the thread's message loop,
        // after updateUI has returned.
        Handler().post {
            openFragment(
                R.id.container_setting,
                SettingFragment::class.java,
                null,
                true,
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
        }

        setupToolbar()
    }

    private fun setupToolbar() {
        binding!!.layoutToolbar.apply {
            setSupportActionBar(toolbar)
            tvTitle.text = getString(R.string.setting)
            supportActionBar!!.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayHomeAsUpEnabled(true)
            }
            toolbar.setNavigationIcon(R.drawable.ic_back_bv)
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    override fun accountInfo() {
        startActivity(AccountActivity::class.java)
    }

    override fun goBack() {
        onBackPressed()
    }

    /**
     * The exit transition helper is called after super.finish, matching the enter helper called in
     * updateUI.
     */
    override fun finish() {
        super.finish()
        overridePendingTransitionExit()
    }

    @Subscribe
    fun onEventNextFragmentSetting(eventNextFragmentSetting: EventNextFragmentSetting) {
        // The keyboard is hidden before switching screens. The swap is posted like the first
        // fragment, so it runs after this event handler returns.
        KeyboardUtils.hideKeyboard(this)
        Handler().post {
            openFragment(
                R.id.container_setting,
                eventNextFragmentSetting.clazz,
                eventNextFragmentSetting.bundle,
                eventNextFragmentSetting.isAddToBackStack
            )
        }
    }

    @Subscribe
    fun onEventUpdateTitle(eventUpdateTitle: EventUpdateTitle) {
        binding!!.layoutToolbar.tvTitle.text = eventUpdateTitle.title
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Looked up after super has popped the back stack, so this is the fragment now showing.
        // Returning to the main settings fragment resets the title and reloads user details.
        val fragment = supportFragmentManager.findFragmentById(R.id.container_setting)
        if (fragment is SettingFragment) {
            title = resources.getString(R.string.setting)
            fragment.getDetailInfoUser()
        }
        binding!!.layoutToolbar.tvTitle.text = title
    }

}
