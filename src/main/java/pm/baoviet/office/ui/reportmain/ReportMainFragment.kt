/*
 * Shows a paged list of task reports filtered by quick-search criteria, and sends actions on a
 * chosen report to the detail, history or chat screens. onSearchWith, onRefresh and loadMore set
 * page and call getListReport. getListReport passes the stored filters and page to the view model,
 * which answers through the navigator callbacks that replace or append adapter data. Chat opening
 * is a chain of calls: getListGroupChat, then onGetListGroupChatSuccess. If no group exists, it
 * continues through getTaskDetail, getGroupTaskDetailSuccess, createNewGroup and
 * createGroupChatSuccess. taskBVOnClick is shared state set by showBottomDialog and
 * onClickTaskName, and the detail and chat steps read it later, so one of those two must run
 * first.
 */
package pm.baoviet.office.ui.reportmain

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.event.EventNextFragment
import com.google.gson.Gson
import com.utils.Logger
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.show
import com.utils.ext.startActivityForResult
import com.widget.NestScrollListener
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.TaskReport
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.enum_.QuickSearchType
import pm.baoviet.office.databinding.FragmentReportMainBinding
import pm.baoviet.office.ui.dialog.bottom.OptionDialog
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.statement.exchange.activity.ChatActivity
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.ui.tgroup.history.ProgressHistoryFragment
import pm.baoviet.office.utils.RequestCode
import pm.baoviet.office.utils.formatDateSendServer
import pm.baoviet.office.utils.formatToShowSSS
import pm.baoviet.office.utils.show
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.widget.CommonToolbar

