/*
 * Shows a personal task list with four status dashboard panels, quick search, date-range choosers,
 * paging on scroll, a long-press option sheet and per-task chat. updateUI reads the task type and
 * notification id from the arguments and the host intent, then requests the panel counts and the
 * first page. TaskPersonalViewModel answers through the navigator callbacks. Paging is coordinated
 * by page, loading, statusId and the search flag, which every request path reads through
 * getTaskList. EventBus events, both sticky and plain, received between onStart and onStop, reload
 * page 0 when their type matches taskType. Navigation to other task screens is posted as
 * EventUpdateTitle followed by EventNextFragmentTask.
 */
package pm.baoviet.office.ui.task.personal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.OnItemClick
import com.google.gson.Gson
import com.utils.KeyboardUtils
import com.utils.Logger
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.setVisibility
import com.utils.ext.show
import com.utils.ext.startActivityForResult
import com.widget.NestScrollListener
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.PanelDashBoard
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.enum_.QuickSearchType
import pm.baoviet.office.data.model.response.GroupTaskCountResponse
import pm.baoviet.office.databinding.FragmentTaskPersonalBinding
import pm.baoviet.office.ui.dialog.bottom.OptionDialog
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.statement.exchange.activity.ChatActivity
import pm.baoviet.office.ui.task.TaskActivity
import pm.baoviet.office.ui.task.personal.adapter.PersonalTaskAdapter
import pm.baoviet.office.ui.task.split.list.FilterSplitFragment
import pm.baoviet.office.ui.task.split.splitgroup.SplitGroupFragment
import pm.baoviet.office.ui.task.tasklist.TaskListFragment
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.ui.tgroup.grouptask.TransferTaskInGroupFragment
import pm.baoviet.office.ui.tgroup.history.ProgressHistoryFragment
import pm.baoviet.office.utils.ExpandCollapseExtensions
import pm.baoviet.office.utils.event.EventBackFragment
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventReloadCountTask
import pm.baoviet.office.utils.event.EventReloadTask
import pm.baoviet.office.utils.event.EventReloadTaskFromPlan
import pm.baoviet.office.utils.event.EventReloadTaskProgress
import pm.baoviet.office.utils.event.EventShowHideFloatingButton
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.event.firebase.EventReloadTaskFromService
import pm.baoviet.office.utils.formatDateSendServer
import pm.baoviet.office.utils.formatToShowDDMMYYYYHHMM
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.removeStickyEvents
import pm.baoviet.office.utils.RequestCode
import pm.baoviet.office.widget.DateChooser

/**
 * Acts as the navigator for its view model and as the swipe-refresh listener. Search criteria such
 * as taskNameS and isActionSearch are fields it inherits from QuickSearchBaseFragment.
 */
