package pm.baoviet.office.ui.task.send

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
import pm.baoviet.office.databinding.FragmentTaskSendBinding
import pm.baoviet.office.ui.dialog.bottom.OptionDialog
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.task.TaskActivity
import pm.baoviet.office.ui.task.tasklist.TaskListFragment
import pm.baoviet.office.utils.removeStickyEvents
import pm.baoviet.office.utils.event.EventBackFragment
import pm.baoviet.office.utils.event.EventReloadTask
import pm.baoviet.office.utils.event.EventReloadTaskFromPlan
import pm.baoviet.office.utils.event.EventReloadTaskProgress
import pm.baoviet.office.utils.event.EventReloadTaskRemoveLuuTru
import pm.baoviet.office.utils.event.firebase.EventReloadTaskFromService
import pm.baoviet.office.widget.CustomSpinner
import pm.baoviet.office.widget.DateChooser

class TaskSendFragment : QuickSearchBaseFragment<FragmentTaskSendBinding, TaskSendViewModel>(), TaskSendNavigator,
    SwipeRefreshLayout.OnRefreshListener, TaskSection.Interactor {
    companion object {
        val logger: Logger = Logger.getLogger(TaskSendFragment::class.java)
    }

    lateinit var manager: LinearLayoutManager
    private var page: Int = 0
    private var taskBV: TaskBv? = null
    private fun setUpForSwitchShow() {
        // This is set before the listener is attached, so the initial state does not fire a
        // reload. The ungrouped list is then loaded directly.
        getBinding()!!.switchTaskDisplay.isChecked = false
        showListTaskNotGroup()
        getBinding()!!.switchTaskDisplay.setOnCheckedChangeListener { button, b ->
            taskBV = null
            if(b) {
                isDisplayGroupTaskDepartment = true
                showListTaskWithGroupDepartment()
            } else {
                isDisplayGroupTaskDepartment = false
                showListTaskNotGroup()
            }
        }
    }

    private var isDisplayGroupTaskDepartment: Boolean = false
    private fun showListTaskWithGroupDepartment() {
        setUpListSelectHeader()
        // Changing layout restarts paging from the first page.
        page =  0
        getTaskList(page, true)
    }
    private fun showListTaskNotGroup() {
        setupRcv()
        page =  0
        getTaskList(page, true)
    }

    private fun setUpListSelectHeader() {
        getBinding()!!.rcvTaskSend.layoutManager = manager
        getBinding()!!.rcvTaskSend.setHasFixedSize(true)
        getBinding()!!.rcvTaskSend.adapter = getSectionedAdapter()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Refresh is cancelled before unregistering, so no pending refresh outlives the stopped
        // view.
        cancelRefresh()
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private var optionDialog: OptionDialog? = null

    @Subscribe(sticky = true)
    fun onEventReloadTask(eventReloadTask: EventReloadTask) {
        logger.error("onEventReloadTask send")
        // The sticky event is left in place, so it is delivered again on every onStart and reloads
        // the list each time.
        if(getTaskType() == eventReloadTask?.typeReload) {
            reloadTask(eventReloadTask.isShowDialog)
        }
    }
    @Subscribe(sticky = true)
    fun onEventReloadTask(eventReloadTask: EventReloadTaskProgress) {
        // The sticky copy is removed so the reload is not repeated each time the fragment
        // registers again in onStart.
        removeStickyEvents(eventReloadTask)
        reloadTask(false)
    }

    @Subscribe
    fun reloadTask(eventBackFragment: EventBackFragment) {
        if(getTaskType() == eventBackFragment.taskType) {
            reloadTask(eventBackFragment.isShowFromDialog)
        }
    }

    @Subscribe
    fun onReloadListTaskWhenRemoveLuuTruTask(eventLuuTru: EventReloadTaskRemoveLuuTru) {
        reloadTask(false)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventReloadTask(eventReloadTaskFromService: EventReloadTaskFromService) {
        logger.error("eventReloadTaskFromService")
        removeStickyEvents(eventReloadTaskFromService)
        if(getTaskType() == eventReloadTaskFromService.typeReload) {
            logger.error("eventReloadTaskFromService ${getTaskType()}")
            val payloadData = eventReloadTaskFromService.payloadData
            var showDialog = eventReloadTaskFromService.isShowDialog
            if(activity is TaskActivity) {
                val fragment = activity?.supportFragmentManager?.findFragmentById(R.id.container_task)
                // Inside TaskActivity, the dialog is shown only while a TaskListFragment occupies
                // the container, whatever the event asked for.
                showDialog = fragment is TaskListFragment
            }
            when(payloadData.action) {
                "update_progress" -> {
                    // An update_progress payload must carry a task with an id. Either being null
                    // throws before any reload.
                    val task = getTaskAdapter().getTaskById(payloadData.taskBv!!.id!!.toInt())
                    if(task != null) {
                        // A task already marked updateProgress is reloaded only once it is
                        // evaluated. Tasks not in the adapter are always reloaded.
                        if (!task.updateProgress) {
                            reloadTask(showDialog)
                        } else {
                            if(task.evaluated) {
                                reloadTask(showDialog)
                            }
                        }
                    } else {
                        reloadTask(showDialog)
                    }
                }
                else -> {
                    reloadTask(showDialog)
                }
            }
            // Any open option dialog is dismissed after a service reload, tolerating a saved
            // state.
            optionDialog?.dismissAllowingStateLoss()
        }
    }

    @Subscribe
    fun onEventReloadTaskFromPlan(eventReloadTaskFromPlan: EventReloadTaskFromPlan) {
        logger.error("onEventReloadTaskFromPlan ${eventReloadTaskFromPlan.typeReload}")
        if(eventReloadTaskFromPlan.typeReload == getTaskType()) {
            reloadTask(false)
        }
    }

    private fun setInitRangeDate() {
        getBinding()!!.dateStart.setIsShowUnselectedDate(true)
        getBinding()!!.dateStart.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            override fun onChooseDate(day: Int, month: Int, year: Int) {
                filterDepartmentByDate()
                // The end date may not fall before the chosen start. The month is passed minus
                // one, so a chooser month of 3 becomes 2 in the zero-based form setMinDate takes.
                getBinding()!!.dateEnd.setMinDate(year, month - 1, day)
                getTaskListWhenChooseDate()
            }

            override fun onDateClick() {
            }
        })
        getBinding()!!.dateStart.setOnUnselectedDateListener(object : DateChooser.OnUnselectedDateListener {
            override fun onUnselectedDate() {
                // Clearing the start date also lifts the limit it placed on the end picker before
                // the list is reloaded without it.
                getBinding()!!.dateEnd.clearMinDate()
                getBinding()!!.dateStart.clearTextInChooseDate()
                getTaskListWhenChooseDate()
                filterDepartmentByDate()
            }
        })

        getBinding()!!.dateEnd.setIsShowUnselectedDate(true)
        getBinding()!!.dateEnd.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            override fun onChooseDate(day: Int, month: Int, year: Int) {
                filterDepartmentByDate()
                // This mirrors the start picker: the chosen end becomes the start's upper bound,
                // with the same zero-based month shift.
                getBinding()!!.dateStart.setMaxDate(year, month -1, day)
                getTaskListWhenChooseDate()
            }

            override fun onDateClick() {
            }
        })
        getBinding()!!.dateEnd.setOnUnselectedDateListener(object : DateChooser.OnUnselectedDateListener {
            override fun onUnselectedDate() {
                getBinding()!!.dateStart.clearMaxDate()
                getBinding()!!.dateEnd.clearTextInChooseDate()
                filterDepartmentByDate()
                getTaskListWhenChooseDate()
            }
        })
    }
    private var isFilter = false;
    private var departmentId: Int = 0
    override fun getListDepartmentSuccess(listDepartmentBv: List<DepartmentBv>?) {
        val stringList = arrayListOf<String>()
        stringList.add(0, BvOfficeApplication.instance.getString(
            if(getTaskType() == "ASSIGNEE_TASK") R.string.don_vi else R.string.giao_boi
        ))
        val valueList = arrayListOf<String>()
        // Index 0 is a placeholder entry paired with the value "-1", so spinner positions line up
        // with department positions shifted by one.
        valueList.add(0, "-1")
        // A null list throws here. An empty list still leaves the spinner with its single
        // placeholder entry.
        listDepartmentBv!!.forEach {
            stringList.add(it.name ?: (it.fullName ?: ""))
            valueList.add(it.id.toString())
        }
        getBinding()!!.spinnerBan.setupSpinner(stringList.toTypedArray(), valueList.toTypedArray(), false, object : CustomSpinner.OnItemSelectedListener {
            override fun onItemSelected(position: Int, name: String, value: String) {
                // The first selection callback is skipped and only arms the flag, so setting up
                // the spinner does not start a filtered reload. Later selections filter by the
                // chosen value.
                if(isFilter) {
                    filterByDepartment(value.toInt())
                } else {
                    isFilter = true
                }
            }
        })
        // This restores the previously chosen department after the list is rebuilt. With
        // departmentId still 0 and no department holding that id, the selection depends on how the
        // spinner handles an unknown value.
        getBinding()!!.spinnerBan.setPositionByValue(departmentId.toString())
    }

    private fun filterDepartmentByDate() {
        getTaskSendViewModel().getDepartment(getTaskType(), getBinding()!!.dateStart.dateTime, getBinding()!!.dateEnd.dateTime)
    }
    private fun filterByDepartment(departmentId: Int) {
        this.departmentId = departmentId
        // A new department filter restarts paging from page 0.
        page = 0
        getTaskList(page, true)
    }
}
