/*
 * Runs a form for creating, viewing or editing a plan attached to a task, in one of three modes
 * taken from the PLAN_TYPE argument: 0 creates a plan, 1 shows one read-only and 2 edits one.
 * updateUI parses the task from JSON arguments and bounds the date pickers to the task's range. It
 * also wires the unit and executor selectors and, in modes 1 and 2, asks SetPlanViewModel for the
 * plan detail, which comes back through getDetailPlanSuccess. save and saveAndClose copy the form
 * into the shared planVM and call createPlan or updatePlan, whose results return through
 * crudPlanSuccess or crudPlanFailed. After a successful save, EventBus events tell other screens
 * to reload, and the bus subscription is opened in onStart and closed in onStop.
 */
package pm.baoviet.office.ui.task.setplan

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.utils.KeyboardUtils
import com.utils.Logger
import com.utils.ext.argument
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.show
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.MultiItem
import pm.baoviet.office.data.model.PlanBv
import pm.baoviet.office.data.model.PlanVM
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentSetPlanBinding
import pm.baoviet.office.ui.task.history.HistoryReportFragment
import pm.baoviet.office.ui.task.view.ViewTaskFragment
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.convertDateServerToCalendar
import pm.baoviet.office.utils.convertDateToCalendar
import pm.baoviet.office.utils.formatDateSendServer
import pm.baoviet.office.utils.formatToShow
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.postSticky
import pm.baoviet.office.utils.register
import pm.baoviet.office.utils.removeStickyEvents
import pm.baoviet.office.utils.unregister
import pm.baoviet.office.utils.event.EventConstant
import pm.baoviet.office.utils.event.EventBackFragment
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventReloadChildTask
import pm.baoviet.office.utils.event.EventReloadProgress
import pm.baoviet.office.utils.event.EventReloadSetPlan
import pm.baoviet.office.utils.event.EventReloadTask
import pm.baoviet.office.utils.event.EventSetTabTwo
import pm.baoviet.office.utils.event.EventUpdateButtonInPlanTask
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.event.firebase.EventActionFromFirebase
import pm.baoviet.office.widget.CustomMultiSelect
import pm.baoviet.office.widget.DateChooser

/**
 * Serves as the navigator of SetPlanViewModel; updateUI hands it over with setNavigator before any
 * request is made, so the success and failure callbacks below can reach this fragment.
 */
