/*
 * Hosts the statement-creation screen: it becomes the view model's navigator, builds a back-arrow
 * toolbar and opens CreateStatementFagFragment in fl_container. While started it listens on the
 * EventBus. Next-fragment events swap the fragment. Unauthenticated events log out and go to
 * login. Reload-tab events finish with RESULT_OK. When opened from a notification, backing out
 * past the last fragment opens StatementActivity.
 */
package pm.baoviet.office.ui.statement.create

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.event.EventNextFragment
import com.utils.KeyboardUtils
import com.utils.Logger
import com.utils.ext.argument
import com.utils.ext.setBackgroundColorz
import com.utils.ext.startActivity
import com.utils.ext.startActivityNewTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.databinding.ActivityCreateStatementBinding
import pm.baoviet.office.ui.login.LoginActivity
import pm.baoviet.office.ui.statement.StatementActivity
import pm.baoviet.office.ui.statement.create.activity.CreateStatementNavigator
import pm.baoviet.office.ui.statement.create.activity.CreateStatementViewModel
import pm.baoviet.office.ui.statement.create.fragment.CreateStatementFagFragment
import pm.baoviet.office.utils.event.EventReloadTab
import pm.baoviet.office.utils.event.EventUnAuthen
import pm.baoviet.office.widget.CommonToolbar

class CreateStatementActivity :
        BaseActivity<ActivityCreateStatementBinding, CreateStatementViewModel>(),
        CreateStatementNavigator {

    private val createStatementViewModel: CreateStatementViewModel by viewModel()

    /**
     * May be null but defaults to false; only an explicit true turns on the StatementActivity
     * fallback in onBackPressed.
     */
    private val isOpenByNotify : Boolean? by argument("OPEN_BY_NOTITY", false)

    /**
     * Main-looper handler for fragment opens; onStop clears its queue, so a pending open never
     * runs after the activity stops.
     */
    private val handler = Handler(Looper.getMainLooper())

    companion object {

        val logger = Logger.getLogger(CreateStatementActivity::class.java)

    }

    override fun getViewModel(): CreateStatementViewModel {
        return createStatementViewModel
    }

    override fun getBindingVariable(): Int {
        return 74
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_statement
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        createStatementViewModel.navigator = this
        KeyboardUtils.hideKeyBoardWhenClickOutSideText(
                binding.llRootView, this
        )
        overridePendingTransitionEnter()
        setUpToolbarMain()
        // Posted rather than run inline, so the transaction runs on a later main-loop pass after
        // updateUI returns.
        handler.post {
            this.openFragment(R.id.fl_container, CreateStatementFagFragment::class.java, null, true,
                    R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun finish() {
        super.finish()
        hideKeyboard()
        overridePendingTransitionExit()
    }

    override fun onBackPressed() {
        // Runs after the default back step, so it restyles the toolbar for whichever fragment is
        // now in the container.
        super.onBackPressed()
        configToolBar()

        // Example: opened from a notification with one fragment left; back pops it, the count
        // becomes 0, so StatementActivity starts and this one finishes.
        if (isOpenByNotify == true && (isFinishing || supportFragmentManager.backStackEntryCount == 0)){
            startActivity(StatementActivity::class.java)
            finish()
        }
    }

    private fun setUpToolbarMain() {
        setUpToolBarBase {
        }
    }

    fun setUpToolBarBase(callBack : (commonToolbar : CommonToolbar) -> Unit) {

        binding.toolbar.apply {
            setBackgroundColorz(R.color.colorPrimary)
            setBackgroundToolbar(R.color.colorPrimary)
            hideAllView()
            showIconHome(R.drawable.ic_back_bv)
            setTitleText("")
            setColorTitle(Color.WHITE)
            // The caller's callback runs after the defaults and can override them; the home-click
            // handler is attached afterwards.
            this.let { callBack.invoke(it) }
            setOnClickIconHome {
                onBackPressed()
            }
        }
    }

    private fun configToolBar() {
        val currentFragment =
                supportFragmentManager.findFragmentById(R.id.fl_container)
        // Only CreateStatementFagFragment restyles the toolbar; any other fragment or an empty
        // container leaves it unchanged.
        when (currentFragment) {
            is CreateStatementFagFragment -> {
                currentFragment.setUpToolBar()
            }
        }
    }

    @Subscribe
    fun onEventNextFragment(eventNextFragment: EventNextFragment) {
        KeyboardUtils.hideKeyboard(this)

        // Posted through the same handler, so the open is dropped if the activity stops before it
        // runs.
        handler.post {
            this.openFragment(R.id.fl_container, eventNextFragment.clazz, eventNextFragment.bundle, eventNextFragment.isAddToBackStack)
        }
    }

    @Subscribe
    fun onEventLogout(eventUnAuthen: EventUnAuthen) {
        createStatementViewModel.logout()
        finish()
        startActivityNewTask(LoginActivity::class.java)
    }


    @Subscribe
    fun onEventReloadTab(eventReloadTabPheDuyet: EventReloadTab) {
        val intent = Intent()
        // The result carries TYPE_CLICK 3; the event's own fields are not read.
        intent.putExtra("TYPE_CLICK", 3)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
