/*
 * Runs a task-detail screen that swaps fragments in one container, R.id.container_detail, when
 * those fragments post EventBus events. Events can ask for the next fragment, a title change, a
 * back step or a logout. Events are handled only between onStart and onStop, because that is when
 * the subscription exists. The first fragment, ViewTaskFragment, is opened with the intent extras.
 * Back presses pop the back stack until that fragment is the top level. From there the activity
 * finishes and returns the last back event to its caller, serialized with Gson. The view model's
 * save and goBack calls reach this activity through the navigator set in updateUI.
 */
package pm.baoviet.office.ui.task.view.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import com.google.gson.Gson
import com.utils.KeyboardUtils
import com.utils.Logger
import com.utils.PixelUtil
import com.utils.ext.argument
import com.utils.ext.startActivity
import com.utils.ext.startActivityNewTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.data.model.CurrentActivity
import pm.baoviet.office.databinding.ActivityDetailTaskBinding
import pm.baoviet.office.ui.dialog.plan.PlanDialog
import pm.baoviet.office.ui.login.LoginActivity
import pm.baoviet.office.ui.task.approve.ApproveFragment
import pm.baoviet.office.ui.task.ectask.EditCopyFragment
import pm.baoviet.office.ui.task.report.ReportTaskFragment
import pm.baoviet.office.ui.task.setplan.SetPlanFragment
import pm.baoviet.office.ui.task.split.SplitFragment
import pm.baoviet.office.ui.task.split.edit.EditSplitFragment
import pm.baoviet.office.ui.task.split.list.FilterSplitFragment
import pm.baoviet.office.ui.task.tasklist.TaskListFragment
import pm.baoviet.office.ui.task.transfer.TransferFragment
import pm.baoviet.office.ui.task.view.ViewTaskFragment
import pm.baoviet.office.ui.task.view.progress.ContentProgressFragment
import pm.baoviet.office.ui.task.view.progress.progress.TaskProgressFragment
import pm.baoviet.office.ui.task.view.progress.update.UpdateProgressFragment
import pm.baoviet.office.ui.tgroup.TaskGroupActivity
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.event.EventBackFragment
import pm.baoviet.office.utils.event.EventConstant
import pm.baoviet.office.utils.event.EventNextFragmentContentProgressTask
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventReloadTaskDetail
import pm.baoviet.office.utils.event.EventUnAuthen
import pm.baoviet.office.utils.event.EventUpdateTitle

