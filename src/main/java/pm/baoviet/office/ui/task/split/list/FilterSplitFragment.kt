/*
 * Shows the child tasks split from one parent task as a paged list, filtered by a start and end
 * date range, with a pie chart and six legend counts summarizing their statuses. Requests go
 * through FilterSplitViewModel.getChildTask and come back through the navigator callbacks
 * getListTaskSuccess or getListTaskFailed; page 0 replaces the adapter's rows and the chart, while
 * higher pages append rows. The shared fields page and loading drive paging: each path that
 * reloads from the start resets page to 0, and only a successful response sets loading to true.
 * EventBus events received between onStart and onStop, date picker changes, swipe-to-refresh and
 * successful return or eviction calls all trigger such a reload. A long press opens an
 * OptionDialog whose flags depend on the user's role, taskType, IS_EXECUTOR and IS_COWORKER, and
 * several of its choices navigate by posting EventNextFragmentTask.
 */
package pm.baoviet.office.ui.task.split.list

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.Gson
import com.utils.Logger
import com.utils.ext.argument
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.setVisibility
import com.utils.ext.show
import com.utils.ext.startActivity
import com.widget.NestScrollListener
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.ChildTaskBv
import pm.baoviet.office.data.model.ChildTaskVM
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.TaskStatusQuantity
import pm.baoviet.office.databinding.FragmentFilterSplitBinding
import pm.baoviet.office.ui.dialog.bottom.OptionDialog
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.task.receive.adapter.TaskAdapter
import pm.baoviet.office.ui.task.split.SplitFragment
import pm.baoviet.office.ui.task.split.adapter.SplitAdapter
import pm.baoviet.office.ui.task.split.edit.EditSplitFragment
import pm.baoviet.office.ui.task.transfer.TransferFragment
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.ExpandCollapseExtensions
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventReloadChildTask
import pm.baoviet.office.utils.event.EventReloadCountTask
import pm.baoviet.office.utils.event.EventReloadFilterSplit
import pm.baoviet.office.utils.event.EventReloadTask
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.event.firebase.EventReloadChildTaskFromService
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.widget.DateChooser

