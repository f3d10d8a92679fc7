/*
 * Hosts the proposal flow. It sets up the toolbar, has its view model restore the draft, and then
 * opens the first proposal page. It listens to EventBus only between onStart and onStop, and on an
 * EventUnAuthen it logs out, closes itself and opens the login screen.
 */
package pm.baoviet.office.ui.proposal.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.utils.KeyboardUtils
import com.utils.ext.setBackgroundColorz
import com.utils.ext.startActivityNewTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.databinding.ActivityCreateProposalBinding
import pm.baoviet.office.ui.login.LoginActivity
import pm.baoviet.office.ui.proposal.CreateProposalFragment
import pm.baoviet.office.utils.event.EventUnAuthen

/**
 * Hosts the proposal pages. Its view model is shared with them (sharedViewModel) and holds the
 * draft, restored from the stored proposal when the screen opens.
 */
class CreateProposalActivity :
    BaseActivity<ActivityCreateProposalBinding, CreateProposalActivityViewModel>(),
    CreateProposalActivityNavigator {

    private val createProposalActivityViewModel: CreateProposalActivityViewModel by viewModel()

    /**
     * Main-thread handler used for the deferred first page; onStop drops anything still queued on
     * it.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun getViewModel(): CreateProposalActivityViewModel = createProposalActivityViewModel

    override fun getBindingVariable(): Int = 87

    override fun getLayoutId(): Int = R.layout.activity_create_proposal

    override fun updateUI(savedInstanceState: Bundle?) {
        createProposalActivityViewModel.navigator = this
        KeyboardUtils.hideKeyBoardWhenClickOutSideText(binding.llRootView, this)
        overridePendingTransitionEnter()
        setUpToolBarBase()
        // initProposal runs synchronously here, while the first page is only posted, so the draft
        // restore is issued before that page opens.
        createProposalActivityViewModel.initProposal()
        // The first page is not kept on the back stack, so back from it closes the activity.
        handler.post {
            openFragment(R.id.fl_container, CreateProposalFragment::class.java, null, false)
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Dropping pending posts means a first page not yet opened when the activity stops is
        // never opened.
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun finish() {
        super.finish()
        hideKeyboard()
        overridePendingTransitionExit()
    }

    fun setUpToolBarBase() {
        binding.toolbar.apply {
            setBackgroundColorz(R.color.colorPrimary)
            setBackgroundToolbar(R.color.colorPrimary)
            hideAllView()
            showIconHome(R.drawable.ic_back_bv)
            setTitleText("")
            setColorTitle(Color.WHITE)
            // The home icon acts like the system back key.
            setOnClickIconHome { onBackPressed() }
        }
    }

    @Subscribe
    fun onEventLogout(eventUnAuthen: EventUnAuthen) {
        // Logout runs before finish and before the login screen starts.
        createProposalActivityViewModel.logout()
        finish()
        startActivityNewTask(LoginActivity::class.java)
    }
}