class ReportMainFragment : QuickSearchBaseFragment<FragmentReportMainBinding, ReportMainFragViewModel>(),
    SwipeRefreshLayout.OnRefreshListener, ReportMainFragNavigator {

    companion object {
        const val TAG = "ReportMainFragment"
        val logger = Logger.getLogger(ReportMainFragment::class.java)
    }

    /**
     * Lazy because it needs the fragment's context, which exists only once initRcv runs.
     */
    private val manager: LinearLayoutManager by lazy { LinearLayoutManager(context) }
    private lateinit var adapterReport: ReportAdapter
    private val reportMainFragViewModel: ReportMainFragViewModel by viewModel()
    private val gson: Gson by inject()
    private var loading: Boolean = false // Tránh call api 2 lần
    /**
     * Copy of the last tapped report as a TaskBv. It is serialized to JSON for DetailTaskActivity
     * and ChatActivity.
     */
    private var taskBVOnClick: TaskBv? = null
    /**
     * Zero-based page index. A result for page 0 replaces the list, and any higher page appends to
     * it.
     */
    private var page = 0

    override fun getViewModel(): ReportMainFragViewModel = reportMainFragViewModel

    override fun getBindingVariable(): Int = 57

    override fun getLayoutId(): Int = R.layout.fragment_report_main

    override fun updateUI(savedInstanceState: Bundle?) {
        super.updateUI(savedInstanceState)
        // The navigator is set and initView creates adapterReport before initData fires the first
        // request, because the result callbacks use both.
        reportMainFragViewModel.setNavigator(this)
        initView()
        initData()
    }

    override fun initListenerSearchNavigator() {
        binding!!.quickSearchView.setNavigatorListener(this)
    }

    override fun onRefresh() {
        logger.debug("OnRefresh")
        // Resetting to page 0 makes searchReportSuccess replace the adapter data instead of
        // appending to it.
        page = 0
        getListReport()
    }

    override fun onStop() {
        // Stops the refresh spinner so it is not left spinning when the fragment stops.
        cancelRefresh()
        super.onStop()
    }

    override fun searchReportSuccess(listTaskReport: List<TaskReport>, isListEmpty: Boolean) {
        logger.debug("Get list search thanh cong")
        // For example, an empty page 0 shows the empty view, while page 2 with 10 items appends
        // them below the existing rows.
        if (page == 0) {
            if (isListEmpty) {
                // Không tìm thấy kết quả
                binding!!.noItemReportMain.show()
                binding!!.rcvReport.hide()
            } else {
                // Hiển thị kết quả
                binding!!.noItemReportMain.hide()
                binding!!.rcvReport.show()
                adapterReport.setData(listTaskReport)
            }
        } else {
            // On later pages an empty result appends nothing and keeps the list shown, so earlier
            // rows are never hidden here.
            binding!!.noItemReportMain.hide()
            binding!!.rcvReport.show()
            binding!!.loadMore.hide()
            adapterReport.addData(listTaskReport)
        }
        cancelRefresh()
        // An empty page leaves loadMore disarmed until a later success returns items, which stops
        // endless requests at the end of the data.
        loading = listTaskReport.isNotEmpty()
    }

    override fun searchReportFailured(message: String) {
        cancelRefresh()
        // A failed later page is rolled back and re-armed. For example, if page 3 fails, page
        // returns to 2, and the next scroll requests page 3 again.
        if (page > 0) {
            page--
            loading = true
            binding!!.loadMore.hide()
        }
        toast(message)
        // Visibility follows the adapter's current item count, so rows loaded earlier stay visible
        // after a failure.
        binding!!.noItemReportMain.show(adapterReport.itemCount == 0)
        binding!!.rcvReport.show(adapterReport.itemCount != 0)
    }

    override fun showErrorMessage(message: String) {
        toast(message)
    }

    override fun showBottomDialog(taskReport: TaskReport) {
        // Set before the dialog opens because onViewDetail and the chat callbacks read this field,
        // not taskReport.
        taskBVOnClick = getTaskBv(taskReport)
        val bottomSheetFragment = OptionDialog()
        val bundle = Bundle()
        bundle.putInt("TYPE_OPTION", 10)
        // Name and time are passed only when both are present. Otherwise the dialog gets just the
        // option type.
        if (taskReport.tenCongViec != null && taskReport.thoiGianBaoCaoInstant != null) {
            bundle.putString("TASK_NAME", taskReport.tenCongViec)
            bundle.putString("TASK_DATE_TIME", taskReport.thoiGianBaoCaoInstant.formatToShowSSS())
        }
        bottomSheetFragment.arguments = bundle
        bottomSheetFragment.show(childFragmentManager, "ReportMainFragment")
        with(bottomSheetFragment) {
            setOnOptionReportListener(object : OptionDialog.OnOptionReportListener {
                override fun onGiaoViec() {
                    logger.debug("--- Giao viec")
                }

                override fun onViewDetail() {
                    viewDetailTask()
                }

                override fun onViewHistory() {
                    logger.debug("--- View lich su")
                    // The title event is posted before the navigation event, so the history screen
                    // appears with the history title.
                    EventBus.getDefault().post(EventUpdateTitle(this@ReportMainFragment.getString(R.string.history_report), false))
                    val bundle1 = Bundle()
                    bundle1.putString("taskId", taskReport.id)
                    bundle1.putBoolean("SHOW_TOOL_BAR", true)
                    EventBus.getDefault().post(EventNextFragment(ProgressHistoryFragment::class.java, bundle1, true))
                }

                override fun onTraoDoi() {
                    logger.debug("--- Trao doi")
                    // Looks up TASK-type chat groups whose parent is this task, with no search
                    // text.
                    getListGroupChat(null, "TASK", getTaskBv(taskReport).id.toString())
                }
            })
        }
    }

    override fun updateItemList(position: Int) {
        adapterReport.notifyItemChanged(position)
    }

    override fun onClickTaskName(taskReport: TaskReport) {
        taskBVOnClick = getTaskBv(taskReport)
        viewDetailTask()
    }

    /**
     * Uses whatever taskBVOnClick holds, so callers must set it first.
     */
    private fun viewDetailTask() {
        logger.debug("--- View detail")
        val bundle = Bundle()
        bundle.putBoolean("isGroupTask", true)
        bundle.putBoolean("isGroupPersonalTask", false)
        bundle.putString("TASK", gson.toJson(taskBVOnClick))
        startActivityForResult(DetailTaskActivity::class.java, RequestCode.REQ_DETAIL_TASK, bundle)
    }

    /**
     * Builds a new TaskBv on each call by copying the report's fields through
     * copyTaskReportToTask.
     */
    private fun getTaskBv(taskReport: TaskReport): TaskBv {
        val taskBV = TaskBv()
        taskBV.copyTaskReportToTask(taskReport)
        return taskBV
    }

    private fun initView() {
        setQuickViewSearch(binding!!.quickSearchView)
        initToolBar()
        binding!!.quickSearchView.initScreenShowOptionSearch()
        initRcv()
        setSwipeLayout()
        setUpNestScrollView()
    }

    private fun initRcv() {
        // Nested scrolling is turned off so the outer nestScrollView does the scrolling and its
        // listener can detect the end of the list.
        binding!!.rcvReport.setHasFixedSize(true)
        binding!!.rcvReport.isNestedScrollingEnabled = false
        binding!!.rcvReport.isFocusable = false
        binding!!.rcvReport.layoutManager = manager
        // The adapter receives the view model's listReport and the view model itself.
        adapterReport = ReportAdapter(context, reportMainFragViewModel.listReport, reportMainFragViewModel)
        binding!!.rcvReport.adapter = adapterReport
    }

    private fun setSwipeLayout() {
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun setUpNestScrollView() {
        binding!!.nestScrollView.setOnScrollChangeListener(object : NestScrollListener() {
            override fun onLoadMore() {
                // Load-more requests are skipped while offline, so page and loading stay
                // unchanged.
                if (isConnectedInternet()) {
                    loadMore()
                }
            }
        })
    }

    private fun cancelRefresh() {
        // Any exception thrown while clearing the spinner is printed and not rethrown.
        try {
            binding!!.swipeRefreshLayout.isRefreshing = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadMore() {
        // Acts as a one-shot gate: it is cleared before the request so repeated scroll callbacks
        // during the same fetch cannot advance page twice, and searchReportSuccess or a failed
        // later page re-arms it.
        if (loading) {
            loading = false
            page++
            binding!!.loadMore.show()
            getListReport()
        }
    }

    private fun initData() {
        getListReport()
    }

    override fun onSearchWith(
        typeQuickSearch: QuickSearchType?,
        taskType: String?,
        taskName: String?,
        taskStatus: String?,
        taskPriority: String?,
        listIdDonViThucHienString: String?,
        listIdDonViDauMoiString: String?,
        listIdExcutorString: String?,
        listIdCanBoDauMoiString: String?,
        timeUpdateReportFrom: String?,
        timeUpdateReportTo: String?
    ) {
        // A new search restarts at page 0. The filters are stored in the base-class fields so that
        // refresh and load-more reuse them.
        page = 0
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
        getListReport()
    }

    private fun getListReport() {
        // Every request sends the last stored filters together with the current page.
        reportMainFragViewModel.searchWithReport(
            taskTypeS,
            taskNameS,
            taskStatusS,
            taskPriorityS,
            listIdDonViThucHienStringS,
            listIdDonViDauMoiStringS,
            listIdExcutorStringS,
            listIdCanBoDauMoiStringS,
            timeUpdateReportFromS,
            timeUpdateReportToS,
            page
        )
    }

    private fun initToolBar() {
        binding!!.toolBar.apply {
            hideAllView()
            showIconHome(R.drawable.ic_back_bv)
            setOnClickIconHome {
                onBackPressed()
            }
            setBackgroundToolbar(R.color.colorPrimary)
            setTitleText(R.string.report)
        }
    }

    /**
     * When hosted in MainActivity, the fragment hides its own toolbar and titles the activity's
     * shared toolbar instead.
     */
    fun setUpToolBarMain() {
        val activity = activity
        if (activity is MainActivity) {
            binding!!.toolBar.hide()
            val toolbarMain = activity.findViewById(R.id.toolbar) as CommonToolbar
            activity.setUpToolBarBase()
            toolbarMain.setTitleText(R.string.report)
        }
    }

    private fun getListGroupChat(keySearch: String?, groupType: String?, parentId: String?) {
        if (isConnectedInternet()) {
            reportMainFragViewModel.onGetListGroupChat(keySearch, groupType, parentId)
        } else {
            toast(getString(R.string.txt_disconnect_network))
        }
    }

    override fun onGetListGroupChatSuccess(listGroupInfo: List<GroupInfo>?) {
        // A null list counts as size 0. With no group, one is created. With exactly one group, the
        // chat opens on it. With several, the chat opens with only the task.
        when (listGroupInfo?.size ?: 0) {
            0 -> {
                createQuickGroupChatNotExistForWork()
            }

            1 -> {
                val intent = Intent(context, ChatActivity::class.java)
                intent.putExtra("TASK", gson.toJson(taskBVOnClick))
                intent.putExtra("KEY_CHAT_GROUP_INFO", listGroupInfo!![0])
                startActivity(intent)
            }

            else -> {
                val intent = Intent(context, ChatActivity::class.java)
                intent.putExtra("TASK", gson.toJson(taskBVOnClick))
                startActivity(intent)
            }
        }
    }

    private fun createQuickGroupChatNotExistForWork() {
        // Does nothing when the task id is null. Otherwise it requests the task detail, which
        // continues in getGroupTaskDetailSuccess.
        taskBVOnClick!!.id?.apply {
            this.toLong()
            reportMainFragViewModel.getTaskDetail(this)
        }
    }

    override fun getGroupTaskDetailSuccess(groupTaskDetail: GroupTaskDetail) {
        logger.debug("Lấy thông tin chi tiết công việc thành công")
        logger.debug("GroupTaskDetail : ${Gson().toJson(groupTaskDetail)}")
        val groupInfo = GroupInfo()
        groupInfo.name = groupTaskDetail.name
        groupInfo.content = groupTaskDetail.description
        // The task id is carried in firstLogin.
        groupInfo.firstLogin = groupTaskDetail.id
        groupInfo.chatUsers = getUserToAddGroupChat(groupTaskDetail).toMutableList()
        // The creation time is the current device time, formatted for the server.
        groupInfo.createAt = Date().formatDateSendServer()
        // The type matches the "TASK" group type searched for in onTraoDoi.
        groupInfo.type = "TASK"
        logger.debug("GroupInfo : ${gson.toJson(groupInfo)}")
        reportMainFragViewModel.createNewGroup(groupInfo)
    }

    /**
     * Collects member ids in order, then removes duplicates and keeps the first occurrence of
     * each. For example, assigner "12", current user 7, executors [7, 9] and coworkers [9, 15]
     * with a null firstTaskId give [12, 7, 9, 15]. With a non-null firstTaskId the result is [12,
     * 7, 9].
     */
    private fun getUserToAddGroupChat(groupTaskDetail: GroupTaskDetail): List<User> {
        val listUser: ArrayList<User> = ArrayList()
        val listUserId: ArrayList<Int> = ArrayList()
        //1. Lấy người giao việc
        val userIdToCreatGroup: User = User()
        groupTaskDetail.assignedByUserId?.let {
            if (it.isNotEmpty()) {
                // A non-numeric assignedByUserId makes toInt throw NumberFormatException. An empty
                // string leaves the id unset.
                userIdToCreatGroup.id = it.toInt()
            }
        }
        // 2. Thêm người giao việc
        if (userIdToCreatGroup.id != 0) {
            listUserId.add(userIdToCreatGroup.id)
        }
        // 3. Thêm người dùng hiện tại
        if (reportMainFragViewModel.userId != 0) {
            listUserId.add(reportMainFragViewModel.userId)
        }
        // 4. Thêm người thực hiện công việc
        groupTaskDetail.executors?.forEach {
            listUserId.add(it)
        }
        // 5. Thêm người phối hợp công việc nếu là task gốc
        if (groupTaskDetail.firstTaskId == null) {
            groupTaskDetail.coWorkers?.forEach {
                listUserId.add(it)
            }
        }
        listUserId.distinct().toMutableList().forEach {
            val user = User()
            user.id = it
            listUser.add(user)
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

    /**
     * Opens the chat on the newly created group, with the same task JSON as the existing-group
     * case.
     */
    override fun createGroupChatSuccess(groupInfo: GroupInfo) {
        logger.debug("Tạo nhanh group chat công việc thành công")
        val intent = Intent(context, ChatActivity::class.java)
        intent.putExtra("TASK", gson.toJson(taskBVOnClick))
        intent.putExtra("KEY_CHAT_GROUP_INFO", groupInfo)
        startActivity(intent)
    }

    override fun createGroupChatFailure(message: String) {
        logger.debug("Tạo nhanh group chat công việc thất bại")
        toast(message)
    }

    /**
     * Left empty; this screen does nothing on this search callback.
     */
    override fun onSearchTTCheckInWithText(textSearch: String) {

    }

    /**
     * Left empty; this screen does nothing on this search callback.
     */
    override fun chosenSearchTTCanDanhDanhDiemDen(haveChoice: Boolean) {

    }

}
