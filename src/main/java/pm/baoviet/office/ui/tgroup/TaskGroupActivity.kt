/*
 * Hosts the task-group screens in a single fragment container and drives navigation through
 * EventBus events received while the activity is started. On creation it sets up the toolbar,
 * shows the user's name and opens GroupTaskListFragment. Later fragments are opened or popped in
 * response to next-fragment and back-fragment events. After each back press the toolbar title is
 * recomputed from whichever fragment sits in the container, and activity results are forwarded to
 * that fragment. The view model calls back into this activity through the TaskGroupNavigator
 * interface.
 */
package pm.baoviet.office.ui.tgroup

import android.content.Intent
import android.os.Bundle
import android.os.Handler

import com.utils.KeyboardUtils
import com.utils.ext.startActivityForResult

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModelByClass

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.databinding.ActivityTaskGroupBinding
import pm.baoviet.office.ui.account.AccountActivity
import pm.baoviet.office.ui.task.TaskActivity
import pm.baoviet.office.ui.task.approve.ApproveFragment
import pm.baoviet.office.ui.task.split.SplitFragment
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.ui.tgroup.grouptask.GroupTaskListFragment
import pm.baoviet.office.utils.event.EventBackFragment
import pm.baoviet.office.utils.event.EventConstant
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventReloadTask
import pm.baoviet.office.utils.event.EventUpdateTitle

class TaskGroupActivity :
    BaseActivity<ActivityTaskGroupBinding, TaskGroupViewModel>(),
    TaskGroupNavigator {

    /**
     * Koin supplies the view model lazily, and getViewModel hands this same instance to the base
     * class.
     */
    private val taskGroupViewModel: TaskGroupViewModel by viewModelByClass(TaskGroupViewModel::class)
    override fun getViewModel(): TaskGroupViewModel = taskGroupViewModel

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so events posted while the activity is
        // stopped are not delivered to these subscribers.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        setupToolbar()

        overridePendingTransitionEnter()

        // Must be set before any view-model action calls accountInfo or goBack on the navigator.
        taskGroupViewModel.navigator = this
        taskGroupViewModel.user?.let {
            val name = it.name
            binding.tvName.text = name
        }

        // Posting defers the first fragment transaction to a later main-thread message that runs
        // after updateUI returns.
        Handler().post {
            // Open Task Group Fragment
            openFragment(
                R.id.container_task,
                GroupTaskListFragment::class.java,
                null, // no argument
                true, // addToBackStack
                R.anim.fade_in, // enter
                R.anim.fade_out, // exit
                R.anim.fade_in, // popEnter
                R.anim.fade_out // popExit
            )
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding!!.layoutToolbar.toolbar)
        binding!!.layoutToolbar.tvTitle.text = getString(R.string.task_list)
        // The built-in title is hidden so only tvTitle shows text; checkTitleScreen and
        // onEventUpdateTitle both write to it.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding!!.layoutToolbar.toolbar.setNavigationIcon(R.drawable.ic_back_bv)
        // handling navigation click
        binding!!.layoutToolbar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun accountInfo() {
        startActivity(Intent(this, AccountActivity::class.java))
    }

    override fun goBack() {
        onBackPressed()
    }

    override fun save() {
        TODO("not implemented")
    }

    @Subscribe
    fun onEventNextFragmentTask(eventNextFragmentTask: EventNextFragmentTask) {
        hideKeyboard()
        // Events that target ApproveFragment are dropped here. Every other class is opened in the
        // task container with the event's bundle and back-stack flag.
        if (eventNextFragmentTask.clazz != ApproveFragment::class.java) {
        Handler().post {
            openFragment(R.id.container_task, eventNextFragmentTask.clazz, eventNextFragmentTask.bundle, eventNextFragmentTask.isAddToBackStack)
        }}
    }

    @Subscribe
    fun onEventUpdateTitle(eventUpdateTitle: EventUpdateTitle) {
        TaskActivity.logger.error("onEventUpdateTitle")
        // Overwrites whatever checkTitleScreen last set, and the next back press recomputes it.
        binding!!.layoutToolbar.tvTitle.text = eventUpdateTitle.title
    }

    /**
     * Maps the fragment currently in the container to a title. SplitFragment and
     * GroupTaskListFragment each set their own; any other fragment, or an empty container, leaves
     * the activity title unchanged. That title is then copied to the toolbar text.
     */
    fun checkTitleScreen(){
        val fragment = supportFragmentManager.findFragmentById(R.id.container_task)
        when(fragment){
            is SplitFragment ->{
                setTitle(resources.getString(R.string.split_task))
            }

            is GroupTaskListFragment ->{
                setTitle(resources.getString(R.string.task_list))
            }
        }
        binding!!.layoutToolbar.tvTitle.text = title
    }

    @Subscribe
    fun onEventBackFragment(eventBackFragment: EventBackFragment) {
        TaskActivity.logger.error("onEventBackFragment")
        KeyboardUtils.hideKeyboard(this)
        // Event type codes defined by EventBackFragment
        when (eventBackFragment.type) {
            // Every listed type pops the current screen first. EDIT_COPY_FRAG and EDIT_FRAG then
            // request a reload of the task type without the second flag, while TRANSFER_FRAG and
            // SPLIT_FRAG pass true. Types not listed here get only the keyboard hidden.
            EventConstant.EDIT_COPY_FRAG -> {
                onBackPressed()
                if (eventBackFragment.isReload) EventBus.getDefault().post(EventReloadTask(eventBackFragment.taskType))
            }
            EventConstant.TRANSFER_FRAG -> {
                onBackPressed()
                if (eventBackFragment.isReload) EventBus.getDefault().post(EventReloadTask(eventBackFragment.taskType, true))
            }
            EventConstant.SPLIT_FRAG -> {
                onBackPressed()
                if (eventBackFragment.isReload) EventBus.getDefault().post(EventReloadTask(eventBackFragment.taskType, true))
            }
            EventConstant.SET_PLAN_FRAG -> {
                onBackPressed()
                // SET_PLAN_FRAG must carry a bundle, which is passed to DetailTaskActivity under
                // request code 1001. The result comes back through onActivityResult.
                startActivityForResult(DetailTaskActivity::class.java, 1001, eventBackFragment.bundle!!)
            }

            // These types only pop the current screen and post no reload.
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

            EventConstant.EDIT_FRAG -> {
                onBackPressed()
                if (eventBackFragment.isReload) EventBus.getDefault().post(EventReloadTask(eventBackFragment.taskType))
            }
        }
    }

    /**
     * The title is recomputed after the base class handles the press, so it is read from the
     * fragment left in the container.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        checkTitleScreen()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards each result, including request 1001, to the fragment in the container; nothing
        // is forwarded when the container is empty.
        supportFragmentManager.findFragmentById(R.id.container_task)?.onActivityResult(requestCode, resultCode, data)
    }

    // Data-binding variable id of the view model
    override fun getBindingVariable(): Int = 44

    override fun getLayoutId(): Int = R.layout.activity_task_group
}
