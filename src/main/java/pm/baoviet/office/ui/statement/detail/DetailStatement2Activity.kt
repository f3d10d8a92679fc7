/*
 * Hosts the statement detail screen in a single fragment container. On first creation it places
 * DetailStatementFragment there, and it swaps in other fragments when EventNextFragment events
 * arrive. It listens on EventBus only between onStart and onStop. A logout event clears the
 * session through the view model and restarts at LoginActivity, and a reload event returns
 * RESULT_OK with TYPE_CLICK to the caller and closes. Back navigation sets up the toolbar again
 * for DetailStatementFragment and, when the screen was opened from a notification, opens
 * StatementActivity.
 */
package pm.baoviet.office.ui.statement.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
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
import pm.baoviet.office.databinding.ActivityDetailStatement2Binding
import pm.baoviet.office.ui.login.LoginActivity
import pm.baoviet.office.ui.statement.StatementActivity
import pm.baoviet.office.utils.event.EventReloadTab
import pm.baoviet.office.utils.event.EventUnAuthen

class DetailStatement2Activity : BaseActivity<ActivityDetailStatement2Binding, DetailStatementAc2ViewModel>(),
    DetailStatementAc2Navigator {

    /**
     * Flag read from the OPEN_BY_NOTITY argument, with false as the default.
     */
    private val isOpenByNotify by argument("OPEN_BY_NOTITY", false)

    companion object {
        val logger = Logger.getLogger(DetailStatement2Activity::class.java)
    }

    private val detailStatementAc2ViewModel: DetailStatementAc2ViewModel by viewModel()

    override fun getViewModel(): DetailStatementAc2ViewModel = detailStatementAc2ViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        // Set first so that view-model callbacks reach this activity.
        viewModel.navigator = this
        KeyboardUtils.hideKeyBoardWhenClickOutSideText(binding.llRootView,this)
        overridePendingTransitionEnter()
        setUpToolbarMain()
        val handler = Handler()
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would duplicate it. The fourth argument is the add-to-back-stack flag, in the same
        // position the event handler fills from isAddToBackStack.
        if (savedInstanceState == null) handler.post {
            openFragment(
                R.id.fl_container,
                DetailStatementFragment::class.java,
                null,
                true,
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so events posted while the activity is
        // stopped do not reach it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onError(msg: String) {

    }

    override fun getLayoutId(): Int = R.layout.activity_detail_statement_2

    override fun getBindingVariable(): Int = 75

    override fun finish() {
        super.finish()
        // Runs after super.finish, while the window is still attached, so the keyboard closes
        // along with the screen.
        hideKeyboard()
        overridePendingTransitionExit()

    }

    override fun onBackPressed() {
        // super.onBackPressed either pops the fragment back stack or finishes the activity.
        // configToolBar then restores the toolbar of whichever fragment is now in the container.
        super.onBackPressed()
        configToolBar()
        // When opened from a notification, it also starts StatementActivity and finishes this
        // activity.
        if (isOpenByNotify == true){
            startActivity(StatementActivity::class.java)
            finish()
        }
    }

    private fun setUpToolbarMain() {
        setUpToolBarBase()
    }

    fun setUpToolBarBase() {
        val toolbar = binding.toolbar
        toolbar.setBackgroundColorz(R.color.colorPrimary)
        toolbar.setBackgroundToolbar(R.color.colorPrimary)
        toolbar.hideAllView()
        toolbar.showIconHome(R.drawable.ic_back_bv)
        toolbar.setTitleText("")
        // The home icon goes through onBackPressed, so it follows the same back-stack and
        // notification logic.
        toolbar.setOnClickIconHome { onBackPressed() }
    }

    private fun configToolBar() {
        // Returns the fragment currently in the container, or null if there is none.
        val fCurrent = supportFragmentManager?.findFragmentById(R.id.fl_container)
        if (fCurrent is DetailStatementFragment) {
            fCurrent.setUpToolBar()
        }
    }

    /**
     * Event next fragment
     */
    @Subscribe
    fun onEventNextFragment(eventNextFragment: EventNextFragment) {
        KeyboardUtils.hideKeyboard(this)
        val handler = Handler()
        // Posting defers the fragment transaction to a later pass of the main looper instead of
        // running it inside the event callback.
        handler.post {
            openFragment(
                R.id.fl_container,
                eventNextFragment.clazz,
                eventNextFragment.bundle,
                eventNextFragment.isAddToBackStack
            )
        }
    }

    /**
     * Event logout
     */
    @Subscribe
    fun onEventLogout(eventUnAuthen: EventUnAuthen) {
        detailStatementAc2ViewModel.logout()
        // Finishes first, then starts LoginActivity through startActivityNewTask.
        finish()
        startActivityNewTask(LoginActivity::class.java)

    }
    @Subscribe
    fun onEventReloadTab(eventReloadTabPheDuyet: EventReloadTab) {
        val intent = Intent()
        // The caller receives RESULT_OK with TYPE_CLICK set to 3 in its onActivityResult.
        intent.putExtra("TYPE_CLICK", 3)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
