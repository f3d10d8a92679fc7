/*
 * Shows a paged task list whose pages and custom tab buttons depend on the user role in the view
 * model. updateUI hands the view model this fragment as navigator. It then styles the tabs and
 * sets their click handlers for the role, and builds the pages and picks a starting page from the
 * hosting activity's intent extras. That last step can also open a plan dialog. The tab buttons
 * and the pager are not linked, so every path that changes the page also calls the select/unselect
 * helpers to restyle the tabs. While started, the fragment takes tab-selection events from
 * EventBus and passes activity results on to the visible page.
 */
package pm.baoviet.office.ui.task.tasklist

import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.utils.Logger
import com.utils.ext.hide
import com.utils.ext.show

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModelByClass

import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentTaskListBinding
import pm.baoviet.office.ui.dialog.plan.PlanDialog
import pm.baoviet.office.ui.task.receive.TaskReceiveFragment
import pm.baoviet.office.ui.task.send.TaskSendFragment
import pm.baoviet.office.ui.task.setplan.SetPlanFragment
import pm.baoviet.office.ui.task.tasklist.adapter.TaskListPagerAdapter
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventSelectTabWhenCopy
import pm.baoviet.office.utils.event.EventUpdateTitle

/**
 * Tab-to-page mapping depends on the role: a general director or a staff user has tabOne on page 0
 * and tabThree on page 1. A director has tabOne, tabTwo and tabThree on pages 0, 1 and 2.
 */
class TaskListFragment : BaseFragment<FragmentTaskListBinding, TaskListViewModel>() , TaskListNavigator {
    /**
     * Resolved through Koin by class; getViewModel returns this same instance, and its userRole
     * decides every role branch below.
     */
    private val taskListViewModel : TaskListViewModel by viewModelByClass(clazz = TaskListViewModel::class)

    /**
     * Assigned only in setupViewPager; onActivityResult reads it, so it must not run before
     * updateUI has finished.
     */
    private lateinit var taskListPagerAdapter: TaskListPagerAdapter

    override fun getBindingVariable(): Int = BR.taskListModel

    override fun getLayoutId(): Int = R.layout.fragment_task_list

