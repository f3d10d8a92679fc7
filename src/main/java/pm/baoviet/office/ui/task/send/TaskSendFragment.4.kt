package pm.baoviet.office.ui.task.send

import android.util.Log
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.utils.ext.hide
import com.utils.ext.setVisibility
import pm.baoviet.office.data.model.PanelDashBoard
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.TaskStatusQuantity
import pm.baoviet.office.databinding.FragmentTaskSendBinding
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.utils.formatDateSendServer

class TaskSendFragment :
    QuickSearchBaseFragment<FragmentTaskSendBinding, TaskSendViewModel>(), TaskSendNavigator,
    SwipeRefreshLayout.OnRefreshListener, TaskSection.Interactor {
    private var departmentId = 0
    private var isDisplayGroupTaskDepartment: Boolean = false
    private var taskStatus: Int? = null
    private var listTaskStatusQuantity: List<TaskStatusQuantity>? = null
    private var personalTasks: List<PanelDashBoard>? = null
    private var page: Int = 0
    private var loading: Boolean = false
    private var taskNotiId = ""

    private fun getTaskList(currPage: Int, isShowDialog: Boolean) {
        //Loại công việc: Việc đã giao
        if (taskType == "ASSIGNED_TASK") {
            // taskTwo and taskThree act as filter tabs here; taskTwo is checked first, so if both
            // are selected the deadline list wins. With neither selected, the full assigned list
            // is loaded.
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
                    isShowDialog = isShowDialog,
                    binding!!.dateStart.getDateTime(),
                    binding!!.dateEnd.getDateTime()
                )
            }
        } else {//Loại công việc: Việc nhận được
            if (isGroupTask()) {
                //Việc chuỗi
                if (binding!!.tvTodo.isSelected) {
                    // The numbers 1 to 6 follow the same tab order as the string statuses used for
                    // single tasks below; no tab selected means all statuses (null).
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
                // This check repeats the enclosing one, so the assignee count is always requested
                // for chain tasks, alongside the list call below.
                if (isGroupTask()) {
                    taskSendViewModel.getGroupTaskAssigneeCount(isShowDialog)
                }
                // Advanced search passes every search field, while the else branch sends only the
                // status filter. The department view takes no page argument, unlike the personal
                // list.
                if (isActionSearch()) {//Thực hiện tìm kiếm nâng cao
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
                            taskNotiId = taskNotiId,
                            taskName = taskNameS,
                            page = currPage,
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
                    // In plain (non-search) mode the selected tab overwrites taskStatusS, so a
                    // status filled in by an earlier advanced search does not carry over into this
                    // request. A null taskStatus sends null, meaning no status filter.
                    taskStatusS = taskStatus?.toString() ?: null
                    //DS chuỗi công việc phòng ban
                    if (isDisplayGroupTaskDepartment) {
                        taskSendViewModel.getTaskDepartmentCountList(
                            taskNotiId,
                            taskStatusS = taskStatusS
                        )
                    } else {
                        //DS chuỗi công việc cá nhân
                        taskSendViewModel.getGroupTaskList(
                            taskNotiId = taskNotiId,
                            page = currPage,
                            taskStatusS = taskStatusS
                        )
                    }
                }
            } else {
                //Việc đơn
                val typeTask: String?
                when {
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
                    isShowDialog = isShowDialog,
                    binding!!.dateStart.getDateTime(),
                    binding!!.dateEnd.getDateTime()
                )
            }
        }
    }

    private fun getTaskListWhenChooseDate() {
        page = 0
        getTaskList(page, true)
    }

    private fun reloadTask(isShowDialog: Boolean) {
        page = 0
        getTaskList(page, isShowDialog = isShowDialog)
    }

    override fun getListTaskSuccess(
        totalCount: Int,
        taskList: List<TaskBv>?,
        taskStatusQuantity: List<TaskStatusQuantity>?,
        personalTasks: List<PanelDashBoard>?
    ) {
        listTaskStatusQuantity = taskStatusQuantity
        this.personalTasks = personalTasks
        // Page 0 means a fresh load, so the adapter list, empty-state views, pie chart and
        // assignee panels are all replaced; any other page only appends rows. This relies on page
        // being reset to 0 before a reload, as reloadTask and getTaskListWhenChooseDate do.
        if (page == 0) {
            // On page 0 a null taskList throws here; only the load-more branch below passes a
            // possibly null list through.
            taskAdapter.setTaskList(taskList!!)
            binding!!.noItemTaskSend.setVisibility(taskList.isEmpty())
            binding!!.rcvTaskSend.setVisibility(taskList.isNotEmpty())
            if (taskStatusQuantity != null) updatePieChart(taskStatusQuantity)
            else {
                // With no status breakdown, the pie text is reset and the chart is drawn with -1,
                // the same reset used on failure.
                updateTextPie()
                setData(binding!!.chart, -1)
            }
            this.personalTasks?.let { getQuantityByAssignee(it) }
        } else {
            binding!!.loadMore.hide()
            taskAdapter.addTaskInLoadMore(taskList)
        }
        // Stops the swipe-refresh spinner on success, as getListTaskFailed does on failure.
        cancelRefresh()
        // Load-more stays enabled only while the last response returned rows; an empty or null
        // page stops further paging requests.
        loading = !taskList.isNullOrEmpty()

    }

    override fun getListTaskFailed(msg: String) {
        cancelRefresh()
        Log.e("===============> ", "getListTaskFailed")
        toast(msg)
        // After a failure the rows already in the adapter stay visible, and the empty view shows
        // only when nothing was loaded before. The chart is cleared only in that empty case.
        binding!!.noItemTaskSend.setVisibility(taskAdapter.getTaskSize() == 0)
        binding!!.rcvTaskSend.setVisibility(taskAdapter.getTaskSize() != 0)
        if (taskAdapter.getTaskSize() == 0) {
            updateTextPie()
            setData(binding!!.chart, -1)
        }
    }

    private fun getQuantityByAssignee(taskQuantityList: List<PanelDashBoard>) {
        // An empty list leaves all four panels showing their previous values.
        if (!taskQuantityList.isNullOrEmpty()) {
            try {
                // The four panels are filled by position, so a list with fewer than four entries
                // throws IndexOutOfBoundsException. The catch then leaves the panels after the
                // failing index unchanged, with the earlier ones already updated.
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
