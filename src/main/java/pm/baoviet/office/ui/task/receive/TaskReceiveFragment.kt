/*
 * Shows a paged list of received tasks for one task type, with dashboard counters, executor and
 * date filters, swipe-to-refresh and scroll-based paging. Every fetch goes through getTaskList. It
 * reads the selected dashboard panel, the date choosers and executorId, and asks
 * TaskReceiveViewModel for the matching list. Results come back through the navigator callbacks
 * (getListTaskSuccess, getListTaskFailed, getUserExecutors, deleteTaskSuccess). Those callbacks
 * share the page and loading fields with loadMore to drive paging. While the fragment is started
 * it listens on EventBus for reload events. A long press opens an option dialog whose actions post
 * navigation events for the hosting screen.
 */
package pm.baoviet.office.ui.task.receive

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.OnItemClick
import com.google.gson.Gson
import com.utils.Logger
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.setVisibility
import com.utils.ext.show
import com.utils.ext.startActivityForResult
import com.widget.NestScrollListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.data.model.MultiItem
import pm.baoviet.office.data.model.PanelDashBoard
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentTaskReceiveBinding
import pm.baoviet.office.ui.dialog.bottom.OptionDialog
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.task.TaskActivity
import pm.baoviet.office.ui.task.ectask.EditCopyFragment
import pm.baoviet.office.ui.task.receive.adapter.TaskAdapter
import pm.baoviet.office.ui.task.send.TaskSendFragment
import pm.baoviet.office.ui.task.split.SplitFragment
import pm.baoviet.office.ui.task.split.list.FilterSplitFragment
import pm.baoviet.office.ui.task.tasklist.TaskListFragment
import pm.baoviet.office.ui.task.transfer.TransferFragment
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.utils.ExpandCollapseExtensions
import pm.baoviet.office.utils.event.EventBackFragment
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventReloadTask
import pm.baoviet.office.utils.event.EventReloadTaskFromPlan
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.event.firebase.EventReloadTaskFromService
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.removeStickyEvents
import pm.baoviet.office.utils.RequestCode
import pm.baoviet.office.widget.CustomMultiSelect
import pm.baoviet.office.widget.CustomSpinner
import pm.baoviet.office.widget.DateChooser

/**
 * Serves as the navigator that TaskReceiveViewModel reports results to, and as the pull-to-refresh
 * listener of its own SwipeRefreshLayout.
 */
