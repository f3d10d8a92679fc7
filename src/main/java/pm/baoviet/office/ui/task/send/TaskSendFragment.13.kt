package pm.baoviet.office.ui.task.send

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.utils.Logger
import com.utils.ext.startActivityForResult

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import pm.baoviet.office.R
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentTaskSendBinding
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.task.receive.adapter.TaskAdapter
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.formatDateSendServer
import pm.baoviet.office.utils.event.EventBackFragment

class TaskSendFragment :
    QuickSearchBaseFragment<FragmentTaskSendBinding, TaskSendViewModel>(),
    TaskSendNavigator,
    SwipeRefreshLayout.OnRefreshListener,
    TaskSection.Interactor {

    private val taskSendViewModel : TaskSendViewModel by lazy { TaskSendViewModel() }

    private val sectionedAdapter: SectionedRecyclerViewAdapter by lazy { SectionedRecyclerViewAdapter() }

    private val taskAdapter: TaskAdapter by lazy { TaskAdapter() }
    private val gson: Gson by lazy { Gson() }

    // =============================================================================================

    private var page = 0

    private val taskType: String by lazy {
        // Missing arguments or a missing key both default to "ASSIGN_TASK". The detail click
        // compares against "ASSIGNED_TASK", so the default never takes that branch.
        arguments?.getString("taskType", "ASSIGN_TASK")?:"ASSIGN_TASK"
    }

    /**
     * Used as the userId filter on every group-task request and starts out empty.
     */
    private var taskNotiId: String = ""
    /**
     * Missing arguments default to group mode.
     */
    private val isGroupTask: Boolean by lazy { arguments?.getBoolean("isGroupTask", true)?:true }
    private var taskBV: TaskBv? = null
    // ======================== Override for QuickSearchBaseFragment ================================
    override fun onSearchTTCheckInWithText(textSearch: String) {

    }

    override fun chosenSearchTTCanDanhDanhDiemDen(haveChoice: Boolean) {
    }
    // ======================== END =======================================

    override fun updateGroupProgressReportSuccess() {
        toast(getString(R.string.msg_update_process_succes))
    }

    override fun updateGroupProgressReportFailue() {
        toast(getString(R.string.msg_update_process_failure))
    }

    // ============================== Interactor Utils ==============================================

    override fun onClickLoadMore(taskSection: TaskSection, pageNext : Int) {
        logger.error("===> onClickLoadMore: taskSection - ${taskSection.departmentGroup.departmentName}, pageNext : $pageNext")
        // The page passed by the section replaces the shared page counter, so the next search for
        // any section starts from this page.
        page = pageNext
        searchListTaskOfSectionDepartment(taskSection)
    }

    override fun onClickIconExpandView(
        taskSection: TaskSection,
        calledDataFirst: Boolean,
    ) {
        val position = sectionedAdapter.getAdapterForSection(taskSection)
        logger.debug("===> calledDataFirst: $calledDataFirst")
        val current = taskSection.expanded
        logger.debug("===> expanded1: $current")

        val oldItemCount = taskSection.contentItemsTotal
        logger.debug("===> taskSection(departmentName): ${taskSection.departmentGroup.departmentName}")

        taskSection.expanded = !current
        logger.debug("===> expanded2: ${taskSection.expanded}")

        position.notifyHeaderChanged()

        if (current) {
            // Collapsing: the section is already marked collapsed, so the previous item count is
            // captured first and its rows are reported as removed. Counting after the flip would
            // give the wrong range.
            position.notifyItemRangeRemoved(0, oldItemCount)
        } else {
            // Expanding: every row in the section is refreshed so the adapter shows the items
            // again.
            position.notifyAllItemsChanged()
        }
        position.notifyFooterChanged()


        // The first expand of a section with no loaded data resets paging to page 0 and fetches
        // this department's tasks. Later toggles only redraw.
        if (!calledDataFirst) {
            logger.error("===> Search danh sach cong viec")
            page = 0
            logger.error("===> departmentId for search : ${taskSection.departmentGroup.departmentId}")
            listIdDonViThucHienStringS = taskSection.departmentGroup.departmentId
            searchListTaskOfSectionDepartment(taskSection)
        }
    }

    private fun isChildTask(taskBv: TaskBv): Boolean {
        return taskBv.parentId != null
    }

    fun isCanViewDetail(taskBv: TaskBv): Boolean {
        return taskBv.canViewDetail
    }

    fun isCanUpdate(taskBv: TaskBv): Boolean {
        // Tasks that need a plan are updatable until planned: for a coworker, until the plan is
        // assigned; for anyone else, until it is planned. Other tasks are updatable until progress
        // is updated.
        return if (taskBv.needPlan) {
            if (AppUtils.isCoworker(taskBv.coWorkers, taskSendViewModel.getUserId())) {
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
        // A missing status falls back to "TO_DO" instead of failing the row.
        return try {
            taskBv.status!!.value
        } catch (e : Exception) {
            "TO_DO"
        }
    }

    fun isCanSplit(taskBv: TaskBv): Boolean {
        return if (taskBv.needPlan) {
            !taskBv.planned
        } else {
            !taskBv.updateProgress
        }
    }

    fun isCoworker(taskBv: TaskBv): Boolean {
        val userId = taskSendViewModel.getUserId()
        return AppUtils.isCoworker(taskBv.coWorkers, userId)
    }

    override fun onItemClickListener(taskSection: TaskSection, itemAdapterPosition: Int) {
        // The adapter position is converted to an index within this section's task list before
        // lookup.
        val position = sectionedAdapter.getPositionInSection(itemAdapterPosition)
        taskBV = taskSection.taskList[position] as TaskBv

        // The fragment's own arguments bundle is filled and handed to the detail screen, so these
        // keys also stay on the fragment afterwards.
        arguments!!.let { bundle ->
            bundle.putBoolean("IS_SHOW_UPDATE_PROGRESS", false)
            bundle.putString("TASK", gson.toJson(taskBV))
            // Only assigned tasks check the task's view permission. Every other task type can
            // always open its detail view.
            val canViewDetail : Boolean = if (taskType == "ASSIGNED_TASK") {
                isCanViewDetail(taskBV!!)
            } else {
                true
            }

            bundle.putBoolean("IS_CAN_VIEW_DETAIL", canViewDetail)

            // Non-child tasks get an empty string under "CHILD_TASK_BV", so the key is always
            // present in the bundle.
            if (isChildTask(taskBV!!)) {
                bundle.putString("CHILD_TASK_BV", gson.toJson(taskBV))
            } else bundle.putString("CHILD_TASK_BV", "")

            bundle.putBoolean("isGroupTask", true)
            bundle.putString("taskType", taskType)

            // Request code 1001 must match the check in onActivityResult, or the reload result is
            // ignored.
            startActivityForResult(this, DetailTaskActivity::class.java,1001, bundle)
        }
    }

    override fun onItemLongClickListener(taskSection: TaskSection, itemAdapterPosition: Int) {
        taskBV = taskSection.taskList[sectionedAdapter.getPositionInSection(itemAdapterPosition)] as TaskBv
        // A finished child task has no actions to offer
        val status = taskBV!!.status!!
        if (status.value == "DONE" && isChildTask(taskBV!!)) return
        showBottomDialog()
    }

    override fun onClickIconChat(taskSection: TaskSection, itemAdapterPosition: Int) {
        taskBV = taskSection.taskList[sectionedAdapter.getPositionInSection(itemAdapterPosition)] as TaskBv
        getListGroupChat(null, "TASK", taskBV!!.id.toString())
    }

    private fun searchListTaskOfSectionDepartment(taskSection: TaskSection) {
        // With an active search, every quick-search filter is sent along with the department.
        // Without one, only the task status and this section's department id narrow the list.
        if (isActionSearch) {
            taskSendViewModel.getGroupTaskList(
                userId = taskNotiId,
                name = getTaskNameS(),
                pageNumber = page,
                type = getTaskTypeS(),
                taskStatus = getTaskStatusS(),
                priorityLevel = getTaskPriorityS(),
                listIdDonViThucHienString = getListIdDonViThucHienStringS(),
                listIdDonViDauMoi = getListIdDonViDauMoiStringS(),
                listIdExcutor = getListIdExcutorStringS(),
                listIdCanBoDauMoi = getListIdCanBoDauMoiStringS(),
                beginDate = getTimeUpdateReportFromS()?.let { formatDateSendServer(it) },
                endDate = getTimeUpdateReportToS()?.let { formatDateSendServer(it) },
                taskSection = taskSection
            )
        } else {
            taskSendViewModel.getGroupTaskList(
                userId = taskNotiId,
                pageNumber = page,
                taskStatus = getTaskStatusS(),
                listIdDonViThucHienString = taskSection.departmentGroup.departmentId,
                taskSection = taskSection
            )
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logger.error("onActivityResult")
        // Only an OK result from the detail screen opened with 1001, carrying extras, can trigger
        // a reload.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001 && data != null) {
            data.extras?.let {
                val tmp = it.getString("EVENT_BACK_FRAG", "")
                val eventBackFragment =  gson.fromJson(tmp, EventBackFragment::class.java)
                if (eventBackFragment.isReload) {
                    // The reload is skipped when the returned event belongs to a different task
                    // type than this fragment.
                    if (!eventBackFragment.isReload || eventBackFragment.taskType != taskType) return@let

                    reloadTask(false)

                }
            }
        }
    }

    override fun getBindingVariable() = 55

    override fun getLayoutId() = R.layout.fragment_task_send

    companion object {
        val logger = Logger.getLogger(TaskSendFragment::class.java)
    }

}
