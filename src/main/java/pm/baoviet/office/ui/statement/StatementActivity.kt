/*
 * Hosts the statement screens in the container_to_trinh view, starting with StatementFragment, and
 * swaps in other fragments when an EventNextFragmentTask arrives over EventBus. The event handlers
 * only receive events between onStart and onStop. The title bar and the done button are reset by
 * updateTitle, either from events or after each back press. The result from the create/update
 * screen picks a tab on the StatementFragment at the top of the back stack. The view model calls
 * back into accountInfo, goBack and save through the navigator set in updateUI.
 */
package pm.baoviet.office.ui.statement

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView

import com.utils.Logger
import com.utils.ext.setVisibility
import com.utils.ext.startActivity
import com.utils.ext.startActivityNewTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.databinding.ActivityStatementBinding
import pm.baoviet.office.ui.account.AccountActivity
import pm.baoviet.office.ui.login.LoginActivity
import pm.baoviet.office.ui.statement.detail.DetailStatementFragment
import pm.baoviet.office.ui.statement.statement.StatementFragment
import pm.baoviet.office.ui.task.TaskActivity
import pm.baoviet.office.ui.task.report.ReportTaskFragment
import pm.baoviet.office.ui.task.tasklist.TaskListFragment
import pm.baoviet.office.ui.task.view.ViewTaskFragment
import pm.baoviet.office.utils.RequestCode
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventReloadTab
import pm.baoviet.office.utils.event.EventUnAuthen
import pm.baoviet.office.utils.event.EventUpdateTitle

class StatementActivity : BaseActivity<ActivityStatementBinding, StatementViewModel>(), StatementNavigator {
    /**
     * Koin supplies this instance lazily. getViewModel returns the same object, and updateUI gives
     * it this activity as its navigator.
     */
    private val statementViewModel: StatementViewModel by viewModel()

    override fun getBindingVariable(): Int {
        return 122
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_statement
    }

    override fun getViewModel(): StatementViewModel {
        return statementViewModel
    }

