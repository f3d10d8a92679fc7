package pm.baoviet.office.ui.task.luutru

import android.annotation.SuppressLint
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.utils.Logger
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.setBackgroundColorz
import com.utils.ext.setVisibility
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.data.model.DepartmentGroup
import pm.baoviet.office.data.model.PanelDashBoard
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.response.GroupTaskCountResponse
import pm.baoviet.office.databinding.FragmentTaskStorageBinding
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.task.send.TaskSection
import pm.baoviet.office.ui.task.send.TaskSendFragment
import pm.baoviet.office.utils.event.EventReloadCountTask
import pm.baoviet.office.utils.event.EventReloadTaskRemoveLuuTru
import pm.baoviet.office.utils.postNormal

/**
 * Handles the storage-task results, refreshes the pie chart and counters,
 * and fills the task list and department sections.
 */
@SuppressLint("SetTextI18n")
class TaskStorageFragment :
        QuickSearchBaseFragment<FragmentTaskStorageBinding, TaskStorageViewModel>(),
        TaskStorageNavigator,
        SwipeRefreshLayout.OnRefreshListener,
        TaskSection.Interactor {

    companion object {
        private val logger = Logger.getLogger(TaskSendFragment::class.java)
    }

    private var isDisplayGroupTaskDepartment: Boolean = false
    private var loading: Boolean = false
    private var page: Int = 0
    private var taskStatus: Int? = null
    private var taskNotiId: String = ""
    private var groupTaskCountResponse: GroupTaskCountResponse? = null
    private var personalTasks: List<PanelDashBoard>? = null

    /**
     * Runs only when online: it clears the six status filters, their highlights and the
     * notification id, then loads page 0 with no status filter. Offline it only stops the refresh
     * spinner.
     */
    fun processTaskShowAll() {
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

    /**
     * After a successful eviction the list restarts from page 0.
     */
    override fun evictionBackSuccess() {
        val msg = BvOfficeApplication.getInstance().getString(R.string.thu_hoi_success)
        toast(msg)
        page = 0
        getTaskList(page, true)
    }

    /**
     * After a successful return the list restarts from page 0.
     */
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
        // The stored response is non-null after this line; a null argument throws here before the
        // chart is touched.
        this.groupTaskCountResponse = groupTaskCountResponse!!
        updatePieChart(groupTaskCountResponse)
    }

    private fun updatePieChart(groupTaskCountResponse: GroupTaskCountResponse?) {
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
                // When every counter is zero or negative the chart gets the -1 marker instead of
                // six zero slices; count_all is passed only when at least one counter is positive.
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
        if (!isDisplayGroupTaskDepartment) {
            fillDataWithListNomart(taskList)
        } else {
            logger.error("getListTaskSuccess - isDisplayGroupTaskDepartment: page : $page")
            // Page 0 replaces the section's tasks and any later page appends, so page must be
            // reset to 0 before a fresh load or stale rows stay in the section.
            if (page == 0) {
                taskSection!!.taskList = taskList.toMutableList()
            } else {
                taskSection!!.taskList.addAll(taskList.toMutableList())
            }
            this.sectionedAdapter.notifyDataSetChanged()
        }
    }

    override fun getTaskDepartmentCountSuccess(listDepartmentGroup: List<DepartmentGroup>) {
        with(binding!!) {
            noItemTaskSend.setVisibility(listDepartmentGroup.isEmpty())
            rcvTaskSend.setVisibility(listDepartmentGroup.isNotEmpty())
            loadMore.hide()
            cancelRefresh()
        }

        // Groups are keyed by department name, with a null name mapped to "", so all unnamed
        // departments share one section; only the first group of each name backs that section.
        val listSections = mutableMapOf<String, MutableList<DepartmentGroup>>()
        listDepartmentGroup.forEach {
            val departmentName = it.departmentName ?: ""
            listSections.getOrPut(departmentName) { mutableListOf() }.add(it)
        }
        // Sections are cleared before re-adding so a repeated count response does not duplicate
        // departments.
        sectionedAdapter.removeAllSections()
        listSections.forEach {
            sectionedAdapter.addSection(TaskSection(taskType, it.value.first(), mutableListOf(), this@TaskStorageFragment))
        }
        // The adapter is reattached after the sections change so the list shows the rebuilt
        // sections.
        binding!!.rcvTaskSend.adapter = sectionedAdapter
    }

    /**
     * Removing a task from storage posts a count reload, reloads this list, then posts the removal
     * event, in that order.
     */
    override fun boLuuTruTaskSuccess() {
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
        // On page 0 the adapter list is replaced and the empty view is toggled; on later pages
        // rows are appended and only the load-more spinner is hidden, so an empty later page
        // leaves the visible list as it is.
        if (page == 0) {
            taskAdapter.taskList.clear()
            taskAdapter.taskList = taskList!!.toMutableList()
            with(binding!!) {
                noItemTaskSend.setVisibility(taskList.isEmpty())
                rcvTaskSend.setVisibility(taskList.isNotEmpty())
            }
            // fill all dash board
            this.personalTasks?.let {
                // The dashboard counters are refreshed only on page 0 and only once personalTasks
                // has been set.
                getQuantityByAssignee(it)
            }
        } else {
            binding!!.loadMore.hide()
            taskAdapter.addTaskInLoadMore(taskList)
        }
        cancelRefresh()
        // loading stays true only when the last fetch returned at least one task; an empty or null
        // page sets it false, which marks the list as exhausted.
        loading = !(taskList == null || taskList.isEmpty())
    }
}
