/*
 * Shows a paged, filterable list of tasks for one task type, together with a status pie chart,
 * status tabs, dashboard panels, department and date filters, and a per-task option menu. The
 * fragment reads taskType and isGroupTask from its arguments and sends requests through
 * TaskStorageViewModel, which is given this fragment as its navigator. Results come back through
 * the navigator overrides, which fill either TaskAdapter or, when the switch groups tasks by
 * department, a SectionedRecyclerViewAdapter of TaskSection items. getTaskList builds each request
 * from shared state: page, departmentId, the selected tab or panel, the date choosers and the
 * inherited search fields. Callers therefore set that state and reset page to 0 before calling it.
 * EventBus subscriptions, active between onStart and onStop, trigger reloads, and option-menu
 * choices move to other screens by posting EventUpdateTitle and EventNextFragmentTask.
 */
package pm.baoviet.office.ui.task.luutru

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.utils.KeyboardUtils
import com.utils.Logger
import com.utils.ext.argument
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.show
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.data.model.MultiItem
import pm.baoviet.office.data.model.PanelDashBoard
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.TaskStatusQuantity
import pm.baoviet.office.data.model.response.GroupTaskCountResponse
import pm.baoviet.office.databinding.FragmentTaskStorageBinding
import pm.baoviet.office.ui.dialog.bottom.OptionDialog
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.task.receive.adapter.TaskAdapter
import pm.baoviet.office.ui.task.send.TaskSection
import pm.baoviet.office.ui.task.send.TaskSendFragment
import pm.baoviet.office.widget.CustomMultiSelect
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.ui.task.TaskActivity
import pm.baoviet.office.ui.task.tasklist.TaskListFragment
import pm.baoviet.office.utils.event.EventBackFragment
import pm.baoviet.office.utils.event.EventReloadTask
import pm.baoviet.office.utils.event.EventReloadTaskFromPlan
import pm.baoviet.office.utils.event.EventReloadTaskLuuTru
import pm.baoviet.office.utils.event.EventReloadTaskProgress
import pm.baoviet.office.utils.event.firebase.EventReloadTaskFromService
import pm.baoviet.office.utils.removeStickyEvents
import pm.baoviet.office.widget.CustomSpinner
import pm.baoviet.office.widget.DateChooser
import android.content.Intent
import androidx.core.widget.NestedScrollView
import com.base.OnItemClick
import com.utils.ext.startActivityForResult
import com.widget.NestScrollListener
import java.util.Date
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.enum_.QuickSearchType
import pm.baoviet.office.ui.statement.exchange.activity.ChatActivity
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.utils.event.EventShowHideFloatingButton
import pm.baoviet.office.utils.formatDateSendServer
import android.util.Log
import com.utils.ext.setVisibility
import pm.baoviet.office.ui.task.ectask.EditCopyFragment
import pm.baoviet.office.ui.task.gtask.GroupTaskFragment
import pm.baoviet.office.ui.task.split.SplitFragment
import pm.baoviet.office.ui.task.split.list.FilterSplitFragment
import pm.baoviet.office.ui.task.split.splitgroup.SplitGroupFragment
import pm.baoviet.office.ui.task.transfer.TransferFragment
import pm.baoviet.office.ui.tgroup.history.ProgressHistoryFragment
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.formatToShowDDMMYYYYHHMM
import com.github.mikephil.charting.charts.PieChart
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import pm.baoviet.office.utils.ExpandCollapseExtensions
import pm.baoviet.office.utils.common.PercentValueFormatter
import pm.baoviet.office.utils.event.EventReloadCountTask
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.databinding.FragmentTaskListBinding
import com.utils.ext.setBackgroundColorz
import android.annotation.SuppressLint
import pm.baoviet.office.data.model.DepartmentGroup
import pm.baoviet.office.utils.event.EventReloadTaskRemoveLuuTru
import android.app.Activity
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.RequestCode