    override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so the @Subscribe handlers run only while
        // the activity is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RequestCode.REQ_CREATE_UPDATE_STATEMENT && resultCode == Activity.RESULT_OK && data != null) {
            try {
                // When the extra is missing it defaults to 3, which opens the pending-approval
                // tab.
                var typeClick = data.getIntExtra("TYPE_CLICK", 3)
                // Looks up the fragment whose tag matches the name of the newest back-stack entry.
                // With an empty back stack the index is -1, so the call throws and the catch below
                // swallows it.
                val tag = supportFragmentManager.getBackStackEntryAt(
                        supportFragmentManager.backStackEntryCount - 1
                ).name
                val fragment = supportFragmentManager.findFragmentByTag(tag)
                // If the top fragment is not a StatementFragment, or typeClick is outside 1 to 3,
                // the tabs stay as they are.
                if (fragment is StatementFragment) {
                    // 1 opens the saved-draft tab, 2 and 3 the pending-approval tab
                    when (typeClick) {
                        1 -> {
                            fragment.openTabToTrinhLuuTam()
                        }
                        2, 3 -> {
                            fragment.openTabToTrinhChoDuyet()
                        }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator is set first, so the view model's button calls reach this activity.
        statementViewModel.setNavigator(this)
        overridePendingTransitionEnter()
        // When no user is stored, the name view keeps its layout text.
        statementViewModel.getUser()?.let {
            binding.tvName.text = it.name
        }
        openFragment(R.id.container_to_trinh, StatementFragment::class.java, null, true)

    }

    @Subscribe
    fun onEventNextFragmentTask(eventNextFragmentTask: EventNextFragmentTask) {
        // Logs through TaskActivity's logger, not this class's own logger.
        TaskActivity.logger.error("Next: " + eventNextFragmentTask.javaClass.canonicalName)
        // The fragment class, its arguments and the back-stack flag all come from the event.
        openFragment(R.id.container_to_trinh, eventNextFragmentTask.clazz, eventNextFragmentTask.bundle, eventNextFragmentTask.isAddToBackStack)
    }

    @Subscribe
    fun onEventUpdateTitle(eventUpdateTitle: EventUpdateTitle) {
        // textTopRight is passed explicitly, so the default done text is not used. A null or empty
        // value keeps the button's current text.
        updateTitle(eventUpdateTitle.title, eventUpdateTitle.isShowDone, eventUpdateTitle.textTopRight)
    }

    @Subscribe
    fun onEventLogout(eventUnAuthen: EventUnAuthen) {
        // Clears the stored session, closes this screen and opens login in a new task.
        statementViewModel.logout()
        finish()
        startActivityNewTask(LoginActivity::class.java)
    }

    @Subscribe
    fun onEventReloadTab(eventReloadTab: EventReloadTab) {
        Log.e("===>","onEventReloadTab")
        // Reads the fragment now in the container, unlike onActivityResult, which goes by the
        // back-stack tag.
        val fragment = supportFragmentManager.findFragmentById(R.id.container_to_trinh)
        if (fragment is StatementFragment) {
            fragment.openToTrinhDaDuyet()
        }
    }

    override fun accountInfo() {
        startActivity(AccountActivity::class.java)
    }

    override fun goBack() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // super pops the back stack first, so the fragment found below is the one now showing, and
        // its title is restored.
        super.onBackPressed()
        try {
            val fragment = supportFragmentManager.findFragmentById(R.id.container_to_trinh)
            logger.error("Back: " + fragment!!.javaClass.canonicalName)
            // Titles depend on the role. For example, a DIRECTOR returning to ReportTaskFragment
            // gets bao_cao_cv with the done button shown. Any other authority skips these
            // branches, and a null user throws into the catch.
            when(statementViewModel.getUser()!!.authority){
                "EMPLOYEE" -> {
                    if (fragment is TaskListFragment)
                        updateTitle(resources.getString(R.string.task), false)
                    if (fragment is ViewTaskFragment)
                        updateTitle(resources.getString(R.string.thong_tin_cv), false)
                    if (fragment is ReportTaskFragment)
                        updateTitle(resources.getString(R.string.bao_cao_cv), true)
                }
                "DIRECTOR" -> {
                    if (fragment is TaskListFragment)
                        updateTitle(resources.getString(R.string.task_list), false)
                    if (fragment is ViewTaskFragment)
                        updateTitle(resources.getString(R.string.thong_tin_cv), false)
                    if (fragment is ReportTaskFragment)
                        updateTitle(resources.getString(R.string.bao_cao_cv), true)
                }
                "GENERAL_DIRECTOR" -> {
                    if (fragment is TaskListFragment)
                        updateTitle(resources.getString(R.string.task_list), false)
                    if (fragment is ViewTaskFragment)
                        updateTitle(resources.getString(R.string.thong_tin_cv), false)
                    if (fragment is ReportTaskFragment)
                        updateTitle(resources.getString(R.string.bao_cao_cv), true)
                }
            }
            // Applies to every role.
            if (fragment is StatementFragment) {
                updateTitle(resources.getString(R.string.ql_to_trinh), false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun updateTitle(title: String, isShowBtnDone: Boolean, textBtnDone: String? = getString(R.string.done)) {
        binding.tvTitleToTrinh.text = title
        binding.tvDone.setVisibility(isShowBtnDone)
        // A null or empty text keeps the previous button label.
        if (!textBtnDone.isNullOrEmpty()) {
            binding.tvDone.text = textBtnDone
        }
    }

    override fun save() {
        try {
            // Passes the done button's current text to the DetailStatementFragment on top of the
            // back stack. For any other top fragment it does nothing.
            val tag = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            if (fragment is DetailStatementFragment)
                fragment.save(findViewById<TextView>(R.id.tv_done).text.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun finish() {
        super.finish()
        // The exit animation pairs with the enter transition applied in updateUI.
        overridePendingTransitionExit()
    }

    companion object {
        val logger = Logger.getLogger(StatementActivity::class.java)
    }
}
