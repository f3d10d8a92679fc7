/*
 * Shows one kind of task list, chosen by the taskType argument, as either group tasks or single
 * tasks. It loads pages through TaskSendViewModel and gets the results back through
 * TaskSendNavigator callbacks. updateUI wires up the chart, the display switch, the date range and
 * the department pickers, then calls getTaskList. getTaskList picks a view-model request from
 * taskType, isGroupTask, the selected status label or dashboard panel, the dates, departmentId and
 * the quick-search fields. A result for page 0 replaces the list and a later page is appended; a
 * non-empty page sets `loading` so the next scroll-to-bottom asks for one more page. Turning the
 * switch on replaces the flat list with one TaskSection per department, each with its own paging.
 * EventBus reloads are handled only between onStart and onStop, and a long press opens an
 * OptionDialog whose actions call the view model or post EventNextFragmentTask events.
 */
package pm.baoviet.office.ui.task.send

import android.annotation.SuppressLint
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
import pm.baoviet.office.databinding.FragmentTaskSendBinding
import pm.baoviet.office.ui.dialog.bottom.OptionDialog
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.task.receive.adapter.TaskAdapter
import pm.baoviet.office.widget.CustomMultiSelect
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.ui.task.TaskActivity
import pm.baoviet.office.ui.task.tasklist.TaskListFragment
import pm.baoviet.office.utils.removeStickyEvents
import pm.baoviet.office.utils.event.EventBackFragment
import pm.baoviet.office.utils.event.EventReloadTask
import pm.baoviet.office.utils.event.EventReloadTaskFromPlan
import pm.baoviet.office.utils.event.EventReloadTaskProgress
import pm.baoviet.office.utils.event.EventReloadTaskRemoveLuuTru
import pm.baoviet.office.utils.event.firebase.EventReloadTaskFromService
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
import pm.baoviet.office.utils.formatToShowDDMMYYYYHHMM
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventUpdateTitle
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
import com.utils.ext.setBackgroundColorz
import pm.baoviet.office.data.model.DepartmentGroup
import pm.baoviet.office.utils.event.EventReloadTaskLuuTru
import android.app.Activity
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.RequestCode

/**
 * TaskSendNavigator receives view-model results, OnRefreshListener handles pull-to-refresh, and
 * TaskSection.Interactor handles clicks, expand and load-more inside department sections. The
 * search fields ending in S and isActionSearch are not declared here, so they come from
 * QuickSearchBaseFragment, and the search callbacks below write into them.
 */