class TaskReceiveFragment : BaseFragment<FragmentTaskReceiveBinding, TaskReceiveViewModel>(), TaskReceiveNavigator,
        SwipeRefreshLayout.OnRefreshListener {
    
    companion object {
        val logger = Logger.getLogger(TaskReceiveFragment::class.java)
    }
    
    private val taskReceiveViewModel: TaskReceiveViewModel by viewModel()
    /**
     * Gate for paging. It becomes true only after a page arrives non-empty, and loadMore clears it
     * before asking for the next page, so at most one load-more request is in flight. An empty
     * page leaves it false, which stops paging until a later page comes back non-empty.
     */
    private var loading = false
    /**
     * Dashboard entries from the most recent successful response, load-more pages included.
     * dashboardListener reads their quantity values to decide whether a panel filter is worth a
     * request.
     */
    private var personalTasks: List<PanelDashBoard>? = listOf()
    /**
     * Kept so that a reload pushed from the service can dismiss a dialog that is still open over a
     * list that has just changed.
     */
    private var optionDialog: OptionDialog? = null
    /**
     * Zero-based page index shared by every fetch path. Each filter change, refresh or reload sets
     * it back to 0, and getListTaskSuccess uses 0 to mean "replace the list" rather than "append".
     */
    private var page = 0
    
    private val manager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }
    
    /**
     * Created lazily, so it takes whatever taskType holds at first access. That first access is in
     * setupRcv, after updateUI has read the arguments.
     */
    private val taskAdapter: TaskAdapter by lazy {
        TaskAdapter(taskType)
    }
    
    private val gson: Gson by inject()
    /**
     * Replaced in updateUI whenever the fragment has arguments; there the fallback is
     * "PERSONAL_TASK", not this value. It is compared with the typeReload of incoming events to
     * decide whether they apply to this list.
     */
    internal var taskType = "ASSIGNEE_TASK"
    /**
     * Row index of the last tapped or long-pressed task; -1 until one is touched.
     */
    internal var currPos = -1
    /**
     * Executor filter passed with every list request. It is written by both the multi-select and
     * the spinner, so whichever was used last decides it. It returns to -1 when the multi-select
     * is cleared.
     */
    internal var executorId: Int = -1
    
    override fun getViewModel(): TaskReceiveViewModel {
        return taskReceiveViewModel
    }
    
    override fun updateUI(savedInstanceState: Bundle?) {
        
        // The navigator must be set before any request below, since every result is delivered
        // through it.
        taskReceiveViewModel.setNavigator(this)
        arguments?.let {
            // Read before setupRcv so the lazily built adapter gets the type from the arguments.
            taskType = it.getString("taskType", "PERSONAL_TASK")
        }
        
        setupRcv()
        setSwipeLayout()
        setInitRangeDate()
        
        // Offline at startup, nothing is fetched and the executor spinner is never filled. Only
        // the empty view shows until a refresh or an event triggers a load.
        if (isConnectedInternet()) {
            taskReceiveViewModel.getUserExecutors()
            getTaskList(page, false)
        } else {
            binding!!.noItem.show()
            binding!!.rcvTask.hide()
        }
        
        binding!!.multiNguoiPhoiHop.apply {
            setIsCheckSelectable(false)
            setMultiSelected(false)
            setDepartmentType("TYPE_EXCUTOR")
            // A chosen item filters by its id, and a null choice clears the filter back to -1 and
            // resets the label. Either way the list reloads from page 0 with the loading dialog.
            setOnSelectItemListener(object : CustomMultiSelect.OnSelectItemListener {
                override fun onSelectSingleItem(multiItem: MultiItem?) {
                    multiItem?.let {
                        page = 0
                        executorId = it.id
                    } ?: run {
                        page = 0
                        executorId = -1
                        this@TaskReceiveFragment.binding!!.multiNguoiPhoiHop.clearMultiSelected(
                            BvOfficeApplication.getInstance().getString(R.string.nguoi_phoi_hop)
                        )
                    }
                    /*
                        API gọi tìm kiếm
                        1. Người phối hợp
                        2. Ngày bắt đầu
                        3. Ngày kết thúc
                    */
                    getTaskList(page, true)
                }
                
            })
        }
    }
    
    override fun onStart() {
        super.onStart()
        // Registering delivers any sticky reload event posted while the fragment was stopped, so
        // changes made on other screens are picked up on return.
        EventBus.getDefault().register(this)
    }
    
    override fun onStop() {
        cancelRefresh()
        // The spinner is stopped first so it is not left running. After unregistering, the sticky
        // reload events wait for the next onStart, while the non-sticky plan event is missed.
        EventBus.getDefault().unregister(this)
        super.onStop()
        
    }
    
    /**
     * No thread mode is given, so EventBus uses its default and runs this on the thread that
     * posted the event.
     */
    @Subscribe(sticky = true)
    fun onEventReloadTask(eventReloadTask: EventReloadTask) {
        logger.error("onEventReloadTask receive")
        // Removed before the type check, so an event for another task type is consumed here too
        // and is not redelivered on the next registration.
        EventBus.getDefault().removeStickyEvent(eventReloadTask)
        if (eventReloadTask.typeReload == taskType) {
            reloadTask(eventReloadTask.isShowDialog)
        }
        logger.error("onEventReloadTask reeeee")
    }
    
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventReloadTask(eventReloadTaskFromService: EventReloadTaskFromService) {
        logger.error("eventReloadTaskFromService")
        removeStickyEvents(eventReloadTaskFromService)
        if (taskType == eventReloadTaskFromService.typeReload) {
            logger.error("eventReloadTaskFromService $taskType")
            val payloadData = eventReloadTaskFromService.payloadData
            var showDialog = eventReloadTaskFromService.isShowDialog
            // Inside TaskActivity the loading dialog is shown only while the task list is on screen
            if (activity is TaskActivity) {
                val currentFragment =
                    activity?.supportFragmentManager?.findFragmentById(R.id.container_task)
                showDialog = currentFragment is TaskListFragment
            }
            // For a progress update, a task already in the list whose updateProgress flag is set
            // skips the reload. A task with the flag unset, or one not on the loaded pages,
            // triggers a reload. Every other action always reloads.
            if (payloadData.action == "update_progress") {
                taskAdapter.getTaskById(payloadData.taskBv!!.id!!.toInt())?.let {
                    if(!it.updateProgress) {
                        reloadTask(showDialog)
                    }
                } ?: run {
                    reloadTask(showDialog)
                }
            } else {
                reloadTask(showDialog)
            }
            // Any option dialog still open refers to a row of the old list, so it is closed after
            // a matching event.
            optionDialog?.dismissAllowingStateLoss()
        }
    }
    
    /**
     * Not sticky, so this only fires while the fragment is registered between onStart and onStop.
     * It reloads without the loading dialog.
     */
    @Subscribe
    fun onEventReloadTaskFromPlan(eventReloadTaskFromPlan: EventReloadTaskFromPlan) {
        TaskSendFragment.logger.error("onEventReloadTaskFromPlan ${eventReloadTaskFromPlan.typeReload}")
        if(eventReloadTaskFromPlan.typeReload == taskType) {
            reloadTask(false)
        }
    }
    
    /**
     * Fills the four panels by position, so the first four entries must come in panel order. With
     * three entries, taskOne to taskThree are set, and reading index 3 throws. The catch handles
     * it and leaves the fourth panel unchanged.
     */
    private fun getQuantityByAssignee(taskQuantityList: List<PanelDashBoard>?) {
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
    
    private fun setInitRangeDate() {
        binding!!.dateStart.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            override fun onChooseDate(day: Int, month: Int, year: Int) {
                // Choosing a start date bounds the end chooser from below, passing the month one
                // lower than received. For example, day 5, month 3 becomes setMinDate(year, 2, 5).
                // The list then reloads from page 0.
                binding!!.dateEnd.setMinDate(year, month - 1, day)
                getTaskListWhenChooseDate()
            }
            
            override fun onDateClick() {
                
            }
            
        })
        
        binding!!.dateEnd.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            override fun onChooseDate(day: Int, month: Int, year: Int) {
                // Mirror of the start chooser: the chosen end date becomes the start chooser's
                // upper bound before the list reloads.
                binding!!.dateStart.setMaxDate(year, month - 1, day)
                getTaskListWhenChooseDate()
            }
            
            override fun onDateClick() {
                
            }
            
        })
    }
    
    private fun setupRcv() {
        binding!!.apply {
            rcvTask.setHasFixedSize(true)
            rcvTask.layoutManager = this@TaskReceiveFragment.manager
            rcvTask.adapter = this@TaskReceiveFragment.taskAdapter
            // Scrolling is left to the surrounding NestedScrollView, which is why paging is driven
            // by its scroll listener and not by the RecyclerView.
            rcvTask.isNestedScrollingEnabled = false
            rcvTask.isFocusable = false
            this@TaskReceiveFragment.taskAdapter.onItemClick = (object : OnItemClick,
                    TaskAdapter.OnTaskClickListener {
                override fun onItemLongClickListener(view: View, pos: Int) {
                    currPos = pos
                    showBottomDialog(pos)
                }
                
                override fun onItemClickListener(view: View, position: Int) {
                    currPos = position
                    // The TASK JSON is added to the fragment's own arguments bundle. So the detail
                    // screen also receives taskType and the other arguments, and the key stays in
                    // the arguments afterwards.
                    val bundle = arguments!!
                    bundle.putString("TASK", gson.toJson(taskAdapter.getTask(position)))
                    // The result comes back in onActivityResult under REQ_DETAIL_TASK, which may
                    // trigger a reload.
                    this@TaskReceiveFragment.startActivityForResult(
                        DetailTaskActivity::class.java,
                        RequestCode.REQ_DETAIL_TASK, bundle
                    )
                }
                
            })
            
            // Offline scrolls to the bottom are ignored. Online, loadMore still does nothing
            // unless the loading gate is open.
            nestScrollView.setOnScrollChangeListener(object : NestScrollListener() {
                override fun onLoadMore() {
                    if (isConnectedInternet()) {
                        this@TaskReceiveFragment.loadMore()
                    }
                }
            })
            
            dateStart.setIsShowUnselectedDate(true)
            dateStart.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
                override fun onChooseDate(day: Int, month: Int, year: Int) {
                    binding!!.dateEnd.setMinDate(year, month - 1, day)
                    getTaskListWhenChooseDate()
                }
                override fun onDateClick() {
                
                }
            
            })
            // Clearing the start date removes the end chooser's lower bound and blanks its own
            // text before reloading from page 0.
            dateStart.setOnUnselectedDateListener {
                binding!!.let {
                    it.dateEnd.clearMinDate()
                    it.dateStart.clearTextInChooseDate()
                    this@TaskReceiveFragment.getTaskListWhenChooseDate()
                }
            }
            dateEnd.setIsShowUnselectedDate(true)
            dateEnd.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
                override fun onChooseDate(day: Int, month: Int, year: Int) {
                    binding!!.dateStart.setMaxDate(year, month - 1, day)
                    getTaskListWhenChooseDate()
                }
                
                override fun onDateClick() {
                
                }
            
            })
            // Clearing the end date removes the start chooser's upper bound, the counterpart of
            // the handler above.
            dateEnd.setOnUnselectedDateListener {
                binding!!.let {
                    it.dateStart.clearMaxDate()
                    it.dateEnd.clearTextInChooseDate()
                    getTaskListWhenChooseDate()
                }
            }
        }
    }
    
    private fun setSwipeLayout() {
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
    }
    
    private fun cancelRefresh() {
        // Guarded because this also runs from onStop and from view-model callbacks, where the
        // binding may already be unusable.
        try {
            binding!!.swipeRefreshLayout.isRefreshing = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    override fun onRefresh() {
        // Offline, the pull gesture only stops the spinner; the current list is kept.
        if (isConnectedInternet()) {
            page = 0
            getTaskList(page, false)
        } else {
            cancelRefresh()
        }
    }
    
    private fun getTaskList(page: Int, isShowDialog: Boolean) {
        logger.error("Task type $taskType")
        logger.error("executors $executorId")
        
        // Panel selection decides the request. taskTwo asks for on-deadline tasks and taskThree
        // for co-working tasks. Anything else, including taskFour selected or no panel, uses
        // getTasks. Executor and both chooser dates are passed every time.
        when {
            binding!!.taskTwo.isSelected -> {
                taskReceiveViewModel.getOnDeadlineTasks(
                    page, executorId, binding!!.dateStart.dateTime, binding!!.dateEnd.dateTime, isShowDialog)
                
            }
            binding!!.taskThree.isSelected -> {
                taskReceiveViewModel.getCoWorkingTasks(
                    page, executorId, binding!!.dateStart.dateTime, binding!!.dateEnd.dateTime, isShowDialog)
            }
            else -> {
                taskReceiveViewModel.getTasks(
                    page, executorId, binding!!.dateStart.dateTime, binding!!.dateEnd.dateTime, isShowDialog)
            }
        }
        
    }
    
    private fun reloadTask(isShowDialog: Boolean) {
        // Resets paging so the result replaces the list; used by events, deletion and returns from
        // the detail screen.
        page = 0
        getTaskList(page, isShowDialog)
    }
    
    private fun loadMore() {
        // Example: page 0 returns 20 tasks, so loading is true. A scroll to the bottom clears it,
        // requests page 1 and shows the footer. If page 1 returns nothing, loading stays false and
        // further scrolls do nothing.
        if(loading) {
            loading = false
            // page is advanced before the request; a failed load-more moves it back and reopens
            // the gate.
            page++
            binding!!.loadMore.show()
            // Posted so the scroll runs after the footer is laid out, bringing the progress row
            // into view.
            binding!!.nestScrollView.post {
                binding!!.nestScrollView.fullScroll(View.FOCUS_DOWN)
            }
            getTaskList(page, false)
        }
    }
    
    private fun getTaskListWhenChooseDate() {
        page = 0
        getTaskList(page, true)
    }
    
    override fun getListTaskSuccess(
        totalCount: Int,
        taskList: List<TaskBv>?,
        personalTasks: List<PanelDashBoard>?
    ) {
        this.personalTasks = personalTasks
        // A page-0 result is the only one that refreshes the panel counts and replaces the adapter
        // list. Later pages only hide the footer and append. A page-0 result must have a non-null
        // taskList.
        if (page == 0) {
            getQuantityByAssignee(personalTasks)
            taskAdapter.taskList = taskList!!.toMutableList()
            binding!!.noItem.setVisibility(taskList.isEmpty())
            binding!!.rcvTask.setVisibility(taskList.isNotEmpty())
        } else {
            binding!!.loadMore.hide()
            taskAdapter.addTaskInLoadMore(taskList)
        }
        cancelRefresh()
        // Reopens paging only when this page had items; a null or empty page closes it.
        loading = !taskList.isNullOrEmpty()
    }
    
    override fun getListTaskFailed(msg: String) {
        cancelRefresh()
        binding!!.loadMore.hide()
        // A failed load-more moves the page back and reopens the gate; loading is still false
        // only while that page is in flight, so a second failure callback does not move it twice.
        if (!loading && page > 0) {
            page -= 1
            loading = true
        }
        toast(msg)
        // Visibility is based on what the adapter already holds, so a failed load-more keeps the
        // rows already shown.
        binding!!.noItem.setVisibility(taskAdapter.getTaskSize() == 0)
        binding!!.rcvTask.setVisibility(taskAdapter.getTaskSize() != 0)
    }
    
    override fun getUserExecutors(executors: List<DepartmentBv>?) {
        if (!executors.isNullOrEmpty()) {
            val names: MutableList<String> = ArrayList()
            val values: MutableList<String> = ArrayList()
            
            // A placeholder label with value "0" takes position 0, so executor entries start at 1.
            // For executors with ids 7 and 9, values are ["0", "7", "9"], and picking position 2
            // sets executorId to 9.
            names.add(
                BvOfficeApplication.getInstance().getString(
                    R.string.chon_nguoi_thuc_hien
                )
            )
            values.add("0")
            
            for (bv in executors) {
                names.add(bv.fullName!!)
                values.add(bv.id.toString())
            }
            binding!!.spinnerBan.setupSpinner(names.toTypedArray(), values.toTypedArray(),
                false,
                object : CustomSpinner.OnItemSelectedListener {
                    override fun onItemSelected(position: Int, name: String, value: String) {
                        // Picking the placeholder leaves the current executor filter unchanged.
                        // Other picks reload page 0 without the loading dialog; a value that fails
                        // to parse is caught and nothing is fetched.
                        if (position != 0) {
                            try {
                                page = 0
                                executorId = value.toInt()
                                getTaskList(page, false)
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
        }
    }
    
    private fun showBottomDialog(position: Int) {
        optionDialog = OptionDialog()
        val bundle = Bundle()
        // Flags that shape the dialog. Updating is allowed only for updatable tasks that have not
        // been split, splitting needs only updatability, and the taskType passed is always
        // "PERSONAL_TASK".
        bundle.putInt("TYPE_OPTION", 2)
        bundle.putBoolean("IS_CAN_UPDATE", taskAdapter.isCanUpdate(position) && !taskAdapter.isHasSplit(position))
        bundle.putString("taskType", "PERSONAL_TASK")
        bundle.putBoolean("IS_CAN_SPLIT", taskAdapter.isCanUpdate(position))
        bundle.putBoolean("IS_HAS_SPLIT", taskAdapter.isHasSplit(position))
        optionDialog?.apply {
            arguments = bundle
            show(this@TaskReceiveFragment.childFragmentManager, "OPTION_RECEIVE_DIALOG")
            // The listener is attached right after show. Every action captures position and reads
            // the task from the adapter when it is clicked.
            setOnOptionListener(object : OptionDialog.OnOptionListener {
                override fun onRejectTask() {
                    TODO("not implemented")
                }
                
                override fun onViewTask() {
                
                }
                
                // Edit and copy both open EditCopyFragment. CRUD_TASK 1 or 2 tells them apart, and
                // the title event is posted before the navigation event.
                override fun onEditClick() {
                    postNormal(EventUpdateTitle(this@TaskReceiveFragment.getString(R.string.sua_cv), true))
                    val bundle = Bundle()
                    bundle.putInt("CRUD_TASK", 1)
                    bundle.putString("TASK", gson.toJson(taskAdapter.getTask(position)))
                    bundle.putString("taskType", this@TaskReceiveFragment.taskType)
                    postNormal(EventNextFragmentTask(EditCopyFragment::class.java, bundle, true))
                }
                
                override fun onCopyClick() {
                    postNormal(EventUpdateTitle(this@TaskReceiveFragment.getString(R.string.sao_chep_cv), true))
                    val bundle = Bundle()
                    bundle.putInt("CRUD_TASK", 2)
                    bundle.putString("TASK", gson.toJson(taskAdapter.getTask(position)))
                    bundle.putString("taskType", this@TaskReceiveFragment.taskType)
                    postNormal(EventNextFragmentTask(EditCopyFragment::class.java, bundle, true))
                }
                
                // Sends the task both as its id string and as full JSON, and fixes taskType to
                // "PERSONAL_TASK" for the split screen.
                override fun onSplitClick() {
                    postNormal(
                        EventUpdateTitle(
                            this@TaskReceiveFragment.getString(R.string.chia_nho_cv),
                            true
                        )
                    )
                    val bundle = Bundle()
                    bundle.putString("taskId", taskAdapter.getTask(position).id.toString())
                    bundle.putString("TASK", gson.toJson(taskAdapter.getTask(position)))
                    bundle.putString("taskType", "PERSONAL_TASK")
                    postNormal(EventNextFragmentTask(SplitFragment::class.java, bundle, true))
                }
                
                override fun onViewProgressHistory() {
                    TODO("not implemented")
                }
                
                override fun thuHoiTraLai() {
                
                }
                
                // Deletion goes through a confirmation first; its result arrives in
                // deleteTaskSuccess or deleteTaskFailed.
                override fun onDeleteClick() {
                    showDeleteDialog(position)
                }
                
                override fun onUpdateProgress() {
                    TODO("not implemented")
                }
                
                // Unlike the other navigation actions, no taskType is passed to the transfer
                // screen.
                override fun onTransferClick() {
                    postNormal(
                        EventUpdateTitle(
                            this@TaskReceiveFragment.getString(R.string.chuyen_nguoi_thuc_hien),
                            true
                        )
                    )
                    val bundle = Bundle()
                    bundle.putString("taskId", taskAdapter.getTask(position).id.toString())
                    bundle.putString("TASK", gson.toJson(taskAdapter.getTask(position)))
                    postNormal(EventNextFragmentTask(TransferFragment::class.java, bundle, true))
                }
                
                override fun onListSplitClick() {
                    postNormal(
                        EventUpdateTitle(
                            this@TaskReceiveFragment.getString(R.string.danh_sach_cv_chia_nho),
                            false
                        )
                    )
                    val bundle = Bundle()
                    bundle.putString("taskId", taskAdapter.getTask(position).id.toString())
                    bundle.putString("TASK", gson.toJson(taskAdapter.getTask(position)))
                    bundle.putString("taskType", "ASSIGNEE_TASK")
                    // The user counts as executor when the adapter does not list them as a
                    // coworker on this task, checked against the view model's user id.
                    bundle.putBoolean("IS_EXECUTOR",
                        !taskAdapter.isCoworker(position, this@TaskReceiveFragment.taskReceiveViewModel.getUserId())
                    )
                    postNormal(EventNextFragmentTask(FilterSplitFragment::class.java, bundle, true))
                }
                
                
                override fun onLuuTru() {
                
                }
                
                override fun onChat() {
                
                }
                
                override fun onUpdateProcessCompletionTask() {
                
                }
                
                override fun onBoLuuTru() {
                
                }
                
            })
        }
    }
    
    private fun showDeleteDialog(
        position: Int
    ) {
        val dialog = ConfirmDialog()
        val taskId = taskAdapter.getTask(position).id
        // The listener is attached after show, on the same dialog instance.
        dialog.show(childFragmentManager, "DELETE_DIALOG")
        dialog.apply {
            setConfirmListener(object : ConfirmDialog.ConfirmListener {
                override fun onYesClick() {
                    // Connectivity is checked at confirmation time, not when the dialog opens;
                    // offline, only a message is shown.
                    if (this@TaskReceiveFragment.isConnectedInternet()) {
                        // The task id was taken when the dialog opened, so a reload meanwhile
                        // does not change which task is deleted.
                        taskId?.let {
                            this@TaskReceiveFragment.taskReceiveViewModel.deleteTask(it)
                        }
                    } else {
                        this@TaskReceiveFragment.toast(this@TaskReceiveFragment.getString(R.string.no_internet_connection))
                    }
                }
            })
        }
    }
    
    override fun deleteTaskSuccess() {
        // Reloads from page 0 with the loading dialog so the deleted row disappears and the panel
        // counts are refreshed.
        reloadTask(true)
    }
    
    override fun deleteTaskFailed(msg: String) {
        toast(msg)
    }
    
    override fun collapse() {
        ExpandCollapseExtensions.collapse(binding!!.lnSearch, binding!!.viewSearch, binding!!.tvExp)
    }
    
    override fun expand() {
        ExpandCollapseExtensions.expand(binding!!.lnSearch, binding!!.viewSearch, binding!!.tvExp)
    }
    
    /**
     * Panel clicks. taskOne navigates the parent, and taskTwo to taskFour work as mutually
     * exclusive filters whose state getTaskList reads.
     */
    override fun dashboardListener(view: View) {
        when (view.id) {
            R.id.taskOne -> {
                // Switch the parent task list back to its first page
                parentFragment?.let {
                    when (it) {
                        is TaskListFragment -> {
                            // Both tab calls receive whether the user role is "GENERAL_DIRECTOR";
                            // the pager then switches to its first page with animation.
                            it.selectTabOne(taskReceiveViewModel.getUserRole() == "GENERAL_DIRECTOR")
                            it.unSelectTabThree(taskReceiveViewModel.getUserRole() == "GENERAL_DIRECTOR")
                            it.binding!!.viewPagerTask.setCurrentItem(0, true)
                        }
                    }
                }
            }
            R.id.taskTwo -> {

                // Clicking the selected taskTwo deselects it and reloads. With no panel left
                // selected, getTaskList falls back to getTasks.
                page = 0
                if (binding!!.taskTwo.isSelected) {
                    binding!!.taskTwo.setSelectedPanel(false)
                    getTaskList(page, true)
                } else {
                    binding!!.taskTwo.setSelectedPanel(true)
                    binding!!.taskThree.setSelectedPanel(false)
                    binding!!.taskFour.setSelectedPanel(false)
                    // The last known ON_DEADLINE_TASK count avoids a request that would return
                    // nothing. A count of 0 or less shows the empty view, and a missing entry
                    // throws on !! and is handled the same way. With no dashboard data, the panel
                    // is marked selected but nothing is fetched.
                    if (!personalTasks.isNullOrEmpty()) {
                        try {
                            personalTasks!!.find {
                                it.key == "ON_DEADLINE_TASK"
                            }!!.run {
                                if (quantity <= 0) {
                                    binding!!.noItem.show()
                                    binding!!.rcvTask.hide()
                                } else {
                                    getTaskList(page, true)
                                }
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                            binding!!.noItem.show()
                            binding!!.rcvTask.hide()
                        }

                    }
                }
            }
            R.id.taskThree -> {
                page = 0
                // Same toggle as taskTwo, but for CO_WORKING_TASK and the co-working request.
                if (binding!!.taskThree.isSelected) {
                    binding!!.taskThree.setSelectedPanel(false)
                    getTaskList(page, true)
                } else {
                    binding!!.taskThree.setSelectedPanel(true)
                    binding!!.taskTwo.setSelectedPanel(false)
                    binding!!.taskFour.setSelectedPanel(false)
    
                    if (!personalTasks.isNullOrEmpty()) {
                        try {
                            personalTasks!!.find {
                                it.key == "CO_WORKING_TASK"
                            }!!.run {
                                if (quantity <= 0) {
                                    binding!!.noItem.show()
                                    binding!!.rcvTask.hide()
                                } else {
                                    getTaskList(page, true)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            binding!!.noItem.show()
                            binding!!.rcvTask.hide()
                        }
                    }
                }
            }
            R.id.taskFour -> {
                // Deselecting taskFour neither reloads nor resets page. Selecting it reloads
                // through getTasks, the same request used with no panel selected, after the
                // PERSONAL_TASK count check.
                if (binding!!.taskFour.isSelected) {
                    binding!!.taskFour.setSelectedPanel(false)
                } else {
                    page = 0
                    binding!!.taskFour.setSelectedPanel(true)
                    binding!!.taskThree.setSelectedPanel(false)
                    binding!!.taskTwo.setSelectedPanel(false)
                    if (!personalTasks.isNullOrEmpty()) {
                        try {
                            personalTasks!!.find {
                                it.key == "PERSONAL_TASK"
                            }!!.run {
                                if (quantity <= 0) {
                                    binding!!.noItem.show()
                                    binding!!.rcvTask.hide()
                                } else {
                                    getTaskList(page, true)
                                }
                            }
                            
                        } catch (e: Exception) {
                            e.printStackTrace()
                            binding!!.noItem.show()
                            binding!!.rcvTask.hide()
                        }
                        
                    }
                }
            }
        }
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logger.error("onActivityResult")
        // Only a successful return from the detail screen with data is handled; any other result
        // leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode.REQ_DETAIL_TASK && data != null) {
            data.extras?.let {
                // The detail screen returns an EventBackFragment as JSON under EVENT_BACK_FRAG.
                val json = it.getString("EVENT_BACK_FRAG", "")
                gson.fromJson(json, EventBackFragment::class.java)
                    .run {
                        // Reloads only when the detail screen asks for it and the event's task
                        // type matches this list.
                        if (isReload && taskType == this@TaskReceiveFragment.taskType) {
                            reloadTask(true)
                        }
                    }
            }
        }
    }
    
    /**
     * Data binding variable through which the layout reaches the view model.
     */
    override fun getBindingVariable(): Int = BR.taskReceiveModel
    
    override fun getLayoutId(): Int = R.layout.fragment_task_receive
}
