/*
 * Shows the group task screen as a three-page pager (group tasks, personal tasks, storage) under
 * three segmented tab buttons. Which tab click handlers are attached depends on the user role read
 * from the view model. The notification action passed to the host activity picks the starting
 * page. EventBus events received between onStart and onStop switch pages and slide the create
 * button in or out. Creating a group task posts a title event and then a navigation event, which
 * leaves the actual screen change to whoever handles those events.
 */
package pm.baoviet.office.ui.tgroup.grouptask

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.utils.Logger
import com.utils.ext.hide
import com.utils.ext.show
import com.utils.ext.startActivity
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModelByClass
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentGroupTaskListBinding
import pm.baoviet.office.ui.assign.AssignActivity
import pm.baoviet.office.ui.dialog.plan.PlanDialog
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.task.gtask.GroupTaskFragment
import pm.baoviet.office.ui.task.luutru.TaskStorageFragment
import pm.baoviet.office.ui.task.personal.TaskPersonalFragment
import pm.baoviet.office.ui.task.send.TaskSendFragment
import pm.baoviet.office.ui.task.setplan.SetPlanFragment
import pm.baoviet.office.ui.task.tasklist.TaskListFragment
import pm.baoviet.office.ui.task.tasklist.adapter.TaskListPagerAdapter
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventSelectTabWhenCopy
import pm.baoviet.office.utils.event.EventShowHideFloatingButton
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.widget.CommonToolbar

/**
 * Also acts as the navigator of its view model and as the label-list listener for the floating
 * action menu. The tab views, pager and floating button all come from the binding, so every method
 * here assumes the view is already inflated.
 */