    override fun getViewModel(): TaskListViewModel = taskListViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        taskListViewModel.navigator = this
        // Order matters: setUpToolbar sets the default selection on tabOne, then setupViewPager
        // may move it to the page the intent asks for. Swapping the two calls would reset that
        // choice back to tabOne.
        setUpToolbar()
        setupViewPager()
    }


    override fun onStart() {
        super.onStart()
        // Registered in onStart and removed in onStop, so tab events reach this fragment only
        // while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * No thread mode is given, so EventBus uses its default and runs this handler on the thread
     * that posted the event.
     */
    @Subscribe
    fun onEventSelectTab(eventSelectTabWhenCopy: EventSelectTabWhenCopy){
        // A personal copy moves to the personal page: page 1 for a general director or an
        // employee, who have two pages, and page 2 for a director.
        if (eventSelectTabWhenCopy.typeTask == "PERSONAL_TASK"){
            // A role not named here matches no branch, and the tabs and page stay as they are.
            when(taskListViewModel.userRole){
                "GENERAL_DIRECTOR" ->{
                    unSelectTabOne(true)
                    selectTabThree(true)
                    binding!!.viewPagerTask.setCurrentItem(1, true)
                }
                "DIRECTOR" ->{
                    selectTabThree(false)
                    unSelectTabOne(false)
                    unSelectTabTwo()
                    binding!!.viewPagerTask.setCurrentItem(2, true)
                }
                "EMPLOYEE" ->{
                    selectTabThree(false)
                    unSelectTabOne(false)
                    binding!!.viewPagerTask.setCurrentItem(1, true)
                }
            }
        }else{
            // Any other task type returns to the sending page: page 0 for a general director, and
            // page 1 (tabTwo) for a director. An employee has no branch here, so nothing changes.
            when(taskListViewModel.userRole){
                "GENERAL_DIRECTOR" ->{
                    selectTabOne(true)
                    unSelectTabThree(true)
                    binding!!.viewPagerTask.setCurrentItem(0, true)
                }
                "DIRECTOR" ->{
                    unSelectTabOne(false)
                    selectTabTwo()
                    unSelectTabThree(false)
                    binding!!.viewPagerTask.setCurrentItem(1, true)
                }
            }
        }
    }

    private fun setUpToolbar(){
        // Any role other than the two director roles gets the staff layout.
        when(taskListViewModel.userRole){
            "GENERAL_DIRECTOR" -> roleGeneral()
            "DIRECTOR" -> roleDirector()
            else ->roleStaff()
        }
    }

    /**
     * Staff layout: tabTwo is hidden and the two visible tabs use the non-general labels. tabOne
     * starts selected to match the pager's initial page 0.
     */
    private fun roleStaff(){
        binding!!.tabOne.show()
        binding!!.tabTwo.hide()
        binding!!.tabThree.show()
        selectTabOne(false)
        unSelectTabTwo()
        unSelectTabThree(false)

        // These listeners replace any earlier ones on the same view, so calling setUpToolbar again
        // does not stack handlers.
        binding!!.tabOne.setOnClickListener{
            selectTabOne(false)
            unSelectTabThree(false)
            binding!!.viewPagerTask.setCurrentItem(0,true)
        }

        binding!!.tabThree.setOnClickListener{
            unSelectTabOne(false)
            selectTabThree(false)
            binding!!.viewPagerTask.setCurrentItem(1,true)
        }
    }

    /**
     * Director layout: all three tabs are shown, and each click selects one tab and unselects the
     * other two before moving to its page.
     */
    private fun roleDirector(){
        binding!!.tabOne.show()
        binding!!.tabTwo.show()
        binding!!.tabThree.show()

        selectTabOne(false)
        unSelectTabTwo()
        unSelectTabThree(false)

        binding!!.tabOne.setOnClickListener{
            selectTabOne(false)
            unSelectTabTwo()
            unSelectTabThree(false)
            binding!!.viewPagerTask.setCurrentItem(0,true)
        }

        binding!!.tabTwo.setOnClickListener{
            unSelectTabOne(false)
            selectTabTwo()
            unSelectTabThree(false)
            binding!!.viewPagerTask.setCurrentItem(1,true)
        }
        binding!!.tabThree.setOnClickListener{
            unSelectTabOne(false)
            unSelectTabTwo()
            selectTabThree(false)
            binding!!.viewPagerTask.setCurrentItem(2,true)
        }
    }

    /**
     * General director layout: tabTwo is hidden, and passing true makes the helpers use the
     * send_task and viec_ca_nhan labels.
     */
    private fun roleGeneral(){
        binding!!.tabOne.show()
        binding!!.tabTwo.hide()
        binding!!.tabThree.show()

        selectTabOne(true)
        unSelectTabTwo()
        unSelectTabThree(true)

        binding!!.tabOne.setOnClickListener{
            selectTabOne(true)
            unSelectTabThree(true)
            binding!!.viewPagerTask.setCurrentItem(0,true)
        }

        binding!!.tabThree.setOnClickListener{
            unSelectTabOne(true)
            selectTabThree(true)
            binding!!.viewPagerTask.setCurrentItem(1,true)
        }

    }

    private fun showDialogSetPlan(){
        val dialog = PlanDialog()
        // Not cancelable, so the dialog closes only through its own controls.
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "DIALOG_SET_PLAN")
        dialog.setOnSetPlanListener(object : PlanDialog.OnSetPlanListener{
            override fun onSetPlanClick() {
                 try {
                     // The extras of the activity's launching intent are reused as the arguments
                     // for SetPlanFragment, with two flags added.
                     var bundle = activity!!.intent.extras
                     if (bundle != null){
                         bundle.putBoolean("SET_PLAN_FROM_GIAO_VIEC", true)
                         bundle.putBoolean("IS_FROM_SAOCHEP_GIAOVIEC", true)
                     }

                     // The title event is posted before the navigation event, so the new title is
                     // already sent when SetPlanFragment is requested.
                     EventBus.getDefault().post(EventUpdateTitle(context!!.resources.getString(R.string.set_plan),true))
                     EventBus.getDefault().post(EventNextFragmentTask(SetPlanFragment::class.java, bundle!!, true))

                 }catch (e: Exception){
                     e.printStackTrace()
                 }
            }

        })
    }

    /**
     * titles and fragments are filled in step, so index i in both describes page i. The taskType
     * argument tells each page which kind of task it lists.
     */
    private fun setupViewPager() {
        val titles = ArrayList<String>()
        val fragments = ArrayList<Fragment>()

        when(taskListViewModel.userRole){
            "GENERAL_DIRECTOR" ->{
                titles.add("Send")
                titles.add("Receive")

                fragments.add(TaskSendFragment().apply {
                    arguments = Bundle().apply {
                        putString("taskType", "ASSIGNEE_TASK")
                    }
                })

                fragments.add(TaskReceiveFragment().apply {
                    arguments = Bundle().apply {
                        putString("taskType", "PERSONAL_TASK")
                    }
                })


            }
            "DIRECTOR" -> {
                titles.add("Receive")
                titles.add("Send")
                titles.add("Personal")

                fragments.add(TaskSendFragment().apply {
                    arguments = Bundle().apply {
                        putString("taskType", "ASSIGNED_TASK")
                    }
                })

                fragments.add(TaskSendFragment().apply {
                    arguments = Bundle().apply {
                        putString("taskType", "ASSIGNEE_TASK")
                    }
                })

                fragments.add(TaskReceiveFragment().apply {
                    arguments = Bundle().apply {
                        putString("taskType", "PERSONAL_TASK")
                    }
                })

            }
            else -> {
                titles.add("s")
                titles.add("Receive")

                fragments.add(TaskSendFragment().apply {
                    arguments = Bundle().apply {
                        putString("taskType", "ASSIGNED_TASK")
                    }
                })

                fragments.add(TaskReceiveFragment().apply {
                    arguments = Bundle().apply {
                        putString("taskType", "PERSONAL_TASK")
                    }
                })
            }
        }

        // Built on childFragmentManager, so the pages are nested inside this fragment.
        taskListPagerAdapter = TaskListPagerAdapter(childFragmentManager, fragments, titles)
        binding!!.viewPagerTask.adapter = taskListPagerAdapter

        // Open the tab requested by the launching intent's extras
        when(taskListViewModel.userRole){
            "GENERAL_DIRECTOR" ->{
                // With no extras nothing changes. Otherwise any taskType other than ASSIGNEE_TASK
                // moves to page 1, including a missing key: getString returns null, null !=
                // "ASSIGNEE_TASK", so page 1 is shown.
                activity?.intent?.extras?.apply {
                    if (getString("taskType") != "ASSIGNEE_TASK"){
                        selectTabThree(true)
                        unSelectTabOne(true)
                        binding!!.viewPagerTask.setCurrentItem(1, true)
                    }

                    // IS_SET_PLAN defaults to false when the key is absent, so the dialog opens
                    // only when it is set explicitly.
                    if (getBoolean("IS_SET_PLAN", false)){
                        showDialogSetPlan()
                    }
                }
            }
            "DIRECTOR" ->{
                activity?.intent?.extras?.apply {
                    val task = getString("taskType")
                    LOGGER.error(task)
                    // For a director the set-plan dialog is offered only together with
                    // PERSONAL_TASK. ASSIGNEE_TASK goes to page 1, and any other value stays on
                    // page 0.
                    if (task == "PERSONAL_TASK" ){
                        selectTabThree(false)
                        unSelectTabOne(false)
                        binding!!.viewPagerTask.setCurrentItem(2, true)

                        if (getBoolean("IS_SET_PLAN", false)){
                            showDialogSetPlan()
                        }
                    }
                    else if (task == "ASSIGNEE_TASK"){
                        selectTabTwo()
                        unSelectTabOne(false)
                        binding!!.viewPagerTask.setCurrentItem(1,true)
                    }
                }
                // A limit of 2 keeps every page within two steps of the current one alive. That
                // covers all three director pages from any position.
                binding!!.viewPagerTask.setOffscreenPageLimit(2)
            }
            "EMPLOYEE" ->{
                activity?.intent?.extras?.apply {
                    val task = getString("taskType")
                    LOGGER.error(task)
                    if (task == "PERSONAL_TASK"){
                        selectTabThree(false)
                        unSelectTabOne(false)
                        binding!!.viewPagerTask.setCurrentItem(1,true)
                    }
                    // Unlike the director branch, an employee gets the dialog whatever the
                    // taskType is.
                    if (getBoolean("IS_SET_PLAN", false)){
                        showDialogSetPlan()
                    }
                }
            }
        }
    }

    /**
     * Select and unselect differ only in text color and left-edge background. Both rewrite the
     * label too, so isGeneral must match the role or the label changes.
     */
    fun selectTabOne(isGeneral: Boolean){
        binding!!.tabOne.setText(context!!.resources.getString(if (isGeneral) R.string.send_task else R.string.receive))
        binding!!.tabOne.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        binding!!.tabOne.setBackgroundResource(R.drawable.bg_button_selected_left)
    }


    fun unSelectTabOne(isGeneral: Boolean){
        binding!!.tabOne.setText(context!!.resources.getString(if (isGeneral) R.string.send_task else R.string.receive))
        binding!!.tabOne.setTextColor(ContextCompat.getColor(context!!, R.color.dark_gray))
        binding!!.tabOne.setBackgroundResource(R.drawable.bg_button_unselected_left)
    }

    /**
     * Used only in the director layout, where tabTwo is visible; it always gets the
     * send_task_director label and the center background.
     */
    private fun selectTabTwo(){
        binding!!.tabTwo.setText(context!!.resources.getString(R.string.send_task_director))
        binding!!.tabTwo.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        binding!!.tabTwo.setBackgroundResource(R.drawable.bg_button_selected_center)
    }

    private fun unSelectTabTwo(){
        binding!!.tabTwo.setText(context!!.resources.getString(R.string.send_task_director))
        binding!!.tabTwo.setTextColor(ContextCompat.getColor(context!!, R.color.dark_gray))
        binding!!.tabTwo.setBackgroundResource(R.drawable.bg_button_unselected_center)
    }

    /**
     * Right-edge counterpart of selectTabOne. Here isGeneral chooses between the viec_ca_nhan and
     * personal labels.
     */
    fun selectTabThree(isGeneral: Boolean){
        binding!!.tabThree.setText(context!!.resources.getString(if (isGeneral) R.string.viec_ca_nhan else R.string.personal))
        binding!!.tabThree.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        binding!!.tabThree.setBackgroundResource(R.drawable.bg_button_selected_right)
    }

    fun unSelectTabThree(isGeneral: Boolean){
        binding!!.tabThree.setText(context!!.resources.getString(if (isGeneral) R.string.viec_ca_nhan else R.string.personal))
        binding!!.tabThree.setTextColor(ContextCompat.getColor(context!!, R.color.dark_gray))
        binding!!.tabThree.setBackgroundResource(R.drawable.bg_button_unselected_right)
    }

    companion object {
        /**
         * Used in setupViewPager to log the incoming taskType.
         */
        val LOGGER = Logger.getLogger(TaskListFragment::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the page at the pager's current index receives the result; the other pages never
        // see it.
        taskListPagerAdapter.getItem(binding!!.viewPagerTask.currentItem).onActivityResult(requestCode, resultCode, data)
    }
}
