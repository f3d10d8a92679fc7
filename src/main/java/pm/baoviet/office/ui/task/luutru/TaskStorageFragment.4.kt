package pm.baoviet.office.ui.task.luutru

import android.util.Log
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.utils.ext.hide
import com.utils.ext.setVisibility
import pm.baoviet.office.data.model.PanelDashBoard
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.TaskStatusQuantity
import pm.baoviet.office.databinding.FragmentTaskStorageBinding
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.task.send.TaskSection
import pm.baoviet.office.utils.formatDateSendServer

// Loads the task lists for the selected filters, and fills the lists, pie chart and counters with the results.
class TaskStorageFragment : QuickSearchBaseFragment<FragmentTaskStorageBinding, TaskStorageViewModel>(),
    TaskStorageNavigator, SwipeRefreshLayout.OnRefreshListener, TaskSection.Interactor {

    private var isDisplayGroupTaskDepartment = false
    private var loading = false
    private var page = 0
    private var taskStatus: Int? = null
    private var taskNotiId = ""
    private var listTaskStatusQuantity: List<TaskStatusQuantity>? = null
    private var personalTasks: List<PanelDashBoard>? = null
    private var departmentId = 0

    private fun getTaskList(page: Int, isShowDialog: Boolean) {
        // Assigned tasks pick their endpoint from the selected tab: taskTwo and taskThree each
        // have their own query, and any other selection falls back to the plain assigned list.
        if (getTaskType() == "ASSIGNED_TASK") {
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
            if (isGroupTask()) {
                // Group tasks filter by numeric status codes
                taskStatus = when {
                    binding!!.tvTodo.isSelected -> 1
                    binding!!.tvProgress.isSelected -> 2
                    binding!!.tvDone.isSelected -> 3
                    binding!!.tvHold.isSelected -> 4
                    binding!!.tvBehind.isSelected -> 5
                    binding!!.tvBeHold.isSelected -> 6
                    else -> null
                }
                // The inner check repeats the outer one, so the assignee count is requested on
                // every group-task load, before the list itself.
                if (isGroupTask()) getTaskStorageViewModel().getGroupTaskAssigneeCount(isShowDialog)
                // In search mode the search filters are sent, and the selected status tab is not;
                // the tab status is only passed outside search mode.
                if (isActionSearch()) {
                    // The department view asks for per-department counts instead of a task page,
                    // so no page number is sent.
                    if (isDisplayGroupTaskDepartment) {
                        getTaskStorageViewModel().getTaskDepartmentCountList(taskNotiId, getTaskNameS(),
                            getTaskTypeS(),
                            getTaskStatusS(),
                            getTaskPriorityS(),
                            getListIdDonViThucHienStringS(),
                            getListIdDonViDauMoiStringS(),
                            getListIdExcutorStringS(),
                            getListIdCanBoDauMoiStringS(),
                            getTimeUpdateReportFromS()?.formatDateSendServer(),
                            getTimeUpdateReportToS()?.formatDateSendServer())
                    } else {
                        getTaskStorageViewModel().getGroupTaskList(taskNotiId = taskNotiId,
                            taskName = getTaskNameS(),
                            startPage = page,
                            taskType = getTaskTypeS(),
                            taskStatus = getTaskStatusS(),
                            taskPriority = getTaskPriorityS(),
                            receivedDepartmentId = getListIdDonViThucHienStringS(),
                            assignedDepartmentId = getListIdDonViDauMoiStringS(),
                            receivedEmployeeId = getListIdExcutorStringS(),
                            assignedEmployeeId = getListIdCanBoDauMoiStringS(),
                            timeUpdateReportFrom = getTimeUpdateReportFromS()?.formatDateSendServer(),
                            timeUpdateReportTo = getTimeUpdateReportToS()?.formatDateSendServer())
                    }
                } else {
                    // The tab's numeric status is stored as a string so the filtered call below
                    // reads the same value through getTaskStatusS; with no tab selected it becomes
                    // null.
                    setTaskStatusS(taskStatus?.toString())
                    if (isDisplayGroupTaskDepartment) {
                        getTaskStorageViewModel().getTaskDepartmentCountList(
                            taskNotiId = taskNotiId,
                            taskStatus = getTaskStatusS())
                    } else {
                        getTaskStorageViewModel().getGroupTaskList(taskNotiId = taskNotiId,
                            startPage = page,
                            taskStatus = getTaskStatusS())
                    }
                }
            } else {
                // Personal tasks filter by status names rather than the numeric codes used for
                // group tasks; null means no status filter.
                val status = when {
                    binding!!.tvTodo.isSelected -> "TO_DO"
                    binding!!.tvProgress.isSelected -> "PROCESSING"
                    binding!!.tvDone.isSelected -> "DONE"
                    binding!!.tvHold.isSelected -> "HOLD"
                    binding!!.tvBehind.isSelected -> "BEHIND_SCHEDULE"
                    binding!!.tvBeHold.isSelected -> "SUSPEND"
                    else -> null
                }
                getTaskStorageViewModel().getTaskAssignee(page, departmentId, status,
                    isShowDialog,
                    binding!!.dateStart.getDateTime(),
                    binding!!.dateEnd.getDateTime())
            }

        }

    }

    private fun getTaskListWhenChooseDate() {
        // Date changes always restart from the first page so the adapter list is replaced, not
        // appended to.
        page = 0
        getTaskList(page, true)
    }

    private fun reloadTask(isShowDialog: Boolean) {
        page = 0
        getTaskList(page, isShowDialog)
    }

    override fun getListTaskSuccess(totalCount: Int, taskList: MutableList<TaskBv>?,
                                    taskStatusQuantity: MutableList<TaskStatusQuantity>?,
                                    personalTasks: List<PanelDashBoard>?) {
        // Counts and personal panels are cached on every response, including load-more pages.
        listTaskStatusQuantity = taskStatusQuantity
        this.personalTasks = personalTasks
        // Page 0 replaces the list and redraws the chart and counters; later pages only append and
        // hide the load-more indicator. The taskList!! makes a null list on the first page throw.
        if (page == 0) {
            taskAdapter.setTaskList(taskList!!)
            binding!!.noItemTaskSend.setVisibility(taskList.isEmpty())
            binding!!.rcvTaskSend.setVisibility(taskList.isNotEmpty())
            if (taskStatusQuantity != null) {
                updatePieChart(taskStatusQuantity)
            } else {
                // Without status counts the chart is reset with -1 instead of being left showing
                // the previous data.
                updateTextPie()
                setData(binding!!.chart, -1)
            }
            if (personalTasks != null) getQuantityByAssignee(personalTasks)
        } else {
            binding!!.loadMore.hide()
            taskAdapter.addTaskInLoadMore(taskList)
        }
        cancelRefresh()
        // An empty or null page sets loading false, and a non-empty one sets it true.
        loading = !(taskList == null || taskList.isEmpty())
    }

    override fun getListTaskFailed(msg: String) {
        cancelRefresh()
        Log.e("===============> ", "getListTaskFailed")
        toast(msg)
        // On failure the visible state follows what the adapter already holds, so earlier pages
        // stay shown and the empty view appears only when nothing was loaded.
        binding!!.noItemTaskSend.setVisibility(taskAdapter.getTaskSize() == 0)
        binding!!.rcvTaskSend.setVisibility(taskAdapter.getTaskSize() != 0)
        if (taskAdapter.getTaskSize() == 0) {
            updateTextPie()
            setData(binding!!.chart, -1)
        }
    }


    private fun getQuantityByAssignee(taskQuantityList: List<PanelDashBoard>) {
        if (taskQuantityList.isNotEmpty()) {
            // Four panels are filled by index; a list shorter than four throws at the first
            // missing index, which is caught, so the earlier panels keep their new values and the
            // rest keep the old ones.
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

}
