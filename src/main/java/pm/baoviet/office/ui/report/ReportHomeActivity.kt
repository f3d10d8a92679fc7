/*
 * Hosts the report section. It shows the stored user's name, loads ReportHomeFragment into the
 * report container, and then swaps fragments there as EventNextFragmentBaoCao events arrive over
 * EventBus. EventUpdateTitle sets the title and the done button, and EventUnAuthen logs out and
 * returns to login in a new task. The activity is registered only between onStart and onStop, so
 * events posted while it is stopped do not reach it. Toolbar actions come through
 * ReportHomeViewModel, which calls back into the navigator methods here.
 */
package pm.baoviet.office.ui.report

import android.os.Bundle
import android.view.View
import com.utils.Logger
import com.utils.ext.startActivity
import com.utils.ext.startActivityNewTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.databinding.ActivityReportBinding
import pm.baoviet.office.ui.account.AccountActivity
import pm.baoviet.office.ui.login.LoginActivity
import pm.baoviet.office.ui.report.report.ReportHomeFragment
import pm.baoviet.office.utils.event.EventNextFragmentBaoCao
import pm.baoviet.office.utils.event.EventUnAuthen
import pm.baoviet.office.utils.event.EventUpdateTitle

class ReportHomeActivity : BaseActivity<ActivityReportBinding, ReportHomeViewModel>(), ReportHomeNavigator {
    companion object {
        val logger = Logger.getLogger(ReportHomeActivity::class.java)
    }

    private val reportHomeViewModel: ReportHomeViewModel by viewModel<ReportHomeViewModel>()

    override fun getViewModel(): ReportHomeViewModel = reportHomeViewModel

    override fun onStart() {
        super.onStart()
        // This registration is paired with the unregister in onStop, because EventBus throws if
        // the same subscriber is registered twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        reportHomeViewModel.setNavigator(this)

        val user = reportHomeViewModel.getUser()
        // When there is no stored user, tvName is left as the layout set it.
        user?.let {
            val name = it.name
            binding.tvName.text = name
        }

        openFragment(R.id.container_bao_cao, ReportHomeFragment::class.java, null, true)
    }

    @Subscribe
    fun onEventNextFragmentBuuPham(eventNextFragmentBaoCao: EventNextFragmentBaoCao) {
        logger.error("Next: " + eventNextFragmentBaoCao::class.java.canonicalName)
        // The event carries the fragment class, optional arguments and whether the transaction
        // joins the back stack.
        openFragment(R.id.container_bao_cao, eventNextFragmentBaoCao.clazz, eventNextFragmentBaoCao.bundle, eventNextFragmentBaoCao.isAddToBackStack)
    }

    @Subscribe
    fun onEventUpdateTitle(eventUpdateTitle: EventUpdateTitle) {
        updateTitle(eventUpdateTitle.title, eventUpdateTitle.isShowDone)
    }

    @Subscribe
    fun onEventLogout(eventUnAuthen: EventUnAuthen) {
        reportHomeViewModel.logout()
        finish()
        startActivityNewTask(this, LoginActivity::class.java)
    }

    override fun accountInfo() {
        startActivity(this, AccountActivity::class.java)
    }

    override fun goBack() {
        onBackPressed()
    }

    private fun updateTitle(title: String, isShowBtnDone: Boolean) {
        binding.tvTitleBaoCao.text = title
        // GONE rather than INVISIBLE, so the hidden done button takes no space in the layout.
        binding.tvDone.visibility = if (isShowBtnDone) View.VISIBLE else View.GONE
    }

    override fun save() {
        try {
            // Only logs the class of the fragment in container_task. When none is there, the !!
            // throws and the catch prints the stack trace.
            val fragment = supportFragmentManager.findFragmentById(R.id.container_task)
            logger.error("Current fragment: " + fragment!!::class.java.canonicalName)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getBindingVariable(): Int = 16

    override fun getLayoutId(): Int = R.layout.activity_report
}
