package pm.baoviet.office.ui.task.luutru

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.utils.KeyboardUtils
import com.utils.Logger
import com.utils.ext.argument
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.show
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.data.model.MultiItem
import pm.baoviet.office.data.model.PanelDashBoard
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.TaskStatusQuantity
import pm.baoviet.office.data.model.response.GroupTaskCountResponse
import pm.baoviet.office.databinding.FragmentTaskStorageBinding
import pm.baoviet.office.ui.dialog.bottom.OptionDialog
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.task.receive.adapter.TaskAdapter
import pm.baoviet.office.ui.task.send.TaskSection
import pm.baoviet.office.ui.task.send.TaskSendFragment
import pm.baoviet.office.widget.CustomMultiSelect

/**
 * Lists stored tasks of the kind given by the taskType argument, optionally as group tasks, with
 * department filtering, a pie chart and swipe to refresh.
 */
class TaskStorageFragment : QuickSearchBaseFragment<FragmentTaskStorageBinding, TaskStorageViewModel>(), TaskStorageNavigator, SwipeRefreshLayout.OnRefreshListener, TaskSection.Interactor {

    companion object {
        val logger = Logger.getLogger(TaskSendFragment::class.java)
    }

    private var isDisplayGroupTaskDepartment = false
    private var isFilter = false
    var isSetPlan = false
    private var loading = false
    lateinit var manager: LinearLayoutManager
    private var optionDialog: OptionDialog? = null
    private var page = 0
    private var taskBV: TaskBv? = null
    var taskStatus: Int? = null
    private var taskNotiId = ""
    private var actionTypeNoti = ""

    private val taskStorageViewModel: TaskStorageViewModel by viewModel()
    private val taskAdapter by lazy { TaskAdapter(taskType) }
    private val gson: Gson by inject()
    private val taskType: String by argument("taskType", "ASSIGNEE_TASK")
    private val isGroupTask: Boolean by argument("isGroupTask", false)

    private var listTaskStatusQuantity: List<TaskStatusQuantity> = emptyList()
    private var groupTaskCountResponse = GroupTaskCountResponse(0, 0, 0, 0, 0, 0, 0, 0)
    private var personalTasks: List<PanelDashBoard> = emptyList()
    /**
     * -1 means no department is selected.
     */
    private var departmentId = -1
    private val sectionedAdapter by lazy { SectionedRecyclerViewAdapter() }

    override fun getViewModel(): TaskStorageViewModel  = taskStorageViewModel


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.activity?.let {
            KeyboardUtils.hideKeyBoardWhenClickOutSideText(view, it)
        }
    }

    override fun initListenerSearchNavigator() {
        binding!!.quickSearchView.setNavigatorListener(this)
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        super.updateUI(savedInstanceState)
        taskStorageViewModel.setNavigator(this)

        setQuickViewSearch(binding!!.quickSearchView)

        manager = LinearLayoutManager(context)

        // Notification extras are optional; without them isSetPlan stays false and taskNotiId and
        // actionTypeNoti stay empty.
        this.activity?.intent?.let {
            it.extras?.let {
                isSetPlan = it.getBoolean("IS_SET_PLAN", false)
            }
            it.getStringExtra("TASK_NOTI_ID")?.let {
                taskNotiId = it
            }
            it.getStringExtra("TYPE_ACTION_NOTI")?.let {
                actionTypeNoti = it
            }
        }

        //set pie chart
        setPieChart(binding!!.chart)

        setUpForSwitchShow()
        setSwipeLayout()

        setInitRangeDate()
        binding!!.multiBan.setIsCheckSelectable(false)
        binding!!.multiBan.setMultiSelected(false)

        // Group tasks load counts through getGroupTaskAssigneeCount and search by task name, while
        // other tasks load departments for the current date range and show the department spinner.
        if (isGroupTask) {
            taskStorageViewModel.getGroupTaskAssigneeCount(false)
            binding!!.edtTaskName.show()
            binding!!.spinnerBan.hide()
        } else {
            binding!!.edtTaskName.hide()
            binding!!.spinnerBan.show()
            // The date range passed here is the one just set by setInitRangeDate, so that call
            // must stay before this one.
            taskStorageViewModel.getDepartment(taskType,binding!!.dateStart.getDateTime(),binding!!.dateEnd.getDateTime())
        }
        // Only ASSIGNEE_TASK filters by the performing department; every other task type,
        // including ASSIGNED_TASK, filters by who assigned the task.
        if (taskType == "ASSIGNEE_TASK") {
            binding!!.multiBan.setDepartmentType("TYPE_DEPART")
        } else {
            binding!!.multiBan.setDepartmentType("FILTER_BY_DEPART")
        }
        binding!!.multiBan.setOnSelectItemListener(object : CustomMultiSelect.OnSelectItemListener {
            override fun onSelectSingleItem(multiItem: MultiItem?) {
                // Any change of department restarts paging from the first page, so the reload
                // never continues from the old filter's page count.
                page = 0
                multiItem?.let {
                    departmentId = it.id
                } ?: run {
                    departmentId = -1
                    if (taskType == "ASSIGNEE_TASK") {
                        binding!!.multiBan.clearMultiSelected(BvOfficeApplication.getInstance().getString(R.string.don_vi_thuc_hien))
                    } else {
                        binding!!.multiBan.clearMultiSelected(BvOfficeApplication.getInstance().getString(R.string.giao_boi))
                    }
                }
                getTaskList(page, false)
            }
        })
        // load the current page of the task list
        if (isConnectedInternet()) {
            // The task list load is deferred to a later message on the main thread, so it runs
            // after updateUI has finished setting up the date range, the department selector and
            // the view model navigator.
            Handler().post {
                when {
                    taskType == "ASSIGNED_TASK" -> {
                        // For ASSIGNED_TASK the second argument is true unless the screen was
                        // opened with IS_SET_PLAN; users whose role is DIRECTOR always get false
                        // for other task types.
                        getTaskList(page, !isSetPlan)
                    }
                    taskStorageViewModel.getUserRole() == "DIRECTOR" -> {
                        getTaskList(page, false)
                    }
                    else -> {
                        getTaskList(page, !isSetPlan)
                    }
                }
            }
        } else {
            toast(getString(R.string.no_internet_connection))
            binding!!.noItemTaskSend.show()
            binding!!.rcvTaskSend.hide()
        }

        // The chart is hidden only for ASSIGNED_TASK; the list panel is shown there and hidden for
        // other task types.
        if (taskType == "ASSIGNED_TASK") {
            binding!!.multiBan.setTvMulti(getString(R.string.giao_boi))
            binding!!.rlChart.hide()
            binding!!.lnDanhSach.show()
        } else {
            binding!!.lnDanhSach.hide()
            binding!!.multiBan.setTvMulti(getString(R.string.don_vi))
        }
    }



}