class DetailTaskActivity : BaseActivity<ActivityDetailTaskBinding, DetailTaskViewModel>(),
        DetailTaskNavigator {

    companion object {
        val logger = Logger.getLogger(DetailTaskActivity::class.java)
    }

    /**
     * Last back event received, or null before any arrives; onBackPressed attaches it to the
     * activity result when it finishes from the top level.
     */
    private var eventBackFragment: EventBackFragment? = null
    private val detailTaskViewModel by viewModel<DetailTaskViewModel>()

    override fun getViewModel(): DetailTaskViewModel = detailTaskViewModel

    // data binding variable id of the view model
    override fun getBindingVariable(): Int = BR.detailTaskModel

    override fun getLayoutId(): Int = R.layout.activity_detail_task

    private val gson: Gson by inject()

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means fragment events posted while the
        // screen is stopped are not delivered to this activity.
        EventBus.getDefault().register(this)
        logger.error("onStart")
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        logger.error("onResume")
        // Marks this screen and its extras as the application's current activity while resumed;
        // onPause clears it again.
        BvOfficeApplication.instance.currActivity = CurrentActivity("DETAIL_ACTIVITY", intent.extras)
    }

    override fun onPause() {
        BvOfficeApplication.instance.currActivity = null
        super.onPause()
        logger.error("onPause")

        // Reverse of the forward slide that updateUI plays on entry.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        hideDialog()
    }

    /**
     * Read by onBackPressed: when true, leaving from the top level also opens TaskGroupActivity.
     */
    private val isOpenByNotify by argument("OPEN_BY_NOTITY", false)

    override fun updateUI(savedInstanceState: Bundle?) {
        logger.error("updateUI")
        // Must be set before the view model forwards accountInfo, goBack or save, since those
        // calls go straight to the navigator.
        detailTaskViewModel.navigator = this

        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)

        val sessionUser = detailTaskViewModel.user

        // Without a session user, tvName keeps whatever the layout gives it.
        sessionUser?.let {
            val name = sessionUser.name
            binding.tvName.apply {
                text = name
            }
        }

        // Deferred to a later main-thread message so the transaction runs after updateUI returns;
        // the intent extras become ViewTaskFragment's arguments, and the fourth argument is the
        // same back-stack flag that onEventNextFragmentTask passes.
        Handler().post {
            openFragment(R.id.container_detail, ViewTaskFragment::class.java,
                    intent.extras, true,
                    R.anim.fade_in, R.anim.fade_out, R.anim.fade_in,
                    R.anim.fade_out)
        }
        updateTitle(getString(R.string.thong_tin_cv), false)
        setupToolbar()
    }

    private fun setupToolbar() {
        binding.apply {
            this@DetailTaskActivity.setSupportActionBar(binding.layoutToolbar.toolbar)
            layoutToolbar.tvTitle.text = getString(R.string.thong_tin_cv)
            // Non-null here because setSupportActionBar was just given the toolbar; the built-in
            // title is hidden because tvTitle shows it.
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            layoutToolbar.toolbar.setNavigationIcon(R.drawable.ic_back_bv)
            layoutToolbar.toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
        }

    }

    override fun accountInfo() {

    }

    /**
     * Instead of reusing this instance with new extras, closes it and starts a fresh one, so
     * updateUI runs again with the new intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logger.error("onNewIntent detail activity")
        finish()
        startActivity(intent)
    }

    @Subscribe
    fun onEventNextFragmentTask(eventNextFragmentTask: EventNextFragmentTask) {
        // Keyboard is closed before the next fragment opens; the transaction is posted so it runs
        // after this event handler returns.
        KeyboardUtils.hideKeyboard(this)
        Handler().post {
            openFragment(R.id.container_detail,
                    eventNextFragmentTask.clazz,
                    eventNextFragmentTask.bundle,
                    eventNextFragmentTask.isAddToBackStack)
        }

    }

    @Subscribe
    fun onEventUpdateTitle(eventUpdateTitle: EventUpdateTitle) {
        // Padding is narrow only when R.id.container_task currently holds a TransferFragment.
        updateTitle(eventUpdateTitle.title, eventUpdateTitle.isShowDone)
        val transferFragment = supportFragmentManager.findFragmentById(R.id.container_task)
        setPaddingTitle(transferFragment is TransferFragment)
    }

    @Subscribe
    fun onEventLogout(eventUnAuthen: EventUnAuthen) {
        // Session is cleared through the view model, then login is started as a new task after
        // this screen finishes.
        detailTaskViewModel.logout()
        finish()
        startActivityNewTask(LoginActivity::class.java)
    }

    private fun updateTitle(title: String, isShowBtnDone: Boolean) {
        binding.layoutToolbar.tvTitle.text = title
        binding.tvTitleTask.text = title
        // GONE rather than INVISIBLE, so the hidden done button takes no room in the layout.
        binding.tvDone.visibility = if (isShowBtnDone) View.VISIBLE else View.GONE
    }

    @Subscribe
    fun onEventBackFragment(eventBackFragment: EventBackFragment) {
        // Stored before dispatch so the onBackPressed calls below can put it into the result when
        // they finish the activity.
        this.eventBackFragment = eventBackFragment
        hideKeyboard()
        when (eventBackFragment.type) {
            EventConstant.EDIT_COPY_FRAG -> {
                // With isReload set, the reload event goes out before popping, so the screen
                // returned to can refresh its data.
                if (eventBackFragment.isReload) {
                    EventReloadTaskDetail().postNormal()
                }
                onBackPressed()
            }
            EventConstant.TRANSFER_FRAG -> {
                onBackPressed()
            }

            EventConstant.SPLIT_FRAG -> {
                onBackPressed()
            }

            EventConstant.SET_PLAN_FRAG -> {
                onBackPressed()
            }

            EventConstant.PHE_DUYET_FRAG -> {
                onBackPressed()
            }

            EventConstant.BAO_CAO_CV -> {
                onBackPressed()
            }

            EventConstant.KE_HOACH_FRAG -> {
                onBackPressed()
            }

            EventConstant.UPDATE_PROGRESS -> {
                onBackPressed()
            }

            EventConstant.EDIT_CHILD_TASK -> {
                onBackPressed()
            }

            EventConstant.LIST_CHILD_TASK -> {
                onBackPressed()
            }

            // back from set plan, reopening the plan dialog when it was started from there
            EventConstant.EDIT_FRAG -> {
                // An EDIT_FRAG event with isShowFromDialog set must carry a bundle, or the
                // non-null assertion throws; the dialog is shown before the pop.
                if (eventBackFragment.isShowFromDialog) {
                    showDialogSetPlan(eventBackFragment.bundle!!)
                }
                onBackPressed()
            }
            else -> {
            }
        }
    }

    /**
     * Shows a plan dialog that cannot be cancelled. On confirm, it sets two flags on the given
     * bundle. It then posts a title update and an EventNextFragmentTask, which this activity
     * handles by opening SetPlanFragment with that bundle. The listener is attached after show()
     * but is only read on a click.
     */
    private fun showDialogSetPlan(bundle: Bundle) {
        val dialog = PlanDialog()
        dialog.arguments = Bundle().apply {
            this.putBoolean("SET_PLAN_FROM_GIAO_VIEC", false)
        }
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "DIALOG_SET_PLAN")
        dialog.onSetPlanListener = object : PlanDialog.OnSetPlanListener {
            override fun onSetPlanClick() {
                try {
                    bundle.putBoolean(
                            "SET_PLAN_FROM_GIAO_VIEC",
                            true
                    )
                    bundle.putBoolean(
                            "IS_FROM_SAOCHEP_GIAOVIEC",
                            true
                    )
                    EventBus.getDefault().post(
                            EventUpdateTitle(
                                    getString(R.string.set_plan),
                                    true
                            )
                    )
                    EventBus.getDefault().post(
                            EventNextFragmentTask(
                                    SetPlanFragment::class.java,
                                    bundle, true
                            )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * There are three paths. If ViewTaskFragment is on top and its ContentProgressFragment shows
     * UpdateProgressFragment, an event switches back to TaskProgressFragment and the activity
     * stays open. Any other ViewTaskFragment state returns the stored back event as the result and
     * finishes. Deeper fragments pop the stack and re-title the screen for whatever fragment is
     * now shown.
     */
    override fun onBackPressed() {
        hideKeyboard()
        val currentFragment = this.supportFragmentManager.findFragmentById(R.id.container_detail)
        if (currentFragment != null) {
            logger.error("Back: ${currentFragment.javaClass.canonicalName}")
        }
        if (currentFragment is ViewTaskFragment) {
            val currentDetailFragment = currentFragment.getCurrentFragment()
            if (currentDetailFragment is ContentProgressFragment) {
                if (currentDetailFragment.childFragmentManager.findFragmentById(R.id.content_progress_task) is UpdateProgressFragment) {
                    EventBus.getDefault().post(EventNextFragmentContentProgressTask(TaskProgressFragment::class.java, true))
                } else {
                    if (eventBackFragment != null) {
                        val bundle = Bundle()
                        bundle.putString(
                                "EVENT_BACK_FRAG",
                                gson.toJson(eventBackFragment)
                        )
                        // Written into the intent that started this activity, so the result holds
                        // the original extras plus the EVENT_BACK_FRAG JSON.
                        intent.putExtras(bundle)
                        setResult(Activity.RESULT_OK, intent)
                    }
                    finish()
                }
            } else {
                if (eventBackFragment != null) {
                    val bundle = Bundle()
                    bundle.putString(
                            "EVENT_BACK_FRAG",
                            gson.toJson(eventBackFragment)
                    )
                    intent.putExtras(bundle)
                    setResult(Activity.RESULT_OK, intent)
                }
                if (isOpenByNotify == true) {
                    startActivity(TaskGroupActivity::class.java)
                }
                finish()
            }
        } else {
            // Queried after the pop; fragments not listed below keep the previous title. Example:
            // popping back to a ReportTaskFragment sets bao_cao_cv with the done button shown.
            super.onBackPressed()
            val currentFragmentAfterBack = this.supportFragmentManager.findFragmentById(R.id.container_detail)
            if (currentFragmentAfterBack is TaskListFragment) {
                updateTitle(resources.getString(R.string.task_list), false)
            }

            if (currentFragmentAfterBack is ViewTaskFragment) {
                updateTitle(resources.getString(R.string.thong_tin_cv), false)
            }
            if (currentFragmentAfterBack is ReportTaskFragment) {
                updateTitle(resources.getString(R.string.bao_cao_cv), true)
            }
            if (currentFragmentAfterBack is SplitFragment) {
                updateTitle(resources.getString(R.string.chia_nho_cv), true)
            }

            if (currentFragmentAfterBack is SetPlanFragment) {
                updateTitle(resources.getString(R.string.chi_tiet_ke_hoach), false)
            }

            if (currentFragmentAfterBack is FilterSplitFragment) {
                updateTitle(resources.getString(R.string.danh_sach_cv_chia_nho), false)
            }
        }
    }

    override fun goBack() {
        onBackPressed()
    }

    /**
     * Hands the save to the current fragment; SetPlanFragment uses saveAndClose instead. Any
     * exception, including an empty container tripping the non-null assertion, is caught and
     * printed, so nothing else happens.
     */
    override fun save() {
        try {
            val currentFragment = supportFragmentManager.findFragmentById(R.id.container_detail)
            logger.error("Current fragment: ${currentFragment!!.javaClass.canonicalName}")
            if (currentFragment is EditCopyFragment) {
                currentFragment.save()
            }
            if (currentFragment is TransferFragment) {
                currentFragment.save()
            }
            if (currentFragment is SplitFragment) {
                currentFragment.save()
            }
            if (currentFragment is EditSplitFragment) {
                currentFragment.save()
            }
            if (currentFragment is SetPlanFragment) {
                currentFragment.saveAndClose()
            }
            if (currentFragment is ApproveFragment) {
                currentFragment.save()
            }
            if (currentFragment is ReportTaskFragment) {
                currentFragment.save()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Horizontal padding is 8 dp when isSet is true and 30 dp otherwise; vertical padding is 1 dp
     * in both cases.
     */
    private fun setPaddingTitle(isSet: Boolean) {
        val padVertical = PixelUtil.dpToPx(this, 1)
        val padHorizo = PixelUtil.dpToPx(this, 8)
        val padNormal = PixelUtil.dpToPx(this, 30)
        if (isSet) {
            binding.tvTitleTask.setPadding(padHorizo, padVertical, padHorizo, padVertical)
        } else {
            binding.tvTitleTask.setPadding(padNormal, padVertical, padNormal, padVertical)
        }
    }
}
