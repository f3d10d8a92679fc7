package pm.baoviet.office.ui.task.luutru

import android.app.Activity
import android.content.Intent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.utils.Logger
import com.utils.ext.startActivityForResult
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentTaskStorageBinding
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.task.receive.adapter.TaskAdapter
import pm.baoviet.office.ui.task.send.TaskSection
import pm.baoviet.office.ui.task.send.TaskSendFragment
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.event.EventBackFragment
import pm.baoviet.office.utils.formatDateSendServer

class TaskStorageFragment :
    QuickSearchBaseFragment<FragmentTaskStorageBinding, TaskStorageViewModel?>(),
    TaskStorageNavigator,
    SwipeRefreshLayout.OnRefreshListener, TaskSection.Interactor {

    companion object {
        private val logger: Logger = Logger.getLogger(TaskSendFragment::class.java)
        fun getLogger(): Logger {
            return logger
        }
    }

    private var page = 0
    private var taskBV: TaskBv? = null
    private var taskNotiId = ""

    private val taskStorageViewModel: TaskStorageViewModel by viewModel()
    private val taskAdapter: TaskAdapter by lazy { TaskAdapter(arrayListOf()) }
    private val gson: Gson by lazy { Gson() }
    private val taskType: String by lazy { arguments?.getString("taskType") ?: "" }
    private val isGroupTask: Boolean by lazy { arguments?.getBoolean("isGroupTask") ?: false }
    private val sectionedAdapter: SectionedRecyclerViewAdapter by lazy { SectionedRecyclerViewAdapter() }

    override fun getBindingVariable(): Int {
        return 76
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_task_storage
    }

    /* Handle click section*/
    override fun onClickIconExpandView(taskSection: TaskSection, calledDataFirst: Boolean) {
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
            // Collapsing: the section's item count is read before the expanded flag flips, so the
            // removal range covers the rows that were shown.
            adapterForSection.notifyItemRangeRemoved(0, contentItemsTotal)
        } else {
            adapterForSection.notifyAllItemsChanged()
        }
        adapterForSection.notifyFooterChanged()

        // The search runs only when the section has no data yet; later expands and collapses reuse
        // the loaded list. The page resets to 0 so the section loads from its first page.
        if (!calledDataFirst) {
            logger.error("===> Search danh sach cong viec")
            page = 0
            logger.error("===> departmentId for search : " + taskSection.departmentGroup.departmentId)
            // The section's department id is stored as the executing-unit filter before the
            // search, because the search reads the filters back from stored state.
            setListIdDonViThucHienStringS(taskSection.departmentGroup.departmentId)
            searchListTaskOfSectionDepartment(taskSection)
        }
    }

    override fun onClickLoadMore(taskSection: TaskSection, pageNext: Int) {
        logger.error("===> onClickLoadMore: taskSection - " + taskSection.departmentGroup.departmentName + ", pageNext : " + pageNext)
        // The shared page counter moves to the requested page, so the next search fetches that
        // page for this section.
        page = pageNext
        searchListTaskOfSectionDepartment(taskSection)
    }

    override fun onItemLongClickListener(taskSection: TaskSection, itemAdapterPosition: Int) {
        // The adapter position counts over every section's header and rows; it is mapped to an
        // index within this section before the task list is read.
        val position = sectionedAdapter.getPositionInSection(itemAdapterPosition)
        taskBV = taskSection.taskList[position] as TaskBv?
        if (taskBV!!.status!!.value == "DONE" && isChildTask(taskBV!!)) {
            return
        }
        showBottomDialog()
    }

    override fun onClickIconChat(taskSection: TaskSection, itemAdapterPosition: Int) {
        val position = sectionedAdapter.getPositionInSection(itemAdapterPosition)
        taskBV = taskSection.taskList[position] as TaskBv?
        getListGroupChat(null, "TASK", taskBV!!.id.toString())
    }

    override fun onItemClickListener(taskSection: TaskSection, itemAdapterPosition: Int) {
        val position = sectionedAdapter.getPositionInSection(itemAdapterPosition)
        taskBV = taskSection.taskList[position] as TaskBv?
        requireArguments().putBoolean("IS_SHOW_UPDATE_PROGRESS", false)
        requireArguments().putString("TASK", gson.toJson(taskBV))
        val canViewDetail =
                if (taskType == "ASSIGNED_TASK") isCanViewDetail(taskBV!!) else true
        requireArguments().putBoolean("IS_CAN_VIEW_DETAIL", canViewDetail)
        if (isChildTask(taskBV!!)) {
            // An empty string marks a task that is not a child task.
            requireArguments().putString("CHILD_TASK_BV", gson.toJson(taskBV))
        } else {
            requireArguments().putString("CHILD_TASK_BV", "")
        }
        // The detail screen always gets isGroupTask set to true, whatever this fragment was given.
        requireArguments().putBoolean("isGroupTask", true)
        requireArguments().putString("taskType", taskType)
        startActivityForResult(this, DetailTaskActivity::class.java, 1001, requireArguments())
    }

    private fun isChildTask(taskBv: TaskBv): Boolean {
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
        // A task that needs a plan is editable by a co-worker until a plan is assigned, and by
        // others until it is planned. A task without a plan is editable until progress is updated.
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
        // A missing status, or one whose read throws, falls back to TO_DO.
        var status: String = "TO_DO"
        try {
            status = taskBv.status!!.value

        } catch (e: Exception) {

        }
        return status
    }

    fun isCanSplit(taskBv: TaskBv): Boolean {
        return if (taskBv.needPlan) {
            !taskBv.planned
        } else {
            !taskBv.updateProgress
        }
    }

    fun isCoworker(taskBv: TaskBv): Boolean {
        val userId = taskStorageViewModel.userId
        return AppUtils.isCoworker(taskBv.coWorkers, userId)
    }

    private fun searchListTaskOfSectionDepartment(taskSection: TaskSection) {

        // With a search active, every filter from the search form is sent. Without one, only the
        // status filter and the section's department are sent, and the text, type, priority and
        // date filters go as null.
        if (isActionSearch()) {

            taskStorageViewModel.getGroupTaskList(
                taskNotiId,
                getTaskNameS(),
                page,
                getTaskTypeS(),
                getTaskStatusS(),
                getTaskPriorityS(),
                getListIdDonViThucHienStringS(),
                getListIdDonViDauMoiStringS(),
                getListIdExcutorStringS(),
                getListIdCanBoDauMoiStringS(),
                getTimeUpdateReportFromS()?.let { formatDateSendServer(it) },
                getTimeUpdateReportToS()?.let { formatDateSendServer(it) },
                taskSection
            )
        } else {
            taskStorageViewModel.getGroupTaskList(
                taskNotiId, null, page, null, getTaskStatusS(), null,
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
        // Only request 1001 (the detail screen) with RESULT_OK and extras is handled here.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001
            && data != null
        ) {
            val bundle = data.extras
            if (bundle != null) {
                // If the extras have no EVENT_BACK_FRAG entry, the empty default string goes to
                // Gson.
                val eventBackFragment = gson.fromJson(
                    bundle.getString(
                        "EVENT_BACK_FRAG",
                        ""
                    ), EventBackFragment::class.java
                )
                // The list reloads only when the detail screen asks for it and the event is for
                // this fragment's task type.
                if (eventBackFragment.isReload && eventBackFragment.taskType == taskType) {
                    reloadTask(false)
                }
            }
        }
    }

    override fun updateGroupProgressReportSuccess() {
        toast(getString(R.string.msg_update_process_succes))
    }

    override fun updateGroupProgressReportFailue() {
        toast(getString(R.string.msg_update_process_failure))
    }
}
