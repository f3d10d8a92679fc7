package pm.baoviet.office.ui.task.luutru

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.utils.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentTaskStorageBinding
import pm.baoviet.office.ui.dialog.bottom.OptionDialog
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.task.TaskActivity
import pm.baoviet.office.ui.task.send.TaskSection
import pm.baoviet.office.ui.task.send.TaskSendFragment
import pm.baoviet.office.ui.task.tasklist.TaskListFragment
import pm.baoviet.office.utils.event.EventBackFragment
import pm.baoviet.office.utils.event.EventReloadTask
import pm.baoviet.office.utils.event.EventReloadTaskFromPlan
import pm.baoviet.office.utils.event.EventReloadTaskLuuTru
import pm.baoviet.office.utils.event.EventReloadTaskProgress
import pm.baoviet.office.utils.event.firebase.EventReloadTaskFromService
import pm.baoviet.office.utils.removeStickyEvents
import pm.baoviet.office.widget.CustomSpinner
import pm.baoviet.office.widget.DateChooser

class TaskStorageFragment : QuickSearchBaseFragment<FragmentTaskStorageBinding, TaskStorageViewModel>(),
    TaskStorageNavigator, SwipeRefreshLayout.OnRefreshListener, TaskSection.Interactor {
    private val getLayoutId: Int
        get() = R.layout.fragment_task_storage

    lateinit var manager: LinearLayoutManager
    private var page: Int = 0
    private var taskBV: TaskBv? = null
    private var isDisplayGroupTaskDepartment: Boolean = false
    private var departmentId = 0
    private var isFilter: Boolean = false
    private var optionDialog: OptionDialog? = null

    private fun setUpForSwitchShow() {
        binding!!.switchTaskDisplay.isChecked = false
        showListTaskNotGroup()
        binding!!.switchTaskDisplay.setOnCheckedChangeListener { _, isCheck: Boolean ->
            taskBV = null
            if (isCheck) {
                isDisplayGroupTaskDepartment = true
                showListTaskWithGroupDepartment()
            } else {
                isDisplayGroupTaskDepartment = false
                showListTaskNotGroup()
            }
        }
    }

    private fun showListTaskWithGroupDepartment() = run {
        setUpListSelectHeader()
        page = 0
        getTaskList(page, true)
    }

    /**
     * setupRcv runs first, then page is reset, and only then is page 0 requested with the
     * first-load flag.
     */
    private fun showListTaskNotGroup() = setupRcv().run { page = 0 }.also { getTaskList(page, true) }

    private fun setUpListSelectHeader() {
        binding!!.rcvTaskSend.apply {
            layoutManager = manager
            setHasFixedSize(true)
        }
        binding!!.rcvTaskSend.adapter = sectionedAdapter
    }

    override fun onStart() {
        // Registering in onStart and unregistering in onStop limits event handling to the visible
        // lifecycle; sticky events posted while stopped are delivered on the next start.
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Refresh is cancelled before unregistering so no reload is left running once events stop
        // arriving.
        cancelRefresh()
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * This sticky event is never removed here, so it is redelivered on every onStart while it
     * stays posted.
     */
    @Subscribe(sticky = true)
    fun onEventReloadTask(eventReloadTask: EventReloadTask) = logger.error("onEventReloadTask send").also {
        if (taskType == eventReloadTask.typeReload) reloadTask(eventReloadTask.isShowDialog)
    }

    @Subscribe(sticky = true)
    fun onEventReloadTask(eventReloadTask: EventReloadTaskProgress) {
        // Removed before reloading so a later onStart does not replay the same progress event.
        removeStickyEvents(eventReloadTask)
        reloadTask(false)
    }

    @Subscribe
    fun reloadTask(eventBackFragment: EventBackFragment) {
        if (taskType == eventBackFragment.taskType) reloadTask(eventBackFragment.isShowFromDialog)
    }

    @Subscribe
    fun reloadTask(eventReloadTaskLuuTru: EventReloadTaskLuuTru) = reloadTask(false)

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventReloadTask(eventReloadTaskFromService: EventReloadTaskFromService) {
        logger.error("eventReloadTaskFromService")
        // The sticky copy is removed first so it is not delivered again the next time the fragment
        // registers in onStart.
        removeStickyEvents(eventReloadTaskFromService)
        if (taskType == eventReloadTaskFromService.typeReload) {
            logger.error("eventReloadTaskFromService $taskType")
            val payloadData = eventReloadTaskFromService.payloadData
            var isShowDialog = eventReloadTaskFromService.isShowDialog
            // Inside TaskActivity the dialog is only shown while the task list is on screen
            if (activity is TaskActivity) {
                val fragment = activity?.supportFragmentManager?.findFragmentById(R.id.container_task)
                isShowDialog = fragment is TaskListFragment
            }
            when (payloadData.action) {
                "update_progress" -> {
                    // Both ids are asserted non-null; an update_progress payload without a task or
                    // task id throws here.
                    val task = taskAdapter.getTaskById(payloadData.taskBv!!.id!!.toInt())
                    // A task not in the loaded list is always reloaded; a loaded task that already
                    // tracks progress is reloaded only once it has been evaluated.
                    if (task != null) {
                        if (!task.updateProgress)
                            reloadTask(isShowDialog)
                        else {
                            if (task.evaluated == true) reloadTask(isShowDialog)
                        }
                    } else {
                        reloadTask(isShowDialog)
                    }
                }
                else -> {
                    reloadTask(isShowDialog)
                }
            }
            // State loss is allowed because this can run after onSaveInstanceState when the event
            // arrives late.
            optionDialog?.dismissAllowingStateLoss()
        }
    }


    @Subscribe
    fun onEventReloadTaskFromPlan(eventReloadTaskFromPlan: EventReloadTaskFromPlan) {
        logger.error("onEventReloadTaskFromPlan ${eventReloadTaskFromPlan.typeReload}")
        if (eventReloadTaskFromPlan.typeReload == taskType) {
            reloadTask(false)
        }
    }

    private fun setInitRangeDate() {
        binding!!.let {
            it.dateStart.setIsShowUnselectedDate(true)
            it.dateStart.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
                override fun onChooseDate(day: Int, month: Int, year: Int) {
                    filterDepartmentByDate()
                    // DateChooser months here are one-based while setMinDate takes a zero-based
                    // month, hence month - 1; picking day 5 of month 3 sets the end minimum to
                    // month index 2.
                    binding!!.dateEnd.setMinDate(year, month - 1, day)
                    getTaskListWhenChooseDate()
                }

                override fun onDateClick() = Unit
            })

            it.dateStart.setOnUnselectedDateListener(object : DateChooser.OnUnselectedDateListener {
                // Clearing the start date removes the lower bound it put on the end date before
                // refetching.
                override fun onUnselectedDate() {
                    binding!!.dateEnd.clearMinDate()
                    binding!!.dateStart.clearTextInChooseDate()
                    getTaskListWhenChooseDate()
                    filterDepartmentByDate()
                }
            })

            it.dateEnd.setIsShowUnselectedDate(true)
            it.dateEnd.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
                override fun onChooseDate(day: Int, month: Int, year: Int) {
                    filterDepartmentByDate()
                    // Same one-based to zero-based month shift as for the start date, bounding the
                    // start by the end.
                    binding!!.dateStart.setMaxDate(year, month - 1, day)
                    getTaskListWhenChooseDate()
                }

                override fun onDateClick() = Unit
            })

            it.dateEnd.setOnUnselectedDateListener(object : DateChooser.OnUnselectedDateListener {
                override fun onUnselectedDate() {
                    binding!!.dateStart.clearMaxDate()
                    binding!!.dateEnd.clearTextInChooseDate()
                    filterDepartmentByDate()
                    getTaskListWhenChooseDate()
                }
            })
        }
    }

    override fun getListDepartmentSuccess(listDepartmentBv: List<DepartmentBv>?) {
        val list: MutableList<String> = ArrayList()
        // Position 0 is a placeholder label paired with value "-1", so every department index is
        // shifted by one relative to listDepartmentBv.
        list.add(
            0, BvOfficeApplication.instance
                .getString(if (taskType == "ASSIGNEE_TASK") R.string.don_vi else R.string.giao_boi)
        )
        val stringIdList: MutableList<String> = ArrayList()
        stringIdList.add(0, "-1")

        // A null list throws here; an empty list leaves only the placeholder entry.
        for (departmentBv: DepartmentBv in listDepartmentBv!!) {
            // Falls back to fullName and then to an empty label so the name and id arrays stay the
            // same length.
            list.add(departmentBv.name ?: departmentBv.fullName ?: "")
            stringIdList.add(departmentBv.id.toString())
        }
        binding!!.spinnerBan.setupSpinner(list.toTypedArray(), stringIdList.toTypedArray(), false,
            object : CustomSpinner.OnItemSelectedListener {
                override fun onItemSelected(position: Int, name: String, value: String) {
                    // The first selection comes from the initial setup and only enables filtering
                    when {
                        isFilter -> {
                            filterByDepartment(value.toInt())
                        }
                        else -> isFilter = true
                    }
                }
            })
        // Restores the previously chosen department after the spinner is rebuilt, e.g. when the
        // date range changes.
        binding!!.spinnerBan.setPositionByValue(departmentId.toString())
    }

    private fun filterDepartmentByDate() =
        taskStorageViewModel.getDepartment(taskType, binding!!.dateStart.getDateTime(), binding!!.dateEnd.getDateTime())

    private fun filterByDepartment(departmentId: Int) {
        // Stored so setPositionByValue can reselect it when the department list is reloaded.
        this.departmentId = departmentId
        page = 0
        getTaskList(page, true)
    }

    companion object {
        /**
         * The logger is tagged with TaskSendFragment's class, so its output appears under that
         * name.
         */
        val logger = Logger.getLogger(TaskSendFragment::class.java)
    }
}