class FilterSplitFragment : BaseFragment<FragmentFilterSplitBinding, FilterSplitViewModel>(),
    FilterSplitNavigator, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Filled only when the CHILD_TASK_BV argument is present; nothing in this class reads it after
     * updateUI copies it into childTaskVM.
     */
    private lateinit var childTaskBv: ChildTaskBv
    /**
     * Parent task parsed from the TASK argument. getListChildTask reads its id on every request,
     * so that argument must be present before updateUI's first load, or the lateinit access
     * throws.
     */
    private lateinit var taskBv: TaskBv
    private lateinit var childTaskVM: ChildTaskVM
    /**
     * True when the last successful response reported more rows than the adapter holds. loadMore
     * clears it before requesting the next page, so further bottom scrolls request nothing while
     * that page is in flight.
     */
    private var loading = false
    /**
     * Index of the last requested page. getListTaskSuccess reads it to choose between replacing
     * rows (0) and appending them, so every fresh load sets it to 0 before requesting.
     */
    private var page = 0
    private val filterSplitViewModel: FilterSplitViewModel by viewModel()
    private val dataManager: DataManager by inject()
    private val gson: Gson by inject()
    private val manager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }
    private val splitAdapter: SplitAdapter by lazy { SplitAdapter(dataManager) }
    /**
     * Row of the last long press, -1 until one happens; deleteChildTaskSuccess removes this row
     * from the adapter.
     */
    private var currPos: Int = -1
    /**
     * Argument that selects the option and detail rules below, defaulting to ASSIGNEE_TASK; it is
     * compared against ASSIGNED_TASK, ASSIGNEE_TASK and PERSONAL_TASK.
     */
    private val taskType: String by argument("taskType", "ASSIGNEE_TASK")
    private val isExecutor by argument("IS_EXECUTOR", false)
    private val isCoworker by argument("IS_COWORKER", false)
    /**
     * Kept so the service-driven reload handler can dismiss it after reloading.
     */
    private var optionDialog: OptionDialog? = null
    /**
     * Subscribed only while started. Sticky events posted while stopped are delivered on the next
     * register, but a non-sticky EventReloadFilterSplit posted while stopped is not received.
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
     * These three methods give BaseFragment the data-binding variable, the layout and the view
     * model it binds.
     */
    override fun getBindingVariable(): Int {
        return BR.filterSplitModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_filter_split
    }

    override fun getViewModel(): FilterSplitViewModel {
        return filterSplitViewModel
    }

    companion object {
        val logger = Logger.getLogger(FilterSplitFragment::class.java)
    }

    /**
     * Order matters here: the RecyclerView and adapter are wired first, then the arguments are
     * parsed, and only then does getListChildTask(0, true) run, because it reads taskBv and both
     * date pickers.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        filterSplitViewModel.setNavigator(this)
        childTaskVM = ChildTaskVM()
        setupRcv()
        arguments?.apply {
            getString("TASK")?.let {
                taskBv = gson.fromJson(it, TaskBv::class.java)
                // parentId takes the parent task's id as an Int; the !! throws if TASK has no id.
                childTaskVM.parentId = taskBv.id!!.toInt()
            }
            getString("CHILD_TASK_BV")?.let {
                childTaskBv = gson.fromJson(it, ChildTaskBv::class.java)
                childTaskVM.copyBvToVM(childTaskBv)
            }
        }
        // Draws the gray placeholder ring until the first response supplies real counts.
        setPieChart(binding!!.chart)
        binding!!.lnFilter.show()
        getListChildTask(0, true)
        // The picker listeners are attached after the first request, so that request uses whatever
        // dates the pickers hold at start.
        setInitRangeDate()
        // scrollY equals content height minus viewport height only at the very bottom. For
        // example, 3000 px of content in a 1200 px view triggers at scrollY 1800. This replaces
        // the NestScrollListener set in setupRcv, because a NestedScrollView keeps a single
        // scroll-change listener.
        binding!!.nestScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val view = v.getChildAt(0)
            val diff: Int = view.measuredHeight - v.measuredHeight
            if (scrollY == diff) {
                if (isConnectedInternet()) {
                    loadMore()
                }
            }
        })
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
        // Coworkers do not see the suspended-count legend entry.
        if (isCoworker) {
            binding!!.tvBeHold.hide()
        }
    }

    /**
     * Uses the default EventBus thread mode, so it runs on the posting thread, and reloads page 0
     * with the blocking dialog.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onEventReloadFilterSplit(eventReloadFilterSplit: EventReloadFilterSplit) {
        page = 0
        getListChildTask(page, true)
    }

    /**
     * Sticky, so a reload posted before this fragment registered is still received in onStart.
     * Removing it stops the same event from being delivered again on every later register.
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true)
    fun onEventReloadChildTask(eventReloadChildTask: EventReloadChildTask) {
        EventBus.getDefault().removeStickyEvent(eventReloadChildTask)

        page = 0
        getListChildTask(page, eventReloadChildTask.isShowLoading)
    }

    /**
     * First-page reload shared by the service event handler below.
     */
    private fun reloadTask(isShowDialog: Boolean) {
        page = 0
        getListChildTask(page, isShowDialog)
    }

    /**
     * EventBus dispatches by parameter type, so this overload receives only
     * EventReloadChildTaskFromService. It runs on the main thread, where it touches views and the
     * dialog.
     */
    @org.greenrobot.eventbus.Subscribe(
        sticky = true,
        threadMode = org.greenrobot.eventbus.ThreadMode.MAIN
    )
    fun onEventReloadChildTask(eventReloadChildTaskFromService: EventReloadChildTaskFromService) {
        SplitFragment.logger.error("eventReloadChildTaskFromService")
        EventBus.getDefault().removeStickyEvent(eventReloadChildTaskFromService)
        val payloadData = eventReloadChildTaskFromService.payloadData
        // For update_progress the list is reloaded unless the task is in the adapter with
        // updateProgress true and evaluated false. For example, a listed task with updateProgress
        // true and evaluated true reloads, while one with evaluated false does not. Any other
        // action always reloads.
        when (payloadData.action) {
            "update_progress" -> {
                // The !! throws when the payload carries no task or no id.
                val task = splitAdapter.getTaskById(payloadData.taskBv?.id!!.toInt())
                if (task == null) {
                    reloadTask(eventReloadChildTaskFromService.isShowDialog)
                } else {
                    if (!task.updateProgress) {
                        reloadTask(eventReloadChildTaskFromService.isShowDialog)
                    } else {
                        if (task.evaluated) {
                            reloadTask(eventReloadChildTaskFromService.isShowDialog)
                        }
                    }
                }
            }
            else -> reloadTask(eventReloadChildTaskFromService.isShowDialog)
        }
        // Runs whether or not a reload happened, closing any option dialog that was opened on the
        // old rows.
        optionDialog?.dismissAllowingStateLoss()
    }

    /**
     * Navigator calls that animate the search panel (lnSearch, viewSearch, tvExp) closed or open.
     */
    override fun collapse() {
        ExpandCollapseExtensions.collapse(binding!!.lnSearch, binding!!.viewSearch, binding!!.tvExp)
    }

    override fun expand() {
        ExpandCollapseExtensions.expand(binding!!.lnSearch, binding!!.viewSearch, binding!!.tvExp)
    }

    /**
     * binding!! throws if the binding is null when a response arrives late; the catch keeps that
     * from crashing.
     */
    private fun cancelRefresh() {
        try {
            binding!!.swipeRefreshLayout.isRefreshing = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboardOutSideText(view)
    }

    /**
     * Pull-to-refresh reloads page 0 without the blocking dialog, since the swipe spinner already
     * shows progress. The spinner stops in getListTaskSuccess or getListTaskFailed, or right away
     * when offline.
     */
    override fun onRefresh() {
        if (isConnectedInternet()) {
            page = 0
            getListChildTask(page, false)
        } else {
            cancelRefresh()
        }
    }

    /**
     * The page parameter shadows the field, so callers set the field first. Nothing is requested
     * when the parent id is null. When offline, only a toast appears and the empty view is toggled
     * from whatever rows the adapter still holds.
     */
    private fun getListChildTask(page: Int, isShowDialog: Boolean) {
        if (isConnectedInternet()) {
            val id = taskBv.id
            if (id != null) {
                filterSplitViewModel.getChildTask(
                    page,
                    id,
                    binding!!.dateStart.getDateTime(),
                    binding!!.dateEnd.getDateTime(),
                    isShowDialog
                )
            }
        } else {
            toast(getString(R.string.no_internet_connection))
            binding!!.noItem.setVisibility(splitAdapter.getTaskSize() == 0)
            binding!!.rcvSplit.setVisibility(splitAdapter.getTaskSize() > 0)
        }
    }

    /**
     * Runs only when the previous response said more rows exist. Example: totalCount 25 with 10
     * rows held gives loading true, so page goes from 0 to 1. With 20 rows held it goes to 2. Once
     * 25 rows are held, loading becomes false and bottom scrolls do nothing.
     */
    private fun loadMore() {
        if (loading) {
            loading = false
            page++
            binding!!.loadMore.show()
            // Posted so the scroll happens after the footer spinner has been shown, bringing it
            // into view.
            binding!!.nestScrollView.post { binding!!.nestScrollView.fullScroll(View.FOCUS_DOWN) }
            getListChildTask(page, false)
        }
    }

    /**
     * Nested scrolling is off on the list, and paging is driven by nestScrollView's scroll
     * listener rather than by the RecyclerView.
     */
    private fun setupRcv() {
        binding!!.rcvSplit.setHasFixedSize(true)
        binding!!.rcvSplit.layoutManager = manager
        binding!!.rcvSplit.isFocusable = false
        binding!!.rcvSplit.isNestedScrollingEnabled = false
        binding!!.rcvSplit.adapter = splitAdapter
        splitAdapter.setOnItemClick(object : TaskAdapter.OnTaskClickListener {
            override fun onItemClickListener(view: View, position: Int) {
                // Taps on rows that AppUtils.isRelativeTask rejects for the current user are
                // ignored.
                if (AppUtils.isRelativeTask(
                        splitAdapter.getTask(position),
                        filterSplitViewModel.userId
                    )
                ) {
                    // A copy of the fragment's arguments bundle is filled with the tapped task
                    // before it is passed to the detail screen.
                    Bundle(arguments!!).apply {
                        putString("TASK", gson.toJson(splitAdapter.getTask(position)))
                        putString(
                            "CHILD_TASK_BV",
                            gson.toJson(splitAdapter.getTask(position))
                        )
                        // For an executor viewing ASSIGNED_TASK, the list form of the
                        // split-for-someone value is sent and IS_FROM_FILTER_SPLIT is false. Every
                        // other case sends the single form and true.
                        if (taskType == "ASSIGNED_TASK" && isExecutor) {
                            putString(
                                "SPLIT_FOR_SOMEONE", splitAdapter.getSpiltForSomeoneList(position)
                            )
                        } else {
                            putString(
                                "SPLIT_FOR_SOMEONE", splitAdapter.getSpiltForSomeone(position)
                            )
                        }
                        putBoolean("IS_FROM_FILTER_SPLIT",
                            !(taskType == "ASSIGNED_TASK" && isExecutor))
                        putString("CURRENT_SCREEN", "SPLIT_SCREEN")
                        startActivity(DetailTaskActivity::class.java, this)
                    }
                }
            }

            // Remembers the row so that a later successful delete can remove it locally.
            override fun onItemLongClickListener(view: View, pos: Int) {
                currPos = pos
                showOptionDialog(pos)
            }

        })
        binding!!.nestScrollView.setOnScrollChangeListener(object : NestScrollListener() {
            override fun onLoadMore() {
                if (isConnectedInternet()) {
                    loadMore()
                }
            }
        })
    }

    /**
     * Removes the long-pressed row locally instead of reloading, posts EventReloadCountTask, then
     * toggles the empty view from the new size.
     */
    override fun deleteChildTaskSuccess() {
        splitAdapter.deleteChildTask(currPos)
        toast(BvOfficeApplication.getInstance().getString(R.string.delete_cv_thanh_cong))
        postNormal(EventReloadCountTask())
        binding!!.noItem.setVisibility(splitAdapter.getTaskSize() == 0)
        binding!!.rcvSplit.setVisibility(splitAdapter.getTaskSize() > 0)
    }

    /**
     * A new dialog is created on every long press. It is shown only under the role and taskType
     * rules below, but the option listener is attached at the end in all cases. The base flags are
     * IS_CAN_UPDATE and IS_CAN_SPLIT from the adapter, TYPE_OPTION 8, and IS_TRA_LAI as the
     * inverse of isHasSplit.
     */
    private fun showOptionDialog(pos: Int) {
        optionDialog = OptionDialog()
        val bundle = Bundle()
        bundle.putBoolean("IS_CAN_UPDATE", splitAdapter.isCanUpdate(pos))
        bundle.putInt("TYPE_OPTION", 8)
        bundle.putBoolean(
            "IS_CAN_SPLIT",
            splitAdapter.isCanSplit(pos)
        )
        bundle.putBoolean(
            "IS_TRA_LAI",
            !splitAdapter.isHasSplit(pos)
        )
        bundle.putBoolean("IS_COWORKER", isCoworker)
        // DIRECTOR and GENERAL_DIRECTOR take this branch whatever the taskType. isExecutor is
        // tested before isAssignedByUser, so a user who is both executor and assigner gets
        // SPLIT_FOR_ME.
        if (filterSplitViewModel.userRole == "DIRECTOR" || filterSplitViewModel.userRole == "GENERAL_DIRECTOR") {
            bundle.putBoolean("IS_FROM_FILTER_SPLIT", true)
            var splitSomeOne = "SPLIT_FOR_OTHER"
            when {
                AppUtils.isExecutor(
                    splitAdapter.getTask(pos),
                    filterSplitViewModel.userId
                ) -> splitSomeOne = "SPLIT_FOR_ME"
                AppUtils.isAssignedByUser(
                    splitAdapter.getTask(pos),
                    filterSplitViewModel.userId
                ) -> splitSomeOne = "SPLIT_FOR_OTHER"
                else -> splitSomeOne = "NOT_SPLIT_FOR_SOMEONE"
            }
            // For tasks the user assigned, IS_TRA_LAI is recomputed from the status: it is true
            // unless the row is SUSPEND.
            if (splitSomeOne == "SPLIT_FOR_OTHER") {
                bundle.putBoolean("IS_TRA_LAI", splitAdapter.getTaskStatus(pos) != "SUSPEND")
            }
            bundle.putString("SPLIT_FOR_SOMEONE", splitSomeOne)
            optionDialog?.arguments = bundle
            // For coworker directors, the dialog is shown when the user is executor or assigner
            // and either the task is updatable, or it is not updatable, the user is only the
            // assigner and the task already has splits.
            if (isCoworker) {
                bundle.putBoolean(
                    "IS_HAS_SPLIT", splitAdapter.isHasSplit(pos)
                )
                if (splitSomeOne != "NOT_SPLIT_FOR_SOMEONE") {
                    if (!splitAdapter.isCanUpdate(pos)) {
                        if (splitSomeOne != "SPLIT_FOR_ME") {
                            if (splitAdapter.isHasSplit(pos)) {
                                optionDialog?.show(childFragmentManager, "OPTION_SPLIT")
                            }
                        }
                    } else {
                        optionDialog?.show(childFragmentManager, "OPTION_SPLIT")
                    }
                }
            } else {
                // Non-coworker directors never get the split option. IS_TRA_LAI becomes the
                // inverse of isCanUpdate, overriding the earlier value, and the dialog needs an
                // updatable task.
                bundle.putBoolean("IS_CAN_SPLIT", false)
                bundle.putBoolean("IS_TRA_LAI", !splitAdapter.isCanUpdate(pos))
                if (splitSomeOne != "NOT_SPLIT_FOR_SOMEONE") {
                    if (splitAdapter.isCanUpdate(pos)) {
                        optionDialog?.show(childFragmentManager, "OPTION_SPLIT")
                    }
                }
            }
        } else {
            // Other roles see nothing unless the task is updatable.
            if (splitAdapter.isCanUpdate(pos)) {
                // ASSIGNED_TASK with IS_EXECUTOR true is tested before the coworker branch, so an
                // executor who is also a coworker lands here, and the dialog is always shown.
                if (taskType == "ASSIGNED_TASK" && isExecutor) {
                    var splitSomeOne: String
                    bundle.putBoolean("IS_FROM_FILTER_SPLIT", false)
                    bundle.putBoolean("IS_COPY_FROM_FILTER_SPLIT", false)
                    splitSomeOne =
                        if (AppUtils.isExecutor(
                                splitAdapter.getTask(pos),
                                filterSplitViewModel.userId
                            )
                        ) {
                            "SPLIT_FOR_ME"
                        } else {
                            "SPLIT_FOR_OTHER"
                        }
                    if (!AppUtils.isExecutor(splitAdapter.getTask(pos), filterSplitViewModel.userId)) {
                        bundle.putBoolean(
                            "IS_TRA_LAI",
                            splitAdapter.getTaskStatus(pos) != "SUSPEND"
                        )
                    }
                    bundle.putString("SPLIT_FOR_SOMEONE", splitSomeOne)
                    optionDialog?.arguments = bundle
                    optionDialog?.show(childFragmentManager, "OPTION_SPLIT")
                } else if (taskType == "PERSONAL_TASK") {
                } else if (taskType == "ASSIGNEE_TASK") {
                    // ASSIGNEE_TASK shows the dialog only when the user is the row's executor or
                    // assigner; PERSONAL_TASK, tested just before, shows nothing.
                    bundle.putBoolean("IS_FROM_FILTER_SPLIT", true)
                    var splitSomeOne = "NOT_SPLIT_FOR_SOMEONE"
                    when {
                        AppUtils.isExecutor(
                            splitAdapter.getTask(pos),
                            filterSplitViewModel.userId
                        ) -> splitSomeOne = "SPLIT_FOR_ME"
                        AppUtils.isAssignedByUser(
                            splitAdapter.getTask(pos),
                            filterSplitViewModel.userId
                        ) -> splitSomeOne = "SPLIT_FOR_OTHER"
                        else -> splitSomeOne = "NOT_SPLIT_FOR_SOMEONE"
                    }
                    if (splitSomeOne == "SPLIT_FOR_OTHER") {
                        bundle.putBoolean(
                            "IS_TRA_LAI",
                            splitAdapter.getTaskStatus(pos) != "SUSPEND"
                        )
                    }
                    bundle.putString("SPLIT_FOR_SOMEONE", splitSomeOne)
                    optionDialog?.arguments = bundle
                    if (splitSomeOne != "NOT_SPLIT_FOR_SOMEONE") {
                        optionDialog?.show(childFragmentManager, "OPTION_SPLIT")
                    }
                } else if (taskType == "ASSIGNED_TASK" && isCoworker) {
                    // For a coworker on ASSIGNED_TASK, IS_HAS_SPLIT is forced false and the same
                    // executor/assigner rule decides whether the dialog appears.
                    bundle.putBoolean("IS_FROM_FILTER_SPLIT", true)
                    bundle.putBoolean("IS_HAS_SPLIT", false)
                    var splitSomeOne = "NOT_SPLIT_FOR_SOMEONE"
                    when {
                        AppUtils.isExecutor(
                            splitAdapter.getTask(pos),
                            filterSplitViewModel.userId
                        ) -> splitSomeOne = "SPLIT_FOR_ME"
                        AppUtils.isAssignedByUser(
                            splitAdapter.getTask(pos),
                            filterSplitViewModel.userId
                        ) -> splitSomeOne = "SPLIT_FOR_OTHER"
                        else -> splitSomeOne = "NOT_SPLIT_FOR_SOMEONE"
                    }
                    if (splitSomeOne == "SPLIT_FOR_OTHER") {
                        bundle.putBoolean(
                            "IS_TRA_LAI",
                            splitAdapter.getTaskStatus(pos) != "SUSPEND"
                        )
                    }
                    bundle.putString("SPLIT_FOR_SOMEONE", splitSomeOne)
                    optionDialog?.arguments = bundle
                    if (splitSomeOne != "NOT_SPLIT_FOR_SOMEONE") {
                        if (splitAdapter.isCanUpdate(pos)) {
                            optionDialog?.show(childFragmentManager, "OPTION_SPLIT")
                        }
                    }
                }
            }
        }
        // Attached even when the dialog was not shown above. pos is captured here, so every action
        // works on the row that was long-pressed.
        optionDialog?.setOnOptionSplitLister(object : OptionDialog.OnOptionSplitLister {
            override fun onViewTask() {
            }

            override fun thuHoiTraLai() {
                showThuHoiDialog(pos)
            }

            override fun onChat() {
            }

            override fun onUpdateProcessCompletionTask() {
            }

            override fun onViewProgressHistory() {
                TODO("not implemented")
            }

            override fun onBoLuuTru() {
            }

            override fun onLuuTru() {
            }

            // Copy opens EditSplitFragment in copy mode and passes only the child task, not the
            // parent TASK.
            override fun onCopyClick() {
                val title = getString(R.string.sao_chep_cv_nho)
                postNormal(EventUpdateTitle(title, true))
                val bundle = Bundle()
                bundle.putString("CHILD_TASK_BV", gson.toJson(splitAdapter.getTask(pos)))
                bundle.putBoolean("IS_COPY_CHILD_TASK", true)
                postNormal(
                    EventNextFragmentTask(
                        EditSplitFragment::class.java,
                        bundle,
                        true
                    )
                )
            }

            // Drills into the row's own split list by pushing another FilterSplitFragment with the
            // row as TASK and IS_EXECUTOR true, so that instance follows the executor rules above.
            override fun onListSplitClick() {
                val title = getString(R.string.danh_sach_cv_chia_nho)
                postNormal(EventUpdateTitle(title, false))
                val bundle = Bundle()
                bundle.putString("taskId", splitAdapter.getTask(pos).id.toString())
                bundle.putString("TASK", gson.toJson(splitAdapter.getTask(pos)))
                bundle.putString("taskType", taskType)
                bundle.putBoolean("IS_EXECUTOR", true)
                postNormal(
                    EventNextFragmentTask(
                        FilterSplitFragment::class.java,
                        bundle,
                        true
                    )
                )
            }

            override fun onRejectTask() {
                TODO("not implemented")
            }

            override fun onUpdateProgress() {
                TODO("not implemented")
            }

            override fun onDeleteClick() {
                showDeleteDialog(pos)
            }

            // Edit passes both the row and this screen's parent task.
            override fun onEditClick() {
                val title = getString(R.string.chinh_sua_cv)
                postNormal(EventUpdateTitle(title, true))
                val bundle = Bundle()
                bundle.putString("CHILD_TASK_BV", gson.toJson(splitAdapter.getTask(pos)))
                bundle.putString("TASK", gson.toJson(taskBv))
                postNormal(
                    EventNextFragmentTask(
                        EditSplitFragment::class.java,
                        bundle,
                        true
                    )
                )
            }

            // Transfer sends the adapter's getTaskBv form of the row, while the other actions
            // serialize getTask.
            override fun onTransferClick() {
                val title = getString(R.string.chuyen_nguoi_thuc_hien)
                postNormal(EventUpdateTitle(title, true))
                val bundle = Bundle()
                bundle.putString("taskId", splitAdapter.getTask(pos).id.toString())
                bundle.putString("TASK", gson.toJson(splitAdapter.getTaskBv(pos)))
                bundle.putBoolean("IS_FROM_FILTER_SPLIT", true)
                postNormal(
                    EventNextFragmentTask(
                        TransferFragment::class.java,
                        bundle,
                        true
                    )
                )
            }

            // taskId here is the Gson JSON of the id, while the list and transfer actions use
            // toString.
            override fun onSplitClick() {
                val title = getString(R.string.chia_nho_cv)
                postNormal(EventUpdateTitle(title, true))
                val bundle = Bundle()
                bundle.putString("taskId", gson.toJson(splitAdapter.getTask(pos).id))
                bundle.putString("TASK", gson.toJson(splitAdapter.getTask(pos)))
                postNormal(
                    EventNextFragmentTask(
                        SplitFragment::class.java,
                        bundle,
                        true
                    )
                )
            }

        })
    }

    /**
     * The confirm listener is attached right after show. The row's child id is read only when Yes
     * is tapped, and a success comes back through deleteChildTaskSuccess.
     */
    private fun showDeleteDialog(position: Int) {
        val dialog = ConfirmDialog()
        dialog.show(childFragmentManager, "DELETE_DIALOG")

        dialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                if (isConnectedInternet())
                    filterSplitViewModel.deletePlan(splitAdapter.getChildTaskId(position))
                else
                    toast(getString(R.string.no_internet_connection))
            }
        })
    }

    /**
     * Looks up each status by its value. A missing TO_DO, PROCESSING, DONE, HOLD or
     * BEHIND_SCHEDULE entry throws at its !!, and the catch turns that into the placeholder chart;
     * a missing SUSPEND counts as 0.
     */
    private fun updatePieChart(taskStatusQuantity: List<TaskStatusQuantity>) {
        try {
            val todo = taskStatusQuantity.find { it.value == "TO_DO" }
            val processing = taskStatusQuantity.find { it.value == "PROCESSING" }
            val done = taskStatusQuantity.find { it.value == "DONE" }
            val hold = taskStatusQuantity.find { it.value == "HOLD" }
            val behind = taskStatusQuantity.find { it.value == "BEHIND_SCHEDULE" }
            val suspend = taskStatusQuantity.find { it.value == "SUSPEND" }

            val strProgress =
                BvOfficeApplication.getInstance().getString(R.string.dang_thuc_hien) + "(${processing!!.tasksQuantity})"
            val strTodo =
                BvOfficeApplication.getInstance().getString(R.string.chua_thuc_hien) + "(${todo!!.tasksQuantity})"
            val strDone =
                BvOfficeApplication.getInstance().getString(R.string.da_hoan_thanh) + "(${done!!.tasksQuantity})"
            val strHold =
                BvOfficeApplication.getInstance().getString(R.string.co_van_de_kho_khan) + "(${hold!!.tasksQuantity})"
            val strBehind =
                BvOfficeApplication.getInstance().getString(R.string.cham_tien_do) + "(${behind!!.tasksQuantity})"
            val strSuspend =
                BvOfficeApplication.getInstance().getString(R.string.viec_dang_treo) +
                        "(${suspend?.tasksQuantity ?: 0})"

            binding!!.tvProgress.text = strProgress
            binding!!.tvTodo.text = strTodo
            binding!!.tvDone.text = strDone
            binding!!.tvHold.text = strHold
            binding!!.tvBehind.text = strBehind
            binding!!.tvBeHold.text = strSuspend
            // When six entries are zero, for example every status count is 0, the placeholder is
            // drawn instead of an empty pie.
            val size = taskStatusQuantity.filter { it.tasksQuantity == 0 }.size
            if (size == 6) {
                setData(binding!!.chart, -1)
            } else {
                // The argument order must match the slice order and colors in setData: TO_DO,
                // PROCESSING, DONE, HOLD, BEHIND_SCHEDULE, SUSPEND.
                setData(
                    binding!!.chart,
                    todo.tasksQuantity,
                    processing.tasksQuantity,
                    done.tasksQuantity,
                    hold.tasksQuantity,
                    behind.tasksQuantity,
                    suspend?.tasksQuantity ?: 0
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            setData(binding!!.chart, -1)
        }
    }

    /**
     * Resets the six legend labels to zero counts; each caller pairs it with setData(-1) for the
     * empty state.
     */
    private fun updateTextPie() {
        val strProgress =
            BvOfficeApplication.getInstance().getString(R.string.dang_thuc_hien) + "(${0})"
        val strTodo =
            BvOfficeApplication.getInstance().getString(R.string.chua_thuc_hien) + "(${0})"
        val strDone =
            BvOfficeApplication.getInstance().getString(R.string.da_hoan_thanh) + "(${0})"
        val strHold =
            BvOfficeApplication.getInstance().getString(R.string.co_van_de_kho_khan) + "(${0})"
        val strBehind =
            BvOfficeApplication.getInstance().getString(R.string.cham_tien_do) + "(${0})"
        val strSuspend =
            BvOfficeApplication.getInstance().getString(R.string.viec_dang_treo) +
                    "(${0})"

        binding!!.tvProgress.text = strProgress
        binding!!.tvTodo.text = strTodo
        binding!!.tvDone.text = strDone
        binding!!.tvHold.text = strHold
        binding!!.tvBehind.text = strBehind
        binding!!.tvBeHold.text = strSuspend
    }

    /**
     * Some setters are called twice and the later call wins. The chart ends with center text on
     * and no hole, legend, entry labels, rotation or tap highlight.
     */
    private fun setPieChart(mChart: PieChart) {
        mChart.setUsePercentValues(false)
        mChart.getDescription().setEnabled(false)
        mChart.setExtraOffsets(5f, 10f, 5f, 5f)
        mChart.setDragDecelerationFrictionCoef(0.95f)
        mChart.setDrawCenterText(false)
        mChart.setDrawHoleEnabled(true)
        mChart.setDrawCenterText(true)
        mChart.setRotationAngle(0F)
        mChart.setRotationEnabled(false)
        mChart.setHighlightPerTapEnabled(false)
        setData(binding!!.chart, -1)

        mChart.getLegend().isEnabled = false
        mChart.setDrawHoleEnabled(false)
        mChart.setDrawEntryLabels(false)
    }

    /**
     * A first value of -1 selects the placeholder: one 20-unit slice plus five zero slices, all in
     * clr_border_edt, because the single color is reused for every slice. Otherwise exactly six
     * counts are read by index. Fewer counts would throw, the catch would swallow it, and the
     * previous chart would stay.
     */
    private fun setData(mChart: PieChart, vararg dataQuantity: Int?) {
        try {
            val entries = ArrayList<PieEntry>()
            // NOTE: The order of the entries when being added to the entries array determines their position around the center of
            // the chart.
            if (dataQuantity[0] != -1) {
                // The labels 1 to 6 are never drawn, because entry labels and values are turned
                // off.
                entries.add(PieEntry(dataQuantity[0]!!.toFloat(), "" + 1))
                entries.add(PieEntry(dataQuantity[1]!!.toFloat(), "" + 2))
                entries.add(PieEntry(dataQuantity[2]!!.toFloat(), "" + 3))
                entries.add(PieEntry(dataQuantity[3]!!.toFloat(), "" + 4))
                entries.add(PieEntry(dataQuantity[4]!!.toFloat(), "" + 5))
                entries.add(PieEntry(dataQuantity[5]!!.toFloat(), "" + 6))
            } else {
                entries.add(PieEntry(20f))
                entries.add(PieEntry(0f))
                entries.add(PieEntry(0f))
                entries.add(PieEntry(0f))
                entries.add(PieEntry(0f))
                entries.add(PieEntry(0f))
            }
            val dataSet = PieDataSet(entries, " ")
            dataSet.setDrawIcons(false)
            dataSet.sliceSpace = 0f
            val colors = ArrayList<Int>()
            if (dataQuantity[0] != -1) {
                colors.add(ContextCompat.getColor(context!!, R.color.clr_chua_thuc_hien))
                colors.add(ContextCompat.getColor(context!!, R.color.clr_dang_thuc_hien))
                colors.add(ContextCompat.getColor(context!!, R.color.clr_da_hoan_thanh))
                colors.add(ContextCompat.getColor(context!!, R.color.clr_dang_kho_khan))
                colors.add(ContextCompat.getColor(context!!, R.color.clr_cham_tien_do))
                colors.add(ContextCompat.getColor(context!!, R.color.clr_dang_treo))
            } else {
                colors.add(ContextCompat.getColor(context!!, R.color.clr_border_edt))
            }
            dataSet.colors = colors

            val data = PieData(dataSet)
            // Values are both disabled and made transparent, so no numbers appear on the slices.
            data.setDrawValues(false)
            data.setValueTextColor(Color.TRANSPARENT)
            mChart.setData(data)

            // undo all highlights
            mChart.highlightValues(null)
            mChart.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * page here is the field, set before the request. On page 0 the rows are replaced, the empty
     * and list views follow totalCount, and the chart uses the status counts unless totalCount is
     * 0 or the counts are null. Later pages hide the footer spinner and append.
     */
    override fun getListTaskSuccess(
        totalCount: Int,
        taskList: MutableList<ChildTaskBv>,
        taskStatusQuantity: MutableList<TaskStatusQuantity>?
    ) {
        if (page == 0) {
            splitAdapter.setTaskList(taskList)
            binding!!.noItem.visibility =
                if (totalCount == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding!!.rcvSplit.visibility =
                if (totalCount == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            if (taskStatusQuantity != null) {
                if (totalCount == 0) {
                    updateTextPie()
                    setData(binding!!.chart, -1)
                } else {
                    updatePieChart(taskStatusQuantity)
                }
            } else {
                updateTextPie()
                setData(binding!!.chart, -1)
            }

            // Posts EventReloadTask with this taskType when the first page leaves the list empty.
            if (splitAdapter.getTaskSize() == 0) {
                postNormal(EventReloadTask(taskType, false))
            }
        } else {
            binding!!.loadMore.hide()
            splitAdapter.addTaskInLoadMore(taskList)
        }
        cancelRefresh()
        // Example: totalCount 12 with the adapter now at 12 rows gives false, which ends paging;
        // 12 against 10 rows would give true.
        loading = totalCount > splitAdapter.getTaskSize()
    }


    /**
     * loading is not changed here, so after a failed load-more no further page is requested until
     * a later success. The chart is reset only when no rows remain, so a failed later page leaves
     * the shown data in place.
     */
    override fun getListTaskFailed(msg: String) {
        cancelRefresh()
        toast(msg)
        binding!!.noItem.setVisibility(splitAdapter.getTaskSize() == 0)
        binding!!.rcvSplit.setVisibility(splitAdapter.getTaskSize() > 0)
        if (splitAdapter.getTaskSize() == 0) {
            updateTextPie()
            setData(binding!!.chart, -1)
        }
    }

    /**
     * The start and end pickers bound each other. Choosing a start sets the end's minimum,
     * choosing an end sets the start's maximum, and unselecting either clears that bound and its
     * text. Every change reloads from page 0.
     */
    private fun setInitRangeDate() {
        binding!!.dateStart.setIsShowUnselectedDate(true)
        binding!!.dateStart.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            override fun onChooseDate(day: Int, month: Int, year: Int) {
                binding!!.dateEnd.setMinDate(year, month - 1, day)
                getTaskListWhenChooseDate()
            }

            override fun onDateClick() {
            }

        })

        binding!!.dateStart.setOnUnselectedDateListener(object : DateChooser.OnUnselectedDateListener {
            override fun onUnselectedDate() {
                binding!!.dateEnd.clearMinDate()
                binding!!.dateStart.clearTextInChooseDate()
                getTaskListWhenChooseDate()
            }

        })

        binding!!.dateEnd.setIsShowUnselectedDate(true)
        binding!!.dateEnd.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            override fun onChooseDate(day: Int, month: Int, year: Int) {
                binding!!.dateStart.setMaxDate(year, month - 1, day)
                getTaskListWhenChooseDate()
            }

            override fun onDateClick() {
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

    /**
     * Clears the rows before requesting, so an offline attempt ends with the empty view shown.
     */
    private fun getTaskListWhenChooseDate() {
        page = 0
        splitAdapter.clearTaskList()
        getListChildTask(page, true)
    }

    /**
     * isThuHoi is set as follows. ASSIGNED_TASK with IS_EXECUTOR gives 1 only when someone else
     * executes the row. ASSIGNED_TASK where the user executes the row gives 2. ASSIGNEE_TASK gives
     * 1 only when the user assigned the row but does not execute it. Any other case leaves -1, and
     * the dialog is not shown.
     */
    private fun showThuHoiDialog(pos: Int) {
        val dialog = ConfirmDialog()
        val bundle = Bundle()
        // 1: evict the task back, 2: return the task
        var isThuHoi = -1
        when {
            taskType == "ASSIGNED_TASK" && isExecutor -> {
                if (splitAdapter.getExecutorId(pos) != filterSplitViewModel.userId) {
                    isThuHoi = 1
                }
            }

            taskType == "ASSIGNED_TASK" && AppUtils.isExecutor(
                splitAdapter.getTask(pos),
                filterSplitViewModel.userId
            ) -> isThuHoi = 2
            taskType == "ASSIGNEE_TASK" -> {
                bundle.putBoolean("IS_FROM_FILTER_SPLIT", true)
                val splitSomeOne: String
                when {
                    AppUtils.isExecutor(
                        splitAdapter.getTask(pos),
                        filterSplitViewModel.userId
                    ) -> splitSomeOne = "SPLIT_FOR_ME"
                    AppUtils.isAssignedByUser(
                        splitAdapter.getTask(pos),
                        filterSplitViewModel.userId
                    ) -> splitSomeOne = "SPLIT_FOR_OTHER"
                    else -> splitSomeOne = "NOT_SPLIT_FOR_SOMEONE"
                }
                if (splitSomeOne == "SPLIT_FOR_OTHER") {
                    isThuHoi = 1
                }
            }
        }

        // The message is msg_thu_hoi for 1 and msg_tra_lai for any other value.
        bundle.putString(
            "MSG_CONFIRM",
            getString(if (isThuHoi == 1) R.string.msg_thu_hoi else R.string.msg_tra_lai)
        )
        dialog.arguments = bundle

        if (isThuHoi == 1 || isThuHoi == 2)
            dialog.show(childFragmentManager, "THU_HOI_DIALOG")

        // On Yes, a value of 2 calls returnBack, and any other value calls evictionBack, with the
        // row's child id as a Long.
        dialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                if (isConnectedInternet())
                    if (isThuHoi == 2) {
                        filterSplitViewModel.returnBack(splitAdapter.getChildTaskId(pos).toLong())
                    } else {
                        filterSplitViewModel.evictionBack(splitAdapter.getChildTaskId(pos).toLong())
                    }
                else
                    toast(getString(R.string.no_internet_connection))
            }
        })
    }

    /**
     * Both success callbacks show a toast and reload from page 0 with the blocking dialog; the
     * failure callback only shows a toast.
     */
    override fun evictionBackSuccess() {
        toast(BvOfficeApplication.getInstance().getString(R.string.thu_hoi_success))
        page = 0
        getListChildTask(0, true)
    }

    override fun returnBackSuccess() {
        toast(BvOfficeApplication.getInstance().getString(R.string.tra_lai_success))
        page = 0
        getListChildTask(0, true)
    }

    override fun returnEvictionBackFailed(msg: String) {
        toast(msg)
    }
}
