package pm.baoviet.office.ui.task.luutru

import android.content.Intent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.OnItemClick
import com.google.gson.Gson
import com.utils.Logger
import com.utils.ext.isConnectedInternet
import com.utils.ext.show
import com.utils.ext.startActivityForResult
import com.widget.NestScrollListener
import java.util.Date
import org.greenrobot.eventbus.EventBus
import pm.baoviet.office.R
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.enum_.QuickSearchType
import pm.baoviet.office.databinding.FragmentTaskStorageBinding
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.statement.exchange.activity.ChatActivity
import pm.baoviet.office.ui.task.receive.adapter.TaskAdapter
import pm.baoviet.office.ui.task.send.TaskSection
import pm.baoviet.office.ui.task.send.TaskSendFragment
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.utils.event.EventShowHideFloatingButton
import pm.baoviet.office.utils.formatDateSendServer

class TaskStorageFragment : QuickSearchBaseFragment<FragmentTaskStorageBinding, TaskStorageViewModel>(), TaskStorageNavigator, SwipeRefreshLayout.OnRefreshListener, TaskSection.Interactor {

    companion object {
        private val logger = Logger.getLogger(TaskSendFragment::class.java)
    }

    private var taskBV: TaskBv? = null
    private var isDisplayGroupTaskDepartment: Boolean = false

    lateinit var manager: LinearLayoutManager

    private var page = 0
    private var loading = false

