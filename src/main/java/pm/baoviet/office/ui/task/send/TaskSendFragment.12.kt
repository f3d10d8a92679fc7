package pm.baoviet.office.ui.task.send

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
import pm.baoviet.office.databinding.FragmentTaskSendBinding
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.utils.event.EventReloadCountTask
import pm.baoviet.office.utils.event.EventReloadTaskLuuTru
import pm.baoviet.office.utils.postNormal

class TaskSendFragment : QuickSearchBaseFragment<FragmentTaskSendBinding, TaskSendViewModel>(), TaskSendNavigator,
    SwipeRefreshLayout.OnRefreshListener, TaskSection.Interactor {

    companion object {
        private val logger = Logger.getLogger(TaskSendFragment::class.java)
    }

    /**
     * Guards load-more; true means another page may still be fetched.
     */
    private var loading: Boolean = false
    private var page: Int = 0

    private var taskStatus: Int? = null
    private var isDisplayGroupTaskDepartment: Boolean = false

    private var taskNotiId: String = ""
    private var personalTasks: List<PanelDashBoard>? = null
    /**
     * Set only by the count callback; reading it earlier throws.
     */
    private lateinit var groupTaskCountResponse: GroupTaskCountResponse

    fun processTaskShowAll() {
        // Offline, only the refresh spinner is stopped; filters and the list stay as they were.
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
            // Clearing the notification id, page and status removes every filter, so the next
            // request loads all tasks from the first page.
            taskNotiId = ""
            page = 0
            taskStatus = null
            getTaskList(page, false)
        }else{
            cancelRefresh()
        }
    }

    /**
     * After a successful eviction the list reloads from page 0 so the evicted task no longer
     * shows.
     */
    override fun evictionBackSuccess() {
        toast(BvOfficeApplication.getInstance().getString(R.string.thu_hoi_success))
        page = 0
        getTaskList(page, true)
    }


    /**
     * After a successful return the list reloads from page 0 so the returned task no longer shows.
     */
    override fun returnBackSuccess() {
        toast(BvOfficeApplication.getInstance().getString(R.string.tra_lai_success))
        page = 0
        getTaskList(page, true)
    }

    override fun returnEvictionBackFailed(msg: String) {
        toast(msg)
    }



    override fun getGroupTaskAssigneeCountSuccess(groupTaskCountResponse: GroupTaskCountResponse?) {
        // Kept for later use; a null response throws here before the chart is touched.
        this.groupTaskCountResponse = groupTaskCountResponse!!
        updatePieChart(groupTaskCountResponse)
    }

    private fun updatePieChart(groupTaskCountResponse: GroupTaskCountResponse?){
        try {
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
                // -1 is passed in place of the counts when every status is zero or below.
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
        if(!isDisplayGroupTaskDepartment){
            // Without department grouping the result fills the flat task list, using page to
            // choose replace or append.
            fillDataWithListNomart(taskList)
        }else{
            logger.error("getListTaskSuccess - isDisplayGroupTaskDepartment: page : $page")
            if (page == 0) {
                taskSection!!.taskList = taskList.toMutableList()
            } else {
                // Later pages append to the section's existing list, while page 0 replaces it, so
                // a refresh drops tasks from earlier pages.
                taskSection!!.taskList.addAll(taskList.toMutableList())
            }
            sectionedAdapter.notifyDataSetChanged()
        }

    }

    override fun getTaskDepartmentCountSuccess(listDepartmentGroup: List<DepartmentGroup>) {
        binding!!.noItemTaskSend.setVisibility(listDepartmentGroup.isEmpty())
        binding!!.rcvTaskSend.setVisibility(!listDepartmentGroup.isEmpty())
        binding!!.loadMore.hide()
        cancelRefresh()

        // One section per department, its tasks are loaded later
        val departmentHashMap = mutableMapOf<String, MutableList<DepartmentGroup>>()
        listDepartmentGroup.forEach {
            // Groups sharing a department name, with a null name counted as an empty one, fall
            // into one section built from the first group seen.
            departmentHashMap.getOrPut(it.departmentName.orEmpty()) { mutableListOf() }.add(it)
        }

        // Sections are rebuilt from scratch so a reload never duplicates departments from the
        // previous response.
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


        // The adapter is set again after the sections change, so the list shows the new set of
        // sections.
        binding!!.rcvTaskSend.adapter = sectionedAdapter

    }

    override fun luuTruTaskSuccess() {
        toast(getString(R.string.msg_luu_tru_thanh_cong))
        // Counts, this list and the archived list are all refreshed, since archiving moves a task
        // between them.
        postNormal(EventReloadCountTask())
        reloadTask(false)
        postNormal(EventReloadTaskLuuTru())
    }

    override fun luuTruTaskFailue(messageError: String) {
        logger.error("Lỗi: $messageError")
        toast(getString(R.string.msg_luu_tru_that_bai))
    }

    private fun fillDataWithListNomart(taskList: List<TaskBv>?) {
        // Page 0 replaces the whole list and sets the empty-state view; other pages only append
        // and hide the load-more indicator.
        if (page == 0) {
            taskAdapter.getTaskList().clear()
            taskAdapter.setTaskList(taskList!!.toMutableList())
            binding!!.noItemTaskSend.setVisibility(taskList.isEmpty())
            binding!!.rcvTaskSend.setVisibility(!taskList.isEmpty())
            // Per-assignee counts are requested again only on the first page and only when
            // personal tasks are already known.
            personalTasks?.let {
                getQuantityByAssignee(it)
            }

        } else {
            binding!!.loadMore.hide()
            taskAdapter.addTaskInLoadMore(taskList)
        }
        cancelRefresh()
        // loading is left true only when this page returned tasks, so an empty or null page stops
        // further load-more requests.
        loading = !(taskList == null || taskList.isEmpty())
    }
}
