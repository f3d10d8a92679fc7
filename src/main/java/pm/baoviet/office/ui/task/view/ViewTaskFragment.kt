/*
 * Shows one task as a three-segment tab bar over a ViewPager and keeps the highlighted segment in
 * step with the visible page. The task arrives as JSON in the "TASK" argument and is parsed in
 * updateUI. updateUI then builds the pages, wires the tab clicks and picks the starting page from
 * launch flags and the ACTION_FIREBASE argument. While started, the fragment listens on the
 * default EventBus for push actions. These switch pages, open the evaluation dialog, go to the
 * approval screen or close the view when the event concerns this task's id. Each tab has select
 * and unselect helpers that only restyle its view, so moving the pager is a separate step the
 * caller must take.
 */
package pm.baoviet.office.ui.task.view

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.gson.Gson
import com.utils.Logger
import com.utils.ext.argument
import com.utils.ext.setVisibility
import com.utils.ext.show

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentViewTaskBinding
import pm.baoviet.office.ui.dialog.evaluation.EvaluationDialog
import pm.baoviet.office.ui.task.approve.ApproveFragment
import pm.baoviet.office.ui.task.ectask.EditCopyFragment
import pm.baoviet.office.ui.task.gtask.GroupTaskFragment
import pm.baoviet.office.ui.task.view.adapter.ViewTaskPagerAdapter
import pm.baoviet.office.ui.task.view.progress.UpdateProgressGroupTaskFragment
import pm.baoviet.office.ui.tgroup.detailmytask.DetailMyTaskFragment
import pm.baoviet.office.ui.tgroup.tasktree.GroupTaskTreeFragment
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.removeStickyEvents
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventSetTabTwo
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.event.firebase.EventActionFromFirebase

/**
 * Implements ViewTaskNavigator so the view model, which is given this instance in updateUI, can
 * call back into the fragment.
 */
