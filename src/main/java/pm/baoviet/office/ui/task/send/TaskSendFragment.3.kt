package pm.baoviet.office.ui.task.send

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
import pm.baoviet.office.databinding.FragmentTaskSendBinding
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.statement.exchange.activity.ChatActivity
import pm.baoviet.office.ui.task.receive.adapter.TaskAdapter
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.utils.event.EventShowHideFloatingButton
import pm.baoviet.office.utils.formatDateSendServer

class TaskSendFragment : QuickSearchBaseFragment<FragmentTaskSendBinding, TaskSendViewModel>(),
        TaskSendNavigator, SwipeRefreshLayout.OnRefreshListener, TaskSection.Interactor {

    private val logger = Logger.getLogger(TaskSendFragment::class.java)


    private var isDisplayGroupTaskDepartment = false

    private var loading = false
    lateinit var manager: LinearLayoutManager

    private var page = 0
    private var taskBV: TaskBv? = null

    private fun setupRcv() {
        taskAdapter.setIsGroupTask(isGroupTask())

        binding!!.rcvTaskSend.apply {
            setHasFixedSize(true)
            layoutManager = manager
            adapter = taskAdapter
            isNestedScrollingEnabled = false
            isFocusable = false
        }

        taskAdapter.onItemClick = object : OnItemClick, TaskAdapter.OnTaskClickListener {
            override fun onItemClickListener(view: View, pos: Int) {
                taskBV = taskAdapter.getTask(pos)
                arguments!!.apply {
                    putBoolean("IS_SHOW_UPDATE_PROGRESS", false)
                    putString("TASK", gson.toJson(taskBV!!))
                    // For assigned tasks, isCanViewDetail decides whether details are viewable;
                    // every other task type is always viewable.
                    putBoolean("IS_CAN_VIEW_DETAIL", if (taskType == "ASSIGNED_TASK") isCanViewDetail(taskBV!!) else true)
                    // An empty string, not a missing key, tells the detail screen that the task is
                    // not a child task, which matters because the fragment's arguments bundle is
                    // reused between clicks.
                    if (isChildTask(taskBV!!)) {
                        putString("CHILD_TASK_BV", gson.toJson(taskBV!!))
                    } else {
                        putString("CHILD_TASK_BV", "")
                    }
                    putBoolean("isGroupTask", isGroupTask())
                    putString("taskType", taskType)

                    // The fragment's own arguments bundle is filled and passed on, so keys written
                    // for one task stay there until the next click overwrites them.
                    startActivityForResult(DetailTaskActivity::class.java, 1001, this)
                }
            }

            override fun onItemLongClickListener(view: View, pos: Int) {
                taskBV = taskAdapter.getTask(pos)
                // Finished child tasks get no action menu
                if (getTaskStatus(taskBV!!) == "DONE" && isChildTask(taskBV!!)) {
                    return
                }
                showBottomDialog()
            }


        }
        taskAdapter.onChatClick = object : TaskAdapter.OnClickChatListener {
            override fun onClickIconChat(view: View, pos: Int) {
                taskBV = taskAdapter.getTask(pos)
                getListGroupChat(null, "TASK", taskBV!!.id.toString())
            }
        }

        binding!!.nestScrollView.setOnScrollChangeListener(object : NestScrollListener() {
            override fun onLoadMore() {
                // Paging is skipped while the department group view is shown and while offline.
                if (isConnectedInternet(this@TaskSendFragment) && !isDisplayGroupTaskDepartment) loadMore()
            }

            override fun onScrollChange(v: NestedScrollView, p1: Int, scrollY: Int, p3: Int, p4: Int) {
                super.onScrollChange(v, p1, scrollY, p3, p4)
                val view: View = v.getChildAt(0)

                if (scrollY < view.measuredHeight - v.measuredHeight - 50) {
                    EventBus.getDefault().post(EventShowHideFloatingButton(true))
                } else {
                    EventBus.getDefault().post(EventShowHideFloatingButton(false))
                }
            }
        })

    }


    private fun getListGroupChat(keySearch: String?, groupType: String?, parentId: String?) {
        if (isConnectedInternet(this)) {
            taskSendViewModel.onGetListGroupChat(keySearch, groupType, parentId)
        } else {
            toast(getString(R.string.txt_disconnect_network))
        }
    }

    //Neu co group chat roi -- thi moi lam tiep
    override fun onGetListGroupChatSuccess(listGroupInfo: List<GroupInfo>?) {
        val size = if (listGroupInfo != null) listGroupInfo.size else 0
        // A null list counts as empty. With no chat group one is created from the task detail,
        // with exactly one that group is opened directly, and with several the chat screen is
        // opened with only the task so it can resolve the group itself.
        when (size) {
            0 -> {
                createQuickGroupChatNotExistForWork()
            }
            1 -> {
                val intentForResult = Intent(context, ChatActivity::class.java)
                intentForResult.putExtra("TASK", gson.toJson(taskBV))
                intentForResult.putExtra(
                    "KEY_CHAT_GROUP_INFO",
                    listGroupInfo!![0]
                )
                startActivity(intentForResult)
            }
            else -> {
                val intentForResult = Intent(context, ChatActivity::class.java)
                intentForResult.putExtra("TASK", gson.toJson(taskBV))
                startActivity(intentForResult)
            }
        }
    }

    //Neu ko co thoi tao group chat
    private fun createQuickGroupChatNotExistForWork() {
        taskBV!!.apply {
            // A task without an id gets no detail request, so no group is created and nothing is
            // shown to the user.
            if (id != null) {
                val taskId = id.toLong()
                taskSendViewModel.getTaskDetail(taskId)
            }
        }
    }

    override fun getGroupTaskDetailSuccess(groupTaskDetail: GroupTaskDetail) {

        logger.debug("Lấy thông tin chi tiết công việc thành công")

        logger.debug("GroupTaskDetail : ${Gson().toJson(groupTaskDetail)}")

        val groupInfo = GroupInfo()

        groupInfo.name = groupTaskDetail.name

        groupInfo.content = groupTaskDetail.description

        // The task detail id is stored in firstLogin, and type "TASK" ties the new group to this
        // task.
        groupInfo.firstLogin = groupTaskDetail.id

        groupInfo.chatUsers = getUserToAddGroupChat(groupTaskDetail)

        groupInfo.createAt = formatDateSendServer(Date())

        groupInfo.type = "TASK"

        logger.debug("GroupInfo : ${gson.toJson(groupInfo)}")

        taskSendViewModel.createNewGroup(groupInfo)
    }

    /*
    Lay thong tin user trong cong viec de add vao nhom chat
     */
    private fun getUserToAddGroupChat(groupTaskDetail: GroupTaskDetail): MutableList<User> {

        val listUserChat = mutableListOf<User>()

        val listIdUser = mutableListOf<Int>()

        val user = User()

        groupTaskDetail.apply {

            // assignedByUserId is converted with toInt, so a non-numeric value throws here instead
            // of being skipped.
            if (assignedByUserId.isNullOrEmpty().not()) {

                user.id = assignedByUserId.toInt()

            }
            // An id of 0 means no assigner was set, because a blank assignedByUserId leaves the
            // default id in place, and 0 is never added as a member.
            if (user.id != 0) {

                listIdUser.add(user.id)

            }

            val userId = taskSendViewModel.getUserId()
            if (userId != 0) {

                listIdUser.add(userId)

            }
            executors?.forEach {

                listIdUser.add(it.toInt())

            }
            // Co-workers are invited only when firstTaskId is null; for other tasks only the
            // assigner, the current user and the executors join the chat.
            if (groupTaskDetail.firstTaskId == null) {
                coWorkers?.forEach {

                    listIdUser.add(it.toInt())

                }
            }


            // The assigner, current user, executors and co-workers can overlap, so ids are
            // deduplicated and each id yields exactly one chat member.
            listIdUser.distinct().toMutableList().forEach {

                val userChat = User()

                userChat.id = it

                listUserChat.add(userChat)
            }

        }

        return listUserChat

    }

    override fun getGroupTaskDetailFailure(messageError: String) {
        logger.debug("Lấy thông tin chi tiết công việc thất bại")

        toast(messageError)

    }


    override fun showError(message: String) {

       toast(message)

    }


    /*
    Neu tao thanh cong thi open group chat
    */
    override fun createGroupChatSuccess(groupInfo: GroupInfo) {
        logger.debug("Tạo nhanh group chat công việc thành công")
        val intentForResult = Intent(context, ChatActivity::class.java)
        intentForResult.putExtra("TASK", gson.toJson(taskBV))
        intentForResult.putExtra("KEY_CHAT_GROUP_INFO", groupInfo)
        startActivity(intentForResult)
    }

    override fun createGroupChatFailure(message: String) {

        logger.debug("Tạo nhanh group chat công việc thất bại")

        toast(message)

    }

    private fun setSwipeLayout() {
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
    }

    /**
     * Clearing the refresh indicator can run after the view is gone, so any failure is only
     * logged.
     */
    private fun cancelRefresh() {
        try {
            binding!!.swipeRefreshLayout.isRefreshing = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Refreshing clears the search view and reloads the full list; actionSearch is cleared
     * afterwards so later paging uses the unfiltered list.
     */
    override fun onRefresh() {
        resetViewSearch()
        processTaskShowAll()
        actionSearch = false
    }

    private fun loadMore() {
        // The loading flag works as a one-shot gate: it is cleared before the page request so
        // repeated scroll callbacks cannot ask for the same page twice, and it must be set true
        // again before another page loads.
        if (loading) {
            loading = false

            page += 1

            binding!!.loadMore.show()

            // Scrolling is posted so it runs after the load-more indicator has been laid out,
            // keeping the indicator in view.
            binding!!.nestScrollView.post {

                binding!!.nestScrollView.fullScroll(View.FOCUS_DOWN)

            }

            getTaskList(page, false)

        }

    }

    override fun onSearchWith(typeQuickSearch: QuickSearchType?, taskType: String?, taskName: String?, taskStatus: String?,
                              taskPriority: String?, listIdDonViThucHienString: String?, listIdDonViDauMoiString: String?, listIdExcutorString: String?,
                              listIdCanBoDauMoiString: String?, timeUpdateReportFrom: String?, timeUpdateReportTo: String?) {
        taskTypeS = taskType
        taskNameS = taskName
        taskStatusS = taskStatus
        taskPriorityS = taskPriority
        listIdDonViThucHienStringS = listIdDonViThucHienString
        listIdDonViDauMoiStringS = listIdDonViDauMoiString
        listIdExcutorStringS = listIdExcutorString
        listIdCanBoDauMoiStringS = listIdCanBoDauMoiString
        timeUpdateReportFromS = timeUpdateReportFrom
        timeUpdateReportToS = timeUpdateReportTo
        // Search criteria are saved before the connectivity check, so they stay in effect even
        // when offline and the request is not sent.
        actionSearch = true
        if (isConnectedInternet(this)) {
            // A new search always restarts from page 0.
            page = 0
            getTaskList(page, false)
        } else {
            toast(getString(R.string.no_internet_connection))
        }
    }
}