    private fun setupRcv() {
        getTaskAdapter().setIsGroupTask(isGroupTask())

        binding!!.rcvTaskSend.apply {
            setHasFixedSize(true)
            layoutManager = manager
            adapter = getTaskAdapter()
            isNestedScrollingEnabled = false
            isFocusable = false
        }

        getTaskAdapter().setOnItemClick(object : OnItemClick, TaskAdapter.OnTaskClickListener {
            override fun onItemLongClickListener(view: View, pos: Int) {
                taskBV = getTaskAdapter().getTask(pos)
                // A child task with status DONE gets no long-press actions.
                if (getTaskStatus(taskBV!!) == "DONE" && isChildTask(taskBV!!)) return
                showBottomDialog()
            }

            override fun onItemClickListener(view: View, position: Int) {
                taskBV = getTaskAdapter().getTask(position)
                val bundle = arguments!!
                bundle.putBoolean("IS_SHOW_UPDATE_PROGRESS",false)
                bundle.putString("TASK",getGson().toJson(taskBV!!))
                // Only ASSIGNED_TASK lists check view permission. Every other task type may always
                // open the detail.
                val canViewDetail = if (getTaskType() == "ASSIGNED_TASK") isCanViewDetail(taskBV!!) else true
                bundle.putBoolean("IS_CAN_VIEW_DETAIL", canViewDetail)
                // An empty string, not a missing key, marks a non-child task. The bundle is the
                // fragment's own arguments, so a stale value from an earlier click has to be
                // overwritten.
                if (isChildTask(taskBV!!)) bundle.putString("CHILD_TASK_BV", getGson().toJson(taskBV!!)) else bundle.putString("CHILD_TASK_BV", "")
                bundle.putBoolean("isGroupTask", isGroupTask())
                bundle.putString("taskType", getTaskType())
                startActivityForResult(DetailTaskActivity::class.java, 1001, bundle)
            }
        })

        getTaskAdapter().setOnChatClick(object : TaskAdapter.OnClickChatListener {
            override fun onClickIconChat(view: View, pos: Int) {
                taskBV = getTaskAdapter().getTask(pos)
                getListGroupChat(null,"TASK", taskBV!!.id.toString())
            }

        })

        binding!!.nestScrollView.setOnScrollChangeListener(object : NestScrollListener() {
            override fun onLoadMore() {
                // Paging is skipped offline and while the department group view is shown, because
                // that view does not page.
                if (isConnectedInternet() && !isDisplayGroupTaskDepartment)
                    loadMore()
            }

            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                super.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
                // Show the floating button unless the list is scrolled close to its bottom
                if (scrollY < v.getChildAt(0)!!.measuredHeight - v.measuredHeight - 50) {
                    EventBus.getDefault().post(EventShowHideFloatingButton(true))
                } else {
                    EventBus.getDefault().post(EventShowHideFloatingButton(false))
                }
            }
        })
    }
    private fun getListGroupChat(keySearch: String? = null, groupType : String, parentId : String ){
        if (isConnectedInternet()){
            getTaskStorageViewModel().onGetListGroupChat(keySearch,groupType,parentId)
        }else{
            toast(getString(R.string.txt_disconnect_network))
        }

    }
    override fun onGetListGroupChatSuccess(listGroupInfo: MutableList<GroupInfo>?) {
        // A null list is treated like an empty one. No group starts a quick group creation,
        // exactly one opens that group, and several open the chat without a preselected group.
        val size = listGroupInfo?.size ?: 0
        when {
            size == 0 -> {
                createQuickGroupChatNotExistForWork()

            }
            size == 1 -> {
                val intent = Intent(context, ChatActivity::class.java)
                intent.putExtra("TASK", getGson().toJson(taskBV))
                intent.putExtra("KEY_CHAT_GROUP_INFO", listGroupInfo!![0])
                startActivity(intent)
            }
            else -> {
                val intent = Intent(context, ChatActivity::class.java)
                intent.putExtra("TASK", getGson().toJson(taskBV))
                startActivity(intent)
            }
        }

    }
    private fun createQuickGroupChatNotExistForWork() {
        val id = taskBV!!.id
        // Without a task id no group can be created, so the tap is silently ignored.
        if (id != null) {
            val taskId = id.toLong()
            getTaskStorageViewModel().getTaskDetail(taskId)
        }
    }
    override fun getGroupTaskDetailSuccess(groupTaskDetail: GroupTaskDetail) {
        logger.debug("Lấy thông tin chi tiết công việc thành công")
        logger.debug("GroupTaskDetail : ${Gson().toJson(groupTaskDetail)}")
        val groupInfo = GroupInfo()
        groupInfo.name = groupTaskDetail.name
        groupInfo.content = groupTaskDetail.description
        // firstLogin carries the task id, which links the new chat group to this task.
        groupInfo.firstLogin = groupTaskDetail.id
        groupInfo.chatUsers = getUserToAddGroupChat(groupTaskDetail)
        groupInfo.createAt = formatDateSendServer(Date())
        groupInfo.type = "TASK"
        logger.debug("GroupInfo : ${getGson().toJson(groupInfo)}")
        getTaskStorageViewModel().createNewGroup(groupInfo)
    }

    /**
     * Builds the chat member list from the assigner, the current user, the executors, and, for
     * top-level tasks only, the co-workers. Ids are deduplicated in first-seen order, so assigner
     * 5, current user 7 and executors [7, 9] give users 5, 7 and 9.
     */
    private fun getUserToAddGroupChat(groupTaskDetail: GroupTaskDetail): MutableList<User> {
        val listUser = mutableListOf<User>()
        val listIdUser = mutableListOf<Int>()
        val userAssignedBy = User()
        val asignByUserId = groupTaskDetail.assignedByUserId
        // A blank assigner id leaves the User id at its default. Any non-numeric text would throw
        // from toInt.
        if (!asignByUserId.isNullOrEmpty()) userAssignedBy.id = asignByUserId.toInt()
        // An id of 0 means no user and is never added. The current user id gets the same check
        // below.
        if (userAssignedBy.id != 0) listIdUser.add(userAssignedBy.id)

        val currentUserId = getTaskStorageViewModel().getUserId()
        if (currentUserId != 0)
            listIdUser.add(currentUserId)

        groupTaskDetail.executors?.forEach { exe ->
            listIdUser.add(exe.toInt())
        }

        // Co-workers are included only when firstTaskId is null, which this code treats as a task
        // without a parent.
        if (groupTaskDetail.firstTaskId == null) {
            groupTaskDetail.coWorkers?.forEach { coWorker ->
                listIdUser.add(coWorker.toInt())
            }
        }

        val distinct = listIdUser.distinct()

        distinct.toMutableList().forEach { intId ->
            val subCoWorkers = User()
            subCoWorkers.id = intId
            listUser.add(subCoWorkers)
        }

        return listUser
    }

    override fun getGroupTaskDetailFailure(messageError: String) {
        logger.debug("Lấy thông tin chi tiết công việc thất bại")
        toast(messageError)
    }

    override fun showError(message: String) {
        toast(message)
    }

    override fun createGroupChatSuccess(groupInfo: GroupInfo) {
        logger.debug("Tạo nhanh group chat công việc thành công")

        val intent = Intent(context, ChatActivity::class.java)
        intent.putExtra("TASK", getGson().toJson(taskBV))
        intent.putExtra("KEY_CHAT_GROUP_INFO", groupInfo)
        startActivity(intent)
    }

    override fun createGroupChatFailure(message: String) {
        logger.debug("Tạo nhanh group chat công việc thất bại")
        toast(message)
    }

    private fun setSwipeLayout() {
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun cancelRefresh() {
        // The binding may already be released when a late response arrives, so a failure here is
        // logged instead of crashing.
        try {
            binding!!.swipeRefreshLayout.isRefreshing = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRefresh() {
        // Pulling to refresh clears the search fields and turns search mode off, then reloads the
        // unfiltered list.
        resetViewSearch()
        processTaskShowAll()
        setActionSearch(false)
    }

    private fun loadMore() {
        // The loading flag gates paging: it is cleared before the request, so repeated onLoadMore
        // calls while a page is in flight do nothing. Nothing here sets it back to true, so paging
        // stops until other code does.
        if (loading) {
            loading = false
            page += 1

            binding!!.loadMore.show()
            // The scroll is posted so it runs after the loadMore view has been laid out, which
            // keeps the newly shown indicator in view.
            binding!!.nestScrollView.post { binding!!.nestScrollView.fullScroll(View.FOCUS_DOWN) }
            getTaskList(page, false)
        }
    }

    override fun onSearchWith(typeQuickSearch: QuickSearchType?,
                              taskType: String?,
                              taskName: String?, taskStatus: String?, taskPriority: String?,
                              listIdDonViThucHienString: String?, listIdDonViDauMoiString: String?,
                              listIdExcutorString: String?, listIdCanBoDauMoiString: String?,
                              timeUpdateReportFrom: String?, timeUpdateReportTo: String?) {

        setTaskTypeS(taskType)
        setTaskNameS(taskName)
        setTaskStatusS(taskStatus)
        setTaskPriorityS(taskPriority)
        setListIdDonViThucHienStringS(listIdDonViThucHienString)
        setListIdDonViDauMoiStringS(listIdDonViDauMoiString)
        setListIdExcutorStringS(listIdExcutorString)
        setListIdCanBoDauMoiStringS(listIdCanBoDauMoiString)
        setTimeUpdateReportFromS(timeUpdateReportFrom)
        setTimeUpdateReportToS(timeUpdateReportTo)


        // Search mode is turned on before the request, so the list that comes back is handled as a
        // search result.
        setActionSearch(true)
        if (isConnectedInternet()) {
            // A new search always restarts from the first page, so results are not appended to
            // pages from the previous criteria.
            page = 0
            getTaskList(page, false)
        } else {
            toast(getString(R.string.no_internet_connection))
        }
    }

}