class GroupTaskListFragment : BaseFragment<FragmentGroupTaskListBinding, GroupTaskListViewModel>(),
    GroupTaskListNavigator, RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener<RFACLabelItem<Int?>> {

    companion object {
        val logger = Logger.getLogger(TaskListFragment::class.java)
    }

    lateinit var rfabHelper: RapidFloatingActionHelper
    private lateinit var taskListPagerAdapter: TaskListPagerAdapter
    /**
     * Holds the notification action type read from the host activity's intent in updateUI.
     */
    private var ACTION_TYPE_NOTI: String = ""

    private val groupTaskListViewModel: GroupTaskListViewModel by viewModelByClass(GroupTaskListViewModel::class)


    override fun getViewModel(): GroupTaskListViewModel = groupTaskListViewModel

    override fun getBindingVariable(): Int {
        return 128
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_group_task_list
    }

    /**
     * The order matters. The toolbar step wires the tab clicks for the role. The pager step
     * installs the adapter and page listener. Only after that is the notification action applied,
     * so its setCurrentItem call has an adapter to act on.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        groupTaskListViewModel.navigator = this
        setUpToolbar()
        setupViewPager()
        initFabButton()
        // If the intent has no such extra, the call on the nullable result gives the text "null".
        // That value matches neither group action, so it falls through to the first tab.
        ACTION_TYPE_NOTI = activity?.intent?.getStringExtra("TYPE_ACTION_NOTI").toString()
        updateViewPagerFromActionType(ACTION_TYPE_NOTI)
    }

    // Group task notifications open the second tab, everything else the first
    private fun updateViewPagerFromActionType(actionType: String) {
        binding!!.tabOne.show()
        binding!!.tabTwo.show()
        if (actionType == "NEW_TASK_GROUP" || actionType== "REMIND_TASK_GROUP"){
            selectTabTwo(true)
            unSelectTabOne(true)
            // Page 1 is the personal task page created in setupViewPager.
            binding!!.viewPagerTask.setCurrentItem(1, true)
        }else{
            selectTabOne(true)
            unSelectTabTwo(true)
            binding!!.viewPagerTask.setCurrentItem(0, true)
        }
    }

    private fun initFabButton() {
        binding!!.rfalCreateTask.show()
        binding!!.rfabCreateTask.setOnClickListener {
            assignGroup()
        }
    }

    /**
     * Registering here and unregistering in onStop means the subscriber methods below receive
     * events only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Picks a page after a copy, based on the task type and the user role. For "PERSONAL_TASK",
     * each listed role goes to page 1. Otherwise the general director goes to page 0 and the
     * director to page 1, and any other role stays where it is. Whenever the page really changes,
     * the pager's page listener restyles the tabs after this method's own styling calls.
     */
    @Subscribe
    fun onEventSelectTab(eventSelectTabWhenCopy: EventSelectTabWhenCopy) {
        if (eventSelectTabWhenCopy.typeTask == "PERSONAL_TASK") {
            when (groupTaskListViewModel.userRole) {
                "GENERAL_DIRECTOR" -> {
                    selectTabOne(true)
                    unSelectTabTwo(true)
                    binding!!.viewPagerTask.setCurrentItem(1, true)
                }

                "DIRECTOR" -> {
                    selectTabOne(false)
                    unSelectTabTwo(false)
                    binding!!.viewPagerTask.setCurrentItem(1, true)
                }

                "EMPLOYEE" -> {
                    selectTabOne(false)
                    unSelectTabTwo(false)
                    binding!!.viewPagerTask.setCurrentItem(1, true)
                }
            }
        } else {
            when (groupTaskListViewModel.userRole) {
                "GENERAL_DIRECTOR" -> {
                    selectTabOne(true)
                    unSelectTabTwo(true)
                    binding!!.viewPagerTask.setCurrentItem(0, true)
                }

                "DIRECTOR" -> {
                    selectTabOne(false)
                    unSelectTabTwo(false)
                    binding!!.viewPagerTask.setCurrentItem(1, true)
                }

            }
        }
    }

    /**
     * Handles taps on an item icon. Position 0 opens AssignActivity only when the user is neither
     * an other user nor a BHBV user, and every other case for positions 0 and 1 starts a group
     * task. Other positions do nothing, but the menu is toggled closed in every case.
     */
    override fun onRFACItemIconClick(
        position: Int,
        item: RFACLabelItem<RFACLabelItem<Int?>?>
    ) {
        when (position) {
            0 -> if (!groupTaskListViewModel.isOtherUser) {
                if (!groupTaskListViewModel.isBHBVUser) {
                    assign()
                } else {
                    assignGroup()
                }
            } else {
                assignGroup()
            }

            1 -> assignGroup()
            else -> {
            }
        }
        rfabHelper.toggleContent()
    }

    /**
     * Posts the title update before the navigation event so the title is already set when
     * GroupTaskFragment is shown. CRUD_TASK = -1 together with FROM_TASK_LIST tells the target it
     * was opened from this list in its creation mode.
     */
    private fun assignGroup() {
        EventBus.getDefault().post(EventUpdateTitle(getString(R.string.create_group_task), true))
        val bundle = Bundle()
        bundle.putInt("CRUD_TASK", -1)
        bundle.putBoolean("FROM_TASK_LIST", true)
        EventBus.getDefault().post(
            EventNextFragmentTask(
                GroupTaskFragment::class.java, bundle, true
            )
        )
    }

    private fun assign() {
        startActivity(AssignActivity::class.java)
    }

    /**
     * Handles taps on an item label with the same branching as onRFACItemIconClick, so a label and
     * its icon always lead to the same action.
     */
    override fun onRFACItemLabelClick(
        position: Int,
        item: RFACLabelItem<RFACLabelItem<Int?>?>
    ) {
        when (position) {
            0 -> if (!groupTaskListViewModel.isOtherUser) {
                if (!groupTaskListViewModel.isBHBVUser) {
                    assign()
                } else {
                    assignGroup()
                }
            } else {
                assignGroup()
            }

            1 -> assignGroup()
            else -> {
            }
        }
        rfabHelper.toggleContent()
    }

    /**
     * Chooses the tab setup by role. Any role other than "GENERAL_DIRECTOR" or "DIRECTOR",
     * including an unset one, gets the staff setup.
     */
    private fun setUpToolbar() {
        // phan quyen
        when (groupTaskListViewModel.userRole) {
            "GENERAL_DIRECTOR" -> {
                roleGeneral()
            }

            "DIRECTOR" -> {
                roleDirector()
            }

            else -> {
                roleStaff()
            }
        }
    }

    /**
     * Does anything only when the host is MainActivity. It resets the shared toolbar through the
     * activity and then puts the task list title on it.
     */
    fun setUpToolBarMain() {
        if (activity is MainActivity) {
            val toolbar = (activity as MainActivity).findViewById<CommonToolbar>(R.id.toolbar)
            (activity as MainActivity).setUpToolBarBase()
            toolbar.setTitleText(R.string.task_list)
        }
    }

    /**
     * Shows all three tabs, styles tab one as selected and makes each tab click move the pager
     * through chosenTabOne, chosenTabTwo or chosenTabThree.
     */
    private fun roleStaff() {
        binding!!.tabOne.show()
        binding!!.tabTwo.show()
        binding!!.tabThree.show()
        selectTabOne(false)
        unSelectTabTwo(false)
        unSelectTabThree()
        binding!!.tabOne.setOnClickListener {
            chosenTabOne()
        }
        binding!!.tabTwo.setOnClickListener {
            chosenTabTwo()
        }
        binding!!.tabThree.setOnClickListener {
            chosenTabThree()
        }
    }

    /**
     * Builds the same tab state and click handlers as roleStaff.
     */
    private fun roleDirector() {
        binding!!.tabOne.show()
        binding!!.tabTwo.show()
        binding!!.tabThree.show()

        selectTabOne(false)
        unSelectTabTwo(false)
        unSelectTabThree()
        binding!!.tabOne.setOnClickListener {
            chosenTabOne()
        }
        binding!!.tabTwo.setOnClickListener {
            chosenTabTwo()
        }
        binding!!.tabThree.setOnClickListener {
            chosenTabThree()
        }
    }

    /**
     * Styles the tabs first and then moves the pager. If the page changes, the page listener
     * applies the same selection styling again.
     */
    private fun chosenTabOne() {
        selectTabOne(false)
        unSelectTabTwo(false)
        unSelectTabThree()
        binding!!.viewPagerTask.setCurrentItem(0, true)
    }

    private fun chosenTabTwo() {
        unSelectTabOne(false)
        selectTabTwo(false)
        unSelectTabThree()
        binding!!.viewPagerTask.setCurrentItem(1, true)
    }

    private fun chosenTabThree() {
        unSelectTabOne(false)
        unSelectTabTwo(false)
        selectTabThree()
        binding!!.viewPagerTask.setCurrentItem(2, true)
    }

    /**
     * Switches to the group task page and then asks that page's fragment to apply its own filter.
     * The type check means nothing is applied unless the adapter's item at index 0 is a
     * TaskSendFragment. The five openTask methods below follow the same pattern, each calling a
     * different filter on that fragment.
     */
    fun openTaskDangTreo() {
        chosenTabOne()
        val fm = taskListPagerAdapter.getItem(0)
        if (fm is TaskSendFragment) {
            fm.processViecDangTreo()
        }
    }

    fun openTaskDangThucHien() {
        chosenTabOne()
        val fm = taskListPagerAdapter.getItem(0)
        if (fm is TaskSendFragment) {
            fm.processTaskDangThucHien()
        }
    }

    fun openTaskChuaThucHien() {
        chosenTabOne()
        val fm = taskListPagerAdapter.getItem(0)
        if (fm is TaskSendFragment) {
            fm.processTaskChuaThucHien()
        }
    }

    fun openTaskDaHoanThanh() {
        chosenTabOne()
        val fm = taskListPagerAdapter.getItem(0)
        if (fm is TaskSendFragment) {
            fm.processTaskDaHoanThanh()
        }
    }

    fun openTaskChamTienDo() {
        chosenTabOne()
        val fm = taskListPagerAdapter.getItem(0)
        if (fm is TaskSendFragment) {
            fm.processTaskChamTienDo()
        }
    }

    fun openTaskCoVanDeKhoKhan() {
        chosenTabOne()
        val fm = taskListPagerAdapter.getItem(0)
        if (fm is TaskSendFragment) {
            fm.processTaskCoVanDeKhoKhan()
        }
    }

    /**
     * Unlike the other roles, no click listener is attached to tabTwo here. For a general
     * director, page 1 is reached only by swiping, by the page-selection events or by the
     * openTaskPerson methods.
     */
    private fun roleGeneral() {
        binding!!.tabOne.show()
        binding!!.tabTwo.show()
        binding!!.tabThree.show()

        selectTabOne(true)
        unSelectTabTwo(true)
        unSelectTabThree()

        binding!!.tabOne.setOnClickListener {
            selectTabOne(true)
            unSelectTabTwo(true)
            unSelectTabThree()
            binding!!.viewPagerTask.setCurrentItem(0, true)
        }

        binding!!.tabThree.setOnClickListener {
            unSelectTabOne(true)
            unSelectTabTwo(true)
            selectTabThree()
            binding!!.viewPagerTask.setCurrentItem(2, true)
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so it closes only through its own
     * actions. When set plan is chosen, two flags are written into the host activity's intent
     * extras, the title is updated, and SetPlanFragment is requested with those extras as its
     * arguments. If the activity has no extras, source!! throws, the catch prints the stack trace
     * and no navigation event is posted, although the title event has already gone out.
     */
    private fun showDialogSetPlan() {
        val dialog = PlanDialog()
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "DIALOG_SET_PLAN")
        dialog.setOnSetPlanListener(object : PlanDialog.OnSetPlanListener {
            override fun onSetPlanClick() {
                try {
                    val source = activity!!.intent.extras
                    if (source != null) {
                        source.putBoolean("SET_PLAN_FROM_GIAO_VIEC", true)
                        source.putBoolean("IS_FROM_SAOCHEP_GIAOVIEC", true)
                    }
                    EventBus.getDefault().post(
                        EventUpdateTitle(
                            context!!.resources.getString(R.string.set_plan),
                            true
                        )
                    )
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            SetPlanFragment::class.java, source!!, true
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The titles and fragments lists are filled in the same order, so index 0 is group tasks, 1 is
     * personal tasks and 2 is storage. The tab indices used everywhere else rely on that order.
     * The group and storage pages get the same task type and group flag, and only the fragment
     * class differs.
     */
    private fun setupViewPager() {
        val tabTitles: MutableList<String> = ArrayList()
        val fragments: MutableList<Fragment> = ArrayList()
        tabTitles.add(getString(R.string.cong_viec_nhom))
        tabTitles.add(getString(R.string.my_task))
        tabTitles.add(getString(R.string.luu_tru))
        val assigneeFragment = TaskSendFragment()
        val bundle = Bundle()
        bundle.putString("taskType", "ASSIGNEE_TASK")
        bundle.putBoolean("isGroupTask", true)
        assigneeFragment.arguments = bundle
        fragments.add(assigneeFragment)
        val requesterFragment = TaskPersonalFragment()
        val bundle1 = Bundle()
        bundle1.putString("taskType", "PERSONAL_TASK")
        requesterFragment.arguments = bundle1
        fragments.add(requesterFragment)
        val mgrFragment = TaskStorageFragment()
        val bundle2 = Bundle()
        bundle2.putString("taskType", "ASSIGNEE_TASK")
        bundle2.putBoolean("isGroupTask", true)
        mgrFragment.arguments = bundle2
        fragments.add(mgrFragment)
        binding!!.tabOne.show()
        binding!!.tabTwo.show()
        binding!!.tabThree.show()
        taskListPagerAdapter = TaskListPagerAdapter(childFragmentManager, fragments, tabTitles)
        binding!!.viewPagerTask.adapter = taskListPagerAdapter
        // With three pages, a limit of 3 keeps every page attached while the user switches tabs,
        // so each page's state and loaded data stay alive.
        binding!!.viewPagerTask.offscreenPageLimit = 3
        binding!!.viewPagerTask.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) = Unit

            override fun onPageScrollStateChanged(state: Int) = Unit
            // Keeps the tab styling in step with swipes and programmatic page changes. Selecting
            // page 2, for example, greys tabs one and two and highlights tab three. Positions
            // outside 0 to 2 change nothing.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        selectTabOne(true)
                        unSelectTabTwo(true)
                        unSelectTabThree()
                    }

                    1 -> {
                        selectTabTwo(true)
                        unSelectTabOne(true)
                        unSelectTabThree()
                    }

                    2 -> {
                        unSelectTabOne(true)
                        unSelectTabTwo(true)
                        selectTabThree()
                    }

                    else -> {
                    }
                }
            }
        })
    }


    /**
     * Each select and unselect helper resets the tab text and then sets only its colour and
     * background. The drawable suffix (left, center, right) matches the tab's place in the
     * segmented row.
     */
    fun selectTabOne(isGeneral: Boolean) {
        binding!!.tabOne.text = context!!.resources.getString(R.string.cong_viec_nhom)
        binding!!.tabOne.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        binding!!.tabOne.setBackgroundResource(R.drawable.bg_button_selected_left)
    }

    fun unSelectTabOne(isGeneral: Boolean) {
        binding!!.tabOne.text = context!!.resources.getString(R.string.cong_viec_nhom)
        binding!!.tabOne.setTextColor(ContextCompat.getColor(context!!, R.color.dark_gray))
        binding!!.tabOne.setBackgroundResource(R.drawable.bg_button_unselected_left)
    }

    fun selectTabTwo(isGeneral: Boolean) {
        binding!!.tabTwo.text = context!!.resources.getString(R.string.my_task)
        binding!!.tabTwo.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        binding!!.tabTwo.setBackgroundResource(R.drawable.bg_button_selected_center)
    }

    fun unSelectTabTwo(isGeneral: Boolean) {
        binding!!.tabTwo.text = context!!.resources.getString(R.string.my_task)
        binding!!.tabTwo.setTextColor(ContextCompat.getColor(context!!, R.color.dark_gray))
        binding!!.tabTwo.setBackgroundResource(R.drawable.bg_button_unselected_center)
    }

    fun selectTabThree() {
        binding!!.tabThree.text = context!!.resources.getString(R.string.luu_tru)
        binding!!.tabThree.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        binding!!.tabThree.setBackgroundResource(R.drawable.bg_button_selected_right)
    }

    fun unSelectTabThree() {
        binding!!.tabThree.text = context!!.resources.getString(R.string.luu_tru)
        binding!!.tabThree.setTextColor(ContextCompat.getColor(context!!, R.color.dark_gray))
        binding!!.tabThree.setBackgroundResource(R.drawable.bg_button_unselected_right)
    }

    /**
     * Forwards the result to the fragment on the visible page only, so a result meant for a page
     * that is not currently shown will not reach it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        taskListPagerAdapter.getItem(binding!!.viewPagerTask.currentItem)
            .onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Despite its name, this handles show and hide requests for the create button. It animates
     * only when the visibility really changes, so repeated events of the same kind do nothing.
     * When showing a button of height 150 px, it starts 150 px below its place and slides up to 0
     * over 500 ms. Hiding slides it from 0 to 150 px down.
     */
    @Subscribe()
    fun onEventUpdateTitle(eventShowHideFloatingButton: EventShowHideFloatingButton) {
        if (eventShowHideFloatingButton.isShowFloatingButton) {
            if (binding!!.rfalCreateTask.visibility == View.GONE) {
                val anim = TranslateAnimation(
                    0f, 0f, binding!!.rfalCreateTask.height.toFloat(), 0f
                )
                anim.duration = 500
                // With fillAfter off, the view does not stay at the animation's end offset.
                // Visibility is changed right after the animation starts rather than when it ends.
                anim.fillAfter = false
                binding!!.rfalCreateTask.startAnimation(anim)
                binding!!.rfalCreateTask.show()
            }
        } else {
            if (binding!!.rfalCreateTask.visibility == View.VISIBLE) {
                val anim = TranslateAnimation(
                    0f, 0f, 0f, binding!!.rfalCreateTask.height.toFloat()
                )
                anim.duration = 500
                anim.fillAfter = false
                binding!!.rfalCreateTask.startAnimation(anim)
                binding!!.rfalCreateTask.hide()
            }
        }
    }

    /**
     * Switches to the personal page and asks its fragment to apply a filter, guarded by a type
     * check on the adapter's item at index 1. The three openTaskPerson methods below use the same
     * pattern with different filters.
     */
    fun openTaskPersonDangThucHien() {
        chosenTabTwo()
        val fragment = taskListPagerAdapter.getItem(1)
        if (fragment is TaskPersonalFragment) {
            fragment.processPersonCongViecDangThucHien()
        }
    }

    fun openTaskPersonChuaThucHien() {
        chosenTabTwo()
        val fragment = taskListPagerAdapter.getItem(1)
        if (fragment is TaskPersonalFragment) {
            fragment.processPersonCongViecChuaThucHien()
        }
    }

    fun openTaskPersonQuaHan() {
        chosenTabTwo()
        val fragment = taskListPagerAdapter.getItem(1)
        if (fragment is TaskPersonalFragment) {
            fragment.processPersonCongViecQuaHan()
        }
    }

    fun openTaskPersonSapHetHan() {
        chosenTabTwo()
        val fragment = taskListPagerAdapter.getItem(1)
        if (fragment is TaskPersonalFragment) {
            fragment.processPersonCongViecSapHetHan()
        }
    }
}
