package pm.baoviet.office.ui.task.send

import android.annotation.SuppressLint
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
import pm.baoviet.office.databinding.FragmentTaskSendBinding
import pm.baoviet.office.ui.dialog.bottom.OptionDialog
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.task.receive.adapter.TaskAdapter
import pm.baoviet.office.widget.CustomMultiSelect

class TaskSendFragment: QuickSearchBaseFragment<FragmentTaskSendBinding, TaskSendViewModel>(), TaskSendNavigator,
   SwipeRefreshLayout.OnRefreshListener, TaskSection.Interactor {
    companion object{
        val logger: Logger = Logger.getLogger(TaskSendFragment::class.java)
    }

    private val taskAdapter: TaskAdapter by lazy { TaskAdapter(taskType) }

    lateinit var manager: LinearLayoutManager
    private var page = 0

    private var isDisplayGroupTaskDepartment = false
    private var isFilter = false
    private var loading = false

    private var taskBV: TaskBv? = null
    private var optionDialog: OptionDialog? = null

    private val taskType by argument<String>("taskType", "ASSIGNEE_TASK")

    private val isGroupTask by argument<Boolean>("isGroupTask", false)

    private val taskSendViewModel:TaskSendViewModel by viewModel()
    var taskStatus: Int? = null
    private val gson by inject<Gson>()

    private var listTaskStatusQuantity: List<TaskStatusQuantity> = emptyList()
    /**
     * Counts start at zero until the group count response arrives.
     */
    private var groupTaskCountResponse = GroupTaskCountResponse(0, 0, 0, 0, 0, 0, 0, 0)
    private var personalTasks: List<PanelDashBoard> = emptyList()
    /**
     * -1 means no department is selected.
     */
    internal var departmentId = -1
    private val sectionedAdapter: SectionedRecyclerViewAdapter by lazy(TaskSendFragmentSectionedAdapterClosure2)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { KeyboardUtils.hideKeyBoardWhenClickOutSideText(view, it) }
    }

    var isSetPlan = false

    private var taskNotiId = ""
    private var actionTypeNoti = ""

    override
    fun getViewModel(): TaskSendViewModel {
        return taskSendViewModel
    }
    override fun initListenerSearchNavigator() {
        binding!!.quickSearchView.setNavigatorListener(this)
    }

    @SuppressLint("CheckResult")
    override fun updateUI(savedInstanceState: Bundle?) {
        super.updateUI(savedInstanceState)
        taskSendViewModel.setNavigator(this)
        setQuickViewSearch(binding!!.quickSearchView)
        manager = LinearLayoutManager(context)

        // IS_SET_PLAN and the notification extras come from the host activity's intent, not from
        // the fragment arguments; absent extras leave the defaults (false and empty strings).
        activity?.intent?.apply {
            this.extras?.apply {
                isSetPlan = this.getBoolean("IS_SET_PLAN", false)
            }
            this.getStringExtra("TASK_NOTI_ID")?.let {
                taskNotiId = it
            }
            this.getStringExtra("TYPE_ACTION_NOTI")?.let {
                actionTypeNoti = it
            }
        }

        setPieChart(binding!!.chart)
        setUpForSwitchShow()

        // The swipe layout is set up before the initial date range, which the department request
        // below reads from dateStart and dateEnd.
        setSwipeLayout().also { setInitRangeDate() }

        binding!!.multiBan.setIsCheckSelectable(false)

        binding!!.multiBan.setMultiSelected(false)

        // Group tasks are searched by name and load the assignee counts; other tasks use the
        // department spinner instead.
        if(isGroupTask) {
            taskSendViewModel.getGroupTaskAssigneeCount(false)
            binding!!.edtTaskName.show()
            binding!!.spinnerBan.hide()
        } else {
            binding!!.edtTaskName.hide()
            binding!!.spinnerBan.show()
            // Load the departments for the initial date range
            taskSendViewModel.getDepartment(taskType, binding!!.dateStart.getDateTime(), binding!!.dateEnd.getDateTime())
        }

        // Any type other than "ASSIGNEE_TASK" makes the multi-select filter by the assigning
        // department.
        when(taskType) {
            "ASSIGNEE_TASK" -> {
                binding!!.multiBan.setDepartmentType("TYPE_DEPART")

            }
            else -> {
                binding!!.multiBan.setDepartmentType("FILTER_BY_DEPART")
            }

        }

        binding!!.multiBan.setOnSelectItemListener(object : CustomMultiSelect.OnSelectItemListener{
            override fun onSelectSingleItem(multiItem: MultiItem?) {
                // Changing the department restarts paging from the first page.
                page = 0
                if (multiItem != null) {
                    departmentId = multiItem.id
                } else {
                    // A null selection means the choice was cleared: -1 stands for no department
                    // filter, and the label is reset to match the task type.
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

        // Without a connection no task request is made; the empty-state view replaces the list
        // instead.
        if(isConnectedInternet()) {
            // The first load is posted to the main thread's queue so it runs after updateUI
            // returns, once the layout and listeners set up above are in place.
            Handler().post {
            // This checks "ASSIGNED_TASK", while the argument defaults to "ASSIGNEE_TASK"; the
            // default type takes the else branch.
            if(taskType == "ASSIGNED_TASK") {
                getTaskList(page, !isSetPlan)
            } else {
                // For the "DIRECTOR" role the first load always passes false, whatever IS_SET_PLAN
                // says; other roles pass true unless a plan is being set.
                if(taskSendViewModel.getUserRole() == "DIRECTOR") {
                    getTaskList(page, false)
                }else {
                    getTaskList(page, !isSetPlan)
                }

            }
            }

        } else {
            toast(getString(R.string.no_internet_connection))
            binding!!.noItemTaskSend.show()
            binding!!.rcvTaskSend.hide()
        }

        // Only "ASSIGNED_TASK" hides the chart and shows the plain list.
        if (taskType == "ASSIGNED_TASK"){
            binding!!.multiBan.setTvMulti(getString(R.string.giao_boi))
            binding!!.rlChart.hide()
            binding!!.lnDanhSach.show()
        } else {
            binding!!.lnDanhSach.hide()
            binding!!.multiBan.setTvMulti(getString(R.string.don_vi))
        }
    }
}
