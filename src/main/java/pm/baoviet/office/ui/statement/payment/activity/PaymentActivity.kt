/*
 * Hosts the payment proposal screens in one container. updateUI sets up the toolbar and asks
 * PaymentViewModel for the details, and getDetailSuccess opens PaymentFragment with them. Later
 * pages arrive through EventBus events, which are received only between onStart and onStop. Every
 * fragment transaction is posted to the main-thread handler, and posts still pending are dropped
 * on stop. configToolBar restyles the toolbar after back navigation to suit the fragment then in
 * the container.
 */
package pm.baoviet.office.ui.statement.payment.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.event.EventNextFragment
import com.utils.KeyboardUtils
import com.utils.ext.argument
import com.utils.ext.setBackgroundColorz
import com.utils.ext.startActivity
import com.utils.ext.startActivityNewTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.databinding.ActivityPaymentBinding
import pm.baoviet.office.ui.login.LoginActivity
import pm.baoviet.office.ui.statement.StatementActivity
import pm.baoviet.office.ui.statement.detail.DetailStatementFragment
import pm.baoviet.office.ui.statement.payment.fragment.PaymentFragment
import pm.baoviet.office.utils.event.EventReloadTab
import pm.baoviet.office.utils.event.EventUnAuthen
import pm.baoviet.office.utils.event.EventUpdateTitle

/**
 * Hosts the payment proposal pages (bill, pay, benefit). The intent carries ID_TO_TRINH and
 * ACTION_STATEMENT: 1 views a payment proposal, 2 creates one from a statement, 3 edits one.
 */
class PaymentActivity : BaseActivity<ActivityPaymentBinding, PaymentViewModel>(),
    PaymentNavigator {

    private val paymentViewModel: PaymentViewModel by viewModel()

    /**
     * True when a notification opened the screen; defaults to false.
     */
    private val isOpenByNotify: Boolean? by argument("OPEN_BY_NOTITY", false)

    private val handler = Handler(Looper.getMainLooper())

    override fun getViewModel(): PaymentViewModel = paymentViewModel

    override fun getBindingVariable(): Int = 150

    override fun getLayoutId(): Int = R.layout.activity_payment

    override fun updateUI(savedInstanceState: Bundle?) {
        paymentViewModel.navigator = this
        KeyboardUtils.hideKeyBoardWhenClickOutSideText(binding.llRootView, this)
        overridePendingTransitionEnter()
        setUpToolBarBase()
        // Without an id nothing is loaded and the screen stays empty.
        intent.getStringExtra("ID_TO_TRINH")?.let {
            // The action defaults to 1, so an intent without ACTION_STATEMENT loads the proposal
            // for viewing.
            paymentViewModel.getDetail(it, intent.getIntExtra("ACTION_STATEMENT", 1))
        }
    }

    override fun getDetailSuccess(content: Content) {
        val bundle = Bundle()
        // The payment page gets the intent's id and the loaded content under its own keys.
        bundle.putString("ID_TO_TRINH_STR_DXTT", intent.getStringExtra("ID_TO_TRINH"))
        bundle.putParcelable("CONTENT_TTTT", content)
        // Posted so the transaction runs outside the response callback; the first page is not
        // kept on the back stack, so back from it closes the activity.
        handler.post {
            openFragment(R.id.container_view, PaymentFragment::class.java, bundle, false)
            configToolBar()
        }
    }

    override fun onError(message: String?) {
        // A null message shows nothing.
        message?.let { toast(it) }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Removing callbacks first means a fragment post queued before stop never runs on a
        // stopped activity.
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
        super.onBackPressed()
        // Runs after the back stack pops, so the toolbar matches the fragment now shown.
        configToolBar()
        // Opened from a notification there may be no statement screen beneath, so one is started
        // before closing.
        if (isOpenByNotify == true && isFinishing) {
            startActivity(StatementActivity::class.java)
        }
    }

    fun setUpToolBarBase() {
        binding.toolbar.apply {
            setBackgroundColorz(R.color.colorPrimary)
            setBackgroundToolbar(R.color.colorPrimary)
            hideAllView()
            showIconHome(R.drawable.ic_back_bv)
            setTitleText("")
            // The home icon goes through onBackPressed, so it pops fragments the same way the back
            // key does.
            setOnClickIconHome { onBackPressed() }
        }
    }

    private fun configToolBar() {
        // Any other fragment type leaves the toolbar as it is.
        when (val fCurrent = supportFragmentManager.findFragmentById(R.id.container_view)) {
            is PaymentFragment -> {
                setUpToolBarBase()
                binding.toolbar.setTitleText("Đề xuất thanh toán")
            }
            is DetailStatementFragment -> fCurrent.setUpToolBar()
        }
    }

    @Subscribe
    fun onEventNextFragment(eventNextFragment: EventNextFragment) {
        // The keyboard is hidden before the next page opens; the transaction is posted like the
        // first page, and the event decides whether it joins the back stack.
        KeyboardUtils.hideKeyboard(this)
        handler.post {
            openFragment(
                R.id.container_view,
                eventNextFragment.clazz,
                eventNextFragment.bundle,
                eventNextFragment.isAddToBackStack
            )
        }
    }

    @Subscribe
    fun onEventUpdateTitle(eventUpdateTitle: EventUpdateTitle) {
        // Sets the toolbar title straight from the event, replacing whatever configToolBar set.
        binding.toolbar.setTitleText(eventUpdateTitle.title)
    }

    @Subscribe
    fun onEventLogout(eventUnAuthen: EventUnAuthen) {
        // Clears the session through the view model, closes this screen and starts login as a new
        // task.
        paymentViewModel.logout()
        finish()
        startActivityNewTask(LoginActivity::class.java)
    }

    @Subscribe
    fun onEventReloadTab(eventReloadTab: EventReloadTab) {
        val intent = Intent()
        // TYPE_CLICK 3 tells the caller which tab to reload; RESULT_OK is set before finish so the
        // result is delivered.
        intent.putExtra("TYPE_CLICK", 3)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