class SetPlanFragment : BaseFragment<FragmentSetPlanBinding, SetPlanViewModel>(),
    SetPlanNavigator {

    override fun getBindingVariable(): Int {
        return BR.setPlanModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_set_plan
    }

    private val setPlanViewModel: SetPlanViewModel by viewModel()

    override fun getViewModel(): SetPlanViewModel {
        return setPlanViewModel
    }

    /**
     * Injected through Koin; used to parse the TASK argument JSON into TaskBv and to log plan
     * models as JSON in saveAndClose.
     */
    private val gson by inject<Gson>()

    companion object {
        val logger = Logger.getLogger(SetPlanFragment::class.java)
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so the sticky subscriber below can only be invoked
        // while the fragment is started.
        register()
    }


    override fun onStop() {
        unregister()
        super.onStop()
    }

    /**
     * Mode switch read by updateUI, save, saveAndClose, crudPlanSuccess, getDetailPlanSuccess and
     * historyPlanApprove; 0, the default, is the create path that calls createPlan.
     */
    private val typePlan by argument("PLAN_TYPE", 0)
    private val typeTask by argument("taskType", "PERSONAL_TASK")
    /**
     * Id passed to getPlanDetail in modes 1 and 2; -1 when the argument is absent.
     */
    private val planDescId by argument("planDescriptionId", -1)

    /**
     * When true, a successful create also posts EventSetTabTwo.
     */
    private val isSetPlanFromDialog by argument("SET_PLAN_FROM_GIAO_VIEC", false)

    /**
     * Taken from the parsed task and handed to both selectors so their lists are scoped to this
     * task; stays -1 if no TASK argument is present.
     */
    private var taskId: Int = -1

    /**
     * -1 means no plan id yet, and every save path then sends 0 instead. crudPlanSuccess
     * overwrites it with the id returned from a create.
     */
    var planId = -1

    private lateinit var task: TaskBv
    /**
     * Working model that the save paths fill from the form; in modes 1 and 2 getDetailPlanSuccess
     * replaces it with the loaded plan.
     */
    private lateinit var planVM: PlanVM
    private var planBv: PlanBv? = null
    /**
     * Snapshot of the loaded plan, compared against planVM in mode 2 to tell whether the user
     * changed anything before updatePlan is sent.
     */
    private lateinit var currPlanVM: PlanVM
    /**
     * Order matters here: the task must be parsed before the selectors are configured, because
     * setAssignedByUserId and setTaskType read task.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        setPlanViewModel.setNavigator(this)
        planBv = PlanBv()
        planVM = PlanVM()
        currPlanVM = PlanVM()
        arguments?.let { bd ->
            bd.getString("TASK", null)?.let {
                task = gson.fromJson(it, TaskBv::class.java)
                // Requires a non-null task id; the converted value also feeds setTaskId on both
                // selectors below.
                taskId = task.id!!.toInt()
                setInitRangeDate(task)
            }
            logger.error(planId)

            planId = bd.getInt("planId", -1)
        }

        // The unit selector is single-select and is configured to list units that execute this
        // task.
        binding!!.multiDauChonDonVi.setIsCheckSelectable(true)
        binding!!.multiDauChonDonVi.setMultiSelected(false)
        binding!!.multiDauChonDonVi.setTaskId(taskId)
        binding!!.multiDauChonDonVi.setDepartmentType("EXCUTION_BY_TASK")
        binding!!.multiDauChonDonVi.setAssignedByUserId(task.assignedByUser?.id.toString())

        binding!!.multiDauChonDonVi.setTaskType(task.taskType)

        binding!!.multiDauChonDonVi.setOnSelectItemListener(object :
            CustomMultiSelect.OnSelectItemListener {
            // Picking a unit first clears the executor choice. A real unit then enables the
            // executor selector and scopes it to that unit's id. A cleared selection (null) resets
            // both selectors and disables the executor selector until a unit is chosen again.
            override fun onSelectSingleItem(multiItem: MultiItem?) {

                binding!!.multiNguoiThucHien.clearMultiSelected(getString(R.string.chon_nguoi_thuc_hien))
                if (multiItem != null) {
                    binding!!.multiNguoiThucHien.setMultiEnabled(true)
                    binding!!.multiNguoiThucHien.setMultiSelected(false)
                    binding!!.multiNguoiThucHien.setDepartmentId(multiItem.id)
                } else {
                    binding!!.multiDauChonDonVi.clearMultiSelected(getString(R.string.chon_donvi_thuchien))
                    binding!!.multiNguoiThucHien.clearMultiSelected(getString(R.string.chon_nguoi_thuc_hien))
                    binding!!.multiNguoiThucHien.setMultiEnabled(false)
                    binding!!.multiNguoiThucHien.setMultiSelected(false)
                }
            }

            // Both selectors call disableAgainFocusEdt when their dialog closes, as do the date
            // choosers on click.
            override fun onDismissDialogListener() {
                super.onDismissDialogListener()
                disableAgainFocusEdt()
            }
        })


        // The executor selector is single-select; it is enabled either by the unit listener above
        // or, in mode 2, by getDetailPlanSuccess.
        binding!!.multiNguoiThucHien.setTaskId(taskId)
        binding!!.multiNguoiThucHien.setDepartmentType("PLANNABLE_USER")
        binding!!.multiNguoiThucHien.setMultiSelected(false)

        binding!!.multiNguoiThucHien.setOnSelectItemListener(object :
            CustomMultiSelect.OnSelectItemListener {
            // Only a cleared selection needs handling here: the hint text is restored.
            override fun onSelectSingleItem(multiItem: MultiItem?) {
                if (multiItem == null) {
                    binding!!.multiNguoiThucHien.clearMultiSelected(getString(R.string.chon_nguoi_thuc_hien))
                }
            }

            override fun onDismissDialogListener() {
                super.onDismissDialogListener()
                disableAgainFocusEdt()
            }
        })

        // 1: read-only plan detail, 2: editing an existing plan
        when (typePlan) {
            1 -> {
                // The detail arrives later in getDetailPlanSuccess; disableField runs now, so the
                // fields are already locked when the data is filled in.
                setPlanViewModel.getPlanDetail(planDescId)
                disableField()
            }
            2 -> {
                // In edit mode the bottom button row is hidden and btnHistory is relabelled as
                // save; historyPlanApprove routes to saveAndClose in this mode.
                binding!!.lnBottomSetPlan.hide()
                binding!!.btnHistory.text = getString(R.string.save)
                binding!!.btnHistory.show()
                setPlanViewModel.getPlanDetail(planDescId)

            }
        }
        // The two pickers bound each other: a chosen start date becomes the earliest end date, and
        // a chosen end date becomes the latest start date. The month is lowered by one before
        // passing it on, so day 15, month 3 gives setMinDate(year, 2, 15).
        binding!!.dateStart.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            override fun onChooseDate(day: Int, month: Int, year: Int) {
                binding!!.dateEnd.setMinDate(year, month - 1, day)
            }

            override fun onDateClick() {
                disableAgainFocusEdt()
            }
        })

        binding!!.dateEnd.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            override fun onChooseDate(day: Int, month: Int, year: Int) {
                binding!!.dateStart.setMaxDate(year, month - 1, day)
            }

            override fun onDateClick() {
                disableAgainFocusEdt()
            }
        })
    }

    /**
     * Sticky and delivered on the main thread; the event is removed from the sticky store first so
     * it is handled only once. Only an approve_plan action in create mode (0) reacts, by posting a
     * back navigation, and any exception thrown while handling is caught and printed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventActionFromFirebase(eventActionFromFirebase: EventActionFromFirebase) {
        ViewTaskFragment.logger.error("update progress")
        eventActionFromFirebase.removeStickyEvents()
        try {
            when (eventActionFromFirebase.action) {
                "approve_plan" -> {
                    when (typePlan) {
                        0 -> {
                            EventBus.getDefault().post(EventBackFragment(EventConstant.SET_PLAN_FRAG)) // trở về
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Limits both pickers to the task's own range: the earliest date is the task start and the
     * latest is its finish date, or there is no upper limit when the task has none. Clearing the
     * text first drops any earlier choice. Called at setup and again from clearInput after a
     * create.
     */
    private fun setInitRangeDate(task: TaskBv) {
        binding!!.dateStart.clearTextInChooseDate()
        binding!!.dateEnd.clearTextInChooseDate()
        binding!!.dateStart.setMinDate(convertDateToCalendar(task.startDate))
        task.finishDate?.let {
            binding!!.dateStart.setMaxDate(convertDateToCalendar(task.finishDate))
            binding!!.dateEnd.setMaxDate(convertDateToCalendar(task.finishDate))
        } ?: run {
            binding!!.dateStart.clearMaxDate()
            binding!!.dateEnd.clearMaxDate()
        }
        binding!!.dateEnd.setMinDate(convertDateToCalendar(task.startDate))

    }

    /**
     * Locks every input and hides both save buttons for read-only viewing; required markers are
     * removed as well, so no field is shown as mandatory.
     */
    private fun disableField() {
        binding!!.edtNote.setRequired(false)
        binding!!.edtCongViec.setRequired(false)
        binding!!.edtCongViec.setEditTextEnabled(false)
        binding!!.edtNote.setEditTextEnabled(false)


        binding!!.dateEnd.setEnableChooseDate(false)
        binding!!.dateEnd.setRequired(false)
        binding!!.dateStart.setEnableChooseDate(false)
        binding!!.dateStart.setRequired(false)


        binding!!.spinnerDonVi.setSpinnerEnabled(false)
        binding!!.spinnerDonVi.setRequired(false)

        binding!!.spinnerNguoiThucHien.setSpinnerEnabled(false)
        binding!!.spinnerNguoiThucHien.setRequired(false)

        binding!!.btnSave.hide()
        binding!!.btnSaveAndContinue.hide()

        binding!!.multiNguoiThucHien.setMultiEnabled(false)
        binding!!.multiNguoiThucHien.setRequired(false)

        binding!!.multiDauChonDonVi.setMultiEnabled(false)
        binding!!.multiDauChonDonVi.setRequired(false)

        binding!!.switchPlan.isClickable = false
        binding!!.switchPlan.isFocusable = false

        binding!!.edtNote.setMaxLine()
        binding!!.edtCongViec.setMaxLine()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses activity!!, so it requires the fragment to be attached when its view is created.
        KeyboardUtils.hideKeyBoardWhenClickOutSideText(view, activity!!)
    }

    /**
     * isSaveAndContinue is set to false so that, after a create, crudPlanSuccess clears the form
     * for another entry instead of navigating back.
     */
    override fun save() {
        isSaveAndContinue = false
        when (typePlan) {
            // Create path: validate first, then copy the form into planVM; the request is sent
            // only when a connection is available, otherwise a toast is shown.
            0 -> {
                if (checkErr().isEmpty()) {
                    planVM.name = binding!!.edtCongViec.getText()
                    planVM.description = binding!!.edtNote.getText()

                    planVM.executionDepartmentId = binding!!.multiDauChonDonVi.getMultiSelectedId()
                    planVM.executorId = binding!!.multiNguoiThucHien.getMultiSelectedId()

                    planVM.fromDate = binding!!.dateStart.getDateTime().formatDateSendServer()
                    planVM.toDate = binding!!.dateEnd.getDateTime().formatDateSendServer()

                    planVM.taskId = task.id!!.toInt()
                    planVM.remind = binding!!.switchPlan.isChecked
                    // A plan id returned by an earlier create is sent back; otherwise 0 marks a
                    // new plan.
                    if (planId != -1) {
                        planVM.planId = planId
                    } else {
                        planVM.planId = 0
                    }
                    if (isConnectedInternet()) {
                        setPlanViewModel.createPlan(planVM)
                    } else {
                        toast(getString(R.string.no_internet_connection))
                    }
                } else {
                    toast(checkErr())
                }
            }
            // In read-only mode, saving only locks the fields and navigates back.
            1 -> {
                disableField()
                EventBus.getDefault().post(EventBackFragment(EventConstant.SET_PLAN_FRAG)) //trở về
            }
            // Edit path: same mapping as create, but updatePlan is called only when planVM differs
            // from currPlanVM, so an unchanged form shows a prompt instead of sending a request.
            // Exceptions thrown while reading the form are caught and printed.
            2 -> {
                if (checkErr().isEmpty()) {
                    try {
                        planVM.name = binding!!.edtCongViec.getText()
                        planVM.description = binding!!.edtNote.getText()

                        planVM.executionDepartmentId = binding!!.multiDauChonDonVi.getMultiSelectedId()
                        planVM.executorId = binding!!.multiNguoiThucHien.getMultiSelectedId()

                        planVM.fromDate = binding!!.dateStart.getDateTime().formatDateSendServer()
                        planVM.toDate = binding!!.dateEnd.getDateTime().formatDateSendServer()

                        planVM.taskId = task.id!!.toInt()
                        planVM.remind = binding!!.switchPlan.isChecked
                        if (planId != -1) {
                            planVM.planId = planId
                        } else {
                            planVM.planId = 0
                        }
                        if (isConnectedInternet()) {
                            if (planVM != currPlanVM) {
                                setPlanViewModel.updatePlan(planVM)
                            } else {
                                toast(getString(R.string.vui_long_chinh_sua_truoc_khi_luu))
                            }
                        } else {
                            toast(getString(R.string.no_internet_connection))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    toast(checkErr())
                }
            }

        }

    }

    /**
     * Called after createPlan or updatePlan succeeds; what follows depends on the mode.
     */
    override fun crudPlanSuccess(planVM: PlanVM?) {

        when (typePlan) {
            0 -> {
                planVM?.let {
                    // Storing the returned id makes later saves from this fragment send it instead
                    // of 0.
                    planId = planVM.planId
                }
                toast(BvOfficeApplication.instance.getString(R.string.lap_ke_hoach_thanh_cong))

                // True when saveAndClose started the save, which navigates back with the original
                // arguments; false when save started it, which clears the form for another plan.
                if (isSaveAndContinue) {
                    EventBus.getDefault()
                        .post(EventBackFragment(EventConstant.SET_PLAN_FRAG, arguments!!)) //trở về
                } else {
                    clearInput()
                }
                // Posted after every successful create so progress, the plan list and the task's
                // plan button refresh.
                postNormal(EventReloadProgress())
                postNormal(EventReloadSetPlan())
                postNormal(EventUpdateButtonInPlanTask())
                if (isSetPlanFromDialog) {
                    EventBus.getDefault().post(EventSetTabTwo())
                }
                // For a task not yet planned, all sticky events are dropped and fresh sticky
                // reload events are posted, so screens that register later still receive them.
                // EventReloadTask also carries whether the host activity is DetailTaskActivity.
                if (!task.planned) {
                    EventBus.getDefault().removeAllStickyEvents()
                    EventBus.getDefault()
                        .postSticky(EventReloadChildTask())
                    postSticky(EventReloadTask(typeTask, activity is DetailTaskActivity))
                }
            }
            1 -> {
                disableField()
                EventBus.getDefault().post(EventBackFragment(EventConstant.SET_PLAN_FRAG)) //trở về
            }
            // Edit success: navigate back, then reload progress and the plan list. This path posts
            // EventReloadSetPlan(true), while a create posts it without arguments.
            2 -> {
                toast(BvOfficeApplication.instance.getString(R.string.chinh_sua_ke_hoach_thanh_cong))
                EventBus.getDefault().post(EventBackFragment(EventConstant.SET_PLAN_FRAG)) //trở về
                EventBus.getDefault().post(EventReloadProgress())
                EventBus.getDefault().post(EventReloadSetPlan(true))
            }
        }

    }

    /**
     * Set by whichever entry point started the save; read only in crudPlanSuccess, mode 0.
     */
    private var isSaveAndContinue = false

    /**
     * Resets the form after a create. The scroll is posted to the view's queue, so it runs after
     * the current UI work instead of during it. The executor selector is disabled again, matching
     * the state the unit listener sets when no unit is chosen.
     */
    private fun clearInput() {
        binding!!.nestScrollView.post {
            binding!!.nestScrollView.smoothScrollTo(0, 0)
        }
        binding!!.edtCongViec.clearText()
        binding!!.edtNote.clearText()
        binding!!.multiDauChonDonVi.clearMultiSelected(BvOfficeApplication.instance.getString((R.string.chon_donvi_thuchien)))


        binding!!.multiNguoiThucHien.setMultiEnabled(false)
        binding!!.multiNguoiThucHien.clearMultiSelected(BvOfficeApplication.instance.getString(R.string.chon_ng_thuc_hien))

        setInitRangeDate(task)

        binding!!.edtCongViec.editText.requestFocus()
    }

    /**
     * Applied to both text fields whenever a selector dialog closes or a date chooser is clicked.
     */
    private fun disableAgainFocusEdt() {
        binding!!.edtCongViec.disableAgainFocusEdt()
        binding!!.edtNote.disableAgainFocusEdt()
    }

    override fun crudPlanFailed(msg: String) {
        toast(msg)
    }


    /**
     * The loaded plan becomes the working model. The snapshot gets executionDepartmentId and
     * executorId filled from the nested unit and executor objects, because the save paths write
     * those id fields from the selectors; without this, an untouched form would not compare equal.
     * Both nested objects must be present.
     */
    override fun getDetailPlanSuccess(planVM: PlanVM) {
        this.planVM = planVM
        currPlanVM = planVM.copy()
        currPlanVM.executionDepartmentId = planVM.executionDepartment!!.id.toString()
        currPlanVM.executorId = planVM.executor!!.id.toString()
        try {
            binding!!.edtCongViec.setText(planVM.name)
            // A null description is shown as a single space, and a missing end date as empty text.
            binding!!.edtNote.setText(planVM.description ?: " ")
            binding!!.dateStart.setDate(planVM.fromDate.formatToShow())
            binding!!.dateEnd.setDate(planVM.toDate?.formatToShow() ?: "")
            binding!!.switchPlan.isChecked = planVM.remind

            when (typePlan) {
                0 -> {
                    toast(BvOfficeApplication.instance.getString(R.string.lap_ke_hoach_thanh_cong))
                }
                // Read-only: the saved unit and executor are shown as selected items; btnHistory
                // is visible only when the plan has update history.
                1 -> {
                    binding!!.multiDauChonDonVi.setMutiListItem(
                        AppUtils.getMultiItemSelectedddd(planVM.executionDepartment!!).toMutableList()
                    )

                    binding!!.multiNguoiThucHien.setMutiListItem(
                        AppUtils.getMultiItemSelectedddd(planVM.executor!!).toMutableList()
                    )
                    binding!!.btnHistory.visibility = if (planVM.updatedHistory) View.VISIBLE else View.GONE
                }
                // Edit: the executor list is scoped to the saved unit and enabled. The start
                // picker's latest date becomes the saved start date, and the end picker's earliest
                // date becomes the saved end date, or the current date when there is none.
                2 -> {
                    binding!!.multiDauChonDonVi.setMutiListItem(
                        AppUtils.getMultiItemSelectedddd(planVM.executionDepartment!!).toMutableList()
                    )

                    binding!!.multiNguoiThucHien.setMultiEnabled(true)
                    binding!!.multiNguoiThucHien.setDepartmentId(planVM.executionDepartment!!.id)


                    binding!!.multiNguoiThucHien.setMutiListItem(
                        AppUtils.getMultiItemSelectedddd(planVM.executor!!).toMutableList()
                    )
                    binding!!.dateStart.setMaxDate(planVM.fromDate.convertDateServerToCalendar())
                    binding!!.dateEnd.setMinDate(planVM.toDate?.convertDateServerToCalendar() ?: Calendar.getInstance())
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same form mapping as save, but isSaveAndContinue is set to true, so a successful create
     * navigates back; in mode 2 both models are logged as JSON before they are compared.
     */
    override fun saveAndClose() {
        isSaveAndContinue = true
        when (typePlan) {
            0 -> {
                if (checkErr().isEmpty()) {
                    planVM.name = binding!!.edtCongViec.getText()
                    planVM.description = binding!!.edtNote.getText()

                    planVM.executionDepartmentId = binding!!.multiDauChonDonVi.getMultiSelectedId()
                    planVM.executorId = binding!!.multiNguoiThucHien.getMultiSelectedId()

                    planVM.fromDate = binding!!.dateStart.getDateTime().formatDateSendServer()
                    planVM.toDate = binding!!.dateEnd.getDateTime().formatDateSendServer()

                    planVM.taskId = task.id!!.toInt()
                    planVM.remind = binding!!.switchPlan.isChecked
                    if (planId != -1) {
                        planVM.planId = planId
                    } else {
                        planVM.planId = 0
                    }
                    if (isConnectedInternet()) {
                        setPlanViewModel.createPlan(planVM)
                    } else {
                        toast(getString(R.string.no_internet_connection))
                    }
                } else {
                    toast(checkErr())
                }
            }
            1 -> {
                disableField()
                EventBus.getDefault().post(EventBackFragment(EventConstant.SET_PLAN_FRAG)) //trở về
            }
            2 -> {
                if (checkErr().isEmpty()) {
                    try {
                        planVM.name = binding!!.edtCongViec.getText()
                        planVM.description = binding!!.edtNote.getText()

                        planVM.executionDepartmentId = binding!!.multiDauChonDonVi.getMultiSelectedId()
                        planVM.executorId = binding!!.multiNguoiThucHien.getMultiSelectedId()

                        planVM.fromDate = binding!!.dateStart.getDateTime().formatDateSendServer()
                        planVM.toDate = binding!!.dateEnd.getDateTime().formatDateSendServer()

                        planVM.taskId = task.id!!.toInt()
                        planVM.remind = binding!!.switchPlan.isChecked
                        if (planId != -1) {
                            planVM.planId = planId
                        } else {
                            planVM.planId = 0
                        }
                        if (isConnectedInternet()) {
                            logger.error(gson.toJson(planVM))
                            logger.error(gson.toJson(currPlanVM))
                            if (planVM != currPlanVM) {
                                setPlanViewModel.updatePlan(planVM)
                            } else {
                                toast(getString(R.string.vui_long_chinh_sua_truoc_khi_luu))
                            }
                        } else {
                            toast(getString(R.string.no_internet_connection))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    toast(checkErr())
                }
            }

        }

    }

    /**
     * Mode 1 updates the title and then opens the history report for this plan, passing the plan
     * id and the dates currently in the pickers. Mode 2 routes to saveAndClose, because btnHistory
     * is relabelled save there.
     */
    override fun historyPlanApprove() {
        when (typePlan) {
            1 -> {
                val bundle = Bundle()
                bundle.putString("TYPE_HIS_REPORT", "TYPE_HIS_REPORT_PLAN")
                bundle.putInt("planDescriptionId", planVM.id)

                EventBus.getDefault().post(
                    EventUpdateTitle(
                        getString(R.string.lich_su_cap_nhat_phe_duyet),
                        false
                    )
                )
                bundle.putString("fromDate", binding!!.dateStart.getDateTime())
                bundle.putString("toDate", binding!!.dateEnd.getDateTime())
                EventBus.getDefault()
                    .post(EventNextFragmentTask(HistoryReportFragment::class.java, bundle, true))
            }
            2 -> {
                saveAndClose()
            }
        }
    }

    override fun getDetailPlanFailed(msg: String) {
        toast(msg)
    }

    /**
     * Validates the form. Each missing field adds a line to msgErr; if any line was added, the
     * generic valid_field text is returned, otherwise an empty string, which callers treat as
     * valid. For example, an empty task text and no dates add three lines, and the result is
     * valid_field.
     */
    private fun checkErr(): String {
        val msgErr = StringBuilder()
        if (binding!!.edtCongViec.getText().isEmpty()) {
            msgErr.append(getString(R.string.noi_dung_cv) + "\n")
        }
        if (binding!!.multiDauChonDonVi.getListMultiSelectedId()
                .isNullOrEmpty()
        ) {
            msgErr.append(getString(R.string.chon_don_vi) + "\n")
        }
        if (binding!!.multiNguoiThucHien.getListMultiSelectedId().isNullOrEmpty()) {
            msgErr.append(getString(R.string.chon_nguoi_thuc_hien) + "\n")
        }

        if (binding!!.dateStart.getDateTime().isEmpty()) {
            msgErr.append(getString(R.string.chon_ngay_bat_dau) + "\n")
        }
        if (binding!!.dateEnd.getDateTime().isEmpty()) {
            msgErr.append(getString(R.string.chon_ngay_ket_thuc) + "\n")
        }
        // Drops the trailing newline of the last message.
        if (msgErr.length > 2) {
            msgErr.delete(msgErr.length - 1, msgErr.length)
        }
        return if (msgErr.isNotEmpty()) {
            getString(R.string.valid_field)
        } else {
            msgErr.toString()
        }
    }

}
