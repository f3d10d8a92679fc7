/*
 * Hosts the task screens in one container. updateUI points TaskViewModel at this activity and
 * opens the task list. After that, fragments drive navigation by posting EventBus events:
 * EventNextFragmentTask pushes a screen, EventUpdateTitle sets the toolbar, and EventBackFragment
 * pops a screen and posts any follow-up. Toolbar clicks travel from the layout through
 * TaskViewModel into the TaskNavigator methods here. Results of started activities are forwarded
 * to whichever fragment is in the container.
 */
package pm.baoviet.office.ui.task

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.utils.Logger
import com.utils.ext.setVisibility
import com.utils.ext.startActivity
import com.utils.ext.startActivityForResult

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.base.BvNavigator
import pm.baoviet.office.databinding.ActivityTaskBinding
import pm.baoviet.office.ui.account.AccountActivity
import pm.baoviet.office.ui.task.tasklist.TaskListFragment
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.utils.event.EventBackFragment
import pm.baoviet.office.utils.event.EventConstant
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventReloadTask
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.RequestCode

/**
 * Hosts the task screens in R.id.container_task, starting with TaskListFragment (which reads the
 * launching intent's taskType and IS_SET_PLAN extras), and routes EventBus navigation events into
 * fragment transactions.
 */
class TaskActivity : BaseActivity<ActivityTaskBinding, TaskViewModel>(), TaskNavigator {

    private val taskViewModel: TaskViewModel by viewModel()

    override fun getViewModel(): TaskViewModel = taskViewModel

    // Data-binding variable id of taskModel
    override fun getBindingVariable(): Int = BR.taskModel

    override fun getLayoutId(): Int = R.layout.activity_task

    override fun onStart() {
        super.onStart()
        // Registration lives between onStart and onStop, so the subscriber methods run only while
        // the activity is started. Events posted while it is stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistered before super.onStop, so no event is handled while the activity is stopping.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // Set first so that toolbar clicks routed through the view model reach this activity.
        taskViewModel.navigator = this
        overridePendingTransitionEnter()
        // With no signed-in user, the name view keeps its layout text.
        taskViewModel.user?.let {
            binding.tvName.text = it.name
        }
        // The list goes onto the back stack, so a back stack count of 1 means only the list is
        // showing, which onBackPressed treats as the last screen.
        openFragment(R.id.container_task, TaskListFragment::class.java, null, true)
    }

    @Subscribe
    fun onEventNextFragmentTask(eventNextFragmentTask: EventNextFragmentTask) {
        logger.error("Next: " + eventNextFragmentTask.clazz.canonicalName)
        // Hides the keyboard before the new fragment replaces the current one.
        hideKeyboard()
        openFragment(R.id.container_task, eventNextFragmentTask.clazz, eventNextFragmentTask.bundle, eventNextFragmentTask.isAddToBackStack)
    }

    @Subscribe
    fun onEventUpdateTitle(eventUpdateTitle: EventUpdateTitle) {
        binding.tvTitleTask.text = eventUpdateTitle.title
        binding.tvDone.setVisibility(eventUpdateTitle.isShowDone)
        // A null or empty textTopRight keeps the Done button's previous text; only the title and
        // visibility always change.
        if (!eventUpdateTitle.textTopRight.isNullOrEmpty()) {
            binding.tvDone.text = eventUpdateTitle.textTopRight
        }
    }

    /**
     * Same type codes as TaskGroupActivity: every type pops the current screen; 0 and 10 then post
     * a reload, 1 and 2 a reload of the counts too, and 3 opens the task detail with the bundle.
     */
    @Subscribe
    fun onEventBackFragment(eventBackFragment: EventBackFragment) {
        logger.error("onEventBackFragment")
        hideKeyboard()
        // The pop happens before the follow-up, so the reload event reaches the screen that is now
        // on top.
        onBackPressed()
        when (eventBackFragment.type) {
            EventConstant.EDIT_COPY_FRAG, EventConstant.EDIT_FRAG -> if (eventBackFragment.isReload) EventBus.getDefault().post(EventReloadTask(eventBackFragment.taskType))
            EventConstant.TRANSFER_FRAG, EventConstant.SPLIT_FRAG -> if (eventBackFragment.isReload) EventBus.getDefault().post(EventReloadTask(eventBackFragment.taskType, true))
            // The bundle must be non-null for this type; a null bundle throws here.
            EventConstant.SET_PLAN_FRAG -> startActivityForResult(DetailTaskActivity::class.java, RequestCode.REQ_DETAIL_TASK, eventBackFragment.bundle!!)
        }
    }

    /**
     * Closes the activity instead of leaving an empty container when the last screen is popped.
     */
    override fun onBackPressed() {
        // For example, list plus detail gives a count of 2, and super pops the detail; with only
        // the list left, the activity closes.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The started activity's result arrives at the activity, so it is passed on by hand to the
        // fragment in the container, such as the result of the detail opened by
        // onEventBackFragment.
        supportFragmentManager.findFragmentById(R.id.container_task)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun accountInfo() {
        startActivity(AccountActivity::class.java)
    }

    override fun goBack() {
        onBackPressed()
    }

    /**
     * The Done button saves the screen on top, when that screen has a form to save.
     */
    override fun save() {
        (supportFragmentManager.findFragmentById(R.id.container_task) as? BvNavigator)?.save()
    }

    override fun finish() {
        super.finish()
        // The exit animation pairs with the enter animation set in updateUI.
        overridePendingTransitionExit()
    }

    companion object {
        val logger = Logger.getLogger(TaskActivity::class.java)
    }
}
