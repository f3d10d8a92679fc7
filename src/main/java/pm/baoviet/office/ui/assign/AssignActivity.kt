/*
 * Hosts the task-assignment screen: it shows the signed-in user's name, opens EditCopyFragment in
 * its container, and relays toolbar actions from the view model to that fragment. While started,
 * it listens on the default EventBus for title changes, dialog show and hide requests, and an
 * unauthenticated signal that logs out and goes to login. updateUI calls setNavigator, which must
 * happen before any view model action calls back.
 */
package pm.baoviet.office.ui.assign

import android.os.Bundle
import android.os.Handler
import android.view.View
import com.utils.Logger
import com.utils.ext.startActivity
import com.utils.ext.startActivityNewTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.databinding.ActivityAssignBinding
import pm.baoviet.office.ui.account.AccountActivity
import pm.baoviet.office.ui.dialog.multiselect.EventShowHideDialog
import pm.baoviet.office.ui.login.LoginActivity
import pm.baoviet.office.ui.task.ectask.EditCopyFragment
import pm.baoviet.office.utils.event.EventUnAuthen
import pm.baoviet.office.utils.event.EventUpdateTitle

class AssignActivity : BaseActivity<ActivityAssignBinding, AssignViewModel>(),
    AssignNavigator {
    private val assignViewModel by viewModel<AssignViewModel>()

    override fun getViewModel(): AssignViewModel {
        return assignViewModel
    }

    override fun getBindingVariable(): Int {
        return 151
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_assign
    }

    /**
     * Registering in onStart and unregistering in onStop means events posted while the activity is
     * stopped are not delivered here.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        assignViewModel.setNavigator(this)
        overridePendingTransitionEnter()
        assignViewModel.getUser()?.run {
            binding.tvName.text = name
        }

        val args = Bundle()
        args.putInt("CRUD_TASK", 5)
        // Posted to the current thread's queue, so the fragment opens after updateUI returns
        // instead of inside it.
        Handler().post {
            openFragment(R.id.container_giao_viec, EditCopyFragment::class.java, args, true)
        }
    }

    @Subscribe
    fun onEventUpdateTitle(eventUpdateTitle: EventUpdateTitle) {
        updateTitle(eventUpdateTitle.title, eventUpdateTitle.isShowDone)
    }

    @Subscribe
    fun onEventLogout(eventUnAuthen: EventUnAuthen) {
        // Clears the session through the view model, closes this screen and starts LoginActivity
        // through the new-task helper.
        assignViewModel.logout()
        finish()
        this.startActivityNewTask(LoginActivity::class.java)
    }

    override fun accountInfo() {
        startActivity(AccountActivity::class.java)
    }

    override fun goBack() {
        onBackPressed()
    }


    private fun updateTitle(title: String, isShowBtnDone: Boolean) {
        binding.tvTitleGiaoViec.text = title
        binding.tvDone.visibility = if (isShowBtnDone) View.VISIBLE else View.GONE
    }

    /**
     * Looks up the fragment in the container and forwards save only to an EditCopyFragment. If the
     * container is empty, the non-null assertion throws and the catch just prints the trace.
     */
    override fun save() {
        try {
            val fragment = supportFragmentManager.findFragmentById(R.id.container_giao_viec)
            logger.error("Current fragment: " + fragment!!::class.java.canonicalName)
            if (fragment is EditCopyFragment) {
                fragment.save()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @Subscribe
    fun onEvenShowHideDialog(eventShowHideDialog: EventShowHideDialog) {
        if (eventShowHideDialog.isShowHide) {
            showDialog2()
        } else {
            hideDialog2()
        }
    }

    /**
     * Adds the exit animation on every finish, including the logout path.
     */
    override fun finish() {
        super.finish()
        overridePendingTransitionExit()
    }

    companion object {
        val logger = Logger.getLogger(AssignActivity::class.java)
    }

}