class TaskSendFragment() : QuickSearchBaseFragment<FragmentTaskSendBinding, TaskSendViewModel>(),
    TaskSendNavigator,
    SwipeRefreshLayout.OnRefreshListener,
    TaskSection.Interactor {
    companion object {
        /**
         * Instance members of this class resolve the name `logger` to the private property
         * declared further down, so this companion value is reached only through the class name or
         * from outside the instance.
         */
        val logger: Logger = Logger.getLogger(TaskSendFragment::class.java)
    }

    /**
     * The adapter is built on first use, after arguments are available, because taskType is read
     * from them. It backs the flat list mode, and the service-event handler looks up tasks in it
     * by id.
     */
    private val taskAdapter: TaskAdapter by lazy { TaskAdapter(taskType) }

    /**
     * updateUI assigns this before setUpForSwitchShow runs, because setupRcv and
     * setUpListSelectHeader both attach this same manager to rcvTaskSend; calling either one
     * before updateUI would throw an uninitialized-property error.
     */
    lateinit var manager: LinearLayoutManager

    // =============================================================================================
    private var page = 0

    /**
     * Mirrors switchTaskDisplay. When true, scroll-based loadMore is blocked, group-task requests
     * ask for department counts, and list results are routed into TaskSection objects instead of
     * taskAdapter.
     */
    private var isDisplayGroupTaskDepartment: Boolean = false

    /**
     * Starts false, so the first onItemSelected callback after the spinner is set up only sets it
     * to true and loads nothing. Every later selection then filters by the chosen department
     * value.
     */
    private var isFilter = false;

    /**
     * Acts as the "another page may exist" flag. A success sets it to true only when the returned
     * page is non-empty. loadMore clears it before requesting, so only one next-page request is
     * pending at a time.
     */
    private var loading: Boolean = false

    //region member variables
    private var taskBV: TaskBv? = null

    /**
     * Kept as a field so that the service-event handler can dismiss the dialog after it reloads
     * the list.
     */
    private var optionDialog: OptionDialog? = null

    /**
     * Falls back to "ASSIGN_TASK" when the argument is absent or null. The code elsewhere compares
     * against "ASSIGNED_TASK" and "ASSIGNEE_TASK", so with this default every taskType check takes
     * its else branch.
     */
    private val taskType: String by lazy {
        arguments?.getString("taskType", "ASSIGN_TASK")?:"ASSIGN_TASK"
    }

    /**
     * Defaults to true when the argument is missing. It decides between group-task and single-task
     * requests, the dialog flags, the chart percentages and which count source the status filters
     * use.
     */
    private val isGroupTask: Boolean by lazy { arguments?.getBoolean("isGroupTask", true)?:true }

    private val taskSendViewModel : TaskSendViewModel by viewModel()

    /**
     * In group mode, getTaskList sets this from the selected status label: 1 to-do, 2 progress, 3
     * done, 4 hold, 5 behind, 6 be-hold, or null when no label is selected. Outside search mode
     * the number is then sent as a string.
     */
    private var taskStatus: Int? = null

    private val gson: Gson by inject()

    private var listTaskStatusQuantity: List<TaskStatusQuantity>? = null

    /**
     * Starts at all zero counts, so a status filter tapped before the first count response shows
     * the empty view rather than sending a request. getGroupTaskAssigneeCountSuccess replaces it
     * with the server counts.
     */
    private var groupTaskCountResponse: GroupTaskCountResponse = GroupTaskCountResponse(0, 0, 0, 0, 0, 0, 0, 0)

    /**
     * Dashboard panel entries from the last page-0 list result. The taskTwo and taskThree panel
     * handlers read their quantity by key before they load anything.
     */
    private var personalTasks: List<PanelDashBoard>? = null

    /**
     * Starts at 0. It becomes the id of the picked multiBan item, -1 when the selection is
     * cleared, or the spinner value. It is sent with single-task and assigned-task requests and
     * restores the spinner position.
     */
    private var departmentId: Int = 0

    /**
     * The initializer is passed as a function value, so the adapter is created only on first
     * access. It holds one TaskSection per department while the grouped display is on.
     */
    private val sectionedAdapter: SectionedRecyclerViewAdapter by lazy(TaskSendFragmentSectionedAdapterClosure2)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { KeyboardUtils.hideKeyBoardWhenClickOutSideText(view, it) }
    }

    /**
     * Read from the IS_SET_PLAN intent extra. When it is true, the first load requested in
     * updateUI runs without the progress dialog.
     */
    var isSetPlan = false

    /**
     * Set from the TASK_NOTI_ID intent extra and sent with every group-task list or count request.
     * processTaskShowAll clears it, so later loads are no longer limited by it.
     */
    private var taskNotiId: String = ""

    private var actionTypeNoti = ""

    override

    /**
     * Returns the Koin-provided instance, so the base fragment and this class work with one shared
     * view model and navigator.
     */
    fun getViewModel(): TaskSendViewModel {
        return taskSendViewModel
    }

    /**
     * Gives the same instance as getViewModel. The JvmName annotation only sets the JVM method
     * name; Kotlin callers here still use getTaskSendViewModel().
     */
    @JvmName("getTaskSendViewModelOf")
    private fun getTaskSendViewModel(): TaskSendViewModel = taskSendViewModel

    override fun initListenerSearchNavigator() {
        // Relies on the base class having inflated the binding before it calls this; the search
        // view then reports its searches to onSearchWith.
        binding!!.quickSearchView.setNavigatorListener(this)
    }

    @SuppressLint("CheckResult")
    override fun updateUI(savedInstanceState: Bundle?) {
        super.updateUI(savedInstanceState)
        // The navigator must be set before any request below, or the view-model callbacks would
        // have nowhere to go.
        taskSendViewModel.setNavigator(this)
        setQuickViewSearch(binding!!.quickSearchView)
        // Must come before setUpForSwitchShow, which attaches this manager through setupRcv and
        // also starts the first page-0 request.
        manager = LinearLayoutManager(context)

        // Extras that are missing leave the defaults in place: isSetPlan false and empty
        // notification strings.
        activity?.intent?.apply {
            this.extras?.apply {
                isSetPlan = this.getBoolean("IS_SET_PLAN", false)
            }
            this.getStringExtra("TASK_NOTI_ID")?.let {
                taskNotiId = it
            }
            this.getStringExtra("TYPE_ACTION_NOTI")?.let {
                actionTypeNoti = it
            }
        }

        // Draws the grey placeholder chart at once, so the chart area is not blank before any
        // counts arrive.
        setPieChart(binding!!.chart)
        setUpForSwitchShow()

        // Attaches the refresh listener and then the date chooser listeners. Date changes reload
        // both the departments and page 0.
        setSwipeLayout().also { setInitRangeDate() }

        // multiBan is set to single choice without check marks; onSelectSingleItem below handles
        // each pick or clear.
        binding!!.multiBan.setIsCheckSelectable(false)

        binding!!.multiBan.setMultiSelected(false)

        // Group mode asks for status counts without a dialog and shows the task-name field. Single
        // mode shows the department spinner and loads departments for the current date range; the
        // answer comes to getListDepartmentSuccess.
        if(isGroupTask) {
            taskSendViewModel.getGroupTaskAssigneeCount(false)
            binding!!.edtTaskName.show()
            binding!!.spinnerBan.hide()
        } else {
            binding!!.edtTaskName.hide()
            binding!!.spinnerBan.show()
            // Load the departments for the initial date range
            taskSendViewModel.getDepartment(taskType, binding!!.dateStart.getDateTime(), binding!!.dateEnd.getDateTime())
        }

        // multiBan gets "TYPE_DEPART" only for ASSIGNEE_TASK and "FILTER_BY_DEPART" for any other
        // task type, including the "ASSIGN_TASK" default.
        when(taskType) {
            "ASSIGNEE_TASK" -> {
                binding!!.multiBan.setDepartmentType("TYPE_DEPART")

            }
            else -> {
                binding!!.multiBan.setDepartmentType("FILTER_BY_DEPART")
            }

        }

        // Each pick resets paging to page 0. A null item means the selection was cleared:
        // departmentId becomes -1 and the label goes back to the hint for the task type. The list
        // then reloads without a dialog.
        binding!!.multiBan.setOnSelectItemListener(object : CustomMultiSelect.OnSelectItemListener{
            override fun onSelectSingleItem(multiItem: MultiItem?) {
                page = 0
                if (multiItem != null) {
                    departmentId = multiItem.id
                } else {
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

        // The first load is posted, so it runs after updateUI has returned. Dialog rule:
        // ASSIGNED_TASK and non-DIRECTOR roles show it unless isSetPlan is true, and DIRECTOR
        // never does. For example, DIRECTOR with isSetPlan false loads page 0 with no dialog.
        if(isConnectedInternet()) {
            Handler().post {
            if(taskType == "ASSIGNED_TASK") {
                getTaskList(page, !isSetPlan)
            } else {
                if(taskSendViewModel.userRole == "DIRECTOR") {
                    getTaskList(page, false)
                }else {
                    getTaskList(page, !isSetPlan)
                }

            }
            }

        } else {
            // When offline no request is sent: a toast appears and the empty view replaces the
            // list.
            toast(getString(R.string.no_internet_connection))
            binding!!.noItemTaskSend.show()
            binding!!.rcvTaskSend.hide()
        }

        // ASSIGNED_TASK hides the pie chart, shows lnDanhSach and labels multiBan with giao_boi.
        // Other types hide lnDanhSach and label multiBan with don_vi.
        if (taskType == "ASSIGNED_TASK"){
            binding!!.multiBan.setTvMulti(getString(R.string.giao_boi))
            binding!!.rlChart.hide()
            binding!!.lnDanhSach.show()
        } else {
            binding!!.lnDanhSach.hide()
            binding!!.multiBan.setTvMulti(getString(R.string.don_vi))
        }
    }

    private fun setUpForSwitchShow() {
        // The switch is set to unchecked before its listener is attached, so this line triggers no
        // callback. The flat list is then set up directly.
        getBinding()!!.switchTaskDisplay.isChecked = false
        showListTaskNotGroup()
        getBinding()!!.switchTaskDisplay.setOnCheckedChangeListener { button, b ->
            taskBV = null
            if(b) {
                isDisplayGroupTaskDepartment = true
                showListTaskWithGroupDepartment()
            } else {
                isDisplayGroupTaskDepartment = false
                showListTaskNotGroup()
            }
        }
    }

    /**
     * Switches rcvTaskSend to the sectioned adapter and reloads page 0. For group tasks that are
     * not ASSIGNED_TASK, getTaskList then asks for department counts, which
     * getTaskDepartmentCountSuccess turns into sections.
     */
    private fun showListTaskWithGroupDepartment() {
        setUpListSelectHeader()
        page =  0
        getTaskList(page, true)
    }

    /**
     * Puts taskAdapter back on rcvTaskSend and reloads page 0 with a dialog. Results then reach
     * fillDataWithListNomart or the four-argument getListTaskSuccess.
     */
    private fun showListTaskNotGroup() {
        setupRcv()
        page =  0
        getTaskList(page, true)
    }

    private fun setUpListSelectHeader() {
        // Reuses the one manager field; the flat setup attaches this same object in setupRcv.
        getBinding()!!.rcvTaskSend.layoutManager = manager
        getBinding()!!.rcvTaskSend.setHasFixedSize(true)
        getBinding()!!.rcvTaskSend.adapter = sectionedAdapter
    }

    override fun onStart() {
        super.onStart()
        // Registering here also delivers any pending sticky events, so reload requests posted
        // while this fragment was stopped are handled on return.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // The refresh spinner is stopped before unregistering, so it does not keep spinning while
        // the fragment is stopped.
        cancelRefresh()
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(sticky = true)
    fun onEventReloadTask(eventReloadTask: EventReloadTask) {
        logger.error("onEventReloadTask send")
        if(taskType == eventReloadTask?.typeReload) {
            reloadTask(eventReloadTask.isShowDialog)
        }
    }

    @Subscribe(sticky = true)
    fun onEventReloadTask(eventReloadTask: EventReloadTaskProgress) {
        // The event is removed first, so the next onStart does not deliver it again. It then
        // reloads page 0 without a dialog, whatever the task type.
        removeStickyEvents(eventReloadTask)
        reloadTask(false)
    }

    @Subscribe
    fun reloadTask(eventBackFragment: EventBackFragment) {
        if(taskType == eventBackFragment.taskType) {
            reloadTask(eventBackFragment.isShowFromDialog)
        }
    }

    @Subscribe
    fun onReloadListTaskWhenRemoveLuuTruTask(eventLuuTru: EventReloadTaskRemoveLuuTru) {
        reloadTask(false)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventReloadTask(eventReloadTaskFromService: EventReloadTaskFromService) {
        logger.error("eventReloadTaskFromService")
        removeStickyEvents(eventReloadTaskFromService)
        if(taskType == eventReloadTaskFromService.typeReload) {
            logger.error("eventReloadTaskFromService ${taskType}")
            val payloadData = eventReloadTaskFromService.payloadData
            var showDialog = eventReloadTaskFromService.isShowDialog
            if(activity is TaskActivity) {
                val fragment = activity?.supportFragmentManager?.findFragmentById(R.id.container_task)
                showDialog = fragment is TaskListFragment
            }
            when(payloadData.action) {
                "update_progress" -> {
                    // For update_progress, payloadData.taskBv and its id must be non-null, or this
                    // throws. If the loaded copy already has updateProgress set and evaluated
                    // unset, nothing reloads; for example updateProgress true and evaluated false
                    // skips the reload. Any other state, or a task not in the adapter, reloads.
                    val task = taskAdapter.getTaskById(payloadData.taskBv!!.id!!.toInt())
                    if(task != null) {
                        if (!task.updateProgress) {
                            reloadTask(showDialog)
                        } else {
                            if(task.evaluated) {
                                reloadTask(showDialog)
                            }
                        }
                    } else {
                        reloadTask(showDialog)
                    }
                }
                else -> {
                    reloadTask(showDialog)
                }
            }
            // After a matching event the open option dialog is closed, so its actions no longer
            // use the task as it was before the reload. Dismissing with state loss avoids the
            // exception thrown when the state is already saved.
            optionDialog?.dismissAllowingStateLoss()
        }
    }

    @Subscribe
    fun onEventReloadTaskFromPlan(eventReloadTaskFromPlan: EventReloadTaskFromPlan) {
        logger.error("onEventReloadTaskFromPlan ${eventReloadTaskFromPlan.typeReload}")
        if(eventReloadTaskFromPlan.typeReload == taskType) {
            reloadTask(false)
        }
    }

    private fun setInitRangeDate() {
        // The two choosers limit each other: a start date sets the end chooser's minimum and an
        // end date sets the start chooser's maximum. Both pass month minus one; for example day 5,
        // month 3 becomes (year, 2, 5). Every change reloads departments and page 0.
        getBinding()!!.dateStart.setIsShowUnselectedDate(true)
        getBinding()!!.dateStart.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            override fun onChooseDate(day: Int, month: Int, year: Int) {
                filterDepartmentByDate()
                getBinding()!!.dateEnd.setMinDate(year, month - 1, day)
                getTaskListWhenChooseDate()
            }

            override fun onDateClick() {
            }
        })
        getBinding()!!.dateStart.setOnUnselectedDateListener(object : DateChooser.OnUnselectedDateListener {
            // Clearing the start date removes the end chooser's lower bound and its own text, then
            // reloads with the start date no longer set.
            override fun onUnselectedDate() {
                getBinding()!!.dateEnd.clearMinDate()
                getBinding()!!.dateStart.clearTextInChooseDate()
                getTaskListWhenChooseDate()
                filterDepartmentByDate()
            }
        })

        getBinding()!!.dateEnd.setIsShowUnselectedDate(true)
        getBinding()!!.dateEnd.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            override fun onChooseDate(day: Int, month: Int, year: Int) {
                filterDepartmentByDate()
                getBinding()!!.dateStart.setMaxDate(year, month -1, day)
                getTaskListWhenChooseDate()
            }

            override fun onDateClick() {
            }
        })
        getBinding()!!.dateEnd.setOnUnselectedDateListener(object : DateChooser.OnUnselectedDateListener {
            // Clearing the end date removes the start chooser's upper bound. Here departments are
            // requested before tasks, the reverse of the start chooser's clear handler.
            override fun onUnselectedDate() {
                getBinding()!!.dateStart.clearMaxDate()
                getBinding()!!.dateEnd.clearTextInChooseDate()
                filterDepartmentByDate()
                getTaskListWhenChooseDate()
            }
        })
    }

    override fun getListDepartmentSuccess(listDepartmentBv: List<DepartmentBv>?) {
        // Builds two parallel arrays. Index 0 is the hint entry with value "-1"; each department
        // adds its name, else fullName, else an empty label, plus its id. For example [{id 7, name
        // "A"}] gives labels [hint, "A"] and values ["-1", "7"]. A null list throws.
        val stringList = arrayListOf<String>()
        stringList.add(0, BvOfficeApplication.instance.getString(
            if(taskType == "ASSIGNEE_TASK") R.string.don_vi else R.string.giao_boi
        ))
        val valueList = arrayListOf<String>()
        valueList.add(0, "-1")
        listDepartmentBv!!.forEach {
            stringList.add(it.name ?: (it.fullName ?: ""))
            valueList.add(it.id.toString())
        }
        getBinding()!!.spinnerBan.setupSpinner(stringList.toTypedArray(), valueList.toTypedArray(), false, object : CustomSpinner.OnItemSelectedListener {
            override fun onItemSelected(position: Int, name: String, value: String) {
                // The value is parsed with toInt, so the "-1" hint entry filters with departmentId
                // -1, which the multiBan clear handler also uses.
                if(isFilter) {
                    filterByDepartment(value.toInt())
                } else {
                    isFilter = true
                }
            }
        })
        // Restores the previous selection after the spinner is rebuilt for a new date range; the
        // initial departmentId of 0 matches none of the built values.
        getBinding()!!.spinnerBan.setPositionByValue(departmentId.toString())
    }

    private fun filterDepartmentByDate() {
        // Uses the same two chooser dates as the task requests, so the department list matches the
        // tasks on screen.
        getTaskSendViewModel().getDepartment(taskType, getBinding()!!.dateStart.dateTime, getBinding()!!.dateEnd.dateTime)
    }

    private fun filterByDepartment(departmentId: Int) {
        // The parameter has the same name as the field, so `this.` is needed to store it. Paging
        // then restarts at page 0 with a dialog.
        this.departmentId = departmentId
        page = 0
        getTaskList(page, true)
    }

    /**
     * This private property is what unqualified `logger` means inside the class; the companion
     * value has the same type and class tag.
     */
    private val logger = Logger.getLogger(TaskSendFragment::class.java)

    private fun setupRcv() {
        // The adapter is told whether it shows group tasks before it is attached.
        taskAdapter.setIsGroupTask(isGroupTask)

        // Nested scrolling is turned off here, and paging is driven by the NestedScrollView
        // listener below rather than by the RecyclerView itself.
        binding!!.rcvTaskSend.apply {
            setHasFixedSize(true)
            layoutManager = manager
            adapter = taskAdapter
            isNestedScrollingEnabled = false
            isFocusable = false
        }

        // The click writes into this fragment's own arguments bundle and passes that bundle to
        // DetailTaskActivity, so the keys stay there between clicks. CHILD_TASK_BV is set to ""
        // for a root task so it replaces the previous child value.
        taskAdapter.onItemClick = object : OnItemClick, TaskAdapter.OnTaskClickListener {
            override fun onItemClickListener(view: View, pos: Int) {
                taskBV = taskAdapter.getTask(pos)
                arguments!!.apply {
                    putBoolean("IS_SHOW_UPDATE_PROGRESS", false)
                    putString("TASK", gson.toJson(taskBV!!))
                    // Only ASSIGNED_TASK honours the task's canViewDetail flag; every other task
                    // type opens the detail screen as viewable.
                    putBoolean("IS_CAN_VIEW_DETAIL", if (taskType == "ASSIGNED_TASK") isCanViewDetail(taskBV!!) else true)
                    if (isChildTask(taskBV!!)) {
                        putString("CHILD_TASK_BV", gson.toJson(taskBV!!))
                    } else {
                        putString("CHILD_TASK_BV", "")
                    }
                    putBoolean("isGroupTask", isGroupTask)
                    putString("taskType", taskType)

                    // Started for a result with REQ_DETAIL_TASK; onActivityResult decides whether
                    // to reload when the screen closes.
                    startActivityForResult(DetailTaskActivity::class.java, RequestCode.REQ_DETAIL_TASK, this)
                }
            }

            override fun onItemLongClickListener(view: View, pos: Int) {
                taskBV = taskAdapter.getTask(pos)
                // Finished child tasks get no action menu
                if (getTaskStatus(taskBV!!) == "DONE" && isChildTask(taskBV!!)) {
                    return
                }
                showBottomDialog()
            }


        }
        // Looks up existing chat groups for the tapped task; onGetListGroupChatSuccess then opens
        // the chat or creates a new group.
        taskAdapter.onChatClick = object : TaskAdapter.OnClickChatListener {
            override fun onClickIconChat(view: View, pos: Int) {
                taskBV = taskAdapter.getTask(pos)
                getListGroupChat(null, "TASK", taskBV!!.id.toString())
            }
        }

        binding!!.nestScrollView.setOnScrollChangeListener(object : NestScrollListener() {
            override fun onLoadMore() {
                // Paging by scroll is off while the department sections are shown; sections load
                // more through onClickLoadMore instead.
                if (isConnectedInternet(this@TaskSendFragment) && !isDisplayGroupTaskDepartment) loadMore()
            }

            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                super.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
                val view: View = v.getChildAt(0)

                // The button is shown while more than 50 px of content remains below the view. For
                // example, with content 2000 and viewport 800 the limit is 1150, so scrollY 1200
                // hides it.
                if (scrollY < view.measuredHeight - v.measuredHeight - 50) {
                    EventBus.getDefault().post(EventShowHideFloatingButton(true))
                } else {
                    EventBus.getDefault().post(EventShowHideFloatingButton(false))
                }
            }
        })

    }

    private fun getListGroupChat(keySearch: String?, groupType: String?, parentId: String?) {
        // Offline taps only show a toast; no lookup is sent.
        if (isConnectedInternet(this)) {
            taskSendViewModel.onGetListGroupChat(keySearch, groupType, parentId)
        } else {
            toast(getString(R.string.txt_disconnect_network))
        }
    }

    //Neu co group chat roi -- thi moi lam tiep
    override fun onGetListGroupChatSuccess(listGroupInfo: List<GroupInfo>?) {
        // A null list counts as zero groups. Zero groups starts creating one from the task detail.
        // Exactly one group opens ChatActivity with that group. Two or more open ChatActivity with
        // only the TASK extra.
        val size = if (listGroupInfo != null) listGroupInfo.size else 0
        when (size) {
            0 -> {
                createQuickGroupChatNotExistForWork()
            }
            1 -> {
                val intentForResult = Intent(context, ChatActivity::class.java)
                intentForResult.putExtra("TASK", gson.toJson(taskBV))
                intentForResult.putExtra(
                    "KEY_CHAT_GROUP_INFO",
                    listGroupInfo!![0]
                )
                startActivity(intentForResult)
            }
            else -> {
                val intentForResult = Intent(context, ChatActivity::class.java)
                intentForResult.putExtra("TASK", gson.toJson(taskBV))
                startActivity(intentForResult)
            }
        }
    }

    //Neu ko co thoi tao group chat
    private fun createQuickGroupChatNotExistForWork() {
        // taskBV is set by the chat icon tap. A task with no id does nothing. Otherwise the chain
        // is getTaskDetail, then getGroupTaskDetailSuccess builds the group, then
        // createGroupChatSuccess opens it.
        taskBV!!.apply {
            if (id != null) {
                val taskId = id!!.toLong()
                taskSendViewModel.getTaskDetail(taskId)
            }
        }
    }

    override fun getGroupTaskDetailSuccess(groupTaskDetail: GroupTaskDetail) {

        logger.debug("Lấy thông tin chi tiết công việc thành công")

        logger.debug("GroupTaskDetail : ${Gson().toJson(groupTaskDetail)}")

        // The group copies the task's name and description. Its firstLogin field gets the task
        // detail id, its createAt gets the current time formatted for the server, and its type is
        // "TASK".
        val groupInfo = GroupInfo()

        groupInfo.name = groupTaskDetail.name

        groupInfo.content = groupTaskDetail.description

        groupInfo.firstLogin = groupTaskDetail.id

        groupInfo.chatUsers = getUserToAddGroupChat(groupTaskDetail)

        groupInfo.createAt = formatDateSendServer(Date())

        groupInfo.type = "TASK"

        logger.debug("GroupInfo : ${gson.toJson(groupInfo)}")

        taskSendViewModel.createNewGroup(groupInfo)
    }

    /*
    Lay thong tin user trong cong viec de add vao nhom chat
     */
    private fun getUserToAddGroupChat(groupTaskDetail: GroupTaskDetail): MutableList<User> {

        // Collects user ids in this order: the assigner (if its id string is non-empty and
        // non-zero once parsed), the current user (if non-zero), the executors, and the co-workers
        // only when firstTaskId is null. distinct keeps the first copy, so assigner "5", user 9
        // and executors ["9", "12"] give [5, 9, 12].
        val listUserChat = mutableListOf<User>()

        val listIdUser = mutableListOf<Int>()

        val user = User()

        groupTaskDetail.apply {

            if (assignedByUserId.isNullOrEmpty().not()) {

                // toInt throws for a non-numeric id string. When the string is empty, user.id
                // keeps the value set by the User constructor and is added only if that value is
                // non-zero.
                user.id = assignedByUserId!!.toInt()

            }
            if (user.id != 0) {

                listIdUser.add(user.id)

            }

            val userId = taskSendViewModel.userId
            if (userId != 0) {

                listIdUser.add(userId)

            }
            executors?.forEach {

                listIdUser.add(it.toInt())

            }
            if (groupTaskDetail.firstTaskId == null) {
                coWorkers?.forEach {

                    listIdUser.add(it.toInt())

                }
            }


            listIdUser.distinct().toMutableList().forEach {

                val userChat = User()

                userChat.id = it

                listUserChat.add(userChat)
            }

        }

        return listUserChat

    }

    override fun getGroupTaskDetailFailure(messageError: String) {
        // A failed detail lookup stops the group creation; the only feedback is the server message
        // in a toast.
        logger.debug("Lấy thông tin chi tiết công việc thất bại")

        toast(messageError)

    }

    override fun showError(message: String) {

       toast(message)

    }

    /*
    Neu tao thanh cong thi open group chat
    */
    override fun createGroupChatSuccess(groupInfo: GroupInfo) {
        logger.debug("Tạo nhanh group chat công việc thành công")
        // The new group is opened directly, with the same TASK extra the existing-group path uses.
        val intentForResult = Intent(context, ChatActivity::class.java)
        intentForResult.putExtra("TASK", gson.toJson(taskBV))
        intentForResult.putExtra("KEY_CHAT_GROUP_INFO", groupInfo)
        startActivity(intentForResult)
    }

    override fun createGroupChatFailure(message: String) {

        logger.debug("Tạo nhanh group chat công việc thất bại")

        toast(message)

    }

    private fun setSwipeLayout() {
        // Pull-to-refresh calls onRefresh on this fragment.
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun cancelRefresh() {
        // binding!! throws when the binding is already gone, for example if this runs after the
        // view is torn down; the catch swallows that error.
        try {
            binding!!.swipeRefreshLayout.isRefreshing = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onRefresh() {
        // The quick-search view is reset and every status filter is cleared before page 0 reloads
        // without a dialog.
        resetViewSearch()
        processTaskShowAll()
        isActionSearch = false
    }

    private fun loadMore() {
        // Runs only when the last page was non-empty. For example, if page 2 returned 10 items,
        // reaching the bottom clears the flag and requests page 3. An empty page leaves the flag
        // false and paging stops.
        if (loading) {
            loading = false

            page += 1

            binding!!.loadMore.show()

            // The scroll is posted so that it runs after the load-more spinner becomes visible,
            // keeping the spinner in view.
            binding!!.nestScrollView.post {

                binding!!.nestScrollView.fullScroll(View.FOCUS_DOWN)

            }

            getTaskList(page, false)

        }

    }

    /**
     * The taskType parameter hides the fragment property here, so taskTypeS receives the search's
     * value. The fields are stored and isActionSearch is set even when offline; only the request
     * depends on the connection.
     */
    override fun onSearchWith(typeQuickSearch: QuickSearchType?, taskType: String?, taskName: String?, taskStatus: String?,
                              taskPriority: String?, listIdDonViThucHienString: String?, listIdDonViDauMoiString: String?, listIdExcutorString: String?,
                              listIdCanBoDauMoiString: String?, timeUpdateReportFrom: String?, timeUpdateReportTo: String?) {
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
        if (isConnectedInternet(this)) {
            page = 0
            getTaskList(page, false)
        } else {
            toast(getString(R.string.no_internet_connection))
        }
    }

    private fun getTaskList(currPage: Int, isShowDialog: Boolean) {
        //Loại công việc: Việc đã giao
        if (taskType == "ASSIGNED_TASK") {
            // For ASSIGNED_TASK the dashboard panels choose the endpoint: taskTwo asks for tasks
            // near their deadline and taskThree for co-working tasks. taskOne, or no panel at all,
            // asks for assigned tasks. All three use the current department and date range.
            if (binding!!.taskTwo.isSelected) {
                // Công việc sắp tới hạn
                taskSendViewModel.getOnDeadlineTasks(
                    currPage,
                    departmentId,
                    binding!!.dateStart.getDateTime(),
                    binding!!.dateEnd.getDateTime(),
                    isShowDialog = isShowDialog
                )
            } else if (binding!!.taskThree.isSelected) {
                // Công việc phối hợp
                taskSendViewModel.getCoWorkingTasks(
                    currPage,
                    departmentId,
                    binding!!.dateStart.getDateTime(),
                    binding!!.dateEnd.getDateTime(),
                    isShowDialog = isShowDialog
                )
            } else {
                // Công việc đã giao
                taskSendViewModel.getTaskAssigned(
                    currPage,
                    departmentId,
                    isShowDialog,
                    binding!!.dateStart.getDateTime(),
                    binding!!.dateEnd.getDateTime()
                )
            }
        } else {//Loại công việc: Việc nhận được
            // The first selected label in this chain decides taskStatus. The status filter methods
            // keep at most one label selected, so the order only matters if several are selected
            // at once.
            if (isGroupTask) {
                //Việc chuỗi
                if (binding!!.tvTodo.isSelected) {
                    taskStatus = 1
                } else if (binding!!.tvProgress.isSelected) {
                    taskStatus = 2
                } else if (binding!!.tvDone.isSelected) {
                    taskStatus = 3
                } else if (binding!!.tvHold.isSelected) {
                    taskStatus = 4
                } else if (binding!!.tvBehind.isSelected) {
                    taskStatus = 5
                } else if (binding!!.tvBeHold.isSelected) {
                    taskStatus = 6
                } else {
                    taskStatus = null
                }
                if (isGroupTask) {
                    // Counts are requested together with each group list, so the labels and chart
                    // follow the same filter request, using the same dialog flag.
                    taskSendViewModel.getGroupTaskAssigneeCount(isShowDialog)
                }
                // Search mode sends every stored search field, and formatDateSendServer converts
                // the report dates. The department count request takes no page, because sections
                // page on their own.
                if (isActionSearch) {//Thực hiện tìm kiếm nâng cao
                    if (isDisplayGroupTaskDepartment) {
                        //DS chuỗi công việc phòng ban
                        taskSendViewModel.getTaskDepartmentCountList(
                            taskNotiId,
                            taskNameS,
                            taskTypeS,
                            taskStatusS,
                            taskPriorityS,
                            listIdDonViThucHienStringS,
                            listIdDonViDauMoiStringS,
                            listIdExcutorStringS,
                            listIdCanBoDauMoiStringS,
                            timeUpdateReportFromS?.formatDateSendServer(),
                            timeUpdateReportToS?.formatDateSendServer()
                        )
                    } else {
                        taskSendViewModel.getGroupTaskList(
                            taskNotiId,
                            taskNameS,
                            currPage,
                            taskTypeS,
                            taskStatusS,
                            taskPriorityS,
                            listIdDonViThucHienStringS,
                            listIdDonViDauMoiStringS,
                            listIdExcutorStringS,
                            listIdCanBoDauMoiStringS,
                            timeUpdateReportFromS?.formatDateSendServer(),
                            timeUpdateReportToS?.formatDateSendServer()
                        )
                    }
                } else {
                    // Outside search mode, taskStatusS is overwritten with the label's number; for
                    // example tvDone selected gives "3", and no label gives null. Later section
                    // loads send this value as well.
                    taskStatusS = taskStatus?.toString() ?: null
                    //DS chuỗi công việc phòng ban
                    if (isDisplayGroupTaskDepartment) {
                        taskSendViewModel.getTaskDepartmentCountList(
                            taskNotiId,
                            taskStatusSearch = taskStatusS
                        )
                    } else {
                        //DS chuỗi công việc cá nhân
                        taskSendViewModel.getGroupTaskList(
                            taskNotiId = taskNotiId,
                            page = currPage,
                            taskStatusSearch = taskStatusS
                        )
                    }
                }
            } else {
                //Việc đơn
                val typeTask: String?
                when {
                    // Single tasks send a status code string instead of a number, or null for all
                    // tasks, together with departmentId and the date range.
                    binding!!.tvTodo.isSelected -> // Cần thực hiện
                        typeTask =
                            "TO_DO"
                    binding!!.tvProgress.isSelected -> // Đang thực hiện
                        typeTask =
                            "PROCESSING"
                    binding!!.tvDone.isSelected -> // Đã hoàn thành
                        typeTask =
                            "DONE"
                    binding!!.tvHold.isSelected -> // Đang xử lý hồ sơ
                        typeTask =
                            "HOLD"
                    binding!!.tvBehind.isSelected -> // Chậm tiến độ
                        typeTask =
                            "BEHIND_SCHEDULE"
                    binding!!.tvBeHold.isSelected -> // Tạm dừng
                        typeTask =
                            "SUSPEND"

                    else -> // Tất cả công việc
                        typeTask = null
                }
                //Lấy danh sách việc nhận được
                taskSendViewModel.getTaskAssignee(
                    currPage,
                    departmentId,
                    typeTask,
                    isShowDialog,
                    binding!!.dateStart.getDateTime(),
                    binding!!.dateEnd.getDateTime()
                )
            }
        }
    }

    private fun getTaskListWhenChooseDate() {
        // Date changes restart at page 0 and always show the dialog, unlike event reloads, which
        // pass their own flag.
        page = 0
        getTaskList(page, true)
    }

    private fun reloadTask(isShowDialog: Boolean) {
        // Every reload restarts at page 0, so the list is replaced rather than appended.
        page = 0
        getTaskList(page, isShowDialog = isShowDialog)
    }

    override fun getListTaskSuccess(
        totalCount: Int,
        taskList: List<TaskBv>?,
        taskStatusQuantity: List<TaskStatusQuantity>?,
        personalTasks: List<PanelDashBoard>?
    ) {
        // Status counts and dashboard entries are stored before the page check, so the filters and
        // panels use the latest answer even when it comes from a later page.
        listTaskStatusQuantity = taskStatusQuantity
        this.personalTasks = personalTasks
        if (page == 0) {
            // Page 0 requires a non-null list. Its status counts update the labels and chart, and
            // without counts the labels show 0 and the chart shows the placeholder.
            taskAdapter.taskList = taskList!!.toMutableList()
            binding!!.noItemTaskSend.setVisibility(taskList.isEmpty())
            binding!!.rcvTaskSend.setVisibility(taskList.isNotEmpty())
            if (taskStatusQuantity != null) updatePieChart(taskStatusQuantity)
            else {
                updateTextPie()
                setData(binding!!.chart, -1)
            }
            this.personalTasks?.let { getQuantityByAssignee(it) }
        } else {
            binding!!.loadMore.hide()
            // A later page only hides the spinner and appends; the chart and panels are not
            // redrawn.
            taskAdapter.addTaskInLoadMore(taskList)
        }
        cancelRefresh()
        // A null or empty result clears the paging flag, so the next scroll to the bottom sends
        // nothing.
        loading = !taskList.isNullOrEmpty()

    }

    override fun getListTaskFailed(msg: String) {
        // The loaded rows stay on screen. The empty view and the zeroed chart appear only when the
        // adapter holds no task. `loading` is left false, so scroll paging resumes only after a
        // later success.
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
        // Expects at least four entries, in panel order. With only three, the first three panels
        // update and the index error is caught, leaving taskFour as it was.
        if (!taskQuantityList.isNullOrEmpty()) {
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

    // Builds the option dialog for the selected task: its arguments, and the listener for each menu action.
    private fun showBottomDialog() {
        optionDialog = OptionDialog()
        val bundle = Bundle().apply {
            putInt("TYPE_OPTION", 1)
        }
        when (taskType) {
            "ASSIGNED_TASK" -> {
                // The same rule applies to both branches: the task must be updatable under
                // isCanUpdate and must not already be split.
                bundle.putBoolean("IS_CAN_UPDATE", isCanUpdate(taskBV!!) && !isHasSplit(taskBV!!))
            }
            else -> {
                bundle.putBoolean("IS_CAN_UPDATE", isCanUpdate(taskBV!!) && !isHasSplit(taskBV!!))
            }
        }

        var isCanViewDetail = true
        when (taskType) {
            "ASSIGNED_TASK" -> {
                // For ASSIGNED_TASK tasks that are not DONE: a child task can be returned only if
                // it is not split, only DIRECTOR sees its split flags, and its detail shows only
                // if it can split or is split. A root task that is not done by a co-worker gets
                // IS_TRA_LAI true and IS_CAN_SPLIT from isCanSplit.
                if ((getTaskStatus(taskBV!!) != "DONE")) {
                    if (isChildTask(taskBV!!)) {
                        bundle.putBoolean("IS_TRA_LAI", !isHasSplit(taskBV!!))
                        if (taskSendViewModel.userRole == "DIRECTOR") {
                            bundle.putBoolean("IS_CAN_SPLIT", isCanSplit(taskBV!!))
                            bundle.putBoolean("IS_HAS_SPLIT", isHasSplit(taskBV!!))
                        } else {
                            bundle.putBoolean("IS_CAN_SPLIT", false)
                            bundle.putBoolean("IS_HAS_SPLIT", false)
                        }
                        isCanViewDetail = (isCanSplit(taskBV!!) || isHasSplit(taskBV!!))
                        bundle.putBoolean("IS_CHILD_TASK", true)
                    } else {
                        // For example, a root PROCESSING task with needPlan false and
                        // updateProgress false, held by a non-co-worker, gives IS_TRA_LAI true and
                        // IS_CAN_SPLIT true; for a co-worker the same task gives IS_TRA_LAI true
                        // and IS_CAN_SPLIT false.
                        bundle.putBoolean("IS_TRA_LAI", if (isCoworker(taskBV!!)) isCanSplit(taskBV!!) else true)
                        bundle.putBoolean("IS_CAN_SPLIT", if (isCoworker(taskBV!!)) false else isCanSplit(taskBV!!))
                        bundle.putBoolean("IS_HAS_SPLIT", isHasSplit(taskBV!!))
                    }
                    bundle.putBoolean("IS_TRADE_TASK", true)
                    // SUSPEND overrides the returns decided above, for both child and root tasks.
                    if (getTaskStatus(taskBV!!) == "SUSPEND")
                        bundle.putBoolean("IS_TRA_LAI", false)
                } else {
                    bundle.putBoolean("IS_CAN_SPLIT", false)
                    bundle.putBoolean("IS_HAS_SPLIT", isHasSplit(taskBV!!))
                    bundle.putBoolean("IS_TRADE_TASK", false)
                }
                // When canViewDetail is false the dialog is not shown at all, whatever flags were
                // set.
                if (!taskBV!!.canViewDetail) {
                    isCanViewDetail = false
                }
            }
            "ASSIGNEE_TASK" -> {
                // ASSIGNEE_TASK never offers split or trade here; returning is allowed unless the
                // task is SUSPEND.
                bundle.putBoolean("IS_CAN_SPLIT", false)
                bundle.putBoolean("IS_HAS_SPLIT", isHasSplit(taskBV!!))
                bundle.putBoolean("IS_TRADE_TASK", false)
                bundle.putBoolean("IS_TRA_LAI", getTaskStatus(taskBV!!) != "SUSPEND")
            }
        }

        // Group Task
        if (isGroupTask) {
            // This block runs after the type-specific one, so in group mode its values replace
            // those above; for example IS_TRA_LAI ends up false and IS_CAN_SPLIT true.
            bundle.putBoolean("IS_CAN_SPLIT", true)
            bundle.putBoolean("isGroupTask", true)
            bundle.putBoolean("IS_SHOW_UPDATE_PROGRESS", true)
            bundle.putBoolean("IS_SHOW_VIEW_PROGRESS_HISTORY", true)
            bundle.putBoolean("HAVE_LUU_TRU", true)
            bundle.putBoolean("IS_SHOW_CANCEL", true)

            bundle.putBoolean("IS_TRA_LAI", false)

            bundle.putString("TASK_NAME", taskBV!!.name)
            // When the finish date formats to an empty string, only the start appears; otherwise
            // the two are joined as "start - end".
            val strStartDate = formatToShowDDMMYYYYHHMM(taskBV!!.startDate)
            val strEndDate = formatToShowDDMMYYYYHHMM(taskBV!!.finishDate)
            bundle.putString(
                "TASK_DATE_TIME",
                if (strEndDate.isNotEmpty()) "${strStartDate} - ${strEndDate}" else strStartDate
            )
        }
        //end group task

        bundle.putString("taskType", taskType)

        optionDialog?.arguments = bundle

        optionDialog?.apply {
            // show() commits the fragment transaction asynchronously, so the listener set just
            // after is already in place when the user taps an action. When isCanViewDetail is
            // false the dialog gets a listener but is never shown.
            if (isCanViewDetail) this.show(this@TaskSendFragment.childFragmentManager, "OPTION_SEND_DIALOG");
        }

        optionDialog?.setOnOptionListener(object : OptionDialog.OnOptionListener {
            override fun onViewProgressHistory() {
                // The title event is posted before the navigation event; the subscribing host
                // swaps in ProgressHistoryFragment for this task id.
                EventBus.getDefault().post(EventUpdateTitle(getString(R.string.history_report), false))

                val bundle = Bundle().apply {
                    putString("taskId", taskBV!!.id.toString())
                }

                EventBus.getDefault().post(
                    EventNextFragmentTask(
                        ProgressHistoryFragment::class.java,
                        bundle,
                        true
                    )
                )

            }

            override fun onRejectTask() {
                TODO("not implemented")
            }

            override fun onUpdateProgress() {
                // Reuses this fragment's arguments bundle, so keys written by the last item click,
                // such as CHILD_TASK_BV and IS_CAN_VIEW_DETAIL, go to DetailTaskActivity too, now
                // with IS_SHOW_UPDATE_PROGRESS set to true.
                val bundle = arguments!!
                bundle.apply {
                    putString("TASK", gson.toJson(taskBV!!))
                    putBoolean("IS_SHOW_UPDATE_PROGRESS", true)
                }
                this@TaskSendFragment.startActivityForResult(DetailTaskActivity::class.java, RequestCode.REQ_DETAIL_TASK, bundle)
            }

            override fun onSplitClick() {
                // Two title events are posted, chia_nho_cv and then split_task, before the
                // navigation event. Group tasks open SplitGroupFragment and single tasks open
                // SplitFragment, with the same bundle.
                EventBus.getDefault().post(EventUpdateTitle(getString(R.string.chia_nho_cv), true))
                val bundle = Bundle().apply {
                    putString("taskId", taskBV!!.id.toString())
                    putString("TASK", gson.toJson(taskBV!!))
                    putString("taskType", taskType)
                    putBoolean("isGroupTask", isGroupTask)
                }

                EventBus.getDefault().post(EventUpdateTitle(getString(R.string.split_task), false))

                if (isGroupTask) {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            SplitGroupFragment::class.java, bundle, true
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            SplitFragment::class.java, bundle, true
                        )
                    )
                }
            }

            override fun onUpdateProcessCompletionTask() {
                // A task without an id does nothing; otherwise its id is widened to Long for the
                // request.
                taskBV!!.id?.run {
                    taskSendViewModel.getLatestGroupProgressReport(this.toLong())
                }
            }

            override fun onViewTask() {
            }

            override fun onChat() {
            }
            override fun onTransferClick() {
                // Opens TransferFragment with the task id and its JSON, after posting the new
                // title.
                EventBus.getDefault().post(EventUpdateTitle(getString(R.string.chuyen_nguoi_thuc_hien), true))

                val bundle = Bundle().apply {
                    putString("taskId", taskBV!!.id.toString())
                    putString("TASK", gson.toJson(taskBV!!))
                }

                EventBus.getDefault().post(
                    EventNextFragmentTask(
                        TransferFragment::class.java, bundle, true
                    )
                )
            }
            /**
             * Archives the task through the view model.
             */
            override fun onLuuTru() {
                // Nothing is sent when the task has no id.
                taskBV!!.id?.run {
                    taskSendViewModel.luuTruTask(this.toLong())
                }
            }

            override fun onBoLuuTru() {

            }

            override fun onCopyClick() {
                // Copy passes CRUD_TASK 2 and edit passes 1, both marked FROM_TASK_LIST. Group
                // tasks go to GroupTaskFragment and single tasks to EditCopyFragment.
                EventBus.getDefault().post(EventUpdateTitle(getString(R.string.sao_chep_cv), true))
                val bundle = Bundle().apply {
                    putInt("CRUD_TASK", 2)
                    putString("taskType", taskType)
                    putBoolean("FROM_TASK_LIST", true)
                    putString("TASK", gson.toJson(taskBV!!))
                }
                if (isGroupTask) {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            GroupTaskFragment::class.java, bundle, true
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            EditCopyFragment::class.java, bundle, true
                        )
                    )
                }
            }

            override fun thuHoiTraLai() {
                // Confirmation comes first; the action itself runs only when the user taps yes.
                showThuHoiDialog()
            }

            override fun onDeleteClick() {
                showDeleteDialog()
            }

            override fun onEditClick() {
                // Same routing as copy, with CRUD_TASK 1 and the sua_cv title.
                EventBus.getDefault().post(EventUpdateTitle(getString(R.string.sua_cv), true))
                val bundle = Bundle().apply {
                    putInt("CRUD_TASK", 1)
                    putString("taskType", taskType)
                    putBoolean("FROM_TASK_LIST", true)
                    putString("TASK", gson.toJson(taskBV!!))
                }
                if (isGroupTask) {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            GroupTaskFragment::class.java, bundle, true
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            EditCopyFragment::class.java, bundle, true
                        )
                    )
                }
            }

            override fun onListSplitClick() {

                EventBus.getDefault().post(EventUpdateTitle(getString(R.string.danh_sach_cv_chia_nho), false))

                val bundle = Bundle().apply {
                    putString("taskId", taskBV!!.id.toString())
                    putString("TASK", gson.toJson(taskBV!!))
                    putString("taskType", taskType)
                    // The two flags are always opposite, both taken from isCoworker for the
                    // current user.
                    putBoolean("IS_EXECUTOR", !isCoworker(taskBV!!))
                    putBoolean("IS_COWORKER", isCoworker(taskBV!!))
                }

                EventBus.getDefault().post(
                    EventNextFragmentTask(
                        FilterSplitFragment::class.java, bundle, true
                    )
                )
            }
        })
    }

    //endregion
    private fun showDeleteDialog() {
        val confirmDialog = ConfirmDialog()
        // The listener is set after show(), which is fine because the dialog is added
        // asynchronously. The connection is checked at the moment of confirming, not when the
        // dialog opens.
        confirmDialog.show(childFragmentManager, "DELETE_DIALOG")
        confirmDialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                if(isConnectedInternet()){
                    // A task with no id does nothing. Otherwise group tasks call deleteGroupTask
                    // and single tasks call deleteTask; deleteTaskSuccess then reloads page 0.
                    taskBV!!.id?.let { taskId ->
                        if(isGroupTask){
                            getTaskSendViewModel().deleteGroupTask(taskId)
                        }
                        else{
                            getTaskSendViewModel().deleteTask(taskId)
                        }
                    }
                }
                else{
                    toast(getString(R.string.no_internet_connection))
                }
            }

        })

    }

    private fun showThuHoiDialog() {
        val confirmDialog = ConfirmDialog()
        val bundle = Bundle()
        // Both the message and the action depend on taskType: ASSIGNEE_TASK uses msg_thu_hoi with
        // evictionBack, and any other type uses msg_tra_lai with returnBack.
        bundle.putString("MSG_CONFIRM",
                if (taskType == "ASSIGNEE_TASK") getString(R.string.msg_thu_hoi) else getString(R.string.msg_tra_lai))
        confirmDialog.arguments = bundle
        confirmDialog.show(childFragmentManager, "THU_HOI_DIALOG")
        confirmDialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                if(isConnectedInternet()){
                    taskBV!!.id?.let { taskId ->
                        if (taskType == "ASSIGNEE_TASK") getTaskSendViewModel().evictionBack(taskId) else getTaskSendViewModel().returnBack(taskId)
                    }
                }
                else{
                    toast(getString(R.string.no_internet_connection))
                }
            }

        })

    }

    private fun updatePieChart(taskStatusQuantity: List<TaskStatusQuantity>) {
        try {
            // Looks up each status by its value code. The first five lookups are dereferenced with
            // !!, so a missing one throws; the catch then leaves some labels updated and the chart
            // unchanged. A missing SUSPEND counts as 0.
            val statusTodo = taskStatusQuantity.firstOrNull { it.value == "TO_DO" }
            val statusProcessing = taskStatusQuantity.firstOrNull { it.value == "PROCESSING" }
            val statusDone = taskStatusQuantity.firstOrNull { it.value == "DONE" }
            // status Hold: Vấn đề khó khăn
            val statusHold = taskStatusQuantity.firstOrNull { it.value == "HOLD" }
            val statusBeHi = taskStatusQuantity.firstOrNull { it.value == "BEHIND_SCHEDULE" }
            val statusSuspend = taskStatusQuantity.firstOrNull { it.value == "SUSPEND" }
            binding!!.tvProgress.text = "${BvOfficeApplication.getInstance().getString(R.string.dang_thuc_hien)}(${statusProcessing!!.tasksQuantity})"
            binding!!.tvTodo.text = "${BvOfficeApplication.getInstance().getString(R.string.chua_thuc_hien)}(${statusTodo!!.tasksQuantity})"
            binding!!.tvDone.text = "${BvOfficeApplication.getInstance().getString(R.string.da_hoan_thanh)}(${statusDone!!.tasksQuantity})"
            binding!!.tvHold.text = "${BvOfficeApplication.getInstance().getString(R.string.co_van_de_kho_khan)}(${statusHold!!.tasksQuantity})"
            binding!!.tvBehind.text = "${BvOfficeApplication.getInstance().getString(R.string.cham_tien_do)}(${statusBeHi!!.tasksQuantity})"
            binding!!.tvBeHold.text = "${BvOfficeApplication.getInstance().getString(R.string.viec_dang_treo)}(${statusSuspend?.tasksQuantity?:"0"})"
            // The placeholder is drawn only when exactly six entries report zero. Otherwise the
            // six counts go to setData as raw slice values.
            val quantityZero = taskStatusQuantity.filter { it.tasksQuantity == 0}.size
            if(quantityZero == 6){
                setData(binding!!.chart,-1)
            }
            else{
                setData(binding!!.chart, statusTodo.tasksQuantity, statusProcessing.tasksQuantity, statusDone.tasksQuantity, statusHold.tasksQuantity, statusBeHi.tasksQuantity, statusSuspend?.tasksQuantity?:0)
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    /**
     * Used when there are no counts: every label gets the suffix (0) and the chart is given the
     * placeholder.
     */
    private fun updateTextPie(){

                binding!!.tvProgress.text = "${BvOfficeApplication.getInstance().getString(R.string.dang_thuc_hien)}(0)"
                binding!!.tvTodo.text = "${BvOfficeApplication.getInstance().getString(R.string.chua_thuc_hien)}(0)"
                binding!!.tvDone.text = "${BvOfficeApplication.getInstance().getString(R.string.da_hoan_thanh)}(0)"
                binding!!.tvHold.text = "${BvOfficeApplication.getInstance().getString(R.string.co_van_de_kho_khan)}(0)"
                binding!!.tvBehind.text = "${BvOfficeApplication.getInstance().getString(R.string.cham_tien_do)}(0)"
                binding!!.tvBeHold.text = "${BvOfficeApplication.getInstance().getString(R.string.viec_dang_treo)}(0)"

    }

    private fun setPieChart(mChart: PieChart){
        // Later calls override earlier ones: the hole is turned on and then off, and center text
        // is turned off and then on. The final chart has no hole, legend, description, entry
        // labels, rotation or tap highlight.
        mChart.setUsePercentValues(false)
        mChart.description.isEnabled = false
        mChart.setExtraOffsets(5f, 10f, 5f, 5f)

        mChart.dragDecelerationFrictionCoef = 0.95f

        mChart.setDrawCenterText(false)

        mChart.isDrawHoleEnabled = true

        mChart.setDrawCenterText(true)

        mChart.rotationAngle = 0f
        mChart.isRotationEnabled = false
        mChart.isHighlightPerTapEnabled = false
        // Uses binding.chart rather than mChart; updateUI passes that same view, so the
        // placeholder goes onto this chart.
        setData(binding!!.chart, -1)
        mChart.legend.isEnabled = false

        mChart.setDrawHoleEnabled(false)
        // entry label styling
        mChart.setDrawEntryLabels(false)

    }

    private fun setData(mChart: PieChart, vararg quantity: Int?) {
        try {

            // A first value of -1 selects the placeholder: slices 100 and five zeros in one grey
            // color, which the library reuses for each slice. A null in any value used below
            // throws, and the catch redraws the placeholder.
            val entries = ArrayList<PieEntry>()
            // quantity[0] == -1 means no data: show a single placeholder slice
            if (quantity[0] == -1) {
                entries.add(PieEntry(100f))
                entries.add(PieEntry(0f))
                entries.add(PieEntry(0f))
                entries.add(PieEntry(0f))
                entries.add(PieEntry(0f))
                entries.add(PieEntry(0f))
            } else {
                if (isGroupTask) {
                    // Group mode needs a seventh value, the total, and each slice becomes a
                    // percentage of it. For example to-do 2, processing 3 and total 5 give 40 and
                    // 60. Single mode passes the counts as they are and the library sizes the
                    // slices.
                    entries.add(PieEntry(((quantity[0]!!.toFloat() / quantity[6]!!) * 100), "1"))
                    entries.add(PieEntry(((quantity[1]!!.toFloat() / quantity[6]!!) * 100), "2"))
                    entries.add(PieEntry(((quantity[2]!!.toFloat() / quantity[6]!!) * 100), "3"))
                    entries.add(PieEntry(((quantity[3]!!.toFloat() / quantity[6]!!) * 100), "4"))
                    entries.add(PieEntry(((quantity[4]!!.toFloat() / quantity[6]!!) * 100), "5"))
                    entries.add(PieEntry(((quantity[5]!!.toFloat() / quantity[6]!!) * 100), "6"))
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
            // The six data colors follow the entry order: to-do, processing, done, hold, behind,
            // suspend.
            val colors = ArrayList<Int>()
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
            // Slice values are drawn only in group mode: white on real data and grey on the
            // placeholder. Single mode hides them.
            if (isGroupTask) {
                data.setDrawValues(true)
                data.setValueTextSize(10f)
                if (quantity[0] == -1) {
                    data.setValueTextColor(
                            ContextCompat.getColor(
                                    context!!,
                                    R.color.clr_border_edt
                            )
                    )
                } else {
                    data.setValueTextColor(Color.WHITE)
                }
            } else {
                data.setDrawValues(false)
                data.setValueTextColor(0)
            }
            mChart.data = data
            // Clears any highlighted slice, then redraws with the new data.
            mChart.highlightValues(null)
            mChart.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
            setData(binding!!.chart, -1)
        }

    }

    override fun deleteTaskSuccess() {
        val mess = BvOfficeApplication.getInstance().getString(R.string.delete_cv_thanh_cong)
        toast(mess)
        // EventReloadCountTask is posted so that other subscribers can refresh their counts; this
        // list then reloads page 0 without a dialog.
        postNormal(EventReloadCountTask())
        reloadTask(false)
    }

    override fun deleteTaskFailed(msg: String) {
        toast(msg)
    }

    override fun collapse() {
        // Toggles the search panel; ExpandCollapseExtensions receives the panel, its divider and
        // its toggle label.
        ExpandCollapseExtensions.collapse(binding!!.lnSearch, binding!!.viewSearch, binding!!.tvExp)
    }

    override fun expand() {
        ExpandCollapseExtensions.expand(binding!!.lnSearch, binding!!.viewSearch, binding!!.tvExp)
    }

    override fun collapseMap() {
        // Same toggle for the chart block, using its own divider and label.
        ExpandCollapseExtensions.collapse(binding!!.rlChart, binding!!.viewLineMap, binding!!.tvMap)
    }

    override fun expandMap() {
        ExpandCollapseExtensions.expand(binding!!.rlChart, binding!!.viewLineMap, binding!!.tvMap)
    }

    override fun dashboardListener(view: View) {
        // taskOne to taskThree act as one exclusive choice that getTaskList reads for
        // ASSIGNED_TASK. Tapping taskOne again only deselects it and loads nothing. taskFour
        // changes the parent's pager page instead of filtering.
        when (view.id) {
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

            R.id.taskTwo -> {
                page = 0

                // Tapping a selected taskTwo reloads with no panel selected, which asks for
                // assigned tasks.
                if (binding!!.taskTwo.isSelected) {
                    binding!!.taskTwo.setSelectedPanel(false)
                    getTaskList(page, true)
                } else {

                    binding!!.taskTwo.setSelectedPanel(true)
                    binding!!.taskThree.setSelectedPanel(false)
                    binding!!.taskOne.setSelectedPanel(false)

                    // Selecting loads only when the ON_DEADLINE_TASK quantity is above 0; zero, or
                    // a missing key that throws, shows the empty view. When personalTasks is null
                    // or empty nothing changes except the panel selection.
                    if (!personalTasks.isNullOrEmpty()) {
                        try {
                            if (personalTasks!!.find { it.key == "ON_DEADLINE_TASK" }!!.quantity > 0)
                                getTaskList(page, true)
                            else {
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
                            // Same rule as taskTwo, but it checks the CO_WORKING_TASK quantity.
                            if (personalTasks!!.find { it.key == "CO_WORKING_TASK" }!!.quantity > 0)
                                getTaskList(page, true)
                            else {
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
                val parentFragment = parentFragment

                // Switch the parent's pager to the tab that fits the user's role
                if (parentFragment != null && parentFragment is TaskListFragment) {
                    // EMPLOYEE goes to page 1 with unSelectTabOne(false), GENERAL_DIRECTOR to page
                    // 1 with true, and DIRECTOR to page 2 with false. Any other role, or a parent
                    // that is not a TaskListFragment, does nothing.
                    when (getTaskSendViewModel().userRole) {
                        "EMPLOYEE" -> {
                            parentFragment.unSelectTabOne(false)
                            parentFragment.binding!!.viewPagerTask.setCurrentItem(1, true)
                        }

                        "GENERAL_DIRECTOR" -> {
                            parentFragment.unSelectTabOne(true)
                            parentFragment.binding!!.viewPagerTask.setCurrentItem(1, true)
                        }

                        "DIRECTOR" -> {
                            parentFragment.unSelectTabOne(false)
                            parentFragment.binding!!.viewPagerTask.setCurrentItem(2, true)
                        }
                    }
                }
            }
        }
    }

    override fun pieChartListener(view: View) {
        // Each label tap leaves search mode first, then toggles the filter method that works on
        // the tapped view: tv_todo goes to processTaskDangThucHien and tv_progress to
        // processTaskChuaThucHien.
        when (view.id) {
            R.id.tv_todo -> {
                isActionSearch = false
                processTaskDangThucHien()
            }
            R.id.tv_be_hold -> {
                isActionSearch = false
                processViecDangTreo()
            }
            R.id.tv_behind -> {
                isActionSearch = false
                processTaskChamTienDo()
            }
            R.id.tv_hold -> {
                isActionSearch = false
                processTaskCoVanDeKhoKhan()
            }
            R.id.tv_done -> {
                isActionSearch = false
                processTaskDaHoanThanh()
            }
            R.id.tv_progress -> {
                isActionSearch = false
                processTaskChuaThucHien()
            }
        }
    }

    // Toggles the "hold" status filter; when selecting it, loads tasks only if some exist
    fun processTaskCoVanDeKhoKhan() {
        // Deselecting reloads page 0 with no status, that is all tasks. For example, when
        // count_hold_task is 0 the selection turns on but only the empty view appears. A null or
        // empty status list leaves the list untouched.
        page = 0
        with(binding!!) {
            when {
                tvHold.isSelected -> {
                    tvHold.isSelected = false
                    tvHold.setBackgroundColorz(R.color.white)
                    getTaskList(page, true)
                }
                else -> {
                    tvHold.isSelected = true
                    tvBeHold.isSelected = false
                    tvProgress.isSelected = false
                    tvTodo.isSelected = false
                    tvDone.isSelected = false
                    tvBehind.isSelected = false

                    tvHold.setBackgroundColorz(R.color.clr_select_status)

                    tvProgress.setBackgroundColorz(R.color.white)
                    tvTodo.setBackgroundColorz(R.color.white)
                    tvDone.setBackgroundColorz(R.color.white)
                    tvBehind.setBackgroundColorz(R.color.white)
                    tvBeHold.setBackgroundColorz(R.color.white)

                    if (isGroupTask) {
                        if (groupTaskCountResponse.count_hold_task > 0) {
                            getTaskList(page, true)
                        } else {
                            noItemTaskSend.show()
                            rcvTaskSend.hide()
                        }
                    } else {
                        if (listTaskStatusQuantity?.isNotEmpty() == true)
                            try {
                                val countTaskByStatusHold =
                                    listTaskStatusQuantity!!.firstOrNull { it.value == "HOLD" }!!
                                if (countTaskByStatusHold.tasksQuantity > 0) {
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

    // Toggles the "behind schedule" status filter; when selecting it, loads tasks only if some exist
    fun processTaskChamTienDo() {
        // Group mode checks count_behind_schedule_task. Single mode checks the BEHIND_SCHEDULE
        // entry, and a missing entry throws into the catch, which shows the empty view.
        page = 0
        with(binding!!) {
            when {
                tvBehind.isSelected -> {
                    tvBehind.isSelected = false
                    tvBehind.setBackgroundColorz(R.color.white)
                    getTaskList(page, true)
                }
                else -> {
                    tvBehind.isSelected = true
                    tvBeHold.isSelected = false
                    tvProgress.isSelected = false
                    tvTodo.isSelected = false
                    tvDone.isSelected = false
                    tvHold.isSelected = false

                    tvBehind.setBackgroundColorz(R.color.clr_select_status)

                    tvProgress.setBackgroundColorz(R.color.white)
                    tvTodo.setBackgroundColorz(R.color.white)
                    tvDone.setBackgroundColorz(R.color.white)
                    tvBeHold.setBackgroundColorz(R.color.white)
                    tvHold.setBackgroundColorz(R.color.white)

                    if (isGroupTask) {
                        if (groupTaskCountResponse.count_behind_schedule_task > 0) {
                            getTaskList(page, true)
                        } else {
                            noItemTaskSend.show()
                            rcvTaskSend.hide()
                        }
                    } else {
                        if (listTaskStatusQuantity?.isNotEmpty() == true)
                            try {
                                val taskByStatusBehind =
                                    listTaskStatusQuantity!!.firstOrNull { it.value == "BEHIND_SCHEDULE" }!!
                                if (taskByStatusBehind.tasksQuantity > 0) {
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

  // Toggles the "done" status filter; when selecting it, shows the empty view if there are no such tasks.
  fun processTaskDaHoanThanh() {
    // The gate reads groupTaskCountResponse.count_done_task in group mode, or the DONE entry in
    // single mode. A missing DONE entry throws on purpose, so the catch shows the empty view.
    page = 0
    if (binding!!.tvDone.isSelected) {
      binding!!.tvDone.isSelected = false
      setBackgroundColorz(binding!!.tvDone, R.color.white)
      getTaskList(page, true)
    } else {
      binding!!.tvDone.isSelected = true
      binding!!.tvBeHold.isSelected = false
      binding!!.tvProgress.isSelected = false
      binding!!.tvTodo.isSelected = false
      binding!!.tvBehind.isSelected = false
      binding!!.tvHold.isSelected = false
      setBackgroundColorz(binding!!.tvDone, R.color.clr_select_status)
      setBackgroundColorz(binding!!.tvProgress, R.color.white)
      setBackgroundColorz(binding!!.tvTodo, R.color.white)
      setBackgroundColorz(binding!!.tvBeHold, R.color.white)
      setBackgroundColorz(binding!!.tvBehind, R.color.white)
      setBackgroundColorz(binding!!.tvHold, R.color.white)
      if (isGroupTask) {
        if (groupTaskCountResponse!!.count_done_task > 0)
          getTaskList(page, true)
        else {
          binding!!.noItemTaskSend.show()
          binding!!.rcvTaskSend.hide()
        }
      } else {
        if (!listTaskStatusQuantity.isNullOrEmpty()) {
          try {
            listTaskStatusQuantity!!.firstOrNull { it.value == "DONE" }?.let {
              if (it.tasksQuantity > 0) {
                getTaskList(page, true)
              } else {
                binding!!.noItemTaskSend.show()
                binding!!.rcvTaskSend.hide()
              }
            } ?: throw NullPointerException()
          } catch (e: Exception) {
            e.printStackTrace()
            binding!!.noItemTaskSend.show()
            binding!!.rcvTaskSend.hide()
          }
        }
      }
    }
  }

  // Toggles the "to do" status filter; when selecting it, shows the empty view if there are no such tasks.
  fun processTaskDangThucHien() {
    // Works like the done filter, but it gates on count_to_do_task or the TO_DO entry, and it
    // toggles tvTodo.
    page = 0
    if (binding!!.tvTodo.isSelected) {
      binding!!.tvTodo.isSelected = false
      setBackgroundColorz(binding!!.tvTodo, R.color.white)
      getTaskList(page, true)
    } else {
      binding!!.tvTodo.isSelected = true
      binding!!.tvBeHold.isSelected = false
      binding!!.tvProgress.isSelected = false
      binding!!.tvDone.isSelected = false
      binding!!.tvBehind.isSelected = false
      binding!!.tvHold.isSelected = false
      setBackgroundColorz(binding!!.tvTodo, R.color.clr_select_status)
      setBackgroundColorz(binding!!.tvProgress, R.color.white)
      setBackgroundColorz(binding!!.tvBeHold, R.color.white)
      setBackgroundColorz(binding!!.tvDone, R.color.white)
      setBackgroundColorz(binding!!.tvBehind, R.color.white)
      setBackgroundColorz(binding!!.tvHold, R.color.white)
      if (isGroupTask) {
        if (groupTaskCountResponse!!.count_to_do_task > 0)
          getTaskList(page, true)
        else {
          binding!!.noItemTaskSend.show()
          binding!!.rcvTaskSend.hide()
        }
      } else {
        if (!listTaskStatusQuantity.isNullOrEmpty()) {
          try {
            listTaskStatusQuantity!!.firstOrNull { it.value == "TO_DO" }?.let {
              if (it.tasksQuantity > 0) {
                getTaskList(page, true)
              } else {
                binding!!.noItemTaskSend.show()
                binding!!.rcvTaskSend.hide()
              }
            } ?: throw NullPointerException()
          } catch (e: Exception) {
            e.printStackTrace()
            binding!!.noItemTaskSend.show()
            binding!!.rcvTaskSend.hide()
          }
        }
      }
    }
  }

    // Viec dang lam
    fun processTaskChuaThucHien() {
        // Toggles tvProgress. The gate reads count_processing_task in group mode or the PROCESSING
        // entry otherwise; zero or a missing entry shows the empty view without a request.
        page = 0
        if (binding!!.tvProgress.isSelected) {
            binding!!.tvProgress.isSelected = false
            binding!!.tvProgress.setBackgroundColorz(R.color.white)
            getTaskList(page, true)
        } else {
            binding!!.tvProgress.isSelected = true
            binding!!.tvBeHold.isSelected = false
            binding!!.tvTodo.isSelected = false
            binding!!.tvDone.isSelected = false
            binding!!.tvBehind.isSelected = false
            binding!!.tvHold.isSelected = false

            binding!!.tvProgress.setBackgroundColorz(R.color.clr_select_status)
            binding!!.tvBeHold.setBackgroundColorz(R.color.white)
            binding!!.tvTodo.setBackgroundColorz(R.color.white)
            binding!!.tvDone.setBackgroundColorz(R.color.white)
            binding!!.tvBehind.setBackgroundColorz(R.color.white)
            binding!!.tvHold.setBackgroundColorz(R.color.white)

            if (isGroupTask == true) {
                if (groupTaskCountResponse?.count_processing_task!! > 0) getTaskList(page, true)
                else {
                    binding!!.noItemTaskSend.show()
                    binding!!.rcvTaskSend.hide()
                }
            } else {
                if (!listTaskStatusQuantity.isNullOrEmpty()) {
                    try {
                        if (listTaskStatusQuantity?.firstOrNull { it.value == "PROCESSING" }!!.tasksQuantity > 0) getTaskList(page, true)
                        else {
                            binding!!.noItemTaskSend.show()
                            binding!!.rcvTaskSend.hide()
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        binding!!.noItemTaskSend.show()
                        binding!!.rcvTaskSend.hide()
                    }
                }
            }

        }
    }

    // Viec dang treo
    fun processViecDangTreo() {
        // Toggles tvBeHold; here the backgrounds are set before the selection flags, which changes
        // nothing in the result.
        page = 0
        if (binding!!.tvBeHold.isSelected) {
            binding!!.tvBeHold.isSelected = false
            binding!!.tvBeHold.setBackgroundColorz(R.color.white)
            getTaskList(page, true)
        } else {
            binding!!.tvBeHold.setBackgroundColorz(R.color.clr_select_status)
            binding!!.tvProgress.setBackgroundColorz(R.color.white)
            binding!!.tvTodo.setBackgroundColorz(R.color.white)
            binding!!.tvDone.setBackgroundColorz(R.color.white)
            binding!!.tvBehind.setBackgroundColorz(R.color.white)
            binding!!.tvHold.setBackgroundColorz(R.color.white)
            binding!!.tvBeHold.isSelected = true
            binding!!.tvProgress.isSelected = false
            binding!!.tvTodo.isSelected = false
            binding!!.tvDone.isSelected = false
            binding!!.tvBehind.isSelected = false
            binding!!.tvHold.isSelected = false
            // Same rule as processTaskChuaThucHien, but it uses count_suspend_task for group tasks
            // and the "SUSPEND" entry otherwise.
            if (isGroupTask == true) {
                if (groupTaskCountResponse?.count_suspend_task!! > 0) getTaskList(page, true)
                else {
                    binding!!.noItemTaskSend.show()
                    binding!!.rcvTaskSend.hide()
                }
            } else {
                if (!listTaskStatusQuantity.isNullOrEmpty()) {
                    try {
                        if (listTaskStatusQuantity?.firstOrNull { it.value == "SUSPEND" }!!.tasksQuantity > 0) getTaskList(page, true)
                        else {
                            binding!!.noItemTaskSend.show()
                            binding!!.rcvTaskSend.hide()
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        binding!!.noItemTaskSend.show()
                        binding!!.rcvTaskSend.hide()
                    }
                }
            }

        }
    }

    fun processTaskShowAll() {
        // Offline it only stops the refresh spinner. Online it clears every label, the
        // notification id, taskStatus and paging, then loads page 0 without a dialog.
        if(isConnectedInternet()){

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
        }else{
            cancelRefresh()
        }
    }

    override fun evictionBackSuccess() {
        // After eviction the list reloads from page 0 with a dialog, using the current filters.
        toast(BvOfficeApplication.getInstance().getString(R.string.thu_hoi_success))
        page = 0
        getTaskList(page, true)
    }

    override fun returnBackSuccess() {
        // After a return the list reloads from page 0 with a dialog, using the current filters.
        toast(BvOfficeApplication.getInstance().getString(R.string.tra_lai_success))
        page = 0
        getTaskList(page, true)
    }

    override fun returnEvictionBackFailed(msg: String) {
        toast(msg)
    }

    override fun getGroupTaskAssigneeCountSuccess(groupTaskCountResponse: GroupTaskCountResponse?) {
        // A null response throws here. The stored counts are what the group-mode status filters
        // read before they request anything.
        this.groupTaskCountResponse = groupTaskCountResponse!!
        updatePieChart(groupTaskCountResponse)
    }

    private fun updatePieChart(groupTaskCountResponse: GroupTaskCountResponse?){
        try {
            // Writes each count into its label. When none is above zero the placeholder is drawn.
            // Otherwise the six counts plus count_all go to setData, which divides by count_all;
            // for example done 4 of 10 becomes 40.
            val countProcessingTask = groupTaskCountResponse!!.count_processing_task

            binding!!.tvProgress.text =
                "${BvOfficeApplication.getInstance().getString(R.string.dang_thuc_hien)}($countProcessingTask)"

            val countToDoTask = groupTaskCountResponse.count_to_do_task

            binding!!.tvTodo.text =
                "${BvOfficeApplication.getInstance().getString(R.string.chua_thuc_hien)}($countToDoTask)"

            val countDoneTask = groupTaskCountResponse.count_done_task

            binding!!.tvDone.text =
                "${BvOfficeApplication.getInstance().getString(R.string.da_hoan_thanh)}($countDoneTask)"

            val countHoldTask = groupTaskCountResponse.count_hold_task

            binding!!.tvHold.text =
                "${BvOfficeApplication.getInstance()
                    .getString(R.string.co_van_de_kho_khan)}($countHoldTask)"

            val countBehindScheduleTask = groupTaskCountResponse.count_behind_schedule_task

            binding!!.tvBehind.text =
                "${BvOfficeApplication.getInstance()
                    .getString(R.string.cham_tien_do)}($countBehindScheduleTask)"

            val countSuspendTask = groupTaskCountResponse.count_suspend_task

            binding!!.tvBeHold.text =
                "${BvOfficeApplication.getInstance().getString(R.string.viec_dang_treo)}($countSuspendTask)"


            // No task in any status: draw the chart with a single placeholder value
            if(countProcessingTask <= 0 && countToDoTask <=0 && countDoneTask <= 0 && countHoldTask <= 0 && countBehindScheduleTask <= 0 && countSuspendTask <=0){
                setData(binding!!.chart, -1)
            }else{
                setData(
                    binding!!.chart, countToDoTask,
                    countProcessingTask, countDoneTask, countHoldTask, countBehindScheduleTask, countSuspendTask, groupTaskCountResponse.count_all
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getListTaskSuccess(taskList : List<TaskBv>, taskSection: TaskSection?) {
        // Flat mode uses fillDataWithListNomart. Section mode needs a non-null section: page 0
        // replaces its tasks and later pages append, then the whole sectioned adapter is redrawn.
        if(!isDisplayGroupTaskDepartment){
            fillDataWithListNomart(taskList)
        }else{
            logger.error("getListTaskSuccess - isDisplayGroupTaskDepartment: page : $page")
            // page is one field shared by all sections; onClickLoadMore and the first expand set
            // it just before the request for that section.
            if (page == 0) {
                taskSection!!.taskList = taskList.toMutableList()
            } else {
                taskSection!!.taskList.addAll(taskList.toMutableList())
            }
            sectionedAdapter.notifyDataSetChanged()
        }

    }

    override fun getTaskDepartmentCountSuccess(listDepartmentGroup: List<DepartmentGroup>) {
        // The empty view and the list follow whether any department came back, and any load or
        // refresh spinner is stopped.
        binding!!.noItemTaskSend.setVisibility(listDepartmentGroup.isEmpty())
        binding!!.rcvTaskSend.setVisibility(!listDepartmentGroup.isEmpty())
        binding!!.loadMore.hide()
        cancelRefresh()

        // One section per department, its tasks are loaded later
        val departmentHashMap = mutableMapOf<String, MutableList<DepartmentGroup>>()
        listDepartmentGroup.forEach {
            departmentHashMap.getOrPut(it.departmentName.orEmpty()) { mutableListOf() }.add(it)
        }

        sectionedAdapter.removeAllSections()
        for (entry in departmentHashMap.entries) {
            sectionedAdapter.addSection(
                TaskSection(
                    taskType,
                    entry.value.first(),
                    mutableListOf(),
                    this@TaskSendFragment
                )
            )
        }


        // The adapter is attached again so that rcvTaskSend rebinds to the rebuilt sections.
        binding!!.rcvTaskSend.adapter = sectionedAdapter

    }

    override fun luuTruTaskSuccess() {
        // After archiving, EventReloadCountTask is posted, this list reloads page 0, and
        // EventReloadTaskLuuTru is posted for the archive list.
        toast(getString(R.string.msg_luu_tru_thanh_cong))
        postNormal(EventReloadCountTask())
        reloadTask(false)
        postNormal(EventReloadTaskLuuTru())
    }

    override fun luuTruTaskFailue(messageError: String) {
        logger.error("Lỗi: $messageError")
        toast(getString(R.string.msg_luu_tru_that_bai))
    }

    private fun fillDataWithListNomart(taskList: List<TaskBv>?) {
        // Page 0 clears and replaces the adapter's list (a null list throws here) and refreshes
        // the dashboard panels; the chart is not touched. Later pages hide the spinner and append.
        if (page == 0) {
            taskAdapter.taskList.clear()
            taskAdapter.taskList = taskList!!.toMutableList()
            binding!!.noItemTaskSend.setVisibility(taskList.isEmpty())
            binding!!.rcvTaskSend.setVisibility(!taskList.isEmpty())
            personalTasks?.let {
                getQuantityByAssignee(it)
            }

        } else {
            binding!!.loadMore.hide()
            taskAdapter.addTaskInLoadMore(taskList)
        }
        cancelRefresh()
        // Paging stays enabled only while pages keep coming back non-empty.
        loading = !(taskList == null || taskList.isEmpty())
    }

    // ======================== Override for QuickSearchBaseFragment ================================
    override fun onSearchTTCheckInWithText(textSearch: String) {

    }

    override fun chosenSearchTTCanDanhDanhDiemDen(haveChoice: Boolean) {
    }

    // ======================== END =======================================
    override fun updateGroupProgressReportSuccess() {
        // Only a toast here; the list is not reloaded after a progress report update.
        toast(getString(R.string.msg_update_process_succes))
    }

    override fun updateGroupProgressReportFailue() {
        toast(getString(R.string.msg_update_process_failure))
    }

    // ============================== Interactor Utils ==============================================
    override fun onClickLoadMore(taskSection: TaskSection, pageNext : Int) {
        logger.error("===> onClickLoadMore: taskSection - ${taskSection.departmentGroup.departmentName}, pageNext : $pageNext")
        // Moves the shared page counter to the section's next page before loading, so the section
        // result appends instead of replacing.
        page = pageNext
        searchListTaskOfSectionDepartment(taskSection)
    }

    override fun onClickIconExpandView(
        taskSection: TaskSection,
        calledDataFirst: Boolean,
    ) {
        // `position` holds the section's own adapter, which sends notifications relative to that
        // section.
        val position = sectionedAdapter.getAdapterForSection(taskSection)
        logger.debug("===> calledDataFirst: $calledDataFirst")
        val current = taskSection.expanded
        logger.debug("===> expanded1: $current")

        // The item count is read before expanded flips, because collapsing must remove exactly the
        // rows that were shown.
        val oldItemCount = taskSection.contentItemsTotal
        logger.debug("===> taskSection(departmentName): ${taskSection.departmentGroup.departmentName}")

        taskSection.expanded = !current
        logger.debug("===> expanded2: ${taskSection.expanded}")

        position.notifyHeaderChanged()

        if (current) {
            position.notifyItemRangeRemoved(0, oldItemCount)
        } else {
            position.notifyAllItemsChanged()
        }
        position.notifyFooterChanged()


        // The first expand of a section loads its page 0. It writes the section's departmentId
        // into listIdDonViThucHienStringS, which search-mode loads then send as the department
        // filter.
        if (!calledDataFirst) {
            logger.error("===> Search danh sach cong viec")
            page = 0
            logger.error("===> departmentId for search : ${taskSection.departmentGroup.departmentId}")
            listIdDonViThucHienStringS = taskSection.departmentGroup.departmentId
            searchListTaskOfSectionDepartment(taskSection)
        }
    }

    private fun isChildTask(taskBv: TaskBv): Boolean {
        // Any task with a parentId counts as a child task.
        return taskBv.parentId != null
    }

    fun isCanViewDetail(taskBv: TaskBv): Boolean {
        return taskBv.canViewDetail
    }

    fun isCanUpdate(taskBv: TaskBv): Boolean {
        // With a plan, a co-worker can update only while assignedPlan is false, and anyone else
        // only while planned is false. Without a plan, updateProgress must be false. For example
        // needPlan true, non-co-worker, planned false gives true.
        return if (taskBv.needPlan) {
            if (AppUtils.isCoworker(taskBv.coWorkers, taskSendViewModel.userId)) {
                !taskBv.assignedPlan
            } else {
                !taskBv.planned
            }
        } else {
            !taskBv.updateProgress
        }
    }

    fun isHasSplit(taskBv: TaskBv): Boolean {
        return taskBv.dividedUp
    }

    fun getTaskStatus(taskBv: TaskBv) : String {
        // A null status makes !! throw, and the catch returns "TO_DO" in its place.
        return try {
            taskBv.status!!.value
        } catch (e : Exception) {
            "TO_DO"
        }
    }

    fun isCanSplit(taskBv: TaskBv): Boolean {
        // Same as isCanUpdate without the co-worker branch: with a plan it checks planned, without
        // one it checks updateProgress.
        return if (taskBv.needPlan) {
            !taskBv.planned
        } else {
            !taskBv.updateProgress
        }
    }

    fun isCoworker(taskBv: TaskBv): Boolean {
        // Compares the task's co-workers with the logged-in user id held by the view model.
        val userId = taskSendViewModel.userId
        return AppUtils.isCoworker(taskBv.coWorkers, userId)
    }

    override fun onItemClickListener(taskSection: TaskSection, itemAdapterPosition: Int) {
        // The adapter position spans every section's headers and rows, so it is first turned into
        // an index inside this section's task list.
        val position = sectionedAdapter.getPositionInSection(itemAdapterPosition)
        taskBV = taskSection.taskList[position]

        arguments!!.let { bundle ->
            bundle.putBoolean("IS_SHOW_UPDATE_PROGRESS", false)
            bundle.putString("TASK", gson.toJson(taskBV))
            val canViewDetail : Boolean = if (taskType == "ASSIGNED_TASK") {
                isCanViewDetail(taskBV!!)
            } else {
                true
            }

            bundle.putBoolean("IS_CAN_VIEW_DETAIL", canViewDetail)

            if (isChildTask(taskBV!!)) {
                bundle.putString("CHILD_TASK_BV", gson.toJson(taskBV))
            } else bundle.putString("CHILD_TASK_BV", "")

            // Unlike the flat click, isGroupTask is written as true here, whatever the fragment
            // argument says.
            bundle.putBoolean("isGroupTask", true)
            bundle.putString("taskType", taskType)

            startActivityForResult(this, DetailTaskActivity::class.java,RequestCode.REQ_DETAIL_TASK, bundle)
        }
    }

    override fun onItemLongClickListener(taskSection: TaskSection, itemAdapterPosition: Int) {
        // Same DONE-child rule as the flat list's long press, after the adapter position is turned
        // into a section index.
        taskBV = taskSection.taskList[sectionedAdapter.getPositionInSection(itemAdapterPosition)]
        // A finished child task has no actions to offer
        val status = getTaskStatus(taskBV!!)
        if (status == "DONE" && isChildTask(taskBV!!)) return
        showBottomDialog()
    }

    override fun onClickIconChat(taskSection: TaskSection, itemAdapterPosition: Int) {
        taskBV = taskSection.taskList[sectionedAdapter.getPositionInSection(itemAdapterPosition)]
        // Uses the section index, so chat opens for the tapped row's task.
        getListGroupChat(null, "TASK", taskBV!!.id.toString())
    }

    private fun searchListTaskOfSectionDepartment(taskSection: TaskSection) {
        // Search mode sends every stored search field; the department filter is whatever expand
        // wrote last. Otherwise only the notification id, page, taskStatusS and this section's
        // departmentId are sent. Both pass the section, so the result comes back to it.
        if (isActionSearch) {
            taskSendViewModel.getGroupTaskList(
                taskNotiId = taskNotiId,
                taskNameSearch = taskNameS,
                page = page,
                taskTypeSearch = taskTypeS,
                taskStatusSearch = taskStatusS,
                taskPrioritySearch = taskPriorityS,
                listIdDonViThucHienString = listIdDonViThucHienStringS,
                listIdDonViDauMoiString = listIdDonViDauMoiStringS,
                listIdExcutorString = listIdExcutorStringS,
                listIdCanBoDauMoiString = listIdCanBoDauMoiStringS,
                timeUpdateReportFrom = timeUpdateReportFromS?.let { formatDateSendServer(it) },
                timeUpdateReportTo = timeUpdateReportToS?.let { formatDateSendServer(it) },
                taskSection = taskSection
            )
        } else {
            taskSendViewModel.getGroupTaskList(
                taskNotiId = taskNotiId,
                page = page,
                taskStatusSearch = taskStatusS,
                listIdDonViThucHienString = taskSection.departmentGroup.departmentId,
                taskSection = taskSection
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logger.error("onActivityResult")
        // Acts only on an OK result from the detail screen that carries extras. The
        // EVENT_BACK_FRAG JSON decides whether to reload.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode.REQ_DETAIL_TASK && data != null) {
            data.extras?.let {
                val eventBackFragment =  gson.fromJson(it.getString("EVENT_BACK_FRAG", ""), EventBackFragment::class.java)
                if (eventBackFragment.isReload) {
                    // Reloads page 0 without a dialog only when isReload is set and the event's
                    // taskType matches this fragment's.
                    if (!eventBackFragment.isReload || eventBackFragment.taskType != taskType) return@let

                    reloadTask(false)

                }
            }
        }
    }

    /**
     * The base class binds the view model to this layout variable.
     */
    override fun getBindingVariable() = BR.taskSendModel

    /**
     * The base class inflates this layout into the FragmentTaskSendBinding used throughout.
     */
    override fun getLayoutId() = R.layout.fragment_task_send
}