class TaskStorageFragment : QuickSearchBaseFragment<FragmentTaskStorageBinding, TaskStorageViewModel>(),
    TaskStorageNavigator,
    SwipeRefreshLayout.OnRefreshListener,
    TaskSection.Interactor {
    companion object {
        /**
         * Shared logger used by every handler in this class; it is obtained for TaskSendFragment's
         * class.
         */
        val logger = Logger.getLogger(TaskSendFragment::class.java)

        /**
         * The companion property logger already produces a JVM getter named getLogger, so this
         * function is given the JVM name getLoggerOf to keep the two signatures apart.
         */
        @JvmName("getLoggerOf")
        fun getLogger(): Logger {
            return logger
        }
    }

    /**
     * True while the switch groups tasks by department. In that mode getTaskList asks for
     * department counts instead of a flat page, and the scroll listener stops paging because each
     * section loads its own pages.
     */
    private var isDisplayGroupTaskDepartment: Boolean = false

    /**
     * Stays false until the department spinner reports its first selection, which arrives while
     * the spinner is being set up. Only selections after that one filter the list, and the flag is
     * never set back to false.
     */
    private var isFilter: Boolean = false

    /**
     * Taken from the IS_SET_PLAN intent extra. When it is true, the first load in updateUI runs
     * without the progress dialog, except for a DIRECTOR on a type other than ASSIGNED_TASK, who
     * never gets the dialog on that load.
     */
    var isSetPlan = false

    /**
     * True only when the last successful page returned at least one task. loadMore clears it
     * before it requests the next page, so repeated scroll-to-bottom events cannot request that
     * page twice. getListTaskFailed leaves it false, so paging stays off until a later success.
     */
    private var loading: Boolean = false

    lateinit var manager: LinearLayoutManager

    /**
     * Kept so that a matching push event can dismiss a menu that is still open.
     */
    private var optionDialog: OptionDialog? = null

    /**
     * Zero-based page index sent with every list request. Each filter change resets it to 0, and
     * the success handlers read it to decide whether to replace the list (0) or append to it (any
     * later page).
     */
    private var page = 0

    /**
     * Task the user last tapped, long-pressed or opened chat for. The menu and chat callbacks read
     * it with !!, so each entry path assigns it first. The display switch clears it because
     * positions from the other adapter no longer apply.
     */
    private var taskBV: TaskBv? = null

    /**
     * Numeric status code for group tasks, taken from the selected tab: 1 to 6, or null when no
     * tab is selected. processTaskShowAll resets it to null.
     */
    private var taskStatus: Int? = null

    /**
     * TASK_NOTI_ID from the activity intent. It is passed with every group task request until
     * processTaskShowAll clears it.
     */
    private var taskNotiId: String = ""

    private var actionTypeNoti = ""

    private val taskStorageViewModel: TaskStorageViewModel by viewModel()

    /**
     * Lazy, so the adapter is built on first use with taskType already read from the arguments.
     */
    private val taskAdapter: TaskAdapter by lazy { TaskAdapter(taskType) }

    private val gson: Gson by inject()

    /**
     * A missing argument gives an empty string, which matches neither the ASSIGNED_TASK nor the
     * ASSIGNEE_TASK branch anywhere in this class.
     */
    private val taskType: String by lazy { arguments?.getString("taskType") ?: "" }

    private val isGroupTask: Boolean by lazy { arguments?.getBoolean("isGroupTask") ?: false }

    /**
     * Per-status counts from the last non-group list response. The tab handlers read them to
     * decide whether to request a status or to show the empty view directly.
     */
    private var listTaskStatusQuantity: List<TaskStatusQuantity>? = emptyList()

    /**
     * Starts with every count at zero, so until getGroupTaskAssigneeCountSuccess replaces it, the
     * group branch of each tab handler shows the empty view instead of loading.
     */
    private var groupTaskCountResponse = GroupTaskCountResponse(0, 0, 0, 0, 0, 0, 0, 0)

    /**
     * Panel counts from the last list response. They feed the four dashboard panels and the
     * ON_DEADLINE_TASK and CO_WORKING_TASK checks in dashboardListener.
     */
    private var personalTasks: List<PanelDashBoard>? = emptyList()

    /**
     * -1 means no department filter. It is also the id paired with the spinner's header entry, so
     * selecting the header clears the filter.
     */
    private var departmentId = -1

    /**
     * Used only in department mode: each section holds one department group and loads its own
     * tasks through searchListTaskOfSectionDepartment.
     */
    private val sectionedAdapter: SectionedRecyclerViewAdapter by lazy { SectionedRecyclerViewAdapter() }

    override fun getViewModel(): TaskStorageViewModel  = taskStorageViewModel

    /**
     * Returns the same instance as getViewModel; the callbacks below use it to reach the view
     * model.
     */
    @JvmName("getTaskStorageViewModelOf")
    private fun getTaskStorageViewModel(): TaskStorageViewModel = taskStorageViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.activity?.let {
            KeyboardUtils.hideKeyBoardWhenClickOutSideText(view, it)
        }
    }

    override fun initListenerSearchNavigator() {
        // Connects the quick search view to this fragment, so submitted criteria arrive in
        // onSearchWith.
        binding!!.quickSearchView.setNavigatorListener(this)
    }

    /**
     * The order of steps matters. The navigator must be set before any view model call, and the
     * layout manager must exist before setUpForSwitchShow attaches the adapter. setUpForSwitchShow
     * already issues a first list request, before the date listeners are installed, and the posted
     * block further down issues another.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        super.updateUI(savedInstanceState)
        taskStorageViewModel.setNavigator(this)

        setQuickViewSearch(binding!!.quickSearchView)

        manager = LinearLayoutManager(context)

        // Screens opened from a notification carry TASK_NOTI_ID and TYPE_ACTION_NOTI in the host
        // activity's intent. Each extra is copied only when it is present.
        this.activity?.intent?.let {
            it.extras?.let {
                isSetPlan = it.getBoolean("IS_SET_PLAN", false)
            }
            it.getStringExtra("TASK_NOTI_ID")?.let {
                taskNotiId = it
            }
            it.getStringExtra("TYPE_ACTION_NOTI")?.let {
                actionTypeNoti = it
            }
        }

        //set pie chart
        setPieChart(binding!!.chart)

        setUpForSwitchShow()
        setSwipeLayout()

        setInitRangeDate()
        binding!!.multiBan.setIsCheckSelectable(false)
        binding!!.multiBan.setMultiSelected(false)

        // Group tasks start by fetching the status counts and show the name field instead of the
        // department spinner. Other types fetch the department list for the spinner, limited to
        // the current date range.
        if (isGroupTask) {
            taskStorageViewModel.getGroupTaskAssigneeCount(false)
            binding!!.edtTaskName.show()
            binding!!.spinnerBan.hide()
        } else {
            binding!!.edtTaskName.hide()
            binding!!.spinnerBan.show()
            taskStorageViewModel.getDepartment(taskType,binding!!.dateStart.getDateTime(),binding!!.dateEnd.getDateTime())
        }
        // ASSIGNEE_TASK uses TYPE_DEPART as the department type; every other type, including an
        // empty one, uses FILTER_BY_DEPART.
        if (taskType == "ASSIGNEE_TASK") {
            binding!!.multiBan.setDepartmentType("TYPE_DEPART")
        } else {
            binding!!.multiBan.setDepartmentType("FILTER_BY_DEPART")
        }
        binding!!.multiBan.setOnSelectItemListener(object : CustomMultiSelect.OnSelectItemListener {
            // A null item means the selection was cleared: departmentId goes back to -1 and the
            // label resets to the type's default text. Either way page 0 is then requested without
            // the dialog.
            override fun onSelectSingleItem(multiItem: MultiItem?) {
                page = 0
                multiItem?.let {
                    departmentId = it.id
                } ?: run {
                    departmentId = -1
                    if (taskType == "ASSIGNEE_TASK") {
                        binding!!.multiBan.clearMultiSelected(BvOfficeApplication.getInstance().getString(R.string.don_vi_thuc_hien))
                    } else {
                        binding!!.multiBan.clearMultiSelected(BvOfficeApplication.getInstance().getString(R.string.giao_boi))
                    }
                }
                getTaskList(page, false)
            }
        })
        // load the current page of the task list
        if (isConnectedInternet()) {
            // Posted to the main thread's queue, so the request runs after the current setup pass
            // has finished. Example: a DIRECTOR on ASSIGNEE_TASK gets getTaskList(0, false), while
            // an EMPLOYEE with IS_SET_PLAN false gets getTaskList(0, true).
            Handler().post {
                when {
                    taskType == "ASSIGNED_TASK" -> {
                        getTaskList(page, !isSetPlan)
                    }
                    taskStorageViewModel.getUserRole() == "DIRECTOR" -> {
                        getTaskList(page, false)
                    }
                    else -> {
                        getTaskList(page, !isSetPlan)
                    }
                }
            }
        } else {
            // When offline, the screen only shows a toast and the empty view; no request is queued
            // for later.
            toast(getString(R.string.no_internet_connection))
            binding!!.noItemTaskSend.show()
            binding!!.rcvTaskSend.hide()
        }

        // ASSIGNED_TASK hides the chart and shows the panel row. Other types keep the chart and
        // label the filter with the department text.
        if (taskType == "ASSIGNED_TASK") {
            binding!!.multiBan.setTvMulti(getString(R.string.giao_boi))
            binding!!.rlChart.hide()
            binding!!.lnDanhSach.show()
        } else {
            binding!!.lnDanhSach.hide()
            binding!!.multiBan.setTvMulti(getString(R.string.don_vi))
        }
    }

    private val getLayoutId: Int
        get() = R.layout.fragment_task_storage

    private fun setUpForSwitchShow() {
        // Set before the listener is attached, so this assignment does not fire the listener; the
        // flat list is loaded by the direct call that follows.
        binding!!.switchTaskDisplay.isChecked = false
        showListTaskNotGroup()
        binding!!.switchTaskDisplay.setOnCheckedChangeListener { _, isCheck: Boolean ->
            taskBV = null
            if (isCheck) {
                isDisplayGroupTaskDepartment = true
                showListTaskWithGroupDepartment()
            } else {
                isDisplayGroupTaskDepartment = false
                showListTaskNotGroup()
            }
        }
    }

    private fun showListTaskWithGroupDepartment() = run {
        // Attaches the sectioned adapter, then asks for department counts through getTaskList. The
        // sections themselves are created in getTaskDepartmentCountSuccess.
        setUpListSelectHeader()
        page = 0
        getTaskList(page, true)
    }

    /**
     * Runs in a fixed order: setupRcv attaches TaskAdapter and the scroll listener, run resets
     * page, and also then fetches page 0 with the dialog.
     */
    private fun showListTaskNotGroup() = setupRcv().run { page = 0 }.also { getTaskList(page, true) }

    private fun setUpListSelectHeader() {
        // The same LinearLayoutManager instance is reused by both adapters.
        binding!!.rcvTaskSend.apply {
            layoutManager = manager
            setHasFixedSize(true)
        }
        binding!!.rcvTaskSend.adapter = sectionedAdapter
    }

    override fun onStart() {
        super.onStart()
        // Events posted while the fragment is stopped are missed, except sticky ones, which are
        // delivered on the next registration.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Stops the refresh indicator before unregistering, so it does not keep spinning after the
        // fragment is stopped.
        cancelRefresh()
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(sticky = true)
    fun onEventReloadTask(eventReloadTask: EventReloadTask) = logger.error("onEventReloadTask send").also {
        if (taskType == eventReloadTask.typeReload) reloadTask(eventReloadTask.isShowDialog)
    }

    @Subscribe(sticky = true)
    fun onEventReloadTask(eventReloadTask: EventReloadTaskProgress) {
        // Removes the sticky event first, so the reload runs once and not again on every later
        // registration.
        removeStickyEvents(eventReloadTask)
        reloadTask(false)
    }

    @Subscribe
    fun reloadTask(eventBackFragment: EventBackFragment) {
        if (taskType == eventBackFragment.taskType) reloadTask(eventBackFragment.isShowFromDialog)
    }

    @Subscribe
    fun reloadTask(eventReloadTaskLuuTru: EventReloadTaskLuuTru) = reloadTask(false)

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventReloadTask(eventReloadTaskFromService: EventReloadTaskFromService) {
        logger.error("eventReloadTaskFromService")
        removeStickyEvents(eventReloadTaskFromService)
        if (taskType == eventReloadTaskFromService.typeReload) {
            logger.error("eventReloadTaskFromService $taskType")
            val payloadData = eventReloadTaskFromService.payloadData
            var isShowDialog = eventReloadTaskFromService.isShowDialog
            // Inside TaskActivity the dialog is only shown while the task list is on screen
            if (activity is TaskActivity) {
                val fragment = activity?.supportFragmentManager?.findFragmentById(R.id.container_task)
                isShowDialog = fragment is TaskListFragment
            }
            // For update_progress, a task already in the list triggers a reload only if it had not
            // yet updated progress, or if it has been evaluated. A task not in the list always
            // triggers one. Example: a listed task with updateProgress true and evaluated false
            // causes no reload. payloadData.taskBv and its id are read with !!.
            when (payloadData.action) {
                "update_progress" -> {
                    val task = taskAdapter.getTaskById(payloadData.taskBv!!.id!!.toInt())
                    if (task != null) {
                        if (!task.updateProgress)
                            reloadTask(isShowDialog)
                        else {
                            if (task.evaluated == true) reloadTask(isShowDialog)
                        }
                    } else {
                        reloadTask(isShowDialog)
                    }
                }
                else -> {
                    reloadTask(isShowDialog)
                }
            }
            // Closes any open menu once a matching push has been handled. The state-loss variant
            // does not throw if the fragment's state is already saved.
            optionDialog?.dismissAllowingStateLoss()
        }
    }

    @Subscribe
    fun onEventReloadTaskFromPlan(eventReloadTaskFromPlan: EventReloadTaskFromPlan) {
        logger.error("onEventReloadTaskFromPlan ${eventReloadTaskFromPlan.typeReload}")
        // Reloads page 0 without the dialog only when the plan event names this task type.
        if (eventReloadTaskFromPlan.typeReload == taskType) {
            reloadTask(false)
        }
    }

    private fun setInitRangeDate() {
        // Each chooser limits the other: picking a start date sets the end chooser's minimum, and
        // picking an end date sets the start chooser's maximum. Clearing one lifts the limit it
        // set. Every change refetches the departments for the new range and reloads page 0 with
        // the dialog.
        binding!!.let {
            it.dateStart.setIsShowUnselectedDate(true)
            it.dateStart.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
                override fun onChooseDate(day: Int, month: Int, year: Int) {
                    filterDepartmentByDate()
                    binding!!.dateEnd.setMinDate(year, month - 1, day)
                    getTaskListWhenChooseDate()
                }

                override fun onDateClick() = Unit
            })

            it.dateStart.setOnUnselectedDateListener(object : DateChooser.OnUnselectedDateListener {
                override fun onUnselectedDate() {
                    binding!!.dateEnd.clearMinDate()
                    binding!!.dateStart.clearTextInChooseDate()
                    getTaskListWhenChooseDate()
                    filterDepartmentByDate()
                }
            })

            it.dateEnd.setIsShowUnselectedDate(true)
            it.dateEnd.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
                override fun onChooseDate(day: Int, month: Int, year: Int) {
                    filterDepartmentByDate()
                    binding!!.dateStart.setMaxDate(year, month - 1, day)
                    getTaskListWhenChooseDate()
                }

                override fun onDateClick() = Unit
            })

            it.dateEnd.setOnUnselectedDateListener(object : DateChooser.OnUnselectedDateListener {
                override fun onUnselectedDate() {
                    binding!!.dateStart.clearMaxDate()
                    binding!!.dateEnd.clearTextInChooseDate()
                    filterDepartmentByDate()
                    getTaskListWhenChooseDate()
                }
            })
        }
    }

    /**
     * Builds two parallel arrays for the spinner: labels and ids, with a header label at index 0
     * paired with "-1". Example: departments A (id 5) and B (id 9) give labels [header, A, B] and
     * ids [-1, 5, 9]. A department with no name uses fullName, then an empty string. The list
     * itself is read with !!.
     */
    override fun getListDepartmentSuccess(listDepartmentBv: List<DepartmentBv>?) {
        val list: MutableList<String> = ArrayList()
        list.add(
            0, BvOfficeApplication.instance
                .getString(if (taskType == "ASSIGNEE_TASK") R.string.don_vi else R.string.giao_boi)
        )
        val stringIdList: MutableList<String> = ArrayList()
        stringIdList.add(0, "-1")

        for (departmentBv: DepartmentBv in listDepartmentBv!!) {
            list.add(departmentBv.name ?: departmentBv.fullName ?: "")
            stringIdList.add(departmentBv.id.toString())
        }
        binding!!.spinnerBan.setupSpinner(list.toTypedArray(), stringIdList.toTypedArray(), false,
            object : CustomSpinner.OnItemSelectedListener {
                override fun onItemSelected(position: Int, name: String, value: String) {
                    // The first selection comes from the initial setup and only enables filtering
                    when {
                        isFilter -> {
                            filterByDepartment(value.toInt())
                        }
                        else -> isFilter = true
                    }
                }
            })
        // Selects the current department again after each rebuild, so changing the dates keeps the
        // chosen filter; -1 selects the header.
        binding!!.spinnerBan.setPositionByValue(departmentId.toString())
    }

    /**
     * The result arrives in getListDepartmentSuccess, which rebuilds the spinner for the current
     * date range.
     */
    private fun filterDepartmentByDate() =
        taskStorageViewModel.getDepartment(taskType, binding!!.dateStart.getDateTime(), binding!!.dateEnd.getDateTime())

    /**
     * Receives the spinner's id string converted to Int; -1 clears the filter. Page 0 is then
     * fetched with the dialog.
     */
    private fun filterByDepartment(departmentId: Int) {
        this.departmentId = departmentId
        page = 0
        getTaskList(page, true)
    }

    private fun setupRcv() {
        // The group flag is given to the adapter before it is attached to the list.
        taskAdapter.setIsGroupTask(isGroupTask)

        binding!!.rcvTaskSend.apply {
            setHasFixedSize(true)
            layoutManager = manager
            adapter = taskAdapter
            // Nested scrolling is off because the list sits inside nestScrollView, whose listener
            // below handles paging and the floating button.
            isNestedScrollingEnabled = false
            isFocusable = false
        }

        taskAdapter.onItemClick = (object : OnItemClick, TaskAdapter.OnTaskClickListener {
            // A long press opens the option menu, except on a finished child task (status DONE
            // with a parentId), which gets no menu.
            override fun onItemLongClickListener(view: View, pos: Int) {
                taskBV = taskAdapter.getTask(pos)
                if (getTaskStatus(taskBV!!) == "DONE" && isChildTask(taskBV!!)) return
                showBottomDialog()
            }

            // Writes into the fragment's own arguments bundle, so these keys stay there after the
            // launch. CHILD_TASK_BV holds the task JSON only for child tasks and is empty
            // otherwise. IS_CAN_VIEW_DETAIL follows the task's flag only for ASSIGNED_TASK. The
            // result comes back in onActivityResult under REQ_DETAIL_TASK.
            override fun onItemClickListener(view: View, position: Int) {
                taskBV = taskAdapter.getTask(position)
                val bundle = arguments!!
                bundle.putBoolean("IS_SHOW_UPDATE_PROGRESS",false)
                bundle.putString("TASK",gson.toJson(taskBV!!))
                val canViewDetail = if (taskType == "ASSIGNED_TASK") isCanViewDetail(taskBV!!) else true
                bundle.putBoolean("IS_CAN_VIEW_DETAIL", canViewDetail)
                if (isChildTask(taskBV!!)) bundle.putString("CHILD_TASK_BV", gson.toJson(taskBV!!)) else bundle.putString("CHILD_TASK_BV", "")
                bundle.putBoolean("isGroupTask", isGroupTask)
                bundle.putString("taskType", taskType)
                startActivityForResult(DetailTaskActivity::class.java, RequestCode.REQ_DETAIL_TASK, bundle)
            }
        })

        taskAdapter.onChatClick = (object : TaskAdapter.OnClickChatListener {
            override fun onClickIconChat(view: View, pos: Int) {
                // First looks up existing TASK chat groups for this task id;
                // onGetListGroupChatSuccess then decides which chat screen to open.
                taskBV = taskAdapter.getTask(pos)
                getListGroupChat(null,"TASK", taskBV!!.id.toString())
            }

        })

        binding!!.nestScrollView.setOnScrollChangeListener(object : NestScrollListener() {
            override fun onLoadMore() {
                // No paging in department mode, where each section pages through its own load-more
                // control.
                if (isConnectedInternet() && !isDisplayGroupTaskDepartment)
                    loadMore()
            }

            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                super.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
                // Show the floating button unless the list is scrolled close to its bottom
                if (scrollY < v.getChildAt(0)!!.measuredHeight - v.measuredHeight - 50) {
                    EventBus.getDefault().post(EventShowHideFloatingButton(true))
                } else {
                    EventBus.getDefault().post(EventShowHideFloatingButton(false))
                }
            }
        })
    }

    private fun getListGroupChat(keySearch: String? = null, groupType : String, parentId : String ){
        // When offline, the lookup is skipped and only a toast is shown.
        if (isConnectedInternet()){
            getTaskStorageViewModel().onGetListGroupChat(keySearch,groupType,parentId)
        }else{
            toast(getString(R.string.txt_disconnect_network))
        }

    }

    override fun onGetListGroupChatSuccess(listGroupInfo: List<GroupInfo>?) {
        // No group: one is created from the task detail. Exactly one group: it is opened directly.
        // Two or more: ChatActivity opens with the task JSON and no group attached.
        val size = listGroupInfo?.size ?: 0
        when {
            size == 0 -> {
                createQuickGroupChatNotExistForWork()

            }
            size == 1 -> {
                val intent = Intent(context, ChatActivity::class.java)
                intent.putExtra("TASK", gson.toJson(taskBV))
                intent.putExtra("KEY_CHAT_GROUP_INFO", listGroupInfo!![0])
                startActivity(intent)
            }
            else -> {
                val intent = Intent(context, ChatActivity::class.java)
                intent.putExtra("TASK", gson.toJson(taskBV))
                startActivity(intent)
            }
        }

    }

    private fun createQuickGroupChatNotExistForWork() {
        // A task with a null id does nothing. Otherwise the detail is fetched, and
        // getGroupTaskDetailSuccess builds and creates the group.
        val id = taskBV!!.id
        if (id != null) {
            val taskId = id.toLong()
            getTaskStorageViewModel().getTaskDetail(taskId)
        }
    }

    override fun getGroupTaskDetailSuccess(groupTaskDetail: GroupTaskDetail) {
        logger.debug("Lấy thông tin chi tiết công việc thành công")
        logger.debug("GroupTaskDetail : ${Gson().toJson(groupTaskDetail)}")
        // Copies the name and description, puts the task id into firstLogin, stamps the current
        // time in server format and marks the type TASK. The outcome arrives in
        // createGroupChatSuccess or createGroupChatFailure.
        val groupInfo = GroupInfo()
        groupInfo.name = groupTaskDetail.name
        groupInfo.content = groupTaskDetail.description
        groupInfo.firstLogin = groupTaskDetail.id
        groupInfo.chatUsers = getUserToAddGroupChat(groupTaskDetail)
        groupInfo.createAt = formatDateSendServer(Date())
        groupInfo.type = "TASK"
        logger.debug("GroupInfo : ${gson.toJson(groupInfo)}")
        getTaskStorageViewModel().createNewGroup(groupInfo)
    }

    private fun getUserToAddGroupChat(groupTaskDetail: GroupTaskDetail): MutableList<User> {
        // Collects member ids in this order: the assigner (when its id string is non-empty and the
        // parsed id is not 0), the current user (if not 0), every executor, and co-workers only
        // when firstTaskId is null. distinct keeps the first occurrence. Example: assigner 7,
        // current user 7, executors [3, 7] give [7, 3]. Each toInt throws on non-numeric text.
        val listUser = mutableListOf<User>()
        val listIdUser = mutableListOf<Int>()
        val userAssignedBy = User()
        val asignByUserId = groupTaskDetail.assignedByUserId
        if (!asignByUserId.isNullOrEmpty()) userAssignedBy.id = asignByUserId.toInt()
        if (userAssignedBy.id != 0) listIdUser.add(userAssignedBy.id)

        val currentUserId = getTaskStorageViewModel().getUserId()
        if (currentUserId != 0)
            listIdUser.add(currentUserId)

        groupTaskDetail.executors?.forEach { exe ->
            listIdUser.add(exe.toInt())
        }

        if (groupTaskDetail.firstTaskId == null) {
            groupTaskDetail.coWorkers?.forEach { coWorker ->
                listIdUser.add(coWorker.toInt())
            }
        }

        val distinct = listIdUser.distinct()

        distinct.toMutableList().forEach { intId ->
            val subCoWorkers = User()
            subCoWorkers.id = intId
            listUser.add(subCoWorkers)
        }

        return listUser
    }

    override fun getGroupTaskDetailFailure(messageError: String) {
        logger.debug("Lấy thông tin chi tiết công việc thất bại")
        toast(messageError)
    }

    override fun showError(message: String) {
        toast(message)
    }

    override fun createGroupChatSuccess(groupInfo: GroupInfo) {
        logger.debug("Tạo nhanh group chat công việc thành công")

        val intent = Intent(context, ChatActivity::class.java)
        intent.putExtra("TASK", gson.toJson(taskBV))
        intent.putExtra("KEY_CHAT_GROUP_INFO", groupInfo)
        startActivity(intent)
    }

    override fun createGroupChatFailure(message: String) {
        logger.debug("Tạo nhanh group chat công việc thất bại")
        toast(message)
    }

    private fun setSwipeLayout() {
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun cancelRefresh() {
        // binding!! throws once the view is gone; the catch lets onStop and late callbacks call
        // this without crashing.
        try {
            binding!!.swipeRefreshLayout.isRefreshing = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRefresh() {
        // Clears the search form and all status tabs, then reloads. isActionSearch is cleared only
        // after processTaskShowAll has sent its request, so for group tasks that request still
        // carries the stored search fields when a search was active.
        resetViewSearch()
        processTaskShowAll()
        isActionSearch = false
    }

    private fun loadMore() {
        // Example: page 2 returned tasks, so loading is true. A scroll to the bottom sets page to
        // 3, clears loading and shows the footer spinner until the response arrives.
        if (loading) {
            loading = false
            page += 1

            binding!!.loadMore.show()
            // Posted so the scroll runs after the footer has been laid out, bringing the spinner
            // into view.
            binding!!.nestScrollView.post { binding!!.nestScrollView.fullScroll(View.FOCUS_DOWN) }
            getTaskList(page, false)
        }
    }

    override fun onSearchWith(typeQuickSearch: QuickSearchType?,
                              taskType: String?,
                              taskName: String?, taskStatus: String?, taskPriority: String?,
                              listIdDonViThucHienString: String?, listIdDonViDauMoiString: String?,
                              listIdExcutorString: String?, listIdCanBoDauMoiString: String?,
                              timeUpdateReportFrom: String?, timeUpdateReportTo: String?) {

        // Stores the criteria in the inherited fields and marks a search as active. Only group
        // task requests read these fields; ASSIGNED_TASK and other non-group requests ignore them.
        taskTypeS = taskType
        taskNameS = taskName
        taskStatusS = taskStatus
        taskPriorityS = taskPriority
        listIdDonViThucHienStringS = listIdDonViThucHienString
        listIdDonViDauMoiStringS = listIdDonViDauMoiString
        listIdExcutorStringS = listIdExcutorString
        listIdCanBoDauMoiStringS = listIdCanBoDauMoiString
        timeUpdateReportFromS = timeUpdateReportFrom
        timeUpdateReportToS = timeUpdateReportTo
        isActionSearch = true
        if (isConnectedInternet()) {
            page = 0
            getTaskList(page, false)
        } else {
            toast(getString(R.string.no_internet_connection))
        }
    }

    private fun getTaskList(page: Int, isShowDialog: Boolean) {
        // ASSIGNED_TASK picks its request from the panels: taskTwo selects deadline tasks,
        // taskThree co-working tasks, and anything else, including no selection, all assigned
        // tasks. Each request carries departmentId and both dates.
        if (taskType == "ASSIGNED_TASK") {
                when {
                    binding!!.taskTwo.isSelected -> {
                        getTaskStorageViewModel().getOnDeadlineTasks(
                            page,
                            departmentId,
                            binding!!.dateStart.getDateTime(),
                            binding!!.dateEnd.getDateTime(),
                            isShowDialog
                        )
                    }
                    binding!!.taskThree.isSelected -> {
                        getTaskStorageViewModel().getCoWorkingTasks(page,
                            departmentId,
                            binding!!.dateStart.getDateTime(),
                            binding!!.dateEnd.getDateTime(),
                            isShowDialog)
                    }

                    else -> {
                        getTaskStorageViewModel().getTaskAssigned(page, departmentId,
                            isShowDialog,
                            binding!!.dateStart.getDateTime(),
                            binding!!.dateEnd.getDateTime())
                    }
                }
        } else {
            if (isGroupTask) {
                // Group tasks filter by numeric status codes
                taskStatus = when {
                    // Tabs are checked in this order and the first selected one wins; the tab
                    // handlers keep at most one selected. Example: tvDone selected gives 3 for
                    // group tasks and "DONE" for other types.
                    binding!!.tvTodo.isSelected -> 1
                    binding!!.tvProgress.isSelected -> 2
                    binding!!.tvDone.isSelected -> 3
                    binding!!.tvHold.isSelected -> 4
                    binding!!.tvBehind.isSelected -> 5
                    binding!!.tvBeHold.isSelected -> 6
                    else -> null
                }
                // Counts are refetched with every group request, so the tab labels and chart
                // follow the list.
                if (isGroupTask) getTaskStorageViewModel().getGroupTaskAssigneeCount(isShowDialog)
                if (isActionSearch) {
                    // When a search is active, department mode asks for per-department counts and
                    // the flat mode asks for a page; both use every stored search field. The two
                    // stored dates are converted with formatDateSendServer.
                    if (isDisplayGroupTaskDepartment) {
                        getTaskStorageViewModel().getTaskDepartmentCountList(taskNotiId, taskNameS,
                            taskTypeS,
                            taskStatusS,
                            taskPriorityS,
                            listIdDonViThucHienStringS,
                            listIdDonViDauMoiStringS,
                            listIdExcutorStringS,
                            listIdCanBoDauMoiStringS,
                            timeUpdateReportFromS?.formatDateSendServer(),
                            timeUpdateReportToS?.formatDateSendServer())
                    } else {
                        getTaskStorageViewModel().getGroupTaskList(taskNotiId = taskNotiId,
                            taskNameSearch = taskNameS,
                            page = page,
                            taskTypeSearch = taskTypeS,
                            taskStatusSearch = taskStatusS,
                            taskPrioritySearch = taskPriorityS,
                            listIdDonViThucHienString = listIdDonViThucHienStringS,
                            listIdDonViDauMoiString = listIdDonViDauMoiStringS,
                            listIdExcutorString = listIdExcutorStringS,
                            listIdCanBoDauMoiString = listIdCanBoDauMoiStringS,
                            timeUpdateReportFrom = timeUpdateReportFromS?.formatDateSendServer(),
                            timeUpdateReportTo = timeUpdateReportToS?.formatDateSendServer())
                    }
                } else {
                    // Without a search, the tab code is copied into taskStatusS, so section loads
                    // triggered later by searchListTaskOfSectionDepartment filter by the same
                    // status.
                    taskStatusS = taskStatus?.toString()
                    if (isDisplayGroupTaskDepartment) {
                        getTaskStorageViewModel().getTaskDepartmentCountList(
                            taskNotiId = taskNotiId,
                            taskStatusSearch = taskStatusS)
                    } else {
                        getTaskStorageViewModel().getGroupTaskList(taskNotiId = taskNotiId,
                            page = page,
                            taskStatusSearch = taskStatusS)
                    }
                }
            } else {
                val status = when {
                    binding!!.tvTodo.isSelected -> "TO_DO"
                    binding!!.tvProgress.isSelected -> "PROCESSING"
                    binding!!.tvDone.isSelected -> "DONE"
                    binding!!.tvHold.isSelected -> "HOLD"
                    binding!!.tvBehind.isSelected -> "BEHIND_SCHEDULE"
                    binding!!.tvBeHold.isSelected -> "SUSPEND"
                    else -> null
                }
                // Non-group types other than ASSIGNED_TASK filter by department, status name and
                // dates; no search field is sent.
                getTaskStorageViewModel().getTaskAssignee(page, departmentId, status,
                    isShowDialog,
                    binding!!.dateStart.getDateTime(),
                    binding!!.dateEnd.getDateTime())
            }

        }

    }

    private fun getTaskListWhenChooseDate() {
        // A date change always restarts at page 0 and shows the dialog.
        page = 0
        getTaskList(page, true)
    }

    private fun reloadTask(isShowDialog: Boolean) {
        // Common reload entry for events and action results: always page 0, with the caller
        // deciding whether the dialog shows.
        page = 0
        getTaskList(page, isShowDialog)
    }

    override fun getListTaskSuccess(totalCount: Int, taskList: MutableList<TaskBv>?,
                                    taskStatusQuantity: MutableList<TaskStatusQuantity>?,
                                    personalTasks: List<PanelDashBoard>?) {
        // Reads the page field as it is when the response arrives, not the page sent with the
        // request. Page 0 replaces the list, which is read with !!, and redraws the chart. With
        // counts present the chart uses them; otherwise the labels show zero and the grey
        // placeholder is drawn. Later pages hide the footer and append.
        listTaskStatusQuantity = taskStatusQuantity
        this.personalTasks = personalTasks
        if (page == 0) {
            taskAdapter.taskList = taskList!!
            binding!!.noItemTaskSend.setVisibility(taskList.isEmpty())
            binding!!.rcvTaskSend.setVisibility(taskList.isNotEmpty())
            if (taskStatusQuantity != null) {
                updatePieChart(taskStatusQuantity)
            } else {
                updateTextPie()
                setData(binding!!.chart, -1)
            }
            if (personalTasks != null) getQuantityByAssignee(personalTasks)
        } else {
            binding!!.loadMore.hide()
            taskAdapter.addTaskInLoadMore(taskList)
        }
        cancelRefresh()
        // Enables the next loadMore only when this response returned at least one task; a null or
        // empty page ends paging.
        loading = !(taskList == null || taskList.isEmpty())
    }

    override fun getListTaskFailed(msg: String) {
        // Keeps the rows the adapter already holds. The empty view and zeroed chart appear only
        // when the adapter has no tasks.
        cancelRefresh()
        Log.e("===============> ", "getListTaskFailed")
        toast(msg)
        binding!!.noItemTaskSend.setVisibility(taskAdapter.getTaskSize() == 0)
        binding!!.rcvTaskSend.setVisibility(taskAdapter.getTaskSize() != 0)
        if (taskAdapter.getTaskSize() == 0) {
            updateTextPie()
            setData(binding!!.chart, -1)
        }
    }

    private fun getQuantityByAssignee(taskQuantityList: List<PanelDashBoard>) {
        // Panels take entries 0 to 3 in order. Example: with two entries, taskOne and taskTwo are
        // filled, then reading index 2 throws and is caught, so taskThree and taskFour keep their
        // old values.
        if (taskQuantityList.isNotEmpty()) {
            try {
                binding!!.taskOne.setPanelDashboard(taskQuantityList[0])
                binding!!.taskTwo.setPanelDashboard(taskQuantityList[1])
                binding!!.taskThree.setPanelDashboard(taskQuantityList[2])
                binding!!.taskFour.setPanelDashboard(taskQuantityList[3])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Builds the option dialog for the selected task and handles its option callbacks
    private fun showBottomDialog() {
        // Every call creates a new dialog, and the flags in its bundle choose which options it
        // shows. IS_CAN_UPDATE gets the same value in both branches: the task can be updated and
        // has not been split.
        optionDialog = OptionDialog()
        val bundle = Bundle()
        bundle.putInt("TYPE_OPTION", 1)
        if (taskType == "ASSIGNED_TASK") {
            bundle.putBoolean("IS_CAN_UPDATE", isCanUpdate(taskBV!!) && !isHasSplit(taskBV!!))
        } else {
            bundle.putBoolean("IS_CAN_UPDATE", isCanUpdate(taskBV!!) && !isHasSplit(taskBV!!))
        }
        var isShow = true
        when (taskType) {
            "ASSIGNED_TASK" -> {
                if (getTaskStatus(taskBV!!) != "DONE") {
                    if (isChildTask(taskBV!!)) {
                        bundle.putBoolean("IS_TRA_LAI", !isHasSplit(taskBV!!))
                        if (getTaskStorageViewModel().getUserRole() == "DIRECTOR") {
                            bundle.putBoolean("IS_CAN_SPLIT", isCanSplit(taskBV!!))
                            bundle.putBoolean("IS_HAS_SPLIT", isHasSplit(taskBV!!))
                        } else {
                            bundle.putBoolean("IS_CAN_SPLIT", false)
                            bundle.putBoolean("IS_HAS_SPLIT", false)
                        }
                        isShow = isCanSplit(taskBV!!) || isHasSplit(taskBV!!)
                        bundle.putBoolean("IS_CHILD_TASK", true)
                    } else {
                        // Top-level tasks: a co-worker gets TRA_LAI only when isCanSplit holds and
                        // never gets IS_CAN_SPLIT; anyone else always gets TRA_LAI and gets
                        // IS_CAN_SPLIT when isCanSplit holds.
                        bundle.putBoolean(
                            "IS_TRA_LAI",
                            if (isCoworker(taskBV!!)) isCanSplit(taskBV!!) else true
                        )
                        bundle.putBoolean(
                            "IS_CAN_SPLIT",
                            if (isCoworker(taskBV!!)) false else isCanSplit(taskBV!!)
                        )
                        bundle.putBoolean("IS_HAS_SPLIT", isHasSplit(taskBV!!))
                    }
                    bundle.putBoolean("IS_TRADE_TASK", true)
                    // Applied after the branches above, so a SUSPEND task never shows TRA_LAI,
                    // whatever the child or co-worker rules set.
                    if (getTaskStatus(taskBV!!) == "SUSPEND")
                        bundle.putBoolean("IS_TRA_LAI", false)
                } else {
                    bundle.putBoolean("IS_CAN_SPLIT", false)
                    bundle.putBoolean("IS_HAS_SPLIT", isHasSplit(taskBV!!))
                    bundle.putBoolean("IS_TRADE_TASK", false)
                }
                // A task without canViewDetail never opens a menu for ASSIGNED_TASK, whatever the
                // split checks decided.
                if (!taskBV!!.canViewDetail) {
                    isShow = false
                }
            }
            "ASSIGNEE_TASK" -> {
                // ASSIGNEE_TASK never offers split or trade; TRA_LAI is shown unless the task is
                // SUSPEND.
                bundle.putBoolean("IS_CAN_SPLIT", false)
                bundle.putBoolean("IS_HAS_SPLIT", isHasSplit(taskBV!!))
                bundle.putBoolean("IS_TRADE_TASK", false)
                bundle.putBoolean("IS_TRA_LAI", getTaskStatus(taskBV!!) != "SUSPEND")
            }
        }
        if (isGroupTask) {
            // Group tasks override several flags set above: split, update progress, progress
            // history, remove-storage and cancel are shown, and TRA_LAI is hidden. The date line
            // is the formatted start, plus " - " and the finish only when the formatted finish is
            // not empty.
            bundle.putBoolean("IS_CAN_SPLIT", true)
            bundle.putBoolean("isGroupTask", true)
            bundle.putBoolean("IS_SHOW_UPDATE_PROGRESS", true)
            bundle.putBoolean("IS_SHOW_VIEW_PROGRESS_HISTORY", true)
            bundle.putBoolean("REMOVE_LUU_TRU", true)
            bundle.putBoolean("IS_SHOW_CANCEL", true)
            bundle.putBoolean("IS_TRA_LAI", false)
            bundle.putString("TASK_NAME", taskBV!!.name)
            var date = taskBV!!.startDate.formatToShowDDMMYYYYHHMM()
            val finishDate = taskBV!!.finishDate.formatToShowDDMMYYYYHHMM()
            if (finishDate.isNotEmpty()) {
                date = "$date - $finishDate"
            }
            bundle.putString("TASK_DATE_TIME", date)
        }
        bundle.putString("taskType", taskType)
        optionDialog?.arguments = bundle
        if (isShow) {
            optionDialog?.show(childFragmentManager, "OPTION_SEND_DIALOG")
        }
        optionDialog?.setOnOptionListener(object : OptionDialog.OnOptionListener {
            override fun onLuuTru() {

            }

            override fun onChat() {
            }

            override fun onViewTask() {
            }

            override fun onSplitClick() {
                // Posts two title events, the second one last, then opens SplitGroupFragment for
                // group tasks or SplitFragment otherwise. The switch itself is done by whoever
                // handles EventNextFragmentTask.
                EventBus.getDefault().post(
                    EventUpdateTitle(
                        getString(R.string.chia_nho_cv),
                        true
                    )
                )
                val bundle = Bundle()
                bundle.putString("taskId", taskBV!!.id.toString())
                bundle.putString("TASK", gson.toJson(taskBV!!))
                bundle.putString("taskType", taskType)
                bundle.putBoolean("isGroupTask", isGroupTask)
                EventBus.getDefault().post(
                    EventUpdateTitle(
                        getString(R.string.split_task),
                        false
                    )
                )
                if (isGroupTask) {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            SplitGroupFragment::class.java,
                            bundle,
                            true
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            SplitFragment::class.java,
                            bundle,
                            true
                        )
                    )
                }

            }

            override fun onListSplitClick() {
                EventBus.getDefault().post(
                    EventUpdateTitle(
                        getString(R.string.danh_sach_cv_chia_nho),
                        false
                    )
                )
                val bundle = Bundle()
                bundle.putString("taskId", taskBV!!.id.toString())
                bundle.putString("TASK", gson.toJson(taskBV!!))
                bundle.putString("taskType", taskType)
                // The two flags are always opposite; both come from isCoworker for the same task.
                bundle.putBoolean("IS_EXECUTOR", !isCoworker(taskBV!!))
                bundle.putBoolean("IS_COWORKER", isCoworker(taskBV!!))
                EventBus.getDefault().post(
                    EventNextFragmentTask(
                        FilterSplitFragment::class.java,
                        bundle,
                        true
                    )
                )
            }

            override fun onTransferClick() {
                EventBus.getDefault().post(
                    EventUpdateTitle(
                        getString(R.string.chuyen_nguoi_thuc_hien),
                        true
                    )
                )
                val bundle = Bundle()
                // The transfer screen receives only the task id and its JSON.
                bundle.putString("taskId", taskBV!!.id.toString())
                bundle.putString("TASK", gson.toJson(taskBV!!))
                EventBus.getDefault().post(
                    EventNextFragmentTask(
                        TransferFragment::class.java,
                        bundle,
                        true
                    )
                )
            }

            override fun onCopyClick() {
                EventBus.getDefault().post(
                    EventUpdateTitle(
                        getString(R.string.sao_chep_cv),
                        true
                    )
                )
                val bundle = Bundle()
                // CRUD_TASK 2 marks a copy; onEditClick sends 1 to the same pair of target
                // fragments.
                bundle.putInt("CRUD_TASK", 2)
                bundle.putString("taskType", taskType)
                bundle.putBoolean("FROM_TASK_LIST", true)
                bundle.putString("TASK", gson.toJson(taskBV!!))
                if (isGroupTask) {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            GroupTaskFragment::class.java,
                            bundle,
                            true
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            EditCopyFragment::class.java,
                            bundle,
                            true
                        )
                    )
                }
            }

            override fun onUpdateProgress() {
                // Reuses the fragment's arguments bundle, so the IS_SHOW_UPDATE_PROGRESS true
                // written here stays there until a normal tap writes false.
                val bundle = arguments!!
                bundle.putString("TASK", gson.toJson(taskBV!!))
                bundle.putBoolean("IS_SHOW_UPDATE_PROGRESS", true)
                startActivityForResult(
                    this@TaskStorageFragment,
                    DetailTaskActivity::class.java,
                    RequestCode.REQ_DETAIL_TASK,
                    bundle
                )
            }

            override fun onUpdateProcessCompletionTask() {
                // Requests the latest group progress report for the selected task; a task with a
                // null id does nothing.
                if (taskBV!!.id != null) {
                    getTaskStorageViewModel().getLatestGroupProgressReport(taskBV!!.id!!.toLong())
                }


            }

            override fun onEditClick() {
                EventBus.getDefault().post(
                    EventUpdateTitle(
                        getString(R.string.sua_cv),
                        true
                    )
                )
                val bundle = Bundle()
                bundle.putInt("CRUD_TASK", 1)
                bundle.putString("taskType", taskType)
                bundle.putBoolean("FROM_TASK_LIST", true)
                bundle.putString("TASK", gson.toJson(taskBV!!))
                if (isGroupTask) {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            GroupTaskFragment::class.java,
                            bundle,
                            true
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            EditCopyFragment::class.java,
                            bundle,
                            true
                        )
                    )
                }
            }

            override fun onBoLuuTru() {
                // A task with a null id is ignored; otherwise the request is sent with the id as
                // Long.
                if (taskBV!!.id != null) {
                    getTaskStorageViewModel().boLuuTruTask(taskBV!!.id!!.toLong())
                }

            }

            override fun onDeleteClick() {
                showDeleteDialog()
            }

            override fun thuHoiTraLai() {
                showThuHoiDialog()
            }

            override fun onRejectTask() {
                TODO("not implemented")
            }

            override fun onViewProgressHistory() {
                EventBus.getDefault().post(
                    EventUpdateTitle(
                        getString(R.string.history_report),
                        false
                    )
                )
                val bundle = Bundle()
                // The history screen receives only the task id as a string.
                bundle.putString("taskId", taskBV!!.id.toString())
                EventBus.getDefault().post(
                    EventNextFragmentTask(
                        ProgressHistoryFragment::class.java,
                        bundle,
                        true
                    )
                )
            }
        })
    }

    // xoa task
    private fun showDeleteDialog() {
        // The network is checked when the user confirms, not when the dialog opens. The let only
        // guards against a null id. Group tasks use deleteGroupTask and other tasks deleteTask;
        // deleteTaskSuccess then reloads.
        val dialog = ConfirmDialog()
        dialog.show(childFragmentManager, "DELETE_DIALOG")
        dialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                if (isConnectedInternet()) {
                    taskBV!!.id?.toLong()?.let {
                        if (isGroupTask) {
                            getTaskStorageViewModel().deleteGroupTask(taskBV?.id!!)
                        } else {
                            getTaskStorageViewModel().deleteTask(taskBV?.id!!)
                        }
                    }
                } else {
                    toast(getString(R.string.no_internet_connection))
                }
            }
        })
    }

    private fun showThuHoiDialog() {
        // Message and action follow the task type: ASSIGNEE_TASK uses msg_thu_hoi and
        // evictionBack, every other type msg_tra_lai and returnBack. Both success callbacks reload
        // page 0 with the dialog.
        val dialog = ConfirmDialog()
        val bundle = Bundle()
        bundle.putString(
                "MSG_CONFIRM",
                if (taskType == "ASSIGNEE_TASK") getString(R.string.msg_thu_hoi)
                else getString(R.string.msg_tra_lai)
        )
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "THU_HOI_DIALOG")
        dialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                if (isConnectedInternet()) {
                    taskBV!!.id?.toLong()?.let {
                        if (taskType == "ASSIGNEE_TASK") {
                            getTaskStorageViewModel().evictionBack(taskBV?.id!!)
                        } else {
                            getTaskStorageViewModel().returnBack(taskBV?.id!!)
                        }
                    }
                } else {
                    toast(getString(R.string.no_internet_connection))
                }
            }
        })
    }

    private fun updatePieChart(taskStatusQuantity: List<TaskStatusQuantity>) {
        // Labels read "text(count)". TO_DO, PROCESSING, DONE, HOLD and BEHIND_SCHEDULE are read
        // with !!, so when any of them is missing the catch skips every label and chart update;
        // only SUSPEND falls back to 0.
        try {
            val toDoQuantity = taskStatusQuantity.find { it.value == "TO_DO" }
            val processingQuantity = taskStatusQuantity.find { it.value == "PROCESSING" }
            val doneQuantity = taskStatusQuantity.find { it.value == "DONE" }
            val troubleQuantity = taskStatusQuantity.find { it.value == "HOLD" }
            val behindQuantity = taskStatusQuantity.find { it.value == "BEHIND_SCHEDULE" }
            val hangQuantity = taskStatusQuantity.find { it.value == "SUSPEND" }
            var processing = BvOfficeApplication.getInstance().getString(R.string.dang_thuc_hien) + "("
            var doneRate = BvOfficeApplication.getInstance().getString(R.string.da_hoan_thanh) + "("
            var toDo = BvOfficeApplication.getInstance().getString(R.string.chua_thuc_hien) + "("
            var trouble =
                BvOfficeApplication.getInstance().getString(R.string.co_van_de_kho_khan) + "("
            var behind = BvOfficeApplication.getInstance().getString(R.string.cham_tien_do) + "("
            var hold = BvOfficeApplication.getInstance().getString(R.string.viec_dang_treo) + "("

            processing += processingQuantity!!.tasksQuantity.toString() + ")"
            toDo += toDoQuantity!!.tasksQuantity.toString() + ")"
            doneRate += doneQuantity!!.tasksQuantity.toString() + ")"
            trouble += troubleQuantity!!.tasksQuantity.toString() + ")"
            behind += behindQuantity!!.tasksQuantity.toString() + ")"
            hold += (hangQuantity?.tasksQuantity ?: 0).toString() + ")"

            binding!!.tvProgress.text = processing
            binding!!.tvTodo.text = toDo
            binding!!.tvDone.text = doneRate
            binding!!.tvHold.text = trouble
            binding!!.tvBehind.text = behind
            binding!!.tvBeHold.text = hold
            // Draws the placeholder when exactly six entries have a zero count. Example: six
            // statuses all at 0 give the grey ring; six statuses with one at 4 give real slices.
            val listTaskStatusQuantity = taskStatusQuantity.filter { it.tasksQuantity == 0 }
            if (listTaskStatusQuantity.size == 6) {
                setData(binding!!.chart, -1)
            } else {
                setData(
                    binding!!.chart,
                    toDoQuantity!!.tasksQuantity,
                    processingQuantity!!.tasksQuantity,
                    doneQuantity!!.tasksQuantity,
                    troubleQuantity!!.tasksQuantity,
                    behindQuantity!!.tasksQuantity,
                    hangQuantity?.tasksQuantity ?: 0
                )
            }
        }catch (e: Exception){
         e.printStackTrace()
        }
    }

    private fun updateTextPie() {
        // Writes zero into all six labels. It is used with the placeholder chart when no counts
        // are available.
        var processing = BvOfficeApplication.getInstance().getString(R.string.dang_thuc_hien)+ "("
        var doneRate = BvOfficeApplication.getInstance().getString(R.string.da_hoan_thanh) + "("
        var toDo = BvOfficeApplication.getInstance().getString(R.string.chua_thuc_hien) + "("
        var trouble = BvOfficeApplication.getInstance().getString(R.string.co_van_de_kho_khan) + "("
        var behind = BvOfficeApplication.getInstance().getString(R.string.cham_tien_do) + "("
        var hold = BvOfficeApplication.getInstance().getString(R.string.viec_dang_treo) + "("

        processing += "0)"
        doneRate += "0)"
        toDo += "0)"
        trouble += "0)"
        behind += "0)"
        hold += "0)"

        binding!!.tvProgress.text = processing
        binding!!.tvTodo.text = toDo
        binding!!.tvDone.text = doneRate
        binding!!.tvHold.text = trouble
        binding!!.tvBehind.text = behind
        binding!!.tvBeHold.text = hold
    }

    private fun setPieChart(mChart: PieChart) {
        // Configures the chart once. Where a setting is set twice, the later call wins: center
        // text ends up on, and the hole ends up off by the last line. The placeholder is drawn
        // before any data arrives.
        mChart.setUsePercentValues(false)
        mChart.description.isEnabled = false
        mChart.setExtraOffsets(5f, 10f, 5f, 5f)

        mChart.dragDecelerationFrictionCoef = 0.95f
        mChart.setDrawCenterText(false)

        mChart.isDrawHoleEnabled = true
        mChart.setDrawCenterText(true)
        mChart.rotationAngle = 0f
        // disable rotation of the chart by touch
        mChart.isRotationEnabled = false
        mChart.isHighlightPerTapEnabled = false

        setData(binding!!.chart, -1)

        mChart.legend.isEnabled = false
        mChart.setDrawHoleEnabled(false)
        mChart.setDrawEntryLabels(false)
    }

    /* setup mp chart */

    private fun setData(mChart: PieChart, vararg quantity: Int?) {
        // A first value of -1 draws the placeholder: one 100 slice plus five empty ones in a
        // single grey. Group tasks turn each count into a percentage of the seventh value, for
        // example 2, 3, 5, 0, 0, 0 of 10 give 20, 30, 50, 0, 0, 0. Other tasks pass raw counts,
        // which the chart sizes by share, with values hidden.
        try {
            val entries = ArrayList<PieEntry>()
            if (quantity[0] == -1) {
                entries.add(PieEntry(100f))
                entries.add(PieEntry(0f))
                entries.add(PieEntry(0f))
                entries.add(PieEntry(0f))
                entries.add(PieEntry(0f))
                entries.add(PieEntry(0f))

            } else {
                if (isGroupTask) {
                    // Needs seven values; when only six are passed while isGroupTask is set,
                    // reading index 6 throws and the catch draws the placeholder.
                    entries.add(PieEntry((quantity[0]!!.toFloat() / quantity[6]!!) * 100f, "1"))
                    entries.add(PieEntry((quantity[1]!!.toFloat() / quantity[6]!!) * 100f, "2"))
                    entries.add(PieEntry((quantity[2]!!.toFloat() / quantity[6]!!) * 100f, "3"))
                    entries.add(PieEntry((quantity[3]!!.toFloat() / quantity[6]!!) * 100f, "4"))
                    entries.add(PieEntry((quantity[4]!!.toFloat() / quantity[6]!!) * 100f, "5"))
                    entries.add(PieEntry((quantity[5]!!.toFloat() / quantity[6]!!) * 100f, "6"))
                } else {
                    entries.add(PieEntry(quantity[0]!!.toFloat(), "1"))
                    entries.add(PieEntry(quantity[1]!!.toFloat(), "2"))
                    entries.add(PieEntry(quantity[2]!!.toFloat(), "3"))
                    entries.add(PieEntry(quantity[3]!!.toFloat(), "4"))
                    entries.add(PieEntry(quantity[4]!!.toFloat(), "5"))
                    entries.add(PieEntry(quantity[5]!!.toFloat(), "6"))
                }
            }
            val dataSet = PieDataSet(entries, " ")

            dataSet.setDrawIcons(false)

            dataSet.sliceSpace = 0f

            dataSet.valueFormatter = PercentValueFormatter()

            val colors = ArrayList<Int>()

            // The placeholder gets one colour; real data gets six colours in the same status order
            // as the entries.
            if (quantity[0] == -1) {
                colors.add(ContextCompat.getColor(context!!, R.color.clr_border_edt))
            } else {
                colors.add(ContextCompat.getColor(context!!, R.color.clr_chua_thuc_hien))
                colors.add(ContextCompat.getColor(context!!, R.color.clr_dang_thuc_hien))
                colors.add(ContextCompat.getColor(context!!, R.color.clr_da_hoan_thanh))
                colors.add(ContextCompat.getColor(context!!, R.color.clr_dang_kho_khan))
                colors.add(ContextCompat.getColor(context!!, R.color.clr_cham_tien_do))
                colors.add(ContextCompat.getColor(context!!, R.color.clr_dang_treo))
            }

            dataSet.colors = colors

            val data = PieData(dataSet)
            // Values are drawn only for group tasks: white on real slices and grey on the
            // placeholder. Other tasks hide them.
            if (isGroupTask) {
                data.setDrawValues(true)
                data.setValueTextSize(10f)
                if (quantity[0] == -1) {
                    data.setValueTextColor(ContextCompat.getColor(context!!, R.color.clr_border_edt))
                } else {
                    data.setValueTextColor(Color.WHITE)
                }
            } else {
                data.setDrawValues(false)
                data.setValueTextColor(Color.TRANSPARENT)
            }

            mChart.data = data


            // undo all highlights
            mChart.highlightValues(null)

            mChart.invalidate()

        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while building the data redraws the placeholder instead.
            setData(binding!!.chart, -1)
        }
    }

    override fun deleteTaskSuccess() {
        // Posts EventReloadCountTask for other screens' counts, then reloads this list without the
        // dialog.
        toast(BvOfficeApplication.instance.getString(R.string.delete_cv_thanh_cong))
        postNormal(EventReloadCountTask())
        reloadTask(false)
    }

    override fun deleteTaskFailed(msg: String) {
        toast(msg)
    }

    override fun collapse() {
        // Collapses or expands the search panel together with its divider and label; the map
        // variants below do the same for the chart area.
        ExpandCollapseExtensions.collapse(binding!!.lnSearch, binding!!.viewSearch, binding!!.tvExp)
    }

    override fun expand() {
        ExpandCollapseExtensions.expand(binding!!.lnSearch, binding!!.viewSearch, binding!!.tvExp)
    }

    override fun collapseMap() {
        ExpandCollapseExtensions.collapse(binding!!.rlChart, binding!!.viewLineMap, binding!!.tvMap)
    }

    override fun expandMap() {
        ExpandCollapseExtensions.expand(binding!!.rlChart, binding!!.viewLineMap, binding!!.tvMap)
    }

    override fun dashboardListener(view: View) {
        // taskOne to taskThree act as mutually exclusive filters that getTaskList reads for
        // ASSIGNED_TASK. Tapping a selected panel clears it; taskTwo and taskThree then reload,
        // while taskOne does not.
        when (view.id) {
            R.id.taskTwo -> {
                page = 0
                if (binding!!.taskTwo.isSelected) {
                    binding!!.taskTwo.setSelectedPanel(false)
                    getTaskList(page, true)
                } else {
                    binding!!.taskTwo.setSelectedPanel(true)
                    binding!!.taskThree.setSelectedPanel(false)
                    binding!!.taskOne.setSelectedPanel(false)
                    // Selecting taskTwo loads only when the ON_DEADLINE_TASK count is above 0. A
                    // missing entry throws inside the try and shows the empty view. An empty
                    // personalTasks only changes the selection.
                    if (!personalTasks.isNullOrEmpty()) {
                        try {
                            if (personalTasks!!.firstOrNull { it.key == "ON_DEADLINE_TASK" }!!.quantity > 0) {
                                getTaskList(page, true)
                            } else {
                                binding!!.noItemTaskSend.show()
                                binding!!.rcvTaskSend.hide()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            binding!!.noItemTaskSend.show()
                            binding!!.rcvTaskSend.hide()
                        }

                    }
                }
            }
            R.id.taskOne -> {
                page = 0
                if (binding!!.taskOne.isSelected) {
                    binding!!.taskOne.setSelectedPanel(false)
                } else {
                    binding!!.taskOne.setSelectedPanel(true)
                    binding!!.taskTwo.setSelectedPanel(false)
                    binding!!.taskThree.setSelectedPanel(false)
                    getTaskList(page, true)
                }
            }
            R.id.taskThree -> {
                page = 0
                if (binding!!.taskThree.isSelected) {
                    binding!!.taskThree.setSelectedPanel(false)
                    getTaskList(page, true)
                } else {
                    binding!!.taskThree.setSelectedPanel(true)
                    binding!!.taskTwo.setSelectedPanel(false)
                    binding!!.taskOne.setSelectedPanel(false)
                    if (!personalTasks.isNullOrEmpty()) {
                        try {
                            // Same rule as taskTwo, using the CO_WORKING_TASK count.
                            if (personalTasks!!.firstOrNull { it.key == "CO_WORKING_TASK" }!!.quantity > 0) {
                                getTaskList(page, true)
                            } else {
                                binding!!.noItemTaskSend.show()
                                binding!!.rcvTaskSend.hide()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            binding!!.noItemTaskSend.show()
                            binding!!.rcvTaskSend.hide()
                        }
                    }
                }
            }
            R.id.taskFour -> {
                // Switches the parent TaskListFragment's pager by role: GENERAL_DIRECTOR and
                // EMPLOYEE go to page 1 and DIRECTOR to page 2. Only GENERAL_DIRECTOR passes true
                // to unSelectTabOne. Any other role or parent does nothing.
                val parent = parentFragment
                if (parent is TaskListFragment) {
                    when (getTaskStorageViewModel().getUserRole()) {
                        "GENERAL_DIRECTOR" -> {
                            parent.unSelectTabOne(true)
                            parent.binding!!.viewPagerTask.setCurrentItem(1, true)
                        }
                        "DIRECTOR" -> {
                            parent.unSelectTabOne(false)
                            parent.binding!!.viewPagerTask.setCurrentItem(2, true)
                        }
                        "EMPLOYEE" -> {
                            parent.unSelectTabOne(false)
                            parent.binding!!.viewPagerTask.setCurrentItem(1, true)
                        }
                    }
                }
            }
        }
    }

    override fun pieChartListener(view: View) {
        // Every tap on a status label ends search mode first, so getTaskList filters by the tab
        // instead of the stored search fields. Each handler toggles the label whose id matched.
        when (view.id) {
            R.id.tv_todo -> {
                isActionSearch = false
                processTaskDangThucHien()
            }
            R.id.tv_hold -> {
                isActionSearch = false
                processTaskCoVanDeKhoKhan()
            }
            pm.baoviet.office.uat.R.id.tv_done -> {
                isActionSearch = false
                processTaskDaHoanThanh()
            }
            pm.baoviet.office.uat.R.id.tv_progress -> {
                isActionSearch = false
                processTaskChuaThucHien()
            }
            R.id.tv_behind -> {
                isActionSearch = false
                processTaskChamTienDo()
            }

            R.id.tv_be_hold -> {
                isActionSearch = false
                processViecDangTreo()
            }
        }
    }

    // Switches the hold filter on or off, updates the tab colours and shows the empty view when there is nothing to load
    fun processTaskCoVanDeKhoKhan() {
        page = 0
        if (getBinding()!!.tvHold.isSelected) {
            getBinding()!!.tvHold.isSelected = false
            setBackgroundColorz(getBinding()!!.tvHold, R.color.white)
            getTaskList(page, true)
        } else {
            getBinding()!!.tvHold.isSelected = true
            getBinding()!!.tvBeHold.isSelected = false
            getBinding()!!.tvProgress.isSelected = false
            getBinding()!!.tvTodo.isSelected = false
            getBinding()!!.tvDone.isSelected = false
            getBinding()!!.tvBehind.isSelected = false
            setBackgroundColorz(getBinding()!!.tvHold, R.color.clr_select_status)
            setBackgroundColorz(getBinding()!!.tvProgress,R.color.white)
            setBackgroundColorz(getBinding()!!.tvTodo,R.color.white)
            setBackgroundColorz(getBinding()!!.tvDone,R.color.white)
            setBackgroundColorz(getBinding()!!.tvBehind, R.color.white)
            setBackgroundColorz(getBinding()!!.tvBeHold, R.color.white)
            // Group tasks check count_hold_task; with 0 the empty view appears and nothing is
            // requested. Other tasks look up HOLD. A missing entry throws and shows the empty
            // view, and a null or empty count list leaves the current rows as they are.
            if(isGroupTask){
                //Check cho Group Task
                if(groupTaskCountResponse!!.count_hold_task > 0){
                    getTaskList(page,true)
                }else{
                    getBinding()!!.noItemTaskSend.show()
                    getBinding()!!.rcvTaskSend.hide()
                }
            }else{
                if (!listTaskStatusQuantity.isNullOrEmpty()) {
                    try {
                        if (listTaskStatusQuantity!!.find { it.value == "HOLD" }!!.tasksQuantity > 0) {
                            getTaskList(page, true)
                        } else {
                            getBinding()!!.noItemTaskSend.show()
                            getBinding()!!.rcvTaskSend.hide()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        getBinding()!!.noItemTaskSend.show()
                        getBinding()!!.rcvTaskSend.hide()
                    }
                }
            }

        }
    }

    // Switches the behind-schedule filter on or off, updates the tab colours and shows the empty view when there is nothing to load
    fun processTaskChamTienDo() {
        page = 0
        if (getBinding()!!.tvBehind.isSelected) {
            getBinding()!!.tvBehind.isSelected = false
            setBackgroundColorz(getBinding()!!.tvBehind, R.color.white)
            getTaskList(page, true)
        } else {
            getBinding()!!.tvBehind.isSelected = true
            getBinding()!!.tvBeHold.isSelected = false
            getBinding()!!.tvProgress.isSelected = false
            getBinding()!!.tvTodo.isSelected = false
            getBinding()!!.tvDone.isSelected = false
            getBinding()!!.tvHold.isSelected = false
            setBackgroundColorz(getBinding()!!.tvBehind, R.color.clr_select_status)
            setBackgroundColorz(getBinding()!!.tvProgress,R.color.white)
            setBackgroundColorz(getBinding()!!.tvTodo,R.color.white)
            setBackgroundColorz(getBinding()!!.tvDone,R.color.white)
            setBackgroundColorz(getBinding()!!.tvBeHold, R.color.white)
            setBackgroundColorz(getBinding()!!.tvHold, R.color.white)
            if(isGroupTask){
                //Check cho Group Task
                if(groupTaskCountResponse!!.count_behind_schedule_task > 0){
                    getTaskList(page,true)
                }else{
                    getBinding()!!.noItemTaskSend.show()
                    getBinding()!!.rcvTaskSend.hide()
                }
            }else{
                if (!listTaskStatusQuantity.isNullOrEmpty()) {
                    try {
                        if (listTaskStatusQuantity!!.find { it.value == "BEHIND_SCHEDULE" }!!.tasksQuantity > 0) {
                            getTaskList(page, true)
                        } else {
                            getBinding()!!.noItemTaskSend.show()
                            getBinding()!!.rcvTaskSend.hide()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        getBinding()!!.noItemTaskSend.show()
                        getBinding()!!.rcvTaskSend.hide()
                    }
                }
            }

        }
    }

    fun processTaskDaHoanThanh() {
        // Toggles the DONE filter. Deselecting it reloads every status with the dialog. Selecting
        // it clears the other five tabs, highlights this one, and loads only when the DONE count
        // is above 0; otherwise it shows the empty view.
        page = 0
        if (binding!!.tvDone.isSelected) {
            binding!!.tvDone.isSelected = false
            binding!!.tvDone.setBackgroundColorz(R.color.white)
            getTaskList(page, true)
        } else {
            binding!!.tvDone.isSelected = true
            binding!!.tvBeHold.isSelected = false
            binding!!.tvProgress.isSelected = false
            binding!!.tvTodo.isSelected = false
            binding!!.tvBehind.isSelected = false
            binding!!.tvHold.isSelected = false

            binding!!.tvDone.setBackgroundColorz(R.color.clr_select_status)
            binding!!.tvProgress.setBackgroundColorz(R.color.white)
            binding!!.tvTodo.setBackgroundColorz(R.color.white)
            binding!!.tvBeHold.setBackgroundColorz(R.color.white)
            binding!!.tvBehind.setBackgroundColorz(R.color.white)
            binding!!.tvHold.setBackgroundColorz(R.color.white)

            if(isGroupTask) {
                if (groupTaskCountResponse?.count_done_task!! > 0) {
                    getTaskList(page, true)
                } else {
                    binding!!.noItemTaskSend.show()
                    binding!!.rcvTaskSend.hide()
                }
            }  else {
                if (!listTaskStatusQuantity.isNullOrEmpty()){
                    try {
                        val listStatus = listTaskStatusQuantity!!.find{ it.value  == "DONE" }
                        if(listStatus!!.tasksQuantity > 0) {
                            getTaskList(page, true)
                        } else {
                            binding!!.noItemTaskSend.show()
                            binding!!.rcvTaskSend.hide()
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                        binding!!.noItemTaskSend.show()
                        binding!!.rcvTaskSend.hide()
                    }
                }
            }
        }
    }

    fun processTaskDangThucHien() {
        // Toggles the tvTodo filter, which maps to TO_DO, or code 1 for group tasks. The count
        // checks follow the same rules as the other tab handlers.
        page = 0

        if (binding!!.tvTodo.isSelected) {
            binding!!.tvTodo.isSelected = false
            binding!!.tvTodo.setBackgroundColorz(R.color.white)
            getTaskList(page, true)
        } else {
            binding!!.tvTodo.isSelected = true
            binding!!.tvBeHold.isSelected = false
            binding!!.tvProgress.isSelected = false
            binding!!.tvDone.isSelected = false
            binding!!.tvBehind.isSelected = false
            binding!!.tvHold.isSelected = false

            binding!!.tvTodo.setBackgroundColorz(R.color.clr_select_status)
            binding!!.tvProgress.setBackgroundColorz(R.color.white)
            binding!!.tvBeHold.setBackgroundColorz(R.color.white)
            binding!!.tvDone.setBackgroundColorz(R.color.white)
            binding!!.tvBehind.setBackgroundColorz(R.color.white)
            binding!!.tvHold.setBackgroundColorz(R.color.white)
            if (isGroupTask) {
                if (groupTaskCountResponse?.count_to_do_task!! > 0) {
                    getTaskList(page, true)
                } else {
                    binding!!.noItemTaskSend.show()
                    binding!!.rcvTaskSend.hide()
                }
            } else {
                if (!listTaskStatusQuantity.isNullOrEmpty()){
                    try {
                        val listStatus = listTaskStatusQuantity!!.find{ it.value  == "TO_DO" }
                        if(listStatus!!.tasksQuantity > 0) {
                            getTaskList(page, true)
                        } else {
                            binding!!.noItemTaskSend.show()
                            binding!!.rcvTaskSend.hide()
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                        binding!!.noItemTaskSend.show()
                        binding!!.rcvTaskSend.hide()
                    }
                }
            }
        }
    }

    fun processTaskChuaThucHien() {
        // run gives the binding's views as receivers; page still refers to the fragment's field.
        getBinding()!!.run {
            page = 0
            // Bo chon tab chua thuc hien
            if (tvProgress.isSelected) {
                tvProgress.isSelected = false
                tvProgress.setBackgroundColorz(R.color.white)
                getTaskList(page, true)
            } else {
                tvProgress.isSelected = true
                tvBeHold.isSelected = false
                tvTodo.isSelected = false
                tvDone.isSelected = false
                tvBehind.isSelected = false
                tvHold.isSelected = false
                tvProgress.setBackgroundColorz(R.color.clr_select_status)
                tvBeHold.setBackgroundColorz(R.color.white)
                tvTodo.setBackgroundColorz(R.color.white)
                tvDone.setBackgroundColorz(R.color.white)
                tvBehind.setBackgroundColorz(R.color.white)
                tvHold.setBackgroundColorz(R.color.white)

                // Chi tai danh sach khi trang thai nay co cong viec, neu khong thi hien man hinh trong
                if(isGroupTask) {
                    // groupTaskCountResponse is lateinit, so this throws if isGroupTask is true
                    // before it has been assigned.
                    if(groupTaskCountResponse.count_processing_task > 0) {
                        getTaskList(page, true)
                    } else {
                        noItemTaskSend.show()
                        rcvTaskSend.hide()
                    }
                } else {
                    if(!listTaskStatusQuantity.isNullOrEmpty()) {
                        try {
                            val countProcessing = listTaskStatusQuantity!!.find { it.value == "PROCESSING" }
                            if(countProcessing!!.tasksQuantity > 0) {
                                getTaskList(page, true)
                            } else {
                                noItemTaskSend.show()
                                rcvTaskSend.hide()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            noItemTaskSend.show()
                            rcvTaskSend.hide()
                        }
                    }
                }
            }
        }
    }

    fun processViecDangTreo() {
        // Toggles the tvBeHold filter, which maps to SUSPEND, or code 6 for group tasks. Colours
        // are set before the selection flags, which is harmless because getTaskList reads the
        // flags only afterwards.
        getBinding()!!.run {
            page = 0
            // Bo chon tab viec dang treo
            if (tvBeHold.isSelected) {
                tvBeHold.isSelected = false
                tvBeHold.setBackgroundColorz(R.color.white)
                getTaskList(page, true)
            } else {
                tvBeHold.setBackgroundColorz(R.color.clr_select_status)
                tvProgress.setBackgroundColorz(R.color.white)
                tvTodo.setBackgroundColorz(R.color.white)
                tvDone.setBackgroundColorz(R.color.white)
                tvBehind.setBackgroundColorz(R.color.white)
                tvHold.setBackgroundColorz(R.color.white)
                tvBeHold.isSelected = true
                tvProgress.isSelected = false
                tvTodo.isSelected = false
                tvDone.isSelected = false
                tvBehind.isSelected = false
                tvHold.isSelected = false

                // Chi tai danh sach khi trang thai nay co cong viec, neu khong thi hien man hinh trong
                if(isGroupTask) {
                    // Group tasks read the suspend count from groupTaskCountResponse; other tasks
                    // read the "SUSPEND" entry.
                    if(groupTaskCountResponse.count_suspend_task > 0) {
                        getTaskList(page, true)
                    } else {
                        noItemTaskSend.show()
                        rcvTaskSend.hide()
                    }
                } else {
                    if(!listTaskStatusQuantity.isNullOrEmpty()) {
                        try {
                            val countHold = listTaskStatusQuantity!!.find { it.value == "SUSPEND" }
                            if(countHold!!.tasksQuantity > 0) {
                                getTaskList(page, true)
                            } else {
                                noItemTaskSend.show()
                                rcvTaskSend.hide()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            noItemTaskSend.show()
                            rcvTaskSend.hide()
                        }
                    }
                }
            }
        }
    }

    fun processTaskShowAll() {
        // Clears all six tabs and their colours, the notification id and the group status code,
        // then reloads page 0 without the dialog. Panels, department and dates are kept. When
        // offline it only stops the refresh indicator.
        if (isConnectedInternet()) {
            binding!!.tvBeHold.isSelected = false
            binding!!.tvProgress.isSelected = false
            binding!!.tvTodo.isSelected = false
            binding!!.tvDone.isSelected = false
            binding!!.tvBehind.isSelected = false
            binding!!.tvHold.isSelected = false
            binding!!.tvBeHold.setBackgroundColorz(R.color.white)
            binding!!.tvProgress.setBackgroundColorz(R.color.white)
            binding!!.tvTodo.setBackgroundColorz(R.color.white)
            binding!!.tvDone.setBackgroundColorz(R.color.white)
            binding!!.tvBehind.setBackgroundColorz(R.color.white)
            binding!!.tvHold.setBackgroundColorz(R.color.white)
            taskNotiId = ""
            page = 0
            taskStatus = null
            getTaskList(page, false)
        } else {
            cancelRefresh()
        }
    }

    override fun evictionBackSuccess() {
        val msg = BvOfficeApplication.getInstance().getString(R.string.thu_hoi_success)
        toast(msg)
        // After a thu hoi succeeds, the list restarts at page 0 with the dialog; returnBackSuccess
        // does the same after a tra lai.
        page = 0
        getTaskList(page, true)
    }

    override fun returnBackSuccess() {
        val msg = BvOfficeApplication.getInstance().getString(R.string.tra_lai_success)
        toast(msg)
        page = 0
        getTaskList(page, true)
    }

    override fun returnEvictionBackFailed(msg: String) {
        toast(msg)
    }

    override fun getGroupTaskAssigneeCountSuccess(groupTaskCountResponse: GroupTaskCountResponse?) {
        // Stores the counts for the tab checks, then redraws the labels and chart. A null response
        // throws at the !!.
        this.groupTaskCountResponse = groupTaskCountResponse!!
        updatePieChart(groupTaskCountResponse)
    }

    private fun updatePieChart(groupTaskCountResponse: GroupTaskCountResponse?) {
        // Each label reads "text(count)". When all six counts are 0 or less, the placeholder is
        // drawn; otherwise count_all is passed as the divisor. Example: to do 1, processing 1,
        // done 2, the rest 0, and count_all 4 give slices of 25, 25 and 50.
        try {
            val countDangThucHien = groupTaskCountResponse!!.count_processing_task
            val tvDangThucHienTaskText = "${BvOfficeApplication.getInstance().getString(R.string.dang_thuc_hien)}($countDangThucHien)"

            val countChuaThucHien = groupTaskCountResponse.count_to_do_task
            val tvChuaThucHienTaskText = "${BvOfficeApplication.getInstance().getString(R.string.chua_thuc_hien)}($countChuaThucHien)"

            val countDaHoanThanh = groupTaskCountResponse.count_done_task
            val tvDaHoanThanhTaskText = "${BvOfficeApplication.getInstance().getString(R.string.da_hoan_thanh)}($countDaHoanThanh)"

            val countTreo = groupTaskCountResponse.count_hold_task
            val tvCoVanDeKhoKhanText = "${BvOfficeApplication.getInstance().getString(R.string.co_van_de_kho_khan)}($countTreo)"

            val countChamTienDo = groupTaskCountResponse.count_behind_schedule_task
            val tvChamTinDoTaskText = "${BvOfficeApplication.getInstance().getString(R.string.cham_tien_do)}($countChamTienDo)"

            val countDangTreo = groupTaskCountResponse.count_suspend_task
            val tvDangTreoText = "${BvOfficeApplication.getInstance().getString(R.string.viec_dang_treo)}($countDangTreo)"

            with(binding!!) {
                tvProgress.text = tvDangThucHienTaskText
                tvTodo.text = tvChuaThucHienTaskText
                tvDone.text = tvDaHoanThanhTaskText
                tvHold.text = tvCoVanDeKhoKhanText
                tvBehind.text = tvChamTinDoTaskText
                tvBeHold.text = tvDangTreoText
                if (countDangThucHien <= 0 && countChuaThucHien <= 0 && countDaHoanThanh <= 0 &&
                        countTreo <= 0 && countChamTienDo <= 0 && countDangTreo <= 0) {
                    setData(chart, -1)
                } else {
                    setData(chart, countChuaThucHien, countDangThucHien, countDaHoanThanh, countTreo,
                            countChamTienDo, countDangTreo, groupTaskCountResponse.count_all)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getListTaskSuccess(taskList: List<TaskBv>, taskSection: TaskSection?) {
        // Flat mode fills TaskAdapter. Department mode writes into the section that requested the
        // load, which must be non-null: page 0 replaces its tasks and later pages append. The
        // whole sectioned adapter is then refreshed.
        if (!isDisplayGroupTaskDepartment) {
            fillDataWithListNomart(taskList)
        } else {
            logger.error("getListTaskSuccess - isDisplayGroupTaskDepartment: page : $page")
            if (page == 0) {
                taskSection!!.taskList = taskList.toMutableList()
            } else {
                taskSection!!.taskList.addAll(taskList.toMutableList())
            }
            this.sectionedAdapter.notifyDataSetChanged()
        }
    }

    override fun getTaskDepartmentCountSuccess(listDepartmentGroup: List<DepartmentGroup>) {
        // Groups entries by departmentName, with a null name becoming an empty string.
        // mutableMapOf keeps insertion order. Each name gets one TaskSection built from its first
        // entry, with no tasks yet. Example: entries A, B, A give sections A and B. Tasks load
        // when a section is expanded.
        with(binding!!) {
            noItemTaskSend.setVisibility(listDepartmentGroup.isEmpty())
            rcvTaskSend.setVisibility(listDepartmentGroup.isNotEmpty())
            loadMore.hide()
            cancelRefresh()
        }

        val listSections = mutableMapOf<String, MutableList<DepartmentGroup>>()
        listDepartmentGroup.forEach {
            val departmentName = it.departmentName ?: ""
            listSections.getOrPut(departmentName) { mutableListOf() }.add(it)
        }
        sectionedAdapter.removeAllSections()
        listSections.forEach {
            sectionedAdapter.addSection(TaskSection(taskType, it.value.first(), mutableListOf(), this@TaskStorageFragment))
        }
        binding!!.rcvTaskSend.adapter = sectionedAdapter
    }

    override fun boLuuTruTaskSuccess() {
        // Posts EventReloadCountTask, reloads this list, then posts EventReloadTaskRemoveLuuTru,
        // which this class has no subscriber for.
        val msg = getString(R.string.msg_bo_luu_tru_thanh_cong)
        toast(msg)
        postNormal(EventReloadCountTask())
        reloadTask(false)
        postNormal(EventReloadTaskRemoveLuuTru())
    }

    override fun boLuuTruTaskFailue(msgError: String) {
        logger.error("Lỗi: $msgError")
        val msg = getString(R.string.msg_bo_luu_tru_that_bai)
        toast(msg)
    }

    private fun fillDataWithListNomart(taskList: List<TaskBv>?) {
        // Page 0 empties the adapter's old list, sets the new one and repaints the panels from the
        // last stored personalTasks; unlike getListTaskSuccess it does not touch the chart. Later
        // pages hide the footer and append.
        if (page == 0) {
            taskAdapter.taskList.clear()
            taskAdapter.taskList = taskList!!.toMutableList()
            with(binding!!) {
                noItemTaskSend.setVisibility(taskList.isEmpty())
                rcvTaskSend.setVisibility(taskList.isNotEmpty())
            }
            // fill all dash board
            this.personalTasks?.let {
                getQuantityByAssignee(it)
            }
        } else {
            binding!!.loadMore.hide()
            taskAdapter.addTaskInLoadMore(taskList)
        }
        cancelRefresh()
        loading = !(taskList == null || taskList.isEmpty())
    }

    override fun getBindingVariable(): Int {
        return BR.taskStorageModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_task_storage
    }

    /* Handle click section*/

    override fun onClickIconExpandView(taskSection: TaskSection, calledDataFirst: Boolean) {
        // Flips the section's expanded flag and refreshes its header and footer. Collapsing
        // notifies the removal of the item count read before the flip; expanding notifies that
        // every item changed.
        val adapterForSection = sectionedAdapter.getAdapterForSection(taskSection)
        logger.debug("===> calledDataFirst: $calledDataFirst")
        val expanded = taskSection.expanded
        logger.debug("===> expanded1: $expanded")
        val contentItemsTotal = taskSection.contentItemsTotal
        logger.debug("===> taskSection(departmentName): " + taskSection.departmentGroup.departmentName)
        taskSection.expanded = !expanded
        logger.debug("===> expanded2: ${taskSection.expanded}")
        adapterForSection.notifyHeaderChanged()
        if (expanded) {
            adapterForSection.notifyItemRangeRemoved(0, contentItemsTotal)
        } else {
            adapterForSection.notifyAllItemsChanged()
        }
        adapterForSection.notifyFooterChanged()

        // On the first expansion, page is reset and this section's department id is written into
        // listIdDonViThucHienStringS, which also stays in effect for later searches. The section's
        // tasks are then loaded.
        if (!calledDataFirst) {
            logger.error("===> Search danh sach cong viec")
            page = 0
            logger.error("===> departmentId for search : " + taskSection.departmentGroup.departmentId)
            listIdDonViThucHienStringS = taskSection.departmentGroup.departmentId
            searchListTaskOfSectionDepartment(taskSection)
        }
    }

    override fun onClickLoadMore(taskSection: TaskSection, pageNext: Int) {
        logger.error("===> onClickLoadMore: taskSection - " + taskSection.departmentGroup.departmentName + ", pageNext : " + pageNext)
        // Overwrites the shared page field with the section's next page; getListTaskSuccess reads
        // it to append instead of replace.
        page = pageNext
        searchListTaskOfSectionDepartment(taskSection)
    }

    override fun onItemLongClickListener(taskSection: TaskSection, itemAdapterPosition: Int) {
        // Converts the adapter position into the index inside this section's task list.
        val position = sectionedAdapter.getPositionInSection(itemAdapterPosition)
        taskBV = taskSection.taskList[position]
        if (getTaskStatus(taskBV!!) == "DONE" && isChildTask(taskBV!!)) {
            return
        }
        showBottomDialog()
    }

    override fun onClickIconChat(taskSection: TaskSection, itemAdapterPosition: Int) {
        val position = sectionedAdapter.getPositionInSection(itemAdapterPosition)
        taskBV = taskSection.taskList[position]
        getListGroupChat(null, "TASK", taskBV!!.id.toString())
    }

    override fun onItemClickListener(taskSection: TaskSection, itemAdapterPosition: Int) {
        // Works like the flat tap handler, but always sends isGroupTask true. requireArguments
        // throws if the fragment has no arguments.
        val position = sectionedAdapter.getPositionInSection(itemAdapterPosition)
        taskBV = taskSection.taskList[position]
        requireArguments().putBoolean("IS_SHOW_UPDATE_PROGRESS", false)
        requireArguments().putString("TASK", gson.toJson(taskBV))
        val canViewDetail =
                if (taskType == "ASSIGNED_TASK") isCanViewDetail(taskBV!!) else true
        requireArguments().putBoolean("IS_CAN_VIEW_DETAIL", canViewDetail)
        if (isChildTask(taskBV!!)) {
            requireArguments().putString("CHILD_TASK_BV", gson.toJson(taskBV))
        } else {
            requireArguments().putString("CHILD_TASK_BV", "")
        }
        requireArguments().putBoolean("isGroupTask", true)
        requireArguments().putString("taskType", taskType)
        startActivityForResult(this, DetailTaskActivity::class.java, RequestCode.REQ_DETAIL_TASK, requireArguments())
    }

    private fun isChildTask(taskBv: TaskBv): Boolean {
        // A task with any parentId counts as a child task.
        return taskBv.parentId != null
    }

    fun isCanViewDetail(taskBv: TaskBv): Boolean {
        return taskBv.canViewDetail
    }

    /**
     * Task cần lập kế hoạch: người phối hợp được cập nhật khi chưa được giao kế hoạch,
     * người khác khi chưa lập kế hoạch. Task không cần kế hoạch: khi chưa cập nhật tiến độ.
     */
    fun isCanUpdate(taskBv: TaskBv): Boolean {
        // Example: needPlan true, a non-co-worker and planned false give true; needPlan false and
        // updateProgress true give false.
        return if (taskBv.needPlan) {
            if (!isCoworker(taskBv)) {
                !taskBv.planned
            } else {
                !taskBv.assignedPlan
            }
        } else {
            !taskBv.updateProgress
        }
    }

    fun isHasSplit(taskBv: TaskBv): Boolean {
        return taskBv.dividedUp
    }

    fun getTaskStatus(taskBv: TaskBv): String? {
        // Always returns a non-null value, TO_DO by default. A missing status or value makes the
        // !! throw, and the empty catch keeps the default.
        var status: String = "TO_DO"
        try {
            status = taskBv.status!!.value

        } catch (e: Exception) {

        }
        return status
    }

    fun isCanSplit(taskBv: TaskBv): Boolean {
        // Same rule as isCanUpdate for a non-co-worker: a planned task, or a task without a plan
        // that already updated progress, cannot be split.
        return if (taskBv.needPlan) {
            !taskBv.planned
        } else {
            !taskBv.updateProgress
        }
    }

    fun isCoworker(taskBv: TaskBv): Boolean {
        // Compares the task's co-workers with the current user's id through AppUtils.
        val userId = taskStorageViewModel.getUserId()
        return AppUtils.isCoworker(taskBv.coWorkers, userId)
    }

    private fun searchListTaskOfSectionDepartment(taskSection: TaskSection) {

        // Passing the section lets the result return to the section overload of
        // getListTaskSuccess. With a search active, every stored field is sent, and the department
        // comes from listIdDonViThucHienStringS as set on expansion. Without a search, only the
        // notification id, page, taskStatusS and the section's department id are sent.
        if (isActionSearch) {

            taskStorageViewModel.getGroupTaskList(
                taskNotiId,
                taskNameS,
                page,
                taskTypeS,
                taskStatusS,
                taskPriorityS,
                listIdDonViThucHienStringS,
                listIdDonViDauMoiStringS,
                listIdExcutorStringS,
                listIdCanBoDauMoiStringS,
                timeUpdateReportFromS?.let { formatDateSendServer(it) },
                timeUpdateReportToS?.let { formatDateSendServer(it) },
                taskSection
            )
        } else {
            taskStorageViewModel.getGroupTaskList(
                taskNotiId, null, page, null, taskStatusS, null,
                taskSection.departmentGroup.departmentId, null, null, null, null,
                null, taskSection
            )
        }
    }

    override fun onSearchTTCheckInWithText(textSearch: String) {
    }

    override fun chosenSearchTTCanDanhDanhDiemDen(haveChoice: Boolean) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logger.error("onActivityResult")
        // Acts only on an OK result from the detail screen that carries extras. The
        // EVENT_BACK_FRAG JSON is parsed into EventBackFragment, and page 0 is reloaded without
        // the dialog when it asks for a reload of this task type.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode.REQ_DETAIL_TASK
            && data != null
        ) {
            val bundle = data.extras
            if (bundle != null) {
                val eventBackFragment = gson.fromJson(
                    bundle.getString(
                        "EVENT_BACK_FRAG",
                        ""
                    ), EventBackFragment::class.java
                )
                if (eventBackFragment.isReload && eventBackFragment.taskType == taskType) {
                    reloadTask(false)
                }
            }
        }
    }

    override fun updateGroupProgressReportSuccess() {
        // Only shows a toast for the progress report result; the list is not reloaded.
        toast(getString(R.string.msg_update_process_succes))
    }

    override fun updateGroupProgressReportFailue() {
        toast(getString(R.string.msg_update_process_failure))
    }
}