class TaskPersonalFragment : QuickSearchBaseFragment<FragmentTaskPersonalBinding, TaskPersonalViewModel>(),
    TaskPersonalNavigator,
    SwipeRefreshLayout.OnRefreshListener {


    private val taskPersonalViewModel: TaskPersonalViewModel by viewModel()
    /**
     * A custom getter builds a new LinearLayoutManager on every read. It is read once, in
     * setupRcv.
     */
    private val manager get() = LinearLayoutManager(this.context)
    /**
     * The lazy adapter captures taskType on first access. That access happens in setupRcv, after
     * updateUI has read the arguments, so the adapter gets the type from the arguments rather than
     * the field's initial value.
     */
    private val taskAdapter by lazy { PersonalTaskAdapter(taskType) }
    private val gson: Gson by inject()
    /**
     * The zero-based page index of the last request. Every fresh load resets it to 0, and loadMore
     * moves it forward.
     */
    private var page = 0
    private var currPos = -1
    /**
     * Stays "ASSIGNEE_TASK" only when the fragment has no arguments. With arguments but no
     * "taskType" key it becomes "PERSONAL_TASK".
     */
    private var taskType = "ASSIGNEE_TASK"
    /**
     * The cached panel counts. The status panel handlers use it to skip a request whose count is
     * zero.
     */
    private var groupTaskCountResponse: GroupTaskCountResponse? = null
    /**
     * Starts false and is first opened by a non-empty page-0 response, so scrolling cannot request
     * page 1 before the first page has arrived.
     */
    private var loading = false
    /**
     * Kept so a service reload event can dismiss an open option sheet, because its callbacks hold
     * a list position.
     */
    private var optionDialog: OptionDialog? = null
    /**
     * The status filter for non-search requests. Null means no panel was ever chosen or show-all
     * ran, and 0 is set when a selected panel is tapped again.
     */
    private var statusId: Int? = null
    /**
     * Sent as the first argument of every list request until processTaskShowAll clears it.
     */
    private var taskNotiId = ""
    private var actionTypeNoti = ""
    /**
     * The row index saved when the chat button is tapped. It is read at each step of the
     * asynchronous chat-opening chain.
     */
    private var positionClickItemChat = 0

    override fun getLayoutId(): Int = R.layout.fragment_task_personal

    override fun getViewModel(): TaskPersonalViewModel = taskPersonalViewModel

    override fun getBindingVariable(): Int = BR.taskReceiveModel

    /**
     * The String-receiver extension would compile to the same JVM signature as the inherited
     * toast(String), so JvmName gives it a different name.
     */
    @JvmName("toastText")
    private fun String.toast() = toast(this)

    override fun chosenSearchTTCanDanhDanhDiemDen(haveChoice: Boolean) {
        // khong su dung o day
    }

    override fun onSearchTTCheckInWithText(textSearch: String) {
        //khong su dung o day
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the keyboard when the user taps outside a text field anywhere in this view.
        activity?.let { KeyboardUtils.hideKeyBoardWhenClickOutSideText(view, it) }
    }

    override fun initListenerSearchNavigator() {
        // Makes this fragment the quick search listener, so a search submitted there arrives in
        // onSearchWith.
        binding!!.quickSearchView.setNavigatorListener(this)
    }

    /**
     * The order below matters. The arguments must be read before setupRcv touches the lazy
     * adapter, and the listeners must be in place before getGroupTaskCount starts loading.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        super.updateUI(savedInstanceState)
        viewModel.setNavigator(this)
        setQuickViewSearch(binding!!.quickSearchView)
        arguments?.let {
            taskType = it.getString("taskType", "PERSONAL_TASK")
            taskNotiId = it.getString("TASK_NOTI_ID", "")
            actionTypeNoti = it.getString("TYPE_ACTION_NOTI", "")
        }


        // The host activity's intent extras override the argument values, but only when present,
        // so opening from a notification wins over the fragment arguments.
        activity?.let {
            val intent = it.intent
            if(intent != null){
                val taskNotiIdFromNoti = intent.getStringExtra("TASK_NOTI_ID")
                if(taskNotiIdFromNoti != null){
                    taskNotiId = taskNotiIdFromNoti
                }

                val actionTypeNotiFromNoti = intent.getStringExtra("TYPE_ACTION_NOTI")
                if(actionTypeNotiFromNoti != null){
                    actionTypeNoti = actionTypeNotiFromNoti
                }
            }

        }
        displayTitleWorkForCustomTask()
        setupRcv()
        setSwipeLayout()
        setInitRangeDate()
        getGroupTaskCount()
    }

    private fun displayTitleWorkForCustomTask() {
        // Applied to all four dashboard panels before the counts arrive in
        // getGroupTaskAssigneeCountSuccess.
        binding!!.taskOne.showTitleWork()
        binding!!.taskTwo.showTitleWork()
        binding!!.taskThree.showTitleWork()
        binding!!.taskFour.showTitleWork()

    }

    /**
     * Issues two separate requests, the panel counts and page 0 of the list. It is also the reload
     * path for show-all, refresh and count-reload events.
     */
    private fun getGroupTaskCount() {
        if (isConnectedInternet()) {
            taskPersonalViewModel.getGroupTaskCount()
            page = 0
            getTaskList(page, false)
        } else {
            // Offline, the empty view replaces the list without clearing the adapter, so earlier
            // items are hidden rather than removed.
            binding!!.noItemTaskPerson.show()
            binding!!.rcvTask.hide()
        }
    }

    override fun onStart() {
        super.onStart()
        // Sticky events posted while the fragment was stopped are delivered on registering here.
        // Each sticky handler removes its event so it is not replayed on the next start.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Stops any running refresh spinner before unregistering, since responses that would
        // normally stop it may still be in flight.
        cancelRefresh()
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Sticky with the default POSTING mode, so it runs on the poster's thread. It reloads page 0
     * only when the event's typeReload equals this fragment's taskType.
     */
    @Subscribe(sticky = true)
    fun onEventReloadTask(eventReloadTask: EventReloadTask) {
        logger.error("onEventReloadTask receive")
        EventBus.getDefault().removeStickyEvent(eventReloadTask)
        if (eventReloadTask.typeReload == taskType) {
            reloadTask(eventReloadTask.isShowDialog)
        }
        logger.error("onEventReloadTask reeeee")
    }

    /**
     * Reloads page 0 without a dialog for any progress event, whatever its task type.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventReloadTask(eventReloadTaskProgress: EventReloadTaskProgress) {
        removeStickyEvents(eventReloadTaskProgress)
        reloadTask(false)
    }

    // nhan ban tin ve de update hoac reload
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventReloadTask(eventReloadTaskFromService: EventReloadTaskFromService) {
        logger.error("eventReloadTaskFromService")

        removeStickyEvents(eventReloadTaskFromService)
        // Events for other task types are removed as sticky but otherwise ignored.
        if (taskType == eventReloadTaskFromService.typeReload) {
            logger.error("eventReloadTaskFromService $taskType")
            val payloadData = eventReloadTaskFromService.payloadData
            var isShowDialog = eventReloadTaskFromService.isShowDialog
            // Inside TaskActivity the event's own dialog flag is replaced. A loading dialog is
            // shown only when container_task currently holds a TaskListFragment.
            if (activity is TaskActivity) {
                val fragment =
                    activity?.supportFragmentManager?.findFragmentById(R.id.container_task)
                isShowDialog = if (fragment is TaskListFragment) {
                    true
                } else {
                    false
                }
            }
            when (payloadData.action) {
                "update_progress" -> {
                    if (payloadData.taskBv!!.id != null) {
                        val taskById = taskAdapter.getTaskById(payloadData.taskBv!!.id!!.toInt())
                        if (taskById != null) {
                            if (!taskById.updateProgress) {
                                reloadTask(isShowDialog)
                            }
                        } else {
                            reloadTask(isShowDialog)
                        }
                    }
                }
                else -> {
                    reloadTask(isShowDialog)
                }
            }
            // Any matching event closes the option sheet, because a reload can move the task its
            // callbacks refer to by position.
            optionDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * Not sticky and delivered on the posting thread, so it only reaches the fragment while it is
     * registered.
     */
    @Subscribe
    fun onEventReloadTaskFromPlan(eventReloadTaskFromPlan: EventReloadTaskFromPlan) {
        logger.error("onEventReloadTaskFromPlan ${eventReloadTaskFromPlan.typeReload}")
        if (taskType == eventReloadTaskFromPlan.typeReload) {
            reloadTask(false)
        }
    }

    /**
     * Runs after setupRcv and registers choose-date listeners on the same choosers with the same
     * behaviour. Each choice limits the other chooser and reloads page 0 with a dialog.
     */
    private fun setInitRangeDate() {
        binding!!.dateStart.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            override fun onDateClick() {
            }

            override fun onChooseDate(dayOfMonth: Int, monthOfYear: Int, year: Int) {
                // The callback month is reduced by one before it is passed on. A callback month of
                // 3 reaches setMinDate as 2.
                binding!!.dateEnd.setMinDate(year, monthOfYear - 1, dayOfMonth)
                getTaskListWhenChooseDate()
            }
        })

        binding!!.dateEnd.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            override fun onDateClick() {
            }

            override fun onChooseDate(dayOfMonth: Int, monthOfYear: Int, year: Int) {
                binding!!.dateStart.setMaxDate(year, monthOfYear - 1, dayOfMonth)
                getTaskListWhenChooseDate()
            }
        })
    }

    private fun setupRcv() {
        // Nested scrolling is turned off because the list sits inside nestScrollView. Paging is
        // therefore driven by that scroll view's listener, not by the RecyclerView.
        binding!!.rcvTask.setHasFixedSize(true)
        binding!!.rcvTask.apply {
            layoutManager = manager
            adapter = taskAdapter
            isNestedScrollingEnabled = false
            isFocusable = false
        }

        taskAdapter.onItemClick = (object : PersonalTaskAdapter.OnTaskClickListener, OnItemClick {
            override fun onItemClickListener(view: View, position: Int) {
                currPos = position
                // The fragment's own arguments bundle is filled with the task and reused as the
                // extras for the detail screen. Keys written here therefore stay in the arguments
                // for later taps.
                arguments!!.let {
                    it.putString("TASK", gson.toJson(taskAdapter.getTask(position)))
                    it.putBoolean("isGroupTask", true)
                    // A task with a first_task_id is flagged as a group personal task, both here
                    // and for IS_CAN_UPDATE in the option sheet.
                    if (taskAdapter.getTask(position).first_task_id != null) {
                        it.putBoolean("isGroupPersonalTask", true)
                    } else {
                        it.putBoolean("isGroupPersonalTask", false)
                    }
                    startActivityForResult(
                        this@TaskPersonalFragment,
                        DetailTaskActivity::class.java,
                        RequestCode.REQ_DETAIL_TASK,
                        it
                    )
                }
            }

            override fun onItemLongClickListener(view: View, position: Int) {
                currPos = position
                showBottomDialog(position)
            }

            // Starts the chat chain: the group chat lookup, then either opening a chat or creating
            // a group from the task details.
            override fun onClickChat(view: View, pos: Int) {
                positionClickItemChat = pos
                val task = taskAdapter.getTask(pos)
                getListGroupChat(null, "TASK", task.id.toString())
            }
        })

        binding!!.nestScrollView.setOnScrollChangeListener(object : NestScrollListener() {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                super.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
                val view = v.getChildAt(0)
                // The floating button is shown until the scroll gets within 50 px of the bottom.
                // With 2000 px of content and an 800 px viewport, scrollY 1100 shows it and 1200
                // hides it.
                if (scrollY < view.measuredHeight - v.measuredHeight - 50) {
                    EventBus.getDefault().post(EventShowHideFloatingButton(true))
                } else {
                    EventBus.getDefault().post(EventShowHideFloatingButton(false))
                }
            }

            // Offline, scrolling to the end does nothing, and page and loading keep their values.
            override fun onLoadMore() {
                if (isConnectedInternet()) {
                    loadMore()
                }
            }
        })

        // Each chooser gets a clear option. Clearing one removes the limit it set on the other
        // chooser and reloads page 0.
        binding!!.dateStart.setIsShowUnselectedDate(true)
        binding!!.dateStart.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            override fun onDateClick() {
            }
            override fun onChooseDate(dayOfMonth: Int, monthOfYear: Int, year: Int) {
                binding!!.dateEnd.setMinDate(year, monthOfYear - 1, dayOfMonth)
                getTaskListWhenChooseDate()
            }
        })

        binding!!.dateStart.setOnUnselectedDateListener(object :
            DateChooser.OnUnselectedDateListener {
            override fun onUnselectedDate() {
                binding!!.dateEnd.clearMinDate()
                binding!!.dateStart.clearTextInChooseDate()
                getTaskListWhenChooseDate()
            }
        })

        binding!!.dateEnd.setIsShowUnselectedDate(true)
        binding!!.dateEnd.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            override fun onDateClick() {
            }

            override fun onChooseDate(dayOfMonth: Int, monthOfYear: Int, year: Int) {
                binding!!.dateStart.setMaxDate(year, monthOfYear - 1, dayOfMonth)
                getTaskListWhenChooseDate()
            }
        })
        binding!!.dateEnd.setOnUnselectedDateListener(object : DateChooser.OnUnselectedDateListener {
            override fun onUnselectedDate() {
                binding!!.dateStart.clearMaxDate()
                binding!!.dateEnd.clearTextInChooseDate()
                getTaskListWhenChooseDate()
            }
        })
    }

    private fun setSwipeLayout() {
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
    }

    /**
     * Any exception while stopping the spinner, such as a null binding after the view is gone, is
     * printed instead of thrown, so onStop and late responses can call it.
     */
    private fun cancelRefresh() {
        try {
            binding!!.swipeRefreshLayout.isRefreshing = false
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Pull-to-refresh resets the search view and the panels. Clearing the search flag afterwards
     * makes later pages and reloads use the status branch of getTaskList.
     */
    override fun onRefresh() {
        resetViewSearch()
        processTaskShowAll()
        isActionSearch = false
    }

    /**
     * Stores the criteria in the fields read by the search branch of getTaskList, then loads page
     * 0 without a dialog. Offline, the criteria and search flag are still stored, but only a toast
     * is shown.
     */
    override fun onSearchWith(
        typeQuickSearch: QuickSearchType?,
        taskType: String?,
        taskName: String?,
        taskStatus: String?,
        taskPriority: String?,
        listIdDonViThucHienString: String?,
        listIdDonViDauMoiString: String?,
        listIdExcutorString: String?,
        listIdCanBoDauMoiString: String?,
        timeUpdateReportFrom: String?,
        timeUpdateReportTo: String?
    ) {
        this@TaskPersonalFragment.taskTypeS = taskType
        this@TaskPersonalFragment.taskNameS = taskName
        this@TaskPersonalFragment.taskStatusS = taskStatus
        this@TaskPersonalFragment.taskPriorityS = taskPriority
        this@TaskPersonalFragment.timeUpdateReportFromS = timeUpdateReportFrom
        this@TaskPersonalFragment.timeUpdateReportToS = timeUpdateReportTo
        isActionSearch = true
        if (isConnectedInternet()) {
            page = 0
            getTaskList(page, false)
        } else {
            toast(getString(R.string.no_internet_connection))
        }
    }

    /**
     * Page size is fixed at 10. Search mode sends every stored criterion, with the report dates
     * formatted for the server. Status mode sends only the name and the panel status.
     */
    private fun getTaskList(page: Int, isShowDialog: Boolean) {
        if(isActionSearch){
            taskPersonalViewModel.getGroupTasks(
                taskNotiId,
                taskNameS,
                page,
                10,
                isShowDialog,
                taskTypeS,
                taskStatusS,
                taskPriorityS,
                this@TaskPersonalFragment.timeUpdateReportFromS?.formatDateSendServer(),
                this@TaskPersonalFragment.timeUpdateReportToS?.formatDateSendServer()
            )
        } else {
            // In status mode taskStatusS is overwritten from statusId: null when no panel is
            // chosen, "0" after deselecting, or the panel's code such as "5".
            taskStatusS = statusId?.toString()
            taskPersonalViewModel.getGroupTasks(
                taskNotiId,
                taskNameS,
                page,
                10,
                isShowDialog,
                taskStatusSearch = taskStatusS
            )
        }
    }

    /**
     * Resets paging and asks for page 0. The success callback then replaces the adapter contents
     * instead of appending.
     */
    private fun reloadTask(isShowDialog: Boolean) {
        page = 0
        getTaskList(page, isShowDialog)
    }

    private fun loadMore() {
        // The flag works as a one-shot gate: it is cleared before the request so repeated scroll
        // callbacks fire only one load per page, and it is set again when that page comes back
        // with data or fails.
        if (loading) {
            // Shows the footer spinner and scrolls to the end after layout so the spinner is
            // visible while the next page loads.
            loading = false
            // The page counter moves ahead before the response arrives; a failed request moves it
            // back and reopens the gate.
            page += 1
            binding!!.loadMore.show()
            binding!!.nestScrollView.post {
                binding!!.nestScrollView.fullScroll(View.FOCUS_DOWN)
            }
            getTaskList(page, false)
        }
    }

    /**
     * Date filters always start from page 0 and show a dialog, whichever branch getTaskList then
     * takes.
     */
    private fun getTaskListWhenChooseDate() { // lang nghe khi chon filter
        page = 0
        getTaskList(page, true)
    }

    /**
     * Page 0 replaces the adapter list and switches between the list and the empty view. Later
     * pages hide the footer spinner and append.
     */
    override fun getListTaskSuccess(taskList: List<TaskBv>?) {
        if (page == 0) {
            taskAdapter.taskList = taskList!!.toMutableList()
            binding!!.noItemTaskPerson.setVisibility(taskList.isEmpty())
            binding!!.rcvTask.setVisibility(!taskList.isEmpty())
        } else {
            binding!!.loadMore.hide()
            taskAdapter.addTaskInLoadMore(taskList)
        }
        cancelRefresh()
        // An empty page closes the paging gate. If page 2 returns nothing, further scrolling sends
        // no request until a page-0 reload returns items.
        loading = !taskList.isNullOrEmpty()
    }

    /**
     * Caches the counts for the panel handlers and fills each panel with its label, count and
     * server status key. The count response is expected to be non-null here.
     */
    override fun getGroupTaskAssigneeCountSuccess(groupTaskCountResponse: GroupTaskCountResponse?) {
        this.groupTaskCountResponse = groupTaskCountResponse
        //Binding mapping thong tin dashboard
        binding!!.taskOne.setPanelDashboard(
            PanelDashBoard(
                getString(R.string.chua_thuc_hien),
                groupTaskCountResponse!!.count_to_do_task,
                "TO_DO"
            )
        )

        binding!!.taskTwo.setPanelDashboard(
            PanelDashBoard(
                getString(R.string.dang_thuc_hien),
                groupTaskCountResponse.count_processing_task,
                "PROCESSING"
            )
        )

        binding!!.taskThree.setPanelDashboard(
            PanelDashBoard(
                getString(R.string.sap_het_han),
                groupTaskCountResponse.count_about_to_expire_task,
                "ABOUT_TO_EXPIRE"
            )
        )

        binding!!.taskFour.setPanelDashboard(
            PanelDashBoard(
                getString(R.string.qua_han),
                groupTaskCountResponse.count_behind_schedule_task,
                "BEHIND_SCHEDULE"
            )
        )
    }

    /**
     * A failed page is undone. Failing on page 3 sets page back to 2 and reopens the gate, so the
     * next scroll asks for page 3 again. A failed page 0 leaves page at 0.
     */
    override fun getListTaskFailed(msg: String) {
        cancelRefresh()
        binding!!.loadMore.hide()
        if (page > 0) {
            page -= 1
            loading = true
        }
        msg.toast()
        // Visibility follows what the adapter already holds, so rows from earlier pages stay on
        // screen after a failure.
        binding!!.noItemTaskPerson.setVisibility(taskAdapter.getTaskSize() == 0)
        binding!!.rcvTask.setVisibility(taskAdapter.getTaskSize() != 0)

    }

    // region => Task personal processor
    // open dialog xu ly view details va cac tac vu liên quan den 1 item task
    private fun showBottomDialog(position: Int) {
        taskAdapter.getTask(position)
        // A new sheet is built on each long press. The option flags go in its arguments, and every
        // callback below reads the task at the captured position at the time it is tapped.
        optionDialog = OptionDialog()
        val bundle = Bundle()
        bundle.putInt("TYPE_OPTION", 2)
        if (taskAdapter.getTask(position).first_task_id != null) {
            bundle.putBoolean("IS_CAN_UPDATE", true)
        } else {
            bundle.putBoolean("IS_CAN_UPDATE", false)
        }
        bundle.putString("taskType", "PERSONAL_TASK")
        bundle.putBoolean("IS_CAN_SPLIT", true)
        bundle.putBoolean("IS_HAS_SPLIT", taskAdapter.isHasSplit(position))
        bundle.putString("TASK_NAME", taskAdapter.getTask(position).name)
        bundle.putBoolean("IS_SHOW_CANCEL", true)
        bundle.putBoolean("IS_SHOW_UPDATE_PROGRESS", true)
        bundle.putBoolean("IS_SHOW_REJECT_TASK", true)
        bundle.putBoolean("IS_TRADE_TASK", true)
        bundle.putBoolean("IS_SHOW_VIEW_PROGRESS_HISTORY", true)
        bundle.putBoolean("IS_CHILD_TASK", true)
        val startDate = taskAdapter.getTask(position).startDate.formatToShowDDMMYYYYHHMM()
        val finishedDate = taskAdapter.getTask(position).finishDate.formatToShowDDMMYYYYHHMM()
        // The time line is "start - finish", or just the start when the formatted finish date is
        // empty.
        val timeTask =
            if (finishedDate.isNotEmpty()) "$startDate - $finishedDate" else startDate
        bundle.putString("TASK_DATE_TIME", timeTask)
        optionDialog?.arguments = bundle
        optionDialog?.show(childFragmentManager, "OPTION_RECEIVE_DIALOG")
        optionDialog?.setOnOptionListener(object : OptionDialog.OnOptionListener {

            override fun onBoLuuTru() {
            }

            override fun onLuuTru() {
            }

            override fun onListSplitClick() {
                val title = getString(R.string.danh_sach_cv_chia_nho)
                postNormal(EventUpdateTitle(title, false))
                val bundleNext = Bundle().apply {
                    putString("taskId", taskAdapter.getTask(position).id.toString())
                    putString("TASK", gson.toJson(taskAdapter.getTask(position)))
                    putString("taskType", "ASSIGNEE_TASK")
                    // The split list receives IS_EXECUTOR as the opposite of whether the current
                    // user is a coworker on the task.
                    putBoolean("IS_EXECUTOR", !taskAdapter.isCoworker(position, taskPersonalViewModel.userId))
                }
                postNormal(EventNextFragmentTask(FilterSplitFragment::class.java, bundleNext, true))
            }

            // Sao chép công việc
            override fun onCopyClick() {

                val title = getString(R.string.sao_chep_cv)
                postNormal(EventUpdateTitle(title, true))
                val bundleNext = Bundle().apply {
                    // The copy and edit actions open the same SplitGroupFragment and differ only
                    // in CRUD_TASK: 2 for copy, 1 for edit. The split action sends no CRUD_TASK.
                    putInt("CRUD_TASK", 2)
                    putString("TASK", gson.toJson(taskAdapter.getTask(position)))
                    putString("taskType", taskType)
                }
                postNormal(EventNextFragmentTask(SplitGroupFragment::class.java, bundleNext, true))
            }

            // Sửa công việc
            override fun onEditClick() {
                val title = getString(R.string.sua_cv)
                postNormal(EventUpdateTitle(title, true))
                val bundleNext = Bundle().apply {
                    putInt("CRUD_TASK", 1)
                    putString("TASK", gson.toJson(taskAdapter.getTask(position)))
                    putString("taskType", taskType)
                }
                postNormal(EventNextFragmentTask(SplitGroupFragment::class.java, bundleNext, true))
            }

            //chuyen nguoi trien khai giao viec
            override fun onTransferClick() {
                val title = getString(R.string.chuyen_nguoi_thuc_hien)
                postNormal(EventUpdateTitle(title, true))
                val bundleNext = Bundle().apply {
                    putString("taskId", taskAdapter.getTask(position).id.toString())
                    putString("TASK", gson.toJson(taskAdapter.getTask(position)))
                }
                postNormal(
                    EventNextFragmentTask(
                        TransferTaskInGroupFragment::class.java,
                        bundleNext,
                        true
                    )
                )
            }

            override fun onSplitClick() {
                val title = getString(R.string.chia_nho_cv)
                postNormal(EventUpdateTitle(title, true))
                val bundleNext = Bundle().apply {
                    putString("taskId", taskAdapter.getTask(position).id.toString())
                    putString("TASK", gson.toJson(taskAdapter.getTask(position)))
                    putString("taskType", "PERSONAL_TASK")
                }
                postNormal(EventNextFragmentTask(SplitGroupFragment::class.java, bundleNext, true))
            }

            override fun onUpdateProgress() {
                // The detail screen is opened for a result. Its reload request comes back through
                // onActivityResult.
                currPos = position
                val bundleNext = Bundle().apply {
                    putString("TASK", gson.toJson(taskAdapter.getTask(position)))
                    putBoolean("IS_SHOW_UPDATE_PROGRESS", true)
                    putBoolean("isGroupTask", true)
                    putBoolean("isGroupPersonalTask", true)
                }
                startActivityForResult(this@TaskPersonalFragment,DetailTaskActivity::class.java,RequestCode.REQ_DETAIL_TASK,bundleNext)
            }


            override fun onUpdateProcessCompletionTask() {
                // The report request is made only when the task id is non-null.
                val taskId = taskAdapter.getTask(position).id?.toLong()
                taskId?.let {
                    taskPersonalViewModel.getLatestGroupProgressReport(
                        taskId = it
                    )
                }

            }

            override fun thuHoiTraLai() {
            }

            override fun onDeleteClick() {
                showDeleteDialog(position)
            }

            override fun onViewTask() {
            }

            override fun onRejectTask() {
                toast("Coming soon")
            }

            // Posts the title and then the navigation event, the same two-step order as the other
            // options.
            override fun onViewProgressHistory() {
                val title = getString(R.string.history_report)
                EventBus.getDefault().post(EventUpdateTitle(title, false))

                val bundleArgument = Bundle().apply {
                    putString(
                        "taskId",
                        taskAdapter.getTask(position).id.toString()
                    )
                }
                EventBus.getDefault().post(EventNextFragmentTask(ProgressHistoryFragment::class.java, bundleArgument, true))


            }

            override fun onChat() {
            }
        })
    }
    // endregion

    private fun showDeleteDialog(position: Int) {
        // The task id is read once, before the dialog is shown, so the confirm action deletes the
        // task that was long-pressed.
        val confirmDialog = ConfirmDialog()
        val taskId = taskAdapter.getTask(position).id
        confirmDialog.show(childFragmentManager, "DELETE_DIALOG")
        confirmDialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                if (isConnectedInternet()) {
                    // The delete is sent only for a task with an id, taken when the dialog
                    // opened; the list is reloaded on success.
                    taskId?.let {
                        taskPersonalViewModel.deleteTask(it)
                    }
                } else {
                    toast(getString(R.string.no_internet_connection))
                }
            }
        })
    }

    /**
     * After a delete, page 0 is reloaded with a dialog so the removed row disappears.
     */
    override fun deleteTaskSuccess() {
        reloadTask(true)
    }

    override fun deleteTaskFailed(msg: String) {
        msg.toast()

    }

    override fun collapse() {
        ExpandCollapseExtensions.collapse(binding!!.lnSearch, binding!!.viewSearch, binding!!.tvExp)
    }

    override fun expand() {
        ExpandCollapseExtensions.expand(binding!!.lnSearch, binding!!.viewSearch, binding!!.tvExp)
    }

    /**
     * Every panel tap leaves search mode first, so the panel's status filter, not the search
     * criteria, drives the request.
     */
    override fun dashboardListener(view: View) {
        when (view.id) {
            R.id.taskOne -> {
                isActionSearch = false
                processPersonCongViecChuaThucHien()
            }
            R.id.taskTwo -> {
                isActionSearch = false
                processPersonCongViecDangThucHien()
            }
            R.id.taskThree -> {
                isActionSearch = false
                processPersonCongViecSapHetHan()
            }
            R.id.taskFour -> {
                isActionSearch = false
                processPersonCongViecQuaHan()
            }
        }
    }

    /**
     * The overdue panel works as a toggle. Tapping it while selected deselects it, sets statusId
     * to 0 and always reloads. Selecting it sets statusId 5, deselects the other panels and
     * requests only when the cached overdue count is above zero.
     */
    fun processPersonCongViecQuaHan() {
        page = 0
        if (binding!!.taskFour.isSelected) {
            statusId = 0
            binding!!.taskFour.setSelectedPanel(false)
            getTaskList(page, true)
        } else {
            statusId = 5
            binding!!.taskFour.setSelectedPanel(true)
            binding!!.taskOne.setSelectedPanel(false)
            binding!!.taskThree.setSelectedPanel(false)
            binding!!.taskTwo.setSelectedPanel(false)

            // With no cached counts, nothing is requested and the list is left as it was. A zero
            // count shows the empty view without a network call.
            groupTaskCountResponse?.let {
                if (it.count_behind_schedule_task > 0) {
                    getTaskList(page, true)
                } else {
                    binding!!.noItemTaskPerson.show()
                    binding!!.rcvTask.hide()
                }
            }
        }
    }

    /**
     * The same toggle for the about-to-expire panel, with status code 7 checked against
     * count_about_to_expire_task.
     */
    fun processPersonCongViecSapHetHan() {
        page = 0
        if (binding!!.taskThree.isSelected) {
            statusId = 0
            binding!!.taskThree.setSelectedPanel(false)
            getTaskList(page, true)
        } else {
            statusId = 7
            binding!!.taskThree.setSelectedPanel(true)
            binding!!.taskOne.setSelectedPanel(false)
            binding!!.taskTwo.setSelectedPanel(false)
            binding!!.taskFour.setSelectedPanel(false)
            groupTaskCountResponse?.let {
                if (it.count_about_to_expire_task > 0) {
                    getTaskList(page, true)
                } else {
                    binding!!.noItemTaskPerson.show()
                    binding!!.rcvTask.hide()
                }
            }
        }
    }

    /**
     * The same toggle for the in-progress panel, with status code 2 checked against
     * count_processing_task.
     */
    fun processPersonCongViecDangThucHien() {
        page = 0
        if (binding!!.taskTwo.isSelected) {
            statusId = 0
            binding!!.taskTwo.setSelectedPanel(false)
            getTaskList(page, true)
        } else {
            statusId = 2
            binding!!.taskTwo.setSelectedPanel(true)
            binding!!.taskOne.setSelectedPanel(false)
            binding!!.taskThree.setSelectedPanel(false)
            binding!!.taskFour.setSelectedPanel(false)
            groupTaskCountResponse?.let {
                if (it.count_processing_task > 0) {
                    getTaskList(page, true)
                } else {
                    binding!!.noItemTaskPerson.show()
                    binding!!.rcvTask.hide()
                }
            }
        }
    }

    /**
     * The same toggle for the to-do panel, with status code 1 checked against count_to_do_task.
     */
    fun processPersonCongViecChuaThucHien() {
        page = 0
        if (binding!!.taskOne.isSelected) {
            statusId = 0
            binding!!.taskOne.setSelectedPanel(false)
            getTaskList(page, true)
        } else {
            statusId = 1
            binding!!.taskOne.setSelectedPanel(true)
            binding!!.taskTwo.setSelectedPanel(false)
            binding!!.taskThree.setSelectedPanel(false)
            binding!!.taskFour.setSelectedPanel(false)
            groupTaskCountResponse?.let {
                if (it.count_to_do_task > 0) {
                    getTaskList(page, true)
                } else {
                    binding!!.noItemTaskPerson.show()
                    binding!!.rcvTask.hide()
                }
            }
        }
    }

    /**
     * Clears both isSelected and the panel highlight on all four panels. It sets statusId to null
     * rather than 0 and drops the notification task id, then reloads the counts and page 0.
     */
    fun processTaskShowAll() {
        if (isConnectedInternet()) {
            binding!!.taskOne.isSelected = false
            binding!!.taskTwo.isSelected = false
            binding!!.taskThree.isSelected = false
            binding!!.taskFour.isSelected = false
            binding!!.taskOne.setSelectedPanel(false)
            binding!!.taskTwo.setSelectedPanel(false)
            binding!!.taskThree.setSelectedPanel(false)
            binding!!.taskFour.setSelectedPanel(false)
            statusId = null
            page = 0
            taskNotiId = ""

            getGroupTaskCount()
        } else {

            // Offline, only the refresh spinner is stopped. Panels, filters and the list stay as
            // they were.
            cancelRefresh()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logger.error("onActivityResult")
        when {
            // Only an OK result from the detail screen is handled. Its extras carry an
            // EventBackFragment as JSON, and page 0 is reloaded only when it asks for a reload for
            // this task type.
            resultCode == Activity.RESULT_OK && requestCode == RequestCode.REQ_DETAIL_TASK -> {
                data?.let { intent ->
                    intent.extras?.let {
                        val eventBack =
                            gson.fromJson(it.getString("EVENT_BACK_FRAG", ""),EventBackFragment::class.java)
                        if(eventBack.isReload){
                            if(eventBack.taskType == taskType){
                                reloadTask(true)
                            }
                        }

                    }
                }
            }
        }
    }

    @Subscribe
    fun onEventReloadCountTask(eventReloadCountTask: EventReloadCountTask){
        this@TaskPersonalFragment.getGroupTaskCount()
    }

    @Subscribe
    fun reloadTask(eventBackFragment: EventBackFragment) {
        this@TaskPersonalFragment.reloadTask(eventBackFragment.isShowFromDialog)
    }

    override fun updateGroupProgressReportSuccess() {
        val message = getString(R.string.msg_update_process_succes)
        toast(message)
    }

    override fun updateGroupProgressReportFailue() {
        val message = getString(R.string.msg_update_process_failure)
        toast(message)
    }

    /**
     * get danh sach group chat hien tai
     * @param keySearch ban tin tim kiem
     */
    private fun getListGroupChat(keySearch: String?, groupType: String, parentId: String) {
        if (isConnectedInternet()) {
            taskPersonalViewModel.onGetListGroupChat(keySearch, groupType, parentId)
        } else {
            this.getString(R.string.txt_disconnect_network).toast()
        }
    }

    /**
     * The number of groups decides the route: none starts quick group creation, exactly one opens
     * that group, and more than one opens ChatActivity with only the task.
     */
    override fun onGetListGroupChatSuccess(listGroupInfo: List<GroupInfo>?) {
        val size = listGroupInfo?.size ?: 0
        when (size) {
            0 -> {
                // tao nhanh 1 group chat cho cong viec
                createQuickGroupChatNotExistForWork()
            }
            1 -> {
                //show thẳng vào group
                val inten = Intent(context, ChatActivity::class.java)
                inten.putExtra("TASK",gson.toJson(taskAdapter.getTask(positionClickItemChat)))
                inten.putExtra("KEY_CHAT_GROUP_INFO", listGroupInfo!![0])
                startActivity(inten)
            }
            else -> {
                //show màn hình list chat
                val inten = Intent(context, ChatActivity::class.java)
                inten.putExtra("TASK",gson.toJson(taskAdapter.getTask(positionClickItemChat)))
                startActivity(inten)
            }
        }

    }

    /**
     * Fetches the task details for the row saved in positionClickItemChat. Nothing happens when
     * that task has no id.
     */
    private fun createQuickGroupChatNotExistForWork(){
        taskAdapter.getTask(positionClickItemChat).id?.let { taskPersonalViewModel.getTaskDetail(it) } // Lay thong tin chi tiet cong viec



    }

    /**
     * Builds a TASK-type group named after the task. The task id is stored in firstLogin and the
     * creation time is the current time formatted for the server. The group's members come from
     * getUserToAddGroupChat.
     */
    override fun getGroupTaskDetailSuccess(groupTaskDetail: GroupTaskDetail) {
        logger.debug("Lấy thông tin chi tiết công việc thành công")
        logger.debug("GroupTaskDetail : ${Gson().toJson(groupTaskDetail)}")
        val groupChat = GroupInfo().apply {
            name = groupTaskDetail.name
            content = groupTaskDetail.description
            firstLogin = groupTaskDetail.id // id công việc
            chatUsers = getUserToAddGroupChat(groupTaskDetail)
            createAt =  (Date().formatDateSendServer())
            type = "TASK"

        }
        logger.debug("GroupInfo : ${gson.toJson(groupChat)}")
        taskPersonalViewModel.createNewGroup(groupChat)
    }

    /**
     * Collects member ids in order: the assigner, the current user, the executors, then the
     * coworkers (only for tasks with no firstTaskId). Duplicates are removed while keeping
     * first-seen order. Assigner "12", user 7, executors [7, 9] and coworkers [9, 15] give [12, 7,
     * 9, 15].
     */
    private fun getUserToAddGroupChat(taskDetailData: GroupTaskDetail):MutableList<User> {
        val listUser = arrayListOf<User>()

        val listUserId  = arrayListOf<Int>()


        val firstUser = User().apply {

            val assignedByUserId = taskDetailData.assignedByUserId
            // An empty or null assigner id leaves the User at its default id. That id is added
            // only when it is non-zero.
            if (!assignedByUserId.isNullOrEmpty()) {
                id = assignedByUserId.toInt()
            }
        }

        if(firstUser.id != 0){listUserId.add(firstUser.id)}
        // A current user id of 0 is treated as absent and not added.
        taskPersonalViewModel.userId.takeIf { it != 0 }?.let {
            listUserId.add(it)
        }

        taskDetailData.executors?.forEach {
            listUserId.add(it)
        }

        if(taskDetailData.firstTaskId == null){
            taskDetailData.coWorkers?.forEach {
                listUserId.add(it)
            }
        }

        listUserId.distinct().forEach {
            listUser.add(User().apply { id = it })
        }

        return listUser
    }

    override fun getGroupTaskDetailFailure(messageError: String) {
        logger.debug("Lấy thông tin chi tiết công việc thất bại")
        messageError.toast()
    }

    override fun showError(message: String) {
        message.toast()
    }

    /**
     * Opens the newly created group for the row saved when chat was tapped. If the list reloaded
     * in the meantime, that index may point at a different task.
     */
    override fun createGroupChatSuccess(groupInfo: GroupInfo) {
        logger.debug("Tạo nhanh group chat công việc thành công")
        val inten = Intent(context, ChatActivity::class.java)
        inten.putExtra("TASK", gson.toJson(taskAdapter.getTask(positionClickItemChat)))
        inten.putExtra("KEY_CHAT_GROUP_INFO",
            groupInfo
        )
        startActivity(inten)
    }

    override fun createGroupChatFailure(message: String) {
        logger.debug("Tạo nhanh group chat công việc thất bại")
        message.toast()
    }


    companion object {
        /**
         * One logger shared by every instance, used by the event handlers and callbacks above.
         */
        val logger = Logger.getLogger(TaskPersonalFragment::class.java)
    }

}