class ViewTaskFragment : BaseFragment<FragmentViewTaskBinding, ViewTaskViewModel>(),
    ViewTaskNavigator {

    companion object {
        val logger = Logger.getLogger(ViewTaskFragment::class.java)
    }

    override fun getBindingVariable(): Int = BR.viewTaskModel

    override fun getLayoutId(): Int = R.layout.fragment_view_task

    private var groupTaskTreeGroup: GroupTaskTreeFragment? = null
    /**
     * Set only when the "TASK" argument is present; reading needPlan, canViewDetail or coWorkers
     * before that throws UninitializedPropertyAccessException, so the parse in updateUI must come
     * first.
     */
    private lateinit var taskBv: TaskBv

    private lateinit var viewTaskPagerAdapter: ViewTaskPagerAdapter

    private val viewTaskViewModel: ViewTaskViewModel by viewModel()
    override fun getViewModel(): ViewTaskViewModel = viewTaskViewModel

    private val gson: Gson by inject()
    /**
     * Stays -1 when no task was parsed or its id is null; push events are matched against it
     * through AppUtils.isCurrentTask.
     */
    private var taskId: Int = -1

    /**
     * Launch flags read from the fragment arguments, each falling back to the default shown when
     * the key is absent; for example planId is -1 and taskType is "PERSONAL_TASK" if not supplied.
     */
    private val isFromGiaoViecSaoChep by argument("IS_FROM_SAOCHEP_GIAOVIEC", false)
    private val isGroupTask by argument("isGroupTask", false)
    private val isGroupPersonTask by argument("isGroupPersonalTask", false)
    private val isUpdateProgress by argument("IS_SHOW_UPDATE_PROGRESS", false)
    private val isOpenTabUpdateProcess by argument("OPEN_TAB_UPDATE_PROCESS", false)
    private val actionFirebase by argument("ACTION_FIREBASE", "")
    private val planId by argument("planId", -1)
    private val taskType by argument("taskType", "PERSONAL_TASK")

    /**
     * Registering here and unregistering in onStop limits delivery to the started lifetime, while
     * the binding exists; a sticky event posted while stopped still arrives on the next register.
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
        // The navigator is attached before anything else so the view model can call back during
        // the steps below.
        viewTaskViewModel.setNavigator(this)

        arguments?.getString("TASK")?.let {
            taskBv = gson.fromJson(it, TaskBv::class.java)
            taskId = taskBv.id?.toInt() ?: -1
        }

        // Order matters: roleDirector resets the highlight to tab one, then the update-process
        // flag, the push action and finally isUpdateProgress may each move the pager, and the last
        // to run wins; ACTION_FIREBASE "update_progress" with IS_SHOW_UPDATE_PROGRESS true ends on
        // page 2 either way.
        setupViewPager()
        roleDirector()
        checkSelectTabWithNotifyToTaskUpdateProcess()
        // For non-group tasks tab two is visible only when the task needs a plan; group tasks keep
        // the visibility set in setupViewPager.
        if (!isGroupTask) {
            binding!!.tabTwo.setVisibility(taskBv.needPlan)
        }

        when (actionFirebase) {
            "edit_plan",
            "delete_plan",
            "create_plan",
            "deleted_all_plan" -> {
                unSelectTabOne()
                unSelectTabThree()
                selectTabTwo()
                // The page index follows canViewDetail, true giving 1 and false giving 0, while
                // tab two is highlighted in both cases.
                binding!!.viewPagerViewTask.setCurrentItem(if (taskBv.canViewDetail) 1 else 0, true)
            }
            "update_progress" -> {
                openTabThree()
            }
            "evaluate_progress" -> {
                showEvaluateDialog()
            }
            "approve_plan" -> {
                // Rather than switching pages, two events ask the host to retitle the screen and
                // push ApproveFragment with the approved flag, the planId argument and the task
                // type.
                val bundle = Bundle()
                bundle.putBoolean("IS_APPROVED", true)
                bundle.putInt("planId", planId)
                bundle.putString("taskType", taskType)
                val title = context!!.resources.getString(R.string.chi_tiet_phe_duyet)
                postNormal(EventUpdateTitle(title, false))
                postNormal(EventNextFragmentTask(ApproveFragment::class.java, bundle, true))
            }
        }

        if (isUpdateProgress) {
            openTabThree()
        }
    }

    /**
     * No threadMode is given, so this runs on the posting thread; it always goes to page 1
     * whatever canViewDetail holds.
     */
    @Subscribe
    fun onEventSetTabTwo(eventSetTabTwo: EventSetTabTwo) {
        logger.error("onEventSetTabTwo")
        unSelectTabOne()
        unSelectTabThree()
        selectTabTwo()
        binding!!.viewPagerViewTask.setCurrentItem(1, true)
    }

    /**
     * Sticky and main-thread, so an action posted before this fragment registered is still
     * delivered once it starts, and the view changes run on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventActionFromFirebase(eventActionFromFirebase: EventActionFromFirebase) {
        logger.error("onEventActionFromFirebase")
        // Passed to removeStickyEvents before handling, so the same action is not replayed on a
        // later registration.
        removeStickyEvents(eventActionFromFirebase)

        // Any exception from the branches, such as reading an uninitialized taskBv, is caught and
        // printed, leaving the screen as it was.
        try {
            // Plan and progress actions switch pages for any task. The other actions first check
            // through AppUtils.isCurrentTask that the event refers to taskId, and return_back_task
            // also requires the current user to be among the task's coworkers before closing.
            when (eventActionFromFirebase.action) {
                "edit_plan",
                "delete_plan",
                "create_plan",
                "deleted_all_plan" -> {
                    unSelectTabOne()
                    unSelectTabThree()
                    selectTabTwo()
                    binding!!.viewPagerViewTask.setCurrentItem(
                        if (taskBv.canViewDetail) 1 else 0,
                        true
                    )
                }
                "update_progress" -> {
                    openTabThree()
                }
                "return_back_task" -> {
                    if (AppUtils.isCurrentTask(taskId, eventActionFromFirebase)) {
                        if (AppUtils.isCoworker(taskBv.coWorkers, viewTaskViewModel.getUserId())) {
                            finish()
                        }
                    }
                }
                "evaluate_progress" -> {
                    if (AppUtils.isCurrentTask(taskId, eventActionFromFirebase)) {
                        showEvaluateDialog()
                    }
                }
                "delete_task" -> {
                    if (AppUtils.isCurrentTask(taskId, eventActionFromFirebase)) {
                        finish()
                    }
                }
                "notify_old_executor" -> {
                    if (AppUtils.isCurrentTask(taskId, eventActionFromFirebase)) {
                        finish()
                    }
                }
                "approve_plan" -> {
                    if (AppUtils.isCurrentTask(taskId, eventActionFromFirebase)) {
                        val bundle = Bundle()
                        bundle.putBoolean("IS_APPROVED", true)
                        // The plan id comes from the event payload here, not from the planId
                        // argument used in updateUI; a missing task or planId gives -1.
                        bundle.putInt("planId", eventActionFromFirebase.payloadData.task?.planId?:-1)
                        bundle.putString("taskType", taskType)
                        val title = context!!.resources.getString(R.string.chi_tiet_phe_duyet)
                        postNormal(EventUpdateTitle(title, false))
                        postNormal(EventNextFragmentTask(ApproveFragment::class.java, bundle, true))
                    }
                }
                "eviction_back_task" -> {
                    if (AppUtils.isCurrentTask(taskId, eventActionFromFirebase)) {
                        finish()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showEvaluateDialog() {
        logger.error("showEvaluateDialog")
        // The dialog gets the task id as a string, so an unparsed task sends "-1"; with
        // isCancelable false, back presses and outside touches do not dismiss it.
        val dialog = EvaluationDialog()
        val bundle = Bundle()
        bundle.putString("taskId", taskId.toString())
        bundle.putBoolean("IS_EVALUATED", true)
        dialog.arguments = bundle
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "DIALOG_DANH_GIA")
        dialog.evaluateListener = ViewTaskFragmentShowEvaluateDialogClosure()
    }

    /**
     * Returns the adapter's item for the pager's current index; for a non-group task the adapter
     * is given a single fragment, at index 0.
     */
    fun getCurrentFragment(): Fragment {
        return viewTaskPagerAdapter.getItem(binding!!.viewPagerViewTask.currentItem)
    }

    /**
     * Shows all three tabs, highlights tab one and wires the clicks. Tabs one and three reuse
     * openTabOne and openTabThree, while tab two inlines the same steps for page 1.
     */
    private fun roleDirector() {

        binding!!.tabOne.show()
        binding!!.tabTwo.show()
        binding!!.tabThree.show()

        selectTabOne()
        unSelectTabTwo()
        unSelectTabThree()

        // A limit of 2 keeps both neighbours of any page alive, so with three pages none is
        // destroyed when switching tabs.
        binding!!.viewPagerViewTask.offscreenPageLimit = 2
        binding!!.tabOne.setOnClickListener {
            openTabOne()
        }

        binding!!.tabTwo.setOnClickListener {
            unSelectTabOne()
            selectTabTwo()
            unSelectTabThree()
            binding!!.viewPagerViewTask.setCurrentItem(1, true)
        }

        binding!!.tabThree.setOnClickListener {
            openTabThree()
        }

        // When IS_FROM_SAOCHEP_GIAOVIEC is set, the screen starts on tab two and page 1 instead of
        // tab one.
        if (isFromGiaoViecSaoChep) {
            unSelectTabOne()
            unSelectTabThree()
            selectTabTwo()
            binding!!.viewPagerViewTask.setCurrentItem(1, true)
        }
    }

    private fun openTabOne() {
        selectTabOne()
        unSelectTabTwo()
        unSelectTabThree()
        binding!!.viewPagerViewTask.setCurrentItem(0, true)
    }

    private fun openTabThree() {
        unSelectTabOne()
        unSelectTabTwo()
        selectTabThree()
        binding!!.viewPagerViewTask.setCurrentItem(2, true)
    }

    private fun setupViewPager() {
        val fragmentTitleList: ArrayList<String> = ArrayList()
        val fragmentList: ArrayList<Fragment> = ArrayList()

        fragmentTitleList.add("Detail")
        fragmentTitleList.add("Plan")
        fragmentTitleList.add("Progress")

        // This is the fragment's own arguments bundle, not a copy, so CRUD_TASK 0 put into it also
        // reaches every page below that receives the same bundle.
        val bundle = arguments
        val editCopyFragment = EditCopyFragment()
        bundle?.apply {
            putInt("CRUD_TASK", 0)
            editCopyFragment.arguments = this
            getString("CHILD_TASK_BV", "")
            getBoolean("IS_CAN_VIEW_DETAIL", true)
        }

        // Group tasks get their own pages. Other tasks get the copy-edit page, while the three
        // titles are always supplied.
        if (isGroupTask) {
            // Group pages are added in the order detail (personal or group), plan tree, progress,
            // matching the tab indexes 0, 1 and 2 used by the open and select helpers.
            if (isGroupPersonTask) {
                val detailFragment = DetailMyTaskFragment()
                detailFragment.arguments = bundle
                fragmentList.add(detailFragment)
            } else {
                val groupTaskFragment = GroupTaskFragment()
                groupTaskFragment.arguments = bundle
                fragmentList.add(groupTaskFragment)
            }

            binding!!.tabTwo.show()

            // Xay dung tree
            val id = arguments?.getString("TASK")
            // newInstance gets the arguments only when a non-empty TASK string exists; otherwise a
            // tree fragment with no arguments is used.
            groupTaskTreeGroup =
                if (!id.isNullOrEmpty()) GroupTaskTreeFragment.newInstance(
                    arguments
                ) else GroupTaskTreeFragment()
            fragmentList.add(groupTaskTreeGroup as GroupTaskTreeFragment)

            // Fragment update progress
            val progressFragment = UpdateProgressGroupTaskFragment()
            progressFragment.arguments = bundle
            fragmentList.add(progressFragment)
        } else {
            fragmentList.add(editCopyFragment)
        }


        viewTaskPagerAdapter =
            ViewTaskPagerAdapter(childFragmentManager, fragmentList, fragmentTitleList)
        binding!!.viewPagerViewTask.adapter = viewTaskPagerAdapter
        binding!!.viewPagerViewTask.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only group tasks resync the highlight on swipe; positions outside 0 to 2 leave the
            // tabs unchanged.
            override fun onPageSelected(position: Int) {
                if (isGroupTask) {
                    when (position) {
                        0 -> {
                            selectTabOne()
                            unSelectTabTwo()
                            unSelectTabThree()
                        }
                        1 -> {
                            unSelectTabOne()
                            unSelectTabThree()
                            selectTabTwo()
                        }
                        2 -> {
                            unSelectTabOne()
                            unSelectTabTwo()
                            selectTabThree()
                        }
                    }
                }
            }
        })
    }

    /**
     * Needs both the group-task flag and OPEN_TAB_UPDATE_PROCESS; either one alone does nothing.
     */
    private fun checkSelectTabWithNotifyToTaskUpdateProcess() {
        if (isGroupTask && isOpenTabUpdateProcess) {
            logger.debug("===> isOpenTabUpdateProcess: open tab update process")
            openTabThree()
        }
    }

    /**
     * Select helpers hide the keyboard and apply white text with the left, center or right
     * selected background. Unselect helpers restore dark gray text and the matching unselected
     * background and leave the keyboard alone.
     */
    private fun selectTabOne() {
        hideKeyboard()
        binding!!.tabOne.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        binding!!.tabOne.setBackgroundResource(R.drawable.bg_button_selected_left)
    }

    private fun unSelectTabOne() {
        binding!!.tabOne.setTextColor(ContextCompat.getColor(context!!, R.color.dark_gray))
        binding!!.tabOne.setBackgroundResource(R.drawable.bg_button_unselected_left)
    }

    private fun selectTabTwo() {
        hideKeyboard()
        binding!!.tabTwo.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        binding!!.tabTwo.setBackgroundResource(R.drawable.bg_button_selected_center)
    }

    private fun unSelectTabTwo() {
        binding!!.tabTwo.setTextColor(ContextCompat.getColor(context!!, R.color.dark_gray))
        binding!!.tabTwo.setBackgroundResource(R.drawable.bg_button_unselected_center)
    }

    private fun selectTabThree() {
        hideKeyboard()
        binding!!.tabThree.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        binding!!.tabThree.setBackgroundResource(R.drawable.bg_button_selected_right)
    }

    private fun unSelectTabThree() {
        binding!!.tabThree.setTextColor(ContextCompat.getColor(context!!, R.color.dark_gray))
        binding!!.tabThree.setBackgroundResource(R.drawable.bg_button_unselected_right)
    }
}
