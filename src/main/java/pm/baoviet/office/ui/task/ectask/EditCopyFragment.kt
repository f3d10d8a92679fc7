/*
 * Runs one task form in several modes picked by crudTask: 0 shows an existing task read-only, 1
 * edits it, 2 copies it, 5 creates a new one, and 3 and 4 only set up the radios and the button.
 * onActivityCreated reads crudTask and the task JSON from the arguments, and updateUI wires the
 * date and picker cascades and then calls the setup for the mode (disableField, editTask, copyTask
 * or assignTask). The view model answers through the EditCopyNavigator callbacks.
 * getTaskDetailSuccess fills the widgets and copies the task into taskVM, and the lookup callbacks
 * build spinners whose presets read back from taskVM. save() validates with checkErr, copies the
 * widget state into taskVM and calls updateTask or createTask; createTaskSuccess then posts
 * EventBus events or starts TaskActivity. crudTask, type, taskFromList, taskBv, taskVM and
 * listTaskType are shared by all of these, so a mode's setup and its callbacks must agree on them.
 */
package pm.baoviet.office.ui.task.ectask

import com.google.gson.Gson
import com.utils.Logger
import com.utils.ext.argument
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.request.TaskVM
import pm.baoviet.office.databinding.FragmentEditCopyBinding
import android.os.Bundle
import android.os.Handler
import android.widget.RadioGroup
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.setVisibility
import com.utils.ext.show
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.data.model.MultiItem
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.widget.CustomMultiSelect
import pm.baoviet.office.widget.DateChooser
import java.util.Calendar
import android.view.View
import pm.baoviet.office.utils.formatDateSendServer
import android.os.Build
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.utils.ext.startActivity
import pm.baoviet.office.BR
import pm.baoviet.office.data.model.request.TaskStatus
import pm.baoviet.office.ui.task.TaskActivity
import pm.baoviet.office.utils.event.EventBackFragment
import pm.baoviet.office.utils.event.EventConstant
import pm.baoviet.office.utils.event.EventReloadCountTask
import pm.baoviet.office.utils.event.EventReloadTask
import pm.baoviet.office.utils.event.EventSelectTabWhenCopy
import pm.baoviet.office.widget.CustomSpinner
import pm.baoviet.office.data.model.DepartmentBv
import com.utils.LogUtil
import pm.baoviet.office.utils.compareWithToday
import pm.baoviet.office.utils.convertDateToCalendar
import pm.baoviet.office.utils.formatDateFromServerToShow
import pm.baoviet.office.utils.getDateDDMMMYYYY
import pm.baoviet.office.ui.dialog.plan.PlanDialog
import pm.baoviet.office.ui.task.setplan.SetPlanFragment
import pm.baoviet.office.utils.event.EventNextFragmentTask
import androidx.lifecycle.ViewModelProvider
import com.utils.ext.isVisible
import com.utils.ext.setDrawableEnd
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pm.baoviet.office.data.model.User
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.utils.Constant
import pm.baoviet.office.utils.CheckPermission
import androidx.appcompat.app.AppCompatActivity
import pm.baoviet.office.data.model.UserSearch
import pm.baoviet.office.utils.event.EventReloadDetailFromService
import pm.baoviet.office.utils.event.EventReloadTaskFromPlan
import pm.baoviet.office.utils.postSticky

/**
 * Implements EditCopyNavigator, so the view model reports lookup lists, task detail and save
 * results by calling the override methods below. Each callback writes straight into the view
 * binding.
 */
class EditCopyFragment : BaseFragment<FragmentEditCopyBinding, EditCopyViewModel>(),
    EditCopyNavigator {
    /**
     * Koin supplies this view model; getViewModel and getEditCopyViewModel both return this same
     * instance, so state such as taskId and the navigator is shared whichever accessor is used.
     */
    private val editCopyViewModel: EditCopyViewModel by viewModel()

    /**
     * Returns the same object as editCopyViewModel; the JvmName annotation only changes the name
     * the method gets on the JVM.
     */
    @JvmName("getEditCopyViewModelOf")
    private fun getEditCopyViewModel(): EditCopyViewModel = editCopyViewModel

    /**
     * Gson from Koin parses the "TASK" and "DEFAULT_TASK" JSON arguments and serializes returned
     * tasks into the bundles built in createTaskSuccess.
     */
    private val gson: Gson by inject()

	/**
	 * Set in onActivityCreated from the "CRUD_TASK" int or the "EDIT" string argument. updateUI,
	 * save, createTaskSuccess, getTaskDetailSuccess and the spinner callbacks all branch on it;
	 * save acts only for 0, 1, 2 and 5.
	 */
	private var crudTask = 0 // 0: bình thường, 1: edit, 2: copy

    /**
     * Read from the "taskType" argument, defaulting to "PERSONAL_TASK". The branches compare it
     * against "PERSONAL_TASK", "ASSIGNED_TASK" and "ASSIGNEE_TASK"; any other value skips every
     * type branch.
     */
    private val type: String by argument("taskType", "PERSONAL_TASK")

    @JvmName("getTypeOf")
    private fun getType(): String = type

    /**
     * getTaskDetailSuccess reads the mode through this accessor.
     */
    private fun getCrudTask(): Int = crudTask

    /**
     * Stays -1 until updateUI finds a "TASK" argument with an id. showThuHoiDialog sends it as a
     * Long to evictionBack or returnBack, so without a task the request carries -1.
     */
    internal var taskId = -1

    /**
     * When true, getTaskDetailSuccess in mode 0 skips checkShowDialogSetPlan. It becomes true for
     * a SUSPEND task in updateUI and on EventReloadDetailFromService; only isReload can set it
     * back to false.
     */
    private var isReloadFromService = false

    /**
     * Task parsed from the "TASK" argument in updateUI. Every getTaskDetail request passes it, and
     * later callbacks read it (evictionBackSuccess, the event handler).
     */
    internal var taskFromList: TaskBv? = null

    /**
     * Loaded task for modes 1 and 2: onActivityCreated parses it from "TASK", and
     * getTaskDetailSuccess replaces it with the server copy. createTaskSuccess (mode 1) and
     * getListSecretarySuccess dereference it with !!, so in mode 5 it stays null.
     */
    private var taskBv: TaskBv? = null

    /**
     * Filled by getTaskTypeSuccess. save writes entry 0 into taskVM.taskType when radPersonal is
     * checked and entry 1 otherwise. When the list is null or empty, taskVM.taskType keeps
     * whatever the radio listeners set; when radPersonal is not checked, the list needs at least
     * two entries.
     */
    private var listTaskType: List<String>? =null

    /**
     * Request model that the switch and spinner listeners and save() write into and that
     * updateTask or createTask receives. lazy builds it once, so every save in this fragment
     * reuses and overwrites the same object.
     */
    private val taskVM by lazy(EditCopyFragmentTaskVMClosure2)

    /**
     * Set to 1 by expand, expandWithOutAnimation and collapse. save in mode 5 branches on it to
     * decide where assignedByUserId and taskFrom come from.
     */
    private var isExpand: Int = 0

    /**
     * Checked and cleared by the spinnerAssigner listener in getListSecretarySuccess in modes 1
     * and 2. While it is false, every assigner selection clears both department pickers.
     */
    private var skipNextAssignerSelection = false

    /**
     * BaseFragment gets the Koin-scoped view model from here.
     */
    override fun getViewModel() = editCopyViewModel

    companion object {
        /**
         * Shared logger; save (mode 1) logs the outgoing request JSON with it and the EventBus
         * handlers log their arrival.
         */
        private val logger = Logger.getLogger(EditCopyFragment::class.java)

		/**
		 * Exposes the companion logger to callers outside the class.
		 */
		fun getLogger(): Logger {
			return logger
		}
    }

    override fun onStart() {
        super.onStart()
        // Subscribes here unless onActivityCreated already has (a second register throws); after
        // onStop, events arrive again only from the next onStart.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)

        super.onStop()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_edit_copy
    }

    /**
     * Reads crudTask, which onActivityCreated assigns. If this runs before that, crudTask is still
     * 0 and the read-only mode 0 branch is taken. The listeners attached here stay in place, and
     * the mode setup at the end may add more or replace the radio listener.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        // onActivityCreated also sets navigator to this, so whichever runs first, the view model
        // calls back into this fragment.
        editCopyViewModel.setNavigator(this)

        arguments?.run {
            // Without a "TASK" string, taskFromList stays null and taskId stays -1; a task with a
            // null id also leaves taskId at -1.
            getString("TASK", null)?.let {
                taskFromList = gson.fromJson(it, TaskBv::class.java)
                taskId = taskFromList!!.id?.toInt() ?: -1
            }
        }

        // Secretaries pick the assigner in spinnerAssigner and everyone else in spinnerGiaoBoi.
        // save and checkErr read the same split, so only the visible spinner's value is used.
        if (editCopyViewModel.isSecretary()) {
            binding!!.spinnerAssigner.show()
            binding!!.spinnerGiaoBoi.hide()
        } else {
            binding!!.spinnerAssigner.hide()
            binding!!.spinnerGiaoBoi.show()
        }

        // Choosing a start date makes it the earliest selectable end date. The month from the
        // listener is lowered by one before it is passed on, so a pick with month 3 calls
        // setMinDate(year, 2, day).
        binding!!.dateStart.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            override fun onChooseDate(day: Int, month: Int, year: Int) {
                binding!!.dateEnd.setMinDate(year, month - 1, day)
            }

            override fun onDateClick() {
                disableAgainFocus()
            }
        })

        binding!!.dateEnd.setIsShowUnselectedDate(true)
        // The mirror of the start listener: the chosen end date, month lowered by one, becomes the
        // latest selectable start date.
        binding!!.dateEnd.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            override fun onChooseDate(day: Int, month: Int, year: Int) {
                binding!!.dateStart.setMaxDate(year, month - 1, day)
            }

            override fun onDateClick() {
                disableAgainFocus()
            }
        })

        // Clearing the end date lifts the start date's upper bound and empties dateEnd's text. An
        // empty dateEnd.dateTime then makes save send finishDate as null.
        binding!!.dateEnd.setOnUnselectedDateListener(object : DateChooser.OnUnselectedDateListener {
            override fun onUnselectedDate() {
                binding!!.dateStart.clearMaxDate()
                binding!!.dateEnd.clearTextInChooseDate()
            }
        })

        // Set info multi-select
        binding!!.multiDonViThucHien.setIsCheckSelectable(true)
        // Execution department is single-select and lists departments ("TYPE_DEPART") for the
        // current user as assigner; assignTask and copyTask switch departmentType to
        // "GET_USER_ACC" for personal tasks.
        binding!!.multiDonViThucHien.isMultiSelected = false
        binding!!.multiDonViThucHien.departmentType = "TYPE_DEPART"
        binding!!.multiDonViThucHien.assignedByUserId = editCopyViewModel.getUserId().toString()
        binding!!.multiDonViThucHien.setOnSelectItemListener(object :
            CustomMultiSelect.OnSelectItemListener {

            // Runs only while radPersonal is unchecked. Each pick resets the executor picker. A
            // real item re-scopes the executors to "EXECUTORS_USER" of that department id; a null
            // pick disables the executor picker and clears this picker back to its placeholder.
            override fun onSelectSingleItem(it: MultiItem?) {
                if (!binding!!.radPersonal.isChecked) {
                    binding!!.multiNguoiThucHien.clearMultiSelected(getString(R.string.chon_nguoi_thuc_hien))
                    if (it != null) {
                        binding!!.multiNguoiThucHien.isMultiSelected = false
                        binding!!.multiNguoiThucHien.isMultiEnabled = true
                        binding!!.multiNguoiThucHien.departmentType = "EXECUTORS_USER"
                        binding!!.multiNguoiThucHien.listDepartmentId = it.id.toString()
                    } else {
                        binding!!.multiNguoiThucHien.isMultiEnabled = false
                        binding!!.multiDonViThucHien.clearMultiSelected(BvOfficeApplication.instance.getString(R.string.chon_donvi_thuchien))
                    }
                }
            }

            override fun onDismissDialogListener() {
                disableAgainFocus()
            }
        })

        binding!!.multiNguoiThucHien.setOnSelectItemListener(object :
            CustomMultiSelect.OnSelectItemListener {

            // Clearing the executor selection puts the placeholder text back.
            override fun onSelectSingleItem(it: MultiItem?) {
                if (null == it) {
                    binding!!.multiNguoiThucHien.clearMultiSelected(getString(R.string.chon_nguoi_thuc_hien))
                }
            }

            override fun onDismissDialogListener() {
                disableAgainFocus()
            }
        })

        // Coworking departments allow several picks; their ids scope the coworker picker below.
        binding!!.multiBanPhoiHop.setIsCheckSelectable(true)
        binding!!.multiBanPhoiHop.isMultiSelected = true
        binding!!.multiBanPhoiHop.departmentType = "TYPE_DEPART"
        binding!!.multiBanPhoiHop.setOnSelectItemListener(object :
            CustomMultiSelect.OnSelectItemListener {
            // Each change wipes the chosen coworkers. A non-empty list enables the coworker picker
            // as "COWORKER_USER" over the ids joined by AppUtils.getListId; an empty list resets
            // this picker's placeholder and disables the coworker picker.
            override fun onSelectMultiItem(multiItemList: List<MultiItem>) {
                binding!!.multiDauMoiPhoiHop.clearMultiSelected(getString(R.string.chon_nguoi_phoi_hop))
                if (multiItemList.isNotEmpty()) {
                    binding!!.multiDauMoiPhoiHop.isMultiEnabled = true
                    binding!!.multiDauMoiPhoiHop.departmentType = "COWORKER_USER"
                    binding!!.multiDauMoiPhoiHop.listDepartmentId = AppUtils.getListId(multiItemList)
                } else {
                    binding!!.multiBanPhoiHop.clearMultiSelected(getString(R.string.chon_ban_phoi_hop))
                    binding!!.multiDauMoiPhoiHop.isMultiEnabled = false
                }
            }

            override fun onDismissDialogListener() {
                disableAgainFocus()
            }
        })

        binding!!.multiDauMoiPhoiHop.setOnSelectItemListener(object :
            CustomMultiSelect.OnSelectItemListener {
            // An empty coworker list restores the placeholder text.
            override fun onSelectMultiItem(multiItemList: List<MultiItem>) {
                if (multiItemList.isEmpty()) {
                    binding!!.multiDauMoiPhoiHop.clearMultiSelected(getString(R.string.chon_nguoi_phoi_hop))
                }
            }

            override fun onDismissDialogListener() {
                disableAgainFocus()
            }
        })

        // Mode dispatch. Only modes 1, 2, 5 and 0 load data or set up pickers; 3 and 4 only adjust
        // the radios and the button.
        when (crudTask) {
            1 -> editTask()
            2 -> copyTask()
            // Create mode: assignTask wires the form, and then the execution picker is set to
            // "GET_USER_ACC" and the executor is preset to the user's own account. This matches
            // the personal-task state until the radio listener switches to "TYPE_DEPART" for
            // rad_send_task.
            5 -> {
                assignTask()
                binding!!.multiDonViThucHien.departmentType = "GET_USER_ACC"
                binding!!.multiNguoiThucHien.mutiListItem =
                    AppUtils.getMultiItemSelectedddd(editCopyViewModel.getUserAccount()).toMutableList()
                setInitUserAcc()
            }
            // Mode 4 forces the send-task radio and locks both radios so the choice cannot change.
            4 -> {
                binding!!.radSendTask.isChecked = true
                binding!!.btnSave.text = getString(R.string.giao_viec)
                binding!!.radPersonal.isClickable = false
                binding!!.radPersonal.isFocusable = false
                binding!!.radSendTask.isClickable = false
                binding!!.radSendTask.isFocusable = false
            }
            // Mode 3 leaves both radios usable but only retitles the screen and relabels the save
            // button when the choice changes.
            3 -> binding!!.rgr.setOnCheckedChangeListener(object :
                RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
                    when (i) {
                        R.id.rad_personal -> {
                            postNormal(EventUpdateTitle(getString(R.string.viec_ca_nhan), true))
                            binding!!.btnSave.text = getString(R.string.save)
                        }
                        R.id.rad_send_task -> {
                            postNormal(EventUpdateTitle(getString(R.string.giao_viec), true))
                            binding!!.btnSave.text = getString(R.string.giao_viec)
                        }
                    }
                }
            })
            // Read-only view: disableField locks every input and hides save. The task status rules
            // and the type branch below then decide whether save comes back.
            0 -> {
                disableField()

                // Hide the save button when the task is suspended, divided up or not updatable
                try {
                    // The then-branch is empty, so the button is hidden only for SUSPEND,
                    // divided-up or non-updatable tasks. A null taskFromList or status throws into
                    // the catch and leaves the button as it was.
                    if (taskFromList!!.status!!.value != "SUSPEND"
                        && !taskFromList!!.dividedUp
                        && AppUtils.isCanUpdate(taskFromList!!)
                    ) {
                    } else {
                        binding!!.btnSave.hide()
                    }
                    // A suspended task sets isReloadFromService so that the coming detail load
                    // does not open the plan dialog.
                    if (taskFromList!!.status!!.value == "SUSPEND") {
                        isReloadFromService = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Handler().post queues the detail request as a later message on this thread's
                // looper, so it runs after updateUI has finished; getTaskDetailSuccess mode 0 then
                // fills the fields.
                if (isConnectedInternet()) {
                    Handler().post(object : Runnable {
                        override fun run() {
                            editCopyViewModel.getTaskDetail(taskFromList, true)
                        }
                    })
                } else {
                    toast(getString(R.string.no_internet_connection))
                }
                // The type decides the label and purpose of the save button: "ASSIGNED_TASK" gets
                // the return action and "ASSIGNEE_TASK" the recall action. save in mode 0 opens
                // the matching confirm dialog.
                when (type) {
                    "ASSIGNED_TASK" -> {
                        binding!!.switchPublish.hide()
                        binding!!.radPersonal.text = getString(R.string.viec_duoc_giao)
                        binding!!.btnSave.text = getString(R.string.tra_lai)
                        // Shows the button again after disableField hid it.
                        binding!!.btnSave.setVisibility(true)
                    }
                    "PERSONAL_TASK" -> {
                        binding!!.switchPublish.hide()
                        binding!!.radPersonal.text = getString(R.string.viec_ca_nhan)
                    }
                    "ASSIGNEE_TASK" -> {
                        binding!!.switchPublish.setVisibility(!editCopyViewModel.isSecretary())
                        binding!!.radPersonal.text = getString(R.string.giao_viec)
                        binding!!.btnSave.text = getString(R.string.thu_hoi)
                        binding!!.btnSave.setVisibility(true)
                    }
                }
                // The same status check is repeated after the type branch, because that branch may
                // have shown the button again; a SUSPEND, divided-up or non-updatable task must
                // end with it hidden.
                try {
                    if (taskFromList!!.status!!.value != "SUSPEND"
                        && !taskFromList!!.dividedUp
                        && AppUtils.isCanUpdate(taskFromList!!)
                    ) {
                    } else {
                        binding!!.btnSave.hide()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The view model sets the reload flag through this callback; false lets the next mode-0 detail
     * load show the plan dialog again.
     */
    override fun isReload(boolean: Boolean) {
        isReloadFromService = boolean
    }

    /**
     * Reports to the navigator that this screen is not the visa view.
     */
    override fun isViewVisa() = false

    /**
     * Called after each date or picker dialog closes so that neither text field takes focus back.
     */
    private fun disableAgainFocus() {
        binding!!.edtNameTask.disableAgainFocusEdt()
        binding!!.edtDescTask.disableAgainFocusEdt()
    }

    /**
     * Enables the department picker, and the executor picker only if a department is already
     * selected, then applies the same rule to the coworking pair.
     */
    private fun enableFieldMulti() {
        binding!!.multiDonViThucHien.setMultiEnabled(true)
        // The executor picker is only usable once an execution department is selected
        if (binding!!.multiDonViThucHien.listMultiSelectedId.isNotEmpty()) {
            binding!!.multiNguoiThucHien.setMultiEnabled(true)
        } else {
            binding!!.multiNguoiThucHien.setMultiEnabled(false)
        }
        enableFieldMultiPhoiHop()
    }

    /**
     * Only the executor picker is locked; the department picker keeps its state.
     */
    private fun disableFieldMulti() {
        binding!!.multiNguoiThucHien.setMultiEnabled(false)
    }

    private fun clearExecutor() {
        binding!!.multiNguoiThucHien.clearMultiSelected(getString(R.string.chon_nguoi_thuc_hien))
    }

    /**
     * Clears the department and the executors, and disables the executor picker until a new
     * department is chosen.
     */
    private fun clearExecutionDepartment() {
        binding!!.multiDonViThucHien.clearMultiSelected(getString(R.string.chon_donvi_thuchien))
        binding!!.multiNguoiThucHien.clearMultiSelected(getString(R.string.chon_nguoi_thuc_hien))
        binding!!.multiNguoiThucHien.setMultiEnabled(false)
    }

    /**
     * Enables the coworking department picker, and the coworker picker only if some coworking
     * department is selected.
     */
    private fun enableFieldMultiPhoiHop() {
        binding!!.multiBanPhoiHop.setMultiEnabled(true)
        // The coworking contact picker is only usable once a coworking department is selected
        if (binding!!.multiBanPhoiHop.listMultiSelectedId.isNotEmpty()) {
            binding!!.multiDauMoiPhoiHop.setMultiEnabled(true)
        } else {
            binding!!.multiDauMoiPhoiHop.setMultiEnabled(false)
        }
    }

    /**
     * Clears both coworking pickers and disables the coworker picker, the same way
     * clearExecutionDepartment handles the executor.
     */
    private fun clearCoworkingDepartment() {
        binding!!.multiBanPhoiHop.clearMultiSelected(getString(R.string.chon_ban_phoi_hop))
        binding!!.multiDauMoiPhoiHop.clearMultiSelected(getString(R.string.chon_nguoi_phoi_hop))
        binding!!.multiDauMoiPhoiHop.setMultiEnabled(false)
    }

    // Sets up the task form: its switches, date pickers and the radio group that
    // chooses between a personal task and an assigned task.
    private fun assignTask() {

        // Publish starts hidden; choosing rad_send_task as a non-secretary shows it.
        binding!!.switchPublish.hide()
        // Writes needPlan into taskVM at once. switchApprove shows only while sending a task with
        // a plan; turning the plan off also unchecks approve, so save never reads needApprovePlan
        // true without a plan.
        binding!!.switchPlan.setOnCheckedChangeListener { _, isChecked ->
            taskVM.needPlan = isChecked

            if (binding!!.radSendTask.isChecked) {
                if (isChecked) {
                    binding!!.switchApprove.show()
                } else {
                    binding!!.switchApprove.hide()
                    binding!!.switchApprove.isChecked = false
                }
            }
        }
        // Mirrors the reminder switch into taskVM; save overwrites it from the switch anyway.
        binding!!.switchReminder.setOnCheckedChangeListener { _, isChecked ->
            taskVM.remind = isChecked
        }

        // New tasks cannot start or end before now; the date listeners narrow the range further.
        binding!!.dateStart.setMinDate(Calendar.getInstance())
        binding!!.dateEnd.setMinDate(Calendar.getInstance())


        // Requests the five lookup lists for the spinners. They are sent only when online, and the
        // answers come back through the navigator callbacks further down, which build and preset
        // each spinner.
        if (isConnectedInternet()) {
            Handler().post {
                editCopyViewModel.getTaskFrom()
                editCopyViewModel.getTaskType()
                editCopyViewModel.getTaskUpdateProgress()
                editCopyViewModel.getTaskStatus()
                editCopyViewModel.getTaskPriority()
            }
        }

        // The radio listener switches the form between a personal task and an assigned task, and
        // writes taskVM.taskType to match each time.
        binding!!.rgr.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rad_personal -> {
                    postNormal(EventUpdateTitle(getString(R.string.viec_ca_nhan), true))
                    binding!!.btnSave.text = getString(R.string.save)

                    taskVM.taskType = "PERSONAL_TASK"
                    // A personal task is done by the user: the executor picker is locked and
                    // preset to the user's own account, and setInitUserAcc fills the assigner
                    // spinner with the user too.
                    disableFieldMulti()
                    binding!!.multiNguoiThucHien.setMutiListItem(
                        AppUtils.getMultiItemSelectedddd(
                            editCopyViewModel.getUserAccount()
                        ).toMutableList()
                    )
                    setInitUserAcc()
                    // Index 0 of spinnerNguonGocCv is the placeholder that getTaskFromSuccess
                    // inserts, so position 1 is the first server entry. With the list
                    // [placeholder, a, b, c, d], position 1 is a and position 4 is d.
                    binding!!.spinnerNguonGocCv.setPosition(1)
                    if (editCopyViewModel.isSecretary()) {
                        binding!!.spinnerCreatedBy.show()
                        binding!!.spinnerAssigner.setSpinnerEnabled(false)
                        binding!!.multiBanPhoiHop.setMultiEnabled(true)
                        binding!!.multiBanPhoiHop.taskType = "PERSONAL_TASK"
                        binding!!.multiBanPhoiHop.assignedByUserId =
                            editCopyViewModel.getUserId().toString()
                    } else {
                        binding!!.spinnerGiaoBoi.setSpinnerEnabled(false)
                    }

                    binding!!.switchApprove.hide()
                    binding!!.switchPublish.hide()
                    // "GET_USER_ACC" makes the department picker offer the user's own account
                    // scope instead of all departments.
                    binding!!.multiDonViThucHien.departmentType = "GET_USER_ACC"
                }
                R.id.rad_send_task -> {
                    binding!!.multiDonViThucHien.departmentType = "TYPE_DEPART"
                    postNormal(EventUpdateTitle(getString(R.string.giao_viec), true))
                    binding!!.btnSave.text = getString(R.string.giao_viec)
                    taskVM.taskType = "ASSIGNEE_TASK"

                    // The order matters: enableFieldMulti enables the department picker, then
                    // clearExecutionDepartment empties it and disables the executor picker until a
                    // department is picked again.
                    enableFieldMulti()
                    clearExecutionDepartment()
                    // Secretaries choose an assigner from the list that getListSecretaryUsers
                    // loads; coworking is locked and cleared until an assigner is picked in
                    // getListSecretarySuccess's listener.
                    if (editCopyViewModel.isSecretary()) {
                        binding!!.switchPublish.hide()
                        binding!!.spinnerAssigner.setSpinnerEnabled(true)
                        if (isConnectedInternet()) {
                            editCopyViewModel.getListSecretaryUsers()
                        }
                        binding!!.spinnerCreatedBy.show()
                        // getUserInfo() must be non-null here, or the !! throws.
                        binding!!.spinnerCreatedBy.setSpinnerHint(editCopyViewModel.getUserInfo()!!.name)
                        binding!!.multiBanPhoiHop.setMultiEnabled(false)
                        clearCoworkingDepartment()
                    } else {
                        // Non-secretaries assign as themselves: spinnerGiaoBoi is locked and given
                        // the user's full name and id as its value.
                        binding!!.switchPublish.show()
                        binding!!.spinnerGiaoBoi.setSpinnerEnabled(false)
                        binding!!.spinnerGiaoBoi.setSpinnerHint(
                            editCopyViewModel.getUserInfo()!!.fullName!!,
                            editCopyViewModel.getUserInfo()!!.id.toString()
                        )
                    }
                    binding!!.spinnerNguonGocCv.setPosition(4) //nguồn gốc
                    // Switching to send-task with the plan already on shows the approve switch
                    // that the plan listener would otherwise show.
                    if (binding!!.switchPlan.isChecked) {
                        binding!!.switchApprove.show()
                    }
                }
            }
        }
        // Employees get no send-task radio, so they can only create personal tasks.
        if (editCopyViewModel.getUserRole() == "EMPLOYEE") {
            binding!!.radSendTask.hide()
        }

        // Secretaries and employees get the publish switch unchecked and hidden.
        checkShowHideSwitch()
        // Whether an executor is required comes from the view model and is only passed to the
        // picker here.
        binding!!.multiNguoiThucHien.setRequired(editCopyViewModel.isRequireExecutor())

        //gửi phối hợp chi của viec ca nhan
        if (editCopyViewModel.isSecretary()) {
            binding!!.multiBanPhoiHop.taskType = "PERSONAL_TASK"
            binding!!.multiBanPhoiHop.assignedByUserId = editCopyViewModel.getUserId().toString()
        }
    }

    // =============================================================================================
    private fun copyTask() {
        // Unlike edit and view, the detail request is sent straight away, without a Handler post;
        // getTaskDetailSuccess mode 2 then fills the form.
        if (isConnectedInternet()){
            getEditCopyViewModel().getTaskDetail(taskFromList,true)
        }else{
            toast(getString(R.string.no_internet_connection))
        }
        // Same plan and approve rule as assignTask: approve is visible only for a planned
        // send-task and is unchecked when the plan is turned off.
        binding!!.switchPlan.setOnCheckedChangeListener { _, isChecked ->

            taskVM.needPlan = isChecked
            if (binding!!.radSendTask.isChecked) {
                // giao viec
                if (isChecked) {
                    binding!!.switchApprove.show()
                } else {
                    binding!!.switchApprove.hide()
                    binding!!.switchApprove.isChecked = false
                }
            }

        }

        binding!!.switchReminder.setOnCheckedChangeListener { _, isChecked ->

            taskVM.remind = isChecked
        }

        // The copied task's type sets the starting radio. Each branch also installs its own radio
        // listener, so changing the radio later reconfigures the pickers the same way assignTask
        // does.
        when (getType()) {
            "PERSONAL_TASK" -> {
                binding!!.switchPublish.hide()
                disableFieldMulti()
                binding!!.radPersonal.isChecked = true
                binding!!.multiNguoiThucHien.setMutiListItem(
                    AppUtils.getMultiItemSelectedddd(
                        getEditCopyViewModel().getUserAccount()
                    ).toMutableList()
                )
                setInitUserAcc()

                // Employees copying a personal task cannot switch to send-task, so taskType is
                // pinned to "PERSONAL_TASK".
                if (getEditCopyViewModel().getUserRole() == "EMPLOYEE") {
                    // Ẩn rad group
                    binding!!.radSendTask.hide()

                    // Set lại giao việc
                    taskVM.taskType = "PERSONAL_TASK"

                    // hiển thị
                    binding!!.btnSave.text = getString(R.string.save)
                    binding!!.switchApprove.hide()
                } else {
                    // Other roles start with the same personal preset as employees, but may switch
                    // radios.
                    binding!!.multiNguoiThucHien.setMutiListItem(
                        AppUtils.getMultiItemSelectedddd(
                            getEditCopyViewModel().getUserAccount()
                        ).toMutableList()
                    )
                    setInitUserAcc()

                    // A secretary's assigner spinner is locked to themselves for personal tasks,
                    // while the coworking picker stays open and scoped to their id.
                    if (getEditCopyViewModel().isSecretary())
                    {
                        binding!!.spinnerAssigner.setSpinnerEnabled(false)
                        binding!!.multiBanPhoiHop.setMultiEnabled(true)  // Thư ký thì enable thêm tổ người thực hiện
                        binding!!.multiBanPhoiHop.setTaskType("PERSONAL_TASK")
                        binding!!.multiBanPhoiHop.setAssignedByUserId(getEditCopyViewModel().getUserId().toString())
                    }
                    else
                    {
                        binding!!.spinnerGiaoBoi.setSpinnerEnabled(false)
                    }
                    binding!!.spinnerCreatedBy.hide()
                    binding!!.switchPublish.hide()
                    binding!!.switchApprove.hide()



                    // Reconfigures the form whenever the copy switches between send-task and
                    // personal, using the same steps as assignTask's listener.
                    binding!!.rgr.setOnCheckedChangeListener { _, checkedId ->
                        when (checkedId) {
                            R.id.rad_send_task -> {


                                binding!!.multiDonViThucHien.setDepartmentType("TYPE_DEPART")
                                binding!!.btnSave.text = getString(R.string.giao_viec)
                                taskVM.taskType = "ASSIGNEE_TASK"
                                enableFieldMulti()
                                // Clearing after enabling leaves the department picker empty and
                                // the executor picker disabled.
                                clearExecutionDepartment()

                                if (getEditCopyViewModel().isSecretary()) {
                                    binding!!.switchPublish.hide()
                                    binding!!.spinnerCreatedBy.show()
                                    if (isConnectedInternet()) {
                                        getEditCopyViewModel().getListSecretaryUsers()
                                    }
                                    binding!!.multiBanPhoiHop.setMultiEnabled(false)
                                    clearCoworkingDepartment()
                                } else {
                                    binding!!.switchPublish.show()
                                    binding!!.spinnerGiaoBoi.setSpinnerEnabled(false)

                                    binding!!.spinnerGiaoBoi.setSpinnerHint(
                                        getEditCopyViewModel().getUserInfo()!!.fullName!!,
                                        getEditCopyViewModel().getUserInfo()!!.id.toString()
                                    )
                                }

                                // Position 4 counts from the placeholder at index 0, as in
                                // assignTask.
                                binding!!.spinnerNguonGocCv.setPosition(4)

                                if (binding!!.switchPlan.isChecked) {
                                    binding!!.switchApprove.show()
                                }
                            }

                            R.id.rad_personal -> {
                                // tiêu đề
                                binding!!.btnSave.text = getString(R.string.save)

                                // giao cho chính mình
                                taskVM.taskType = "PERSONAL_TASK"
                                // Going back to personal locks the executor picker on the user's
                                // own account.
                                disableFieldMulti()
                                binding!!.multiNguoiThucHien.setMutiListItem(
                                    AppUtils.getMultiItemSelectedddd(
                                        getEditCopyViewModel().getUserAccount()
                                    ).toMutableList()
                                )
                                setInitUserAcc()
                                binding!!.spinnerNguonGocCv.setPosition(1)


                                if (getEditCopyViewModel().isSecretary()) {
                                    binding!!.spinnerAssigner.setSpinnerEnabled(false)
                                    binding!!.multiBanPhoiHop.setMultiEnabled(true)  // Thư ký thì enable thêm tổ người thực hiện
                                    binding!!.multiBanPhoiHop.setTaskType("PERSONAL_TASK")
                                    binding!!.multiBanPhoiHop.setAssignedByUserId(getEditCopyViewModel().getUserId().toString())
                                } else {
                                    binding!!.spinnerGiaoBoi.setSpinnerEnabled(false)
                                }
                                binding!!.spinnerCreatedBy.hide()
                                binding!!.switchPublish.hide()
                                binding!!.switchApprove.hide()
                                // Moves the department picker back to the account scope used for
                                // personal tasks.
                                binding!!.multiDonViThucHien.setDepartmentType("GET_USER_ACC")
                            }
                        }
                    }
                }
            }
            "ASSIGNED_TASK" -> {
                binding!!.switchPublish.hide()
                // Nhân viên chỉ có việc cá nhân
                if (getEditCopyViewModel().getUserRole() == "EMPLOYEE") {
                    binding!!.radSendTask.hide()
                    taskVM.taskType = "PERSONAL_TASK"
                    disableFieldMulti()


                    binding!!.multiNguoiThucHien.setMutiListItem(
                        AppUtils.getMultiItemSelectedddd(
                            getEditCopyViewModel().getUserAccount()
                        ).toMutableList()
                    )
                    setInitUserAcc()

                    // tiêu đề
                    binding!!.btnSave.text = getString(R.string.save)
                    binding!!.switchApprove.hide()

                } else {
                    // Checking radSendTask here happens before the listener below is attached, so
                    // these setup steps do not run for this initial state.
                    binding!!.radSendTask.isChecked = true
                    binding!!.btnSave.text = getString(R.string.giao_viec)

                    if (getEditCopyViewModel().isSecretary()) {
                        binding!!.spinnerCreatedBy.show()
                    }
                    // Same send-task and personal reconfiguration as the other copy branches; here
                    // spinnerGiaoBoi is locked in the personal branch for every role.
                    binding!!.rgr.setOnCheckedChangeListener { _, checkedId ->
                        when (checkedId) {
                            R.id.rad_send_task -> {
                                binding!!.multiDonViThucHien.setDepartmentType("TYPE_DEPART")
                                taskVM.taskType = "ASSIGNEE_TASK"
                                enableFieldMulti()

                                clearExecutionDepartment()
                                if (getEditCopyViewModel().isSecretary()) {
                                    binding!!.spinnerCreatedBy.show()
                                    if (isConnectedInternet()) {
                                        getEditCopyViewModel().getListSecretaryUsers()
                                    }
                                    binding!!.switchPublish.hide()
                                    binding!!.multiBanPhoiHop.setMultiEnabled(false)
                                    clearCoworkingDepartment()

                                } else {
                                    binding!!.switchPublish.show()
                                    binding!!.spinnerGiaoBoi.setSpinnerEnabled(false)
                                    binding!!.spinnerGiaoBoi.setSpinnerHint(
                                        getEditCopyViewModel().getUserInfo()!!.fullName!!,
                                        getEditCopyViewModel().getUserInfo()!!.id.toString()
                                    )
                                }

                                binding!!.spinnerNguonGocCv.setPosition(4)
                                if (binding!!.switchPlan.isChecked) {
                                    binding!!.switchApprove.show()
                                }

                            }
                            R.id.rad_personal -> {
                                taskVM.taskType = "PERSONAL_TASK"
                                disableFieldMulti()


                                binding!!.multiNguoiThucHien.setMutiListItem(
                                    AppUtils.getMultiItemSelectedddd(
                                        getEditCopyViewModel().getUserAccount()
                                    ).toMutableList()
                                )
                                setInitUserAcc()


                                binding!!.spinnerGiaoBoi.setSpinnerEnabled(false)
                                binding!!.spinnerNguonGocCv.setPosition(1)
                                // Nếu là thư ký
                                if (getEditCopyViewModel().isSecretary()) {
                                    binding!!.spinnerAssigner.setSpinnerEnabled(false)
                                    binding!!.multiBanPhoiHop.setMultiEnabled(true)  // Thư ký thì enable thêm tổ người thực hiện
                                    binding!!.multiBanPhoiHop.setTaskType("PERSONAL_TASK")
                                    binding!!.multiBanPhoiHop.setAssignedByUserId(getEditCopyViewModel().getUserId().toString())
                                }
                                binding!!.spinnerCreatedBy.hide()
                                binding!!.switchPublish.hide()
                                binding!!.switchApprove.hide()
                                binding!!.multiDonViThucHien.setDepartmentType("GET_USER_ACC")
                            }
                        }
                    }
                }

            }

            "ASSIGNEE_TASK" -> {

                binding!!.radSendTask.isChecked = true
                binding!!.btnSave.text = getString(R.string.giao_viec)

                if (getEditCopyViewModel().isSecretary()) {

                    binding!!.spinnerCreatedBy.show()
                    binding!!.switchPublish.hide()

                }
                // Reconfigures the pickers on each radio change, matching the other copy branches.
                binding!!.rgr.setOnCheckedChangeListener(object :RadioGroup.OnCheckedChangeListener{
                    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                        when (checkedId) {
                            R.id.rad_send_task -> {
                                binding!!.multiDonViThucHien.setDepartmentType("TYPE_DEPART")
                                binding!!.btnSave.text = getString(R.string.giao_viec)
                                taskVM.taskType = "ASSIGNEE_TASK"
                                enableFieldMulti()

                                clearExecutionDepartment()
                                if (getEditCopyViewModel().isSecretary()) {
                                    binding!!.spinnerCreatedBy.show()
                                    if (isConnectedInternet()) {
                                        getEditCopyViewModel().getListSecretaryUsers()
                                    }
                                    binding!!.switchPublish.hide()
                                    binding!!.multiBanPhoiHop.setMultiEnabled(false)
                                    clearCoworkingDepartment()

                                } else {
                                    binding!!.switchPublish.show()
                                    binding!!.spinnerGiaoBoi.setSpinnerEnabled(false)
                                    binding!!.spinnerGiaoBoi.setSpinnerHint(
                                        getEditCopyViewModel().getUserInfo()!!.fullName!!,
                                        getEditCopyViewModel().getUserInfo()!!.id.toString()
                                    )
                                }
                                binding!!.spinnerNguonGocCv.setPosition(4)
                                if (binding!!.switchPlan.isChecked) {
                                    binding!!.switchApprove.show()
                                }

                            }
                            R.id.rad_personal -> {
                                binding!!.btnSave.text = getString(R.string.save)
                                taskVM.taskType = "PERSONAL_TASK"

                                disableFieldMulti()

                                binding!!.multiNguoiThucHien.setMutiListItem(
                                    AppUtils.getMultiItemSelectedddd(
                                        getEditCopyViewModel().getUserAccount()
                                    ).toMutableList()
                                )
                                setInitUserAcc()

                                binding!!.spinnerNguonGocCv.setPosition(1)

                                // Nếu là thư ký
                                if (getEditCopyViewModel().isSecretary()) {
                                    binding!!.spinnerAssigner.setSpinnerEnabled(false)

                                    binding!!.multiBanPhoiHop.setMultiEnabled(true)  // Thư ký thì enable thêm tổ người thực hiện
                                    binding!!.multiBanPhoiHop.setTaskType("PERSONAL_TASK")
                                    binding!!.multiBanPhoiHop.setAssignedByUserId(getEditCopyViewModel().getUserId().toString())
                                } else {
                                    binding!!.spinnerGiaoBoi.setSpinnerEnabled(false)
                                }
                                binding!!.spinnerCreatedBy.hide()
                                binding!!.switchPublish.hide()
                                binding!!.switchApprove.hide()

                                binding!!.multiDonViThucHien.setDepartmentType("GET_USER_ACC")

                            }
                        }
                    }

                })

            }
        }

        // Whatever the type, the screen title becomes the copy title, the extra section opens and
        // the role-based switch rules apply.
        val data = getString(R.string.sao_chep_cv)

        postNormal(
            EventUpdateTitle(
                data, true
            )
        )
        expandWithOutAnimation()
        checkShowHideSwitch()
        binding!!.multiNguoiThucHien.setRequired(getEditCopyViewModel().isRequireExecutor())
    }

    // Sets up the screen for editing an existing task: locks the task kind radios,
    // loads the task detail and applies the layout rules for the task type.
    private fun editTask() {
        // Editing keeps the task kind: both radios are made non-clickable and non-focusable.
        binding!!.radPersonal.isClickable = false
        binding!!.radPersonal.isFocusable = false
        binding!!.radSendTask.isClickable = false
        binding!!.radSendTask.isFocusable = false
        // Unlike assignTask, this listener does not write taskVM.needPlan; save reads
        // switchPlan.isChecked directly, so the value still reaches the request.
        binding!!.switchPlan.setOnCheckedChangeListener { _, b ->
            if(binding!!.radSendTask.isChecked){
                if(b){
                    binding!!.switchApprove.show()
                }else{
                    binding!!.switchApprove.hide()
                    binding!!.switchApprove.isChecked = false
                }
            }
        }

        // The detail load is posted so that it runs after this setup; getTaskDetailSuccess mode 1
        // fills the fields and presets the spinners.
        if (isConnectedInternet()) {
            Handler().post {
                getEditCopyViewModel().getTaskDetail(taskFromList, true)
            }
        } else toast(getString(R.string.no_internet_connection))
        // An assigned-out task shows only the send-task radio. Assigned and personal tasks show
        // only the personal radio, with the executor picker locked.
        when (getType()) {
            "ASSIGNEE_TASK" -> {
                binding!!.radSendTask.isChecked = true
                binding!!.radPersonal.hide()
                if(getEditCopyViewModel().isSecretary()){
                    binding!!.switchPublish.hide()
                    binding!!.spinnerCreatedBy.show()
                }else{
                    binding!!.switchPublish.show()
                }
            }
            "ASSIGNED_TASK", "PERSONAL_TASK" -> {
                binding!!.switchPublish.hide()
                binding!!.radPersonal.isChecked = true
                binding!!.radSendTask.hide()
                disableFieldMulti()
                // The radios are locked above, so this listener runs only if a radio is checked in
                // code.
                binding!!.rgr.setOnCheckedChangeListener{ _, id ->
                    when(id){

                        R.id.rad_personal -> {
                            taskVM.taskType = "PERSONAL_TASK"
                            disableFieldMulti()
                            binding!!.multiNguoiThucHien.setMutiListItem(AppUtils.getMultiItemSelectedddd(getEditCopyViewModel().getUserAccount()).toMutableList())
                            setInitUserAcc()
                            binding!!.multiDonViThucHien.setDepartmentType("GET_USER_ACC")
                        }

                        R.id.rad_send_task -> {
                            binding!!.multiDonViThucHien.setDepartmentType("TYPE_DEPART")
                            taskVM.taskType = "ASSIGNEE_TASK"
                            enableFieldMulti()
                            clearExecutionDepartment()
                        }
                    }
                }
            }
        }

        // The title and save label are the same for every task type.
        postNormal(EventUpdateTitle(getString(R.string.sua_cv), true))
        binding!!.btnSave.text = getString(R.string.save)
        expandWithOutAnimation()
        checkShowHideSwitch()
        binding!!.multiNguoiThucHien.setRequired(getEditCopyViewModel().isRequireExecutor())
        // A secretary's coworking picker is opened and scoped to personal tasks with the secretary
        // as assigner, whatever the type.
        if (getEditCopyViewModel().isSecretary()) {
            binding!!.multiBanPhoiHop.setMultiEnabled(true)
            binding!!.multiBanPhoiHop.setTaskType("PERSONAL_TASK")
            binding!!.multiBanPhoiHop.setAssignedByUserId(getEditCopyViewModel().getUserId().toString())
        }

    }

    /**
     * Locks every input and clears the required markers so the read-only view shows no validation
     * hints; it also hides save and the send-task radio, and opens the extra section.
     */
    private fun disableField() {
        binding!!.radPersonal.isClickable = false
        binding!!.radPersonal.isFocusable = false
        binding!!.radSendTask.isClickable = false
        binding!!.radSendTask.isFocusable = false
        binding!!.radSendTask.hide()
        binding!!.edtNameTask.isEditTextEnabled = false
        binding!!.edtNameTask.isRequired = false
        binding!!.edtDescTask.isEditTextEnabled = false
        binding!!.edtDescTask.isRequired = false
        binding!!.switchApprove.isClickable = false
        binding!!.switchApprove.isFocusable = false
        binding!!.switchPublish.isClickable = false
        binding!!.switchPublish.isFocusable = false
        binding!!.switchPlan.isClickable = false
        binding!!.switchPlan.isFocusable = false
        binding!!.switchReminder.isClickable = false
        binding!!.switchReminder.isFocusable = false
        binding!!.multiDonViThucHien.isRequired = false
        binding!!.multiDonViThucHien.isMultiEnabled = false
        binding!!.multiBanPhoiHop.isMultiEnabled = false
        binding!!.multiDauMoiPhoiHop.isMultiEnabled = false
        binding!!.spinnerPriority.isSpinnerEnabled = false
        binding!!.spinnerPriority.isRequired = false

        binding!!.spinnerNguonGocCv.isSpinnerEnabled = false
        binding!!.spinnerNguonGocCv.isRequired = false
        binding!!.spinnerTrangThaiCv.isSpinnerEnabled = false
        binding!!.spinnerTrangThaiCv.isRequired = false
        binding!!.dateStart.isEnableChooseDate = false
        binding!!.dateStart.isRequired = false
        binding!!.dateEnd.isEnableChooseDate = false
        binding!!.edtNameTask.isEditTextEnabled = false
        binding!!.spinnerTanSuat.isSpinnerEnabled = false
        binding!!.btnSave.hide()
        binding!!.spinnerGiaoBoi.isSpinnerEnabled = false
        binding!!.spinnerGiaoBoi.isRequired = false
        binding!!.spinnerAssigner.isSpinnerEnabled = false
        binding!!.spinnerAssigner.isRequired = false
        // Lets the name and description show their full text, since they cannot be edited here.
        binding!!.edtNameTask.setMaxLine()
        binding!!.edtDescTask.setMaxLine()
        expandWithOutAnimation()
        binding!!.lnOther.show()
    }

    /**
     * Taps outside the inputs close the keyboard for this view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboardOutSide(view)
    }

    /**
     * Mode 0 only opens a confirm dialog. Modes 1, 2 and 5 validate with checkErr, copy the
     * widgets into taskVM and send updateTask or createTask when online. Other modes do nothing.
     */
    override fun save() {
        when (crudTask) {
            // The button label is set again here to the action that matches the type; other types
            // do nothing.
            0 -> {
                // Opens the recall or return dialog depending on the task type
                when (type) {
                    "ASSIGNEE_TASK" -> {
                        showThuHoiDialog(type)
                        binding!!.btnSave.text =
                            getString(R.string.thu_hoi)
                    }
                    "ASSIGNED_TASK" -> {
                        showThuHoiDialog(type)
                        binding!!.btnSave.text =
                            getString(R.string.tra_lai)
                    }
                    else -> {
                    }
                }
            }
            1 -> {
                // checkErr runs twice when something is wrong: once to test and once for the toast
                // text. It returns "" only when every check passes.
                if (checkErr() != "") {
                    toast(checkErr())
                } else {
                    // Every save reads the inputs fresh, so values the listeners set earlier, such
                    // as remind and needPlan, are overwritten by the current switches.
                    taskVM.apply {
                        taskVM.coWorkers = binding!!.multiDauMoiPhoiHop.listMultiSelectedId
                        coWorkingDepartments = binding!!.multiBanPhoiHop.listMultiSelectedId
                        description = binding!!.edtDescTask.text
                        // The execution department is a single id string, while executors,
                        // coworkers and coworking departments are lists.
                        executionDepartment = binding!!.multiDonViThucHien.multiSelectedId
                        executors = binding!!.multiNguoiThucHien.listMultiSelectedId
                        startDate = binding!!.dateStart.dateTime.formatDateSendServer()
                        // An empty end date is sent as null rather than as a formatted empty
                        // value.
                        finishDate = if (binding!!.dateEnd.dateTime.isNotEmpty())
                            binding!!.dateEnd.dateTime.formatDateSendServer() else null
                        name = binding!!.edtNameTask.text
                        needPlan = binding!!.switchPlan.isChecked
                        this.remind = binding!!.switchReminder.isChecked
                        this.needApprovePlan = binding!!.switchApprove.isChecked
                        this.publish = binding!!.switchPublish.isChecked
                        // Picks the server's task type by position: entry 0 for a personal task
                        // and entry 1 otherwise, as returned by getTaskTypeSuccess.
                        if (!listTaskType.isNullOrEmpty()) {
                            taskType =
                                if (binding!!.radPersonal.isChecked) {
                                    listTaskType!![0]
                                } else {
                                    listTaskType!![1]
                                }

                        }
                        // The spinner value is the assigner's id string; the placeholder value "0"
                        // becomes 0, but checkErr already rejects it.
                        if (editCopyViewModel.isSecretary()) {
                            this.assignedByUserId = binding!!.spinnerAssigner.value.toInt()
                        } else {
                            this.assignedByUserId = binding!!.spinnerGiaoBoi.value.toInt()
                        }
                    }
                    // The whole request is logged as JSON at error level before updateTask is
                    // sent.
                    if (isConnectedInternet()) {
                        logger.error(gson.toJson(taskVM))
                        editCopyViewModel.updateTask(taskVM)
                    } else {
                        toast(BvOfficeApplication.getInstance().getString(R.string.no_internet_connection))
                    }
                }
            }
            // Copy sends a new task with createTask; the request is built exactly as in edit.
            2 -> {
                if (checkErr() != "") {
                    toast(checkErr())
                } else {
                    taskVM.apply {
                        taskVM.coWorkers = binding!!.multiDauMoiPhoiHop.listMultiSelectedId
                        coWorkingDepartments = binding!!.multiBanPhoiHop.listMultiSelectedId
                        description = binding!!.edtDescTask.text
                        executionDepartment = binding!!.multiDonViThucHien.multiSelectedId
                        executors = binding!!.multiNguoiThucHien.listMultiSelectedId
                        startDate = binding!!.dateStart.dateTime.formatDateSendServer()
                        finishDate = if (binding!!.dateEnd.dateTime.isNotEmpty())
                            binding!!.dateEnd.dateTime.formatDateSendServer() else null
                        name = binding!!.edtNameTask.text
                        needPlan = binding!!.switchPlan.isChecked
                        this.remind = binding!!.switchReminder.isChecked
                        this.needApprovePlan = binding!!.switchApprove.isChecked
                        this.publish = binding!!.switchPublish.isChecked
                        if (!listTaskType.isNullOrEmpty()) {
                            taskType =
                                if (binding!!.radPersonal.isChecked) {
                                    listTaskType!![0]
                                } else {
                                    listTaskType!![1]
                                }

                        }
                        if (editCopyViewModel.isSecretary()) {
                            assignedByUserId = binding!!.spinnerAssigner.value.toInt()
                        } else {
                            assignedByUserId = binding!!.spinnerGiaoBoi.value.toInt()
                        }
                    }

                    if (isConnectedInternet()) {
                        editCopyViewModel.createTask(taskVM)
                    } else {
                        toast(BvOfficeApplication.getInstance().getString(R.string.no_internet_connection))
                    }
                }
            }
            // In create mode only secretaries take assignedByUserId from spinnerAssigner inside
            // apply; non-secretaries get it below, depending on isExpand.
            5 -> {
                if (checkErr() != "") {
                    toast(checkErr())
                } else {
                    taskVM.apply {
                        taskVM.coWorkers = binding!!.multiDauMoiPhoiHop.listMultiSelectedId
                        coWorkingDepartments = binding!!.multiBanPhoiHop.listMultiSelectedId
                        description = binding!!.edtDescTask.text
                        executionDepartment = binding!!.multiDonViThucHien.multiSelectedId
                        executors = binding!!.multiNguoiThucHien.listMultiSelectedId
                        startDate = binding!!.dateStart.dateTime.formatDateSendServer()
                        finishDate = if (binding!!.dateEnd.dateTime.isNotEmpty())
                            binding!!.dateEnd.dateTime.formatDateSendServer() else null
                        name = binding!!.edtNameTask.text
                        needPlan = binding!!.switchPlan.isChecked
                        this.remind = binding!!.switchReminder.isChecked
                        this.needApprovePlan = binding!!.switchApprove.isChecked
                        this.publish = binding!!.switchPublish.isChecked
                        if (!listTaskType.isNullOrEmpty()) {
                            taskType =
                                if (binding!!.radPersonal.isChecked) {
                                    listTaskType!![0]
                                } else {
                                    listTaskType!![1]
                                }

                        }
                        if (editCopyViewModel.isSecretary()) {
                            assignedByUserId = binding!!.spinnerAssigner.value.toInt()
                        }
                    }
                    // For non-secretaries, the -1 branch uses the user's own id and sets taskFrom
                    // from the radio ("1" for personal, "4" otherwise); any other value reads
                    // spinnerGiaoBoi.
                    if (isExpand == -1) {
                        if (!editCopyViewModel.isSecretary()) {
                            taskVM.assignedByUserId = editCopyViewModel.getUserInfo()!!.id
                        }
                        if (binding!!.radPersonal.isChecked) {
                            taskVM.taskFrom = "1"
                        } else {
                            taskVM.taskFrom = "4"
                        }

                    } else {
                        if (!editCopyViewModel.isSecretary()) {
                            taskVM.assignedByUserId = binding!!.spinnerGiaoBoi.value.toInt()
                        }
                    }

                    if (isConnectedInternet()) {
                        editCopyViewModel.createTask(taskVM)
                    } else {
                        toast(BvOfficeApplication.getInstance().getString(R.string.no_internet_connection))
                    }
                }
            }
        }
    }

	/**
	 * Sets crudTask from the arguments, registers for events, starts the task-source lookup and
	 * does mode-specific preparation. It also observes phoneNumberLeave and address, and asks for
	 * location permission.
	 */
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		editCopyViewModel.navigator = this

		// Each non-null phone number is sent to validatePhoneNumber with the user's chief flag;
		// null values are skipped.
		editCopyViewModel.phoneNumberLeave.observe(this, Observer {
			val phoneNumber = it ?: return@Observer
			editCopyViewModel.validatePhoneNumber(phoneNumber, editCopyViewModel.isChief(), 1)
		})

		// bình thường hoặc update
		if (arguments != null && arguments!!.containsKey("CRUD_TASK")) {
			// "CRUD_TASK" takes precedence when both keys are present.
			crudTask = arguments!!.getInt("CRUD_TASK")
		} else if (arguments != null && arguments!!.getString("EDIT") != null) { // nhiệm vụ nhân viên update
			// "EDIT" must hold an integer string, or toInt throws; "0" selects the read-only view.
			crudTask = arguments!!.getString("EDIT")!!.toInt()
		}

		// Registers directly. onStart checks isRegistered first, so the two paths do not register
		// twice.
		EventBus.getDefault().register(this)

		// Asks for the task sources early; getTaskFromSuccess builds the spinner and presets it
		// for modes 1, 2 and 5.
		editCopyViewModel.getTaskFrom()

		when {
			// In edit mode the view model gets the task id before setState, and the "TASK"
			// argument must be present (see the comment below).
			crudTask == 1 -> {
				binding!!.tvTittle.text = getString(R.string.sua_dau_viec)
				// The "TASK" argument must hold TaskBv JSON. If it is absent, fromJson
				// returns null and the taskId line throws.
				taskBv = gson.fromJson<TaskBv>(arguments!!.getString("TASK"), TaskBv::class.java)
				editCopyViewModel.taskId = taskBv!!.taskId

				// Without "TASK_DETAIL_EDIT", the personal radio and the plan switch are disabled
				// for the edit.
				if (arguments!!.getString("TASK_DETAIL_EDIT") == null) {
					binding!!.radPersonal.isEnabled = false
					binding!!.switchPlan.isEnabled = false
				}

				editCopyViewModel.setState(EDIT_COPY_TASK)
			}
			crudTask == 2 -> {
				binding!!.tvTittle.text = getString(R.string.copy_nhiem_vu)
				taskBv = gson.fromJson<TaskBv>(arguments!!.getString("TASK"), TaskBv::class.java)

				// A copy of an assigned-out task loads the employee list. It filters by the
				// default source from "DEFAULT_TASK" when that argument parses, and without a
				// filter otherwise.
				if (taskBv!!.taskType == "ASSIGNEE_TASK") {
					// 	set default nguồn nhiệm vụ
					val string = if (arguments!!.getString("DEFAULT_TASK") !== null)
						arguments!!.getString("DEFAULT_TASK")
					else ""
					val taskFrom = gson.fromJson<TaskFrom>(string, TaskFrom::class.java)
					if (taskFrom?.taskFrom != null) {
						editCopyViewModel.getListSearchEmployee(taskFrom!!.taskFrom.toString()
							, taskFrom!!.taskName.toString())
						editCopyViewModel.setEmployeeDelegate(taskFrom)
					} else {
						editCopyViewModel.getListSearchEmployee()
						editCopyViewModel.setEmployeeDelegate()
					}
				}
				editCopyViewModel.setState(EDIT_COPY_TASK)
			}
			// Create mode: staff who are not chief lose the personal radio group, and send-task
			// starts checked.
			crudTask == 5 -> {
				if (editCopyViewModel.getUserRole() == "STAFF" && !editCopyViewModel.isChief()) {
					binding!!.groupRandPersonal.visibility = View.GONE
				}

				binding!!.radSendTask.isChecked = true
				binding!!.groupPlan.visibility = View.VISIBLE
				binding!!.radnhanviencu.isChecked = true

				// 	set default nguồn nhiệm vụ
				val defaut = DefaultData.getData(activity!!)
				val string = gson.fromJson<TaskFrom>(defaut, TaskFrom::class.java)
				editCopyViewModel.getListSearchEmployee(string.taskFrom.toString()
					, string.taskName.toString())
			}
		}

		// Non-empty addresses are written into edTaskDiaDiem 600 ms later. The first flag that is
		// on, open or open-auto, is cleared, so each request fills the field once.
		editCopyViewModel.address.observe(this, Observer {
			println(editCopyViewModel.isLocationOpen())
			if (it != "")
				Handler().postDelayed({
				if (editCopyViewModel.isLocationOpen()) {
					binding!!.edTaskDiaDiem.setText(it)
					editCopyViewModel.setLocationToSetValueOpen(false)
				} else if (editCopyViewModel.isLocationOpenAuto()) {
					binding!!.edTaskDiaDiem.setText(it)
					editCopyViewModel.setLocationToSetValueOpenAuto(false)
				}
			}, 600)
		})


		// The location permission check runs on Android 6.0 (API 23) and later, and only once a
		// user role is known.
		if (editCopyViewModel.getUserRole().orEmpty().isNotEmpty()
			&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			CheckPermission.checkLocationPermission(activity as AppCompatActivity)

		// Hides any progress dialog left from an earlier step once setup has run.
		editCopyViewModel.showProgressDialog(false)
	}

	/**
	 * Where to go after a successful save depends on the mode, the radios and the plan switch.
	 * Success is reported with a toast and EventBus posts, or by starting TaskActivity and closing
	 * this activity.
	 */
	override fun createTaskSuccess(taskBv: TaskBv?) {
		hideKeyboard()
		when (crudTask) {
			// Edit task
			1 -> {
				val bundle = Bundle()
				bundle.putString("TASK", gson.toJson(taskBv))

				//neu có set kế hoạch
				if (this.taskBv!!.needPlan && binding!!.switchPlan.isChecked) {
					toast(BvOfficeApplication.getInstance().getString(R.string.edit_cv_thanh_cong))
					// taskType is added only when radPersonal is checked, so the value put is
					// always "PERSONAL_TASK".
					if (binding!!.radPersonal.isChecked)
						bundle.putString("taskType", if (binding!!.radPersonal.isChecked) "PERSONAL_TASK" else "ASSIGNEE_TASK")
					EventBus.getDefault().post(EventBackFragment(EventConstant.EDIT_COPY_FRAG, false, type))
					postNormal(EventReloadTask(type, true))
				} else {
					//neu ko set kế hoạch
					bundle.putString("taskType", if (binding!!.radPersonal.isChecked) "PERSONAL_TASK" else "ASSIGNEE_TASK")
					if (!binding!!.radPersonal.isChecked) {
						toast(BvOfficeApplication.getInstance().getString(R.string.edit_cv_thanh_cong))
						postNormal(EventBackFragment(EventConstant.EDIT_FRAG, false, type, false, bundle))
						postNormal(EventReloadTask(type, true))
					} else {
						//nhiem vu ca nhân
						bundle.putBoolean("IS_SET_PLAN", binding!!.switchPlan.isChecked)
						if (taskBv != null)
							bundle.putString("TASK", gson.toJson(taskBv))
						if (!binding!!.switchPlan.isChecked) {
							toast(BvOfficeApplication.getInstance().getString(R.string.edit_cv_thanh_cong))
							postNormal(EventBackFragment(EventConstant.EDIT_FRAG, false, type, false, bundle))
							postNormal(EventReloadTask(type, true))
						} else
							postNormal(EventBackFragment(EventConstant.EDIT_FRAG, true, type, true, bundle))
					}
				}
			}
			// Copy task
			2 -> {
				// Copy uses the task the server returned; a null response throws at taskBv!!.
				// EventSelectTabWhenCopy selects the tab for the new task's type.
				val bundle = Bundle()
				bundle.putString("taskType", taskBv!!.taskType)
				bundle.putString("TASK", gson.toJson(taskBv))
				postNormal(EventSelectTabWhenCopy(taskBv.taskType))

				//neu có set kế hoạch
				if (taskBv.needPlan) {
					// nhiệm vụ ca nhan
					if (taskBv.taskType == "PERSONAL_TASK") {
						bundle.putBoolean("IS_SET_PLAN", binding!!.switchPlan.isChecked)
						bundle.putString("TASK", gson.toJson(taskBv))
						postNormal(EventBackFragment(EventConstant.EDIT_FRAG, true, taskBv.taskType, true, bundle))
					} else {
						//nhiệm vụ phân cong
						toast(BvOfficeApplication.getInstance().getString(R.string.copy_cv_thanh_cong))
						postNormal(EventBackFragment(EventConstant.EDIT_COPY_FRAG, false, taskBv.taskType))
						postNormal(EventReloadTask(taskBv.taskType, true))
					}
				} else {
					toast(BvOfficeApplication.getInstance().getString(R.string.copy_cv_thanh_cong))
					postNormal(EventBackFragment(EventConstant.EDIT_COPY_FRAG, false, taskBv.taskType))
					postNormal(EventReloadTask(taskBv.taskType, true))
				}
			}
			// Create task
			5 -> {
				// After create the activity is replaced by TaskActivity with the new task and its
				// kind in the bundle.
				val bundle = Bundle()
				bundle.putString("TASK", gson.toJson(taskBv))
				bundle.putString("taskType", if (binding!!.radPersonal.isChecked) "PERSONAL_TASK" else "ASSIGNEE_TASK")

				// Secretaries, and non-directors assigning to others, get the toast and a count
				// reload right away. Other cases also pass IS_SET_PLAN and skip the toast when a
				// plan is still to be set.
				if (editCopyViewModel.isSecretary() || (!binding!!.radPersonal.isChecked
						&& editCopyViewModel.getUserRole() != "DIRECTOR")) {
					toast(BvOfficeApplication.getInstance().getString(R.string.tao_cv_thanh_cong))
					postNormal(EventReloadCountTask())
					startActivity(this, TaskActivity::class.java, bundle)
					activity?.finish()
				} else {
					bundle.putBoolean("IS_SET_PLAN", binding!!.switchPlan.isChecked)
					if (taskBv != null)
						bundle.putString("TASK", gson.toJson(taskBv))
					if (!binding!!.switchPlan.isChecked) {
						toast(BvOfficeApplication.getInstance().getString(R.string.tao_cv_thanh_cong))
						postNormal(EventReloadCountTask())
					}
					startActivity(this, TaskActivity::class.java, bundle)
					activity?.finish()
				}
			}
		}

	}

	override fun createTaskFailed(msg: String) {
		toast(msg)
	}

	/**
	 * Builds the spinner with a placeholder at index 0 valued "0", then one entry per source with
	 * its name as label and id as value. For sources A (id "7") and B (id "9") the values are
	 * ["0", "7", "9"], and picking position 2 writes "9" into taskVM.taskFrom.
	 */
	override fun getTaskFromSuccess(data: List<TaskStatus>) {

		var list: MutableList<String> = ArrayList()

		list.add(0, BvOfficeApplication.getInstance().getString(R.string.chon_nguon_goc_cv))

		var listTaskName: MutableList<String> = ArrayList()

		var listTaskform: MutableList<String> = ArrayList()
		listTaskform.add(0, "0")

		listTaskName.add(0, BvOfficeApplication.getInstance().getString(R.string.chon_nguon_goc_cv))

		for (task in data) {
			list.add(task.name)
			listTaskName.add(task.value)
			listTaskform.add(task.id)
		}

		binding!!.spinnerNguonGocCv.setupSpinner(list.toTypedArray(), listTaskform.toTypedArray(),
			false, object : CustomSpinner.OnItemSelectedListener {
				override fun onItemSelected(position: Int, name: String, value: String) {
					// Picking the placeholder leaves taskVM.taskFrom unchanged.
					if (position != 0) {
						taskVM.taskFrom = value
					}
				}
			})

		when {
			// Edit and copy preselect the source held in taskVM, which copyTaskBvToTaskVm filled
			// in getTaskDetailSuccess.
			crudTask == 1 || crudTask == 2 -> binding!!.spinnerNguonGocCv.setPositionByValue(taskVM.taskFrom)

			// Create mode picks a default from the radio: the fourth real entry for send-task and
			// the first for personal, counted after the placeholder.
			crudTask == 5 -> {
				// chọn nguồn gốc mặc định
				if (binding!!.radSendTask.isChecked)
					binding!!.spinnerNguonGocCv.setPosition(4)
				else
					binding!!.spinnerNguonGocCv.setPosition(1)
			}
		}
	}

    /**
     * Builds the status spinner the same way: placeholder valued "0" first, then one id per
     * status. Position 0 leaves taskVM.status unchanged.
     */
    override fun getTaskStatusSuccess(data: MutableList<TaskStatus>) {
        //TẠO MỚI
        val statusLabels = mutableListOf<String>()
        statusLabels.add(0,  BvOfficeApplication.instance.getString(R.string.chon_trang_thai_cv))

        val statusValues = mutableListOf<String>()
        statusValues.add(0,  BvOfficeApplication.instance.getString(R.string.chon_trang_thai_cv))

        val statusId = mutableListOf<String>()
        statusId.add(0, "0")

        data.forEach {
            statusLabels.add(it.name)
            statusValues.add(it.value)
            statusId.add(it.id)
        }
        binding!!.spinnerTrangThaiCv.setupSpinner(statusLabels.toTypedArray(), statusId.toTypedArray(), false, object : CustomSpinner.OnItemSelectedListener {
            override fun onItemSelected(position: Int, name: String, value: String) {
                if (position != 0) {
                    taskVM.status = value
                }
            }
        })

        //CHO SỬA TASK
        when (crudTask) {
            1 -> {
                // Edit restores the task's own status from taskVM.
                binding!!.spinnerTrangThaiCv.setPositionByValue(taskVM.status)
            }
            2, 5 -> {
                // Copy and create always preselect the status whose id is "1".
                binding!!.spinnerTrangThaiCv.setPositionByValue("1")
            }
        }
    }

    /**
     * Stored for save, which picks entry 0 or 1 by the personal radio.
     */
    override fun getTaskTypeSuccess(data: MutableList<String>) {
        listTaskType = data
    }

    /**
     * Builds the update-frequency spinner. Unlike the others, picking the placeholder writes ""
     * into taskVM.taskProgressUpdates, which clears an earlier choice.
     */
    override fun getTaskUpdateProgressSuccess(data: MutableList<TaskStatus>) {
        val statusLabels = mutableListOf<String>()
        statusLabels.add(0, BvOfficeApplication.instance.getString(R.string.chon_tan_suat_cap_nhat))

        val statusValues = mutableListOf<String>()
        statusValues.add(0, BvOfficeApplication.instance.getString(R.string.chon_tan_suat_cap_nhat))

        val statusId = mutableListOf<String>()
        statusId.add(0, "0")

        data.forEach {
            statusLabels.add(it.name)
            statusValues.add(it.value)
            statusId.add(it.id)
        }
        binding!!.spinnerTanSuat.setupSpinner(statusLabels.toTypedArray(), statusId.toTypedArray(), false, object : CustomSpinner.OnItemSelectedListener {
            override fun onItemSelected(position: Int, name: String, value: String) {
                if (position != 0) {
                    taskVM.taskProgressUpdates = value

                } else {
                    taskVM.taskProgressUpdates = ""
                }
            }

        })
        // Edit and copy restore the saved frequency, or fall back to the placeholder when none is
        // set.
        when (crudTask) {
            1, 2 -> {
                if (taskVM.taskProgressUpdates.isNullOrEmpty()) {
                    binding!!.spinnerTanSuat.setFirstPosition()
                } else {
                    binding!!.spinnerTanSuat.setPositionByValue(taskVM.taskProgressUpdates!!)
                }
            }
        }
    }

    /**
     * Builds the priority spinner with placeholder value "0", which checkErr reports as a missing
     * priority.
     */
    override fun getTaskPrioritySuccess(data: MutableList<TaskStatus>) {
        val statusLabels = mutableListOf<String>()
        statusLabels.add(0,  BvOfficeApplication.instance.getString(R.string.chon_loai_muc_do_uu_tien))

        val statusId = mutableListOf<String>()
        statusId.add(0, "0")

        data.forEach {
            statusLabels.add(it.name)
            statusId.add(it.id)
        }
        // Non-placeholder picks write the priority id into taskVM; edit and copy preselect the
        // saved one below.
        binding!!.spinnerPriority.setupSpinner(statusLabels.toTypedArray(), statusId.toTypedArray(), true, object : CustomSpinner.OnItemSelectedListener {
            override fun onItemSelected(position: Int, name: String, value: String) {
                if (position != 0) {
                    taskVM.taskPriorityId = value
                }
            }

        })

        when (crudTask) {
            1, 2 -> {
                binding!!.spinnerPriority.setPositionByValue(taskVM.taskPriorityId)

            }
        }
    }

    /**
     * The users found fill the "assigned by" spinner, whose value save() reads; "0" marks the
     * placeholder.
     */
    override fun getListSearchEmployeeSuccess(users: List<UserSearch>) {
        // Labels and values grow in step, so index n of one matches index n of the other; a
        // missing display name shows as an empty label.
        val dataLabel = mutableListOf(BvOfficeApplication.instance.getString(R.string.chon_giao_boi))
        val dataValue = mutableListOf("0")
        for (user in users) {
            dataLabel.add(user.displayName.orEmpty())
            dataValue.add(user.userId.toString())
        }
        // No listener is passed: save and checkErr read spinnerGiaoBoi.value when needed.
        binding!!.spinnerGiaoBoi.setupSpinner(dataLabel.toTypedArray(), dataValue.toTypedArray(), true, null)
    }

    /**
     * Fills the secretary's assigner spinner. In edit mode, a secretary who did not create the
     * task may change the assigner only if the task's creator and assigner differ.
     */
    override fun getListSecretarySuccess(secretaryUsers: MutableList<DepartmentBv>?) {
        if (crudTask != 1) {
            binding!!.spinnerAssigner.setSpinnerEnabled(true)
        } else {
            binding!!.spinnerAssigner.setSpinnerEnabled(true)
            //nếu người dùng không phải người tạo task thì chỉ cho đổi người giao khi người tạo khác người giao
            if (taskBv!!.createdByUser!!.id != editCopyViewModel.getUserId()) {
                binding!!.spinnerAssigner.setSpinnerEnabled(taskBv!!.createdByUser!!.id != taskBv!!.assignedByUser!!.id)
            }
        }
        val dataLabel = mutableListOf<String>()
        dataLabel.add(0, BvOfficeApplication.instance.getString(R.string.chon_giao_boi))

        val dataValue = mutableListOf<String>()
        dataValue.add(0, "0")

        // The list and each fullName must be non-null; ids become the spinner values, after the
        // "0" placeholder.
        for (user in secretaryUsers!!) {
            dataLabel.add(user.fullName!!)
            dataValue.add(user.id.toString())

        }

        // Each assigner pick re-scopes both department pickers to tasks assigned by that user.
        // Position 0 clears the pickers and disables coworking but leaves the execution picker in
        // its previous enabled state.
        binding!!.spinnerAssigner.setupSpinner(dataLabel.toTypedArray(), dataValue.toTypedArray(), true, object : CustomSpinner.OnItemSelectedListener {
            override fun onItemSelected(position: Int, name: String, value: String) {
                if (crudTask == 1 || crudTask == 2) {
                    // In modes 1 and 2 the first selection event, raised by presetting the saved
                    // assigner, consumes the flag skipNextAssignerSelection and keeps the loaded departments; later
                    // changes clear them.
                    if (skipNextAssignerSelection) {
                        skipNextAssignerSelection = false
                    } else {
                        clearExecutionDepartment()
                        clearCoworkingDepartment()
                    }
                } else {
                    clearExecutionDepartment()
                    clearCoworkingDepartment()
                }
                if (position != 0) {
                    binding!!.multiDonViThucHien.setMultiEnabled(true)
                    binding!!.multiBanPhoiHop.setMultiEnabled(true)
                    binding!!.multiDonViThucHien.setTaskType("ASSIGNEE_TASK")
                    binding!!.multiDonViThucHien.setAssignedByUserId(value)
                    binding!!.multiBanPhoiHop.setTaskType("ASSIGNEE_TASK")
                    binding!!.multiBanPhoiHop.setAssignedByUserId(value)
                } else {
                    binding!!.multiBanPhoiHop.setMultiEnabled(false)
                }
            }
        })

        // Edit and copy preselect the task's assigner. When taskBv or assignedByUser is null, the
        // exception is caught and the spinner stays on the placeholder.
        when (crudTask) {
            1, 2 -> {
                try {
                    binding!!.spinnerAssigner.setPositionByValue(taskBv!!.assignedByUser!!.id.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Lookup failures only show the message; the affected spinner keeps its previous contents.
     */
    override fun getTaskComponentFailed(msg: String) {
        toast(msg)
    }

    /**
     * Fills the form from the loaded task, by mode. The whole body is in one try, so an exception
     * from any !! stops filling at that point and leaves the rest of the form as it was.
     */
    override fun getTaskDetailSuccess(taskBv: TaskBv) {
        try {
            when(getCrudTask()){
                2 -> {
                    this.taskBv = taskBv
                    // Copying the task into taskVM first lets the lookup callbacks started below
                    // preset their spinners from it.
                    taskVM.copyTaskBvToTaskVm(taskBv)
                    binding!!.edtNameTask.setText(taskBv.name ?: "")
                    try {
                        binding!!.edtDescTask.setText(taskBv.description!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    binding!!.switchPlan.isChecked = taskBv.needPlan
                    binding!!.switchReminder.isChecked = taskBv.remind
                    binding!!.switchApprove.isChecked = taskBv.needApprovePlan
                    binding!!.switchPublish.isChecked = taskBv.publish
                    // Coworking departments are restored before the coworker picker is scoped,
                    // because listDepartmentId is built from the items that picker now holds.
                    if (!taskBv.coWorkingDepartments.isNullOrEmpty()) {
                        binding!!.multiDauMoiPhoiHop.setMultiEnabled(true)
                        binding!!.multiBanPhoiHop.setMutiListItem(AppUtils.getMultiItemSelectedddd(taskBv.coWorkingDepartments!!).toMutableList())
                    }
                    binding!!.multiDauMoiPhoiHop.setDepartmentType("COWORKER_USER")
                    binding!!.multiDauMoiPhoiHop.setListDepartmentId(AppUtils.getListId(binding!!.multiBanPhoiHop.getMultiListItem()))
                    if (!taskBv.coWorkers.isNullOrEmpty()) {
                        binding!!.multiDauMoiPhoiHop.setMutiListItem(AppUtils.getMultiItemSelectedddd(taskBv.coWorkers!!).toMutableList())
                    }
                    taskBv.executionDepartment?.apply {
                        binding!!.multiDonViThucHien.setMutiListItem(AppUtils.getMultiItemSelectedddd(this).toMutableList())
                    }
                    binding!!.multiNguoiThucHien.setDepartmentType("EXECUTORS_USER")
                    // The executor picker is scoped to the department just restored; only the
                    // first saved executor is shown.
                    binding!!.multiNguoiThucHien.setListDepartmentId(AppUtils.getListId(binding!!.multiDonViThucHien.getMultiListItem()))
                    if (!taskBv.executors.isNullOrEmpty()) {
                        binding!!.multiNguoiThucHien.setMutiListItem(AppUtils.getMultiItemSelectedddd(taskBv.executors!![0]).toMutableList())
                    }
                    // The creator spinner shows the current user, since the copy will be created
                    // by them.
                    binding!!.spinnerCreatedBy.setSpinnerHint(getEditCopyViewModel().getUserInfo()!!.fullName!!, getEditCopyViewModel().getUserInfo()!!.fullName!!)
                    if (getType() != "PERSONAL_TASK") {
                        if (getEditCopyViewModel().isSecretary()) {
                            if (isConnectedInternet()) {
                                getEditCopyViewModel().getListSecretaryUsers()
                            }
                            binding!!.spinnerCreatedBy.setSpinnerHint(getEditCopyViewModel().getUserInfo()!!.fullName!!, getEditCopyViewModel().getUserInfo()!!.fullName!!)
                        } else {
                            taskBv.assignedByUser?.apply {
                                binding!!.spinnerGiaoBoi.setSpinnerHint(this.fullName!!, taskBv.assignedByUser!!.id.toString())
                            }
                        }
                    }
                    // Online, the spinners come from the lookups. Offline, they show the task's
                    // own names as hints, and status and taskFrom must then be non-null.
                    if (isConnectedInternet()) {
                        getEditCopyViewModel().apply {
                            getTaskFrom()
                            getTaskType()
                            getTaskUpdateProgress()
                            getTaskStatus()
                            getTaskPriority()
                        }
                    } else {
                        binding!!.spinnerTrangThaiCv.setSpinnerHint(taskBv.status!!.name)

                        if (taskBv.taskProgressUpdates != null) {
                            binding!!.spinnerTanSuat.setSpinnerHint(taskBv.taskProgressUpdates!!.name)
                        } else {
                            binding!!.spinnerTanSuat.setSpinnerHint(BvOfficeApplication.getInstance().getString(R.string.chon_tan_suat_cap_nhat))

                        }
                        binding!!.spinnerNguonGocCv.setSpinnerHint(taskBv.taskFrom!!.name)
                    }
                    // The result of compareWithToday decides the dates: for -1 the start date
                    // becomes today and both minimums become now; otherwise the task's start date
                    // is kept and becomes both minimums.
                    taskBv.startDate?.apply {
                        if ( compareWithToday(this) != -1 ) {
                            binding!!.dateStart.setMinDate(convertDateToCalendar(this))
                            binding!!.dateEnd.setMinDate(convertDateToCalendar(this))
                            binding!!.dateStart.setDate(formatDateFromServerToShow(this))
                        }else{
                            binding!!.dateStart.setDate(getDateDDMMMYYYY(Calendar.getInstance().time ))
                            binding!!.dateStart.setMinDate(Calendar.getInstance())
                            binding!!.dateEnd.setMinDate(Calendar.getInstance())
                        }
                    }
                    // The same rule for the end date: unless compareWithToday returns -1, it is
                    // kept and caps the start date; otherwise only the minimums are reset to now.
                    taskBv.finishDate?.apply {
                        if ( compareWithToday(this)!=-1){
                            binding!!.dateStart.setMaxDate(convertDateToCalendar(this))
                            binding!!.dateEnd.setDate(formatDateFromServerToShow(this))
                        }else{
                            binding!!.dateStart.setMinDate(Calendar.getInstance())
                            binding!!.dateEnd.setMinDate(Calendar.getInstance())
                        }
                    }
                    // A copy of a task assigned to the user becomes a send-task copy with the user
                    // as assigner. Employees are turned back into a personal copy with coworking
                    // cleared.
                    when (getType()) {
                        "ASSIGNED_TASK" -> {
                            enableFieldMulti()
                            taskVM.taskType = "ASSIGNEE_TASK"
                            if (getEditCopyViewModel().isSecretary()) {
                                binding!!.spinnerAssigner.setSpinnerHint(getEditCopyViewModel().getUserInfo()!!.fullName!!, getEditCopyViewModel().getUserInfo()!!.id.toString())
                            } else {
                                binding!!.spinnerGiaoBoi.setSpinnerHint(getEditCopyViewModel().getUserInfo()!!.fullName!!, getEditCopyViewModel().getUserInfo()!!.id.toString())
                            }
                            if (getEditCopyViewModel().getUserRole() == "EMPLOYEE") {
                                disableFieldMulti()
                                binding!!.multiNguoiThucHien.setMutiListItem(AppUtils.getMultiItemSelectedddd(getEditCopyViewModel().getUserAccount()).toMutableList())
                                setInitUserAcc()
                                clearCoworkingDepartment()

                            }
                            if (getEditCopyViewModel().getUserRole() == "DIRECTOR") {
                                // A director outside the task's execution department loses the
                                // department; inside it, only the executor is cleared. A missing
                                // department counts as id -1.
                                if (AppUtils.isInDepartment(taskBv.executionDepartment?.id?: -1, getEditCopyViewModel().getUserInfo()) == false) {
                                    clearExecutionDepartment()
                                } else {
                                    clearExecutor()
                                }
                                // Coworking is kept only when there is exactly one coworking
                                // department and it is the execution department; any other list is
                                // cleared.
                                taskBv.coWorkingDepartments?.apply {
                                    if(taskBv.coWorkingDepartments!!.size == 1 ){
                                        if(taskBv.executionDepartment?.id != taskBv.coWorkingDepartments!![0].id){
                                            clearCoworkingDepartment()
                                        }
                                    }else{
                                        clearCoworkingDepartment()
                                    }

                                }
                            }
                        }
                        "ASSIGNEE_TASK" -> {
                            enableFieldMulti()
                            taskVM.taskType = "ASSIGNEE_TASK"
                            binding!!.switchApprove.setVisibility(taskBv.needPlan)
                        }
                        "PERSONAL_TASK" -> {
                            binding!!.multiDonViThucHien.setDepartmentType("GET_USER_ACC")
                            binding!!.multiNguoiThucHien.setMutiListItem(AppUtils.getMultiItemSelectedddd(getEditCopyViewModel().getUserAccount()).toMutableList())
                            setInitUserAcc()
                            disableFieldMulti()
                            taskVM.taskType = "PERSONAL_TASK"
                            if (getEditCopyViewModel().isSecretary()) {
                                binding!!.spinnerAssigner.setSpinnerHint(getEditCopyViewModel().getUserInfo()!!.fullName!!, getEditCopyViewModel().getUserInfo()!!.id.toString())
                            } else {
                                binding!!.spinnerGiaoBoi.setSpinnerHint(getEditCopyViewModel().getUserInfo()!!.fullName!!, getEditCopyViewModel().getUserInfo()!!.id.toString())
                            }
                        }
                    }
                }
                // Edit restores the saved values without the today rule; only "ASSIGNEE_TASK" with
                // status SUSPEND applies that rule below.
                1 -> {
                    this.taskBv = taskBv
                    taskVM.copyTaskBvToTaskVm(taskBv)
                    binding!!.edtNameTask.setText(taskBv.name ?: "")
                    taskBv.description?.apply {
                        binding!!.edtDescTask.setText(this)
                    }
                    binding!!.switchPlan.isChecked = taskBv.needPlan
                    binding!!.switchReminder.isChecked = taskBv.remind
                    binding!!.switchApprove.isChecked = taskBv.needApprovePlan
                    binding!!.switchPublish.isChecked = taskBv.publish
                    binding!!.switchApprove.setVisibility(taskBv.needPlan)
                    // As in copy, coworking departments are restored before the coworker picker is
                    // scoped from them.
                    if (!taskBv.coWorkingDepartments.isNullOrEmpty()) {
                        binding!!.multiBanPhoiHop.setMutiListItem(AppUtils.getMultiItemSelectedddd(taskBv.coWorkingDepartments!!).toMutableList())
                    }
                    binding!!.multiDauMoiPhoiHop.setDepartmentType("COWORKER_USER")
                    binding!!.multiDauMoiPhoiHop.setListDepartmentId(AppUtils.getListId(binding!!.multiBanPhoiHop.getMultiListItem()))
                    if (!taskBv.coWorkers.isNullOrEmpty()) {
                        binding!!.multiDauMoiPhoiHop.setMultiEnabled(true)
                        binding!!.multiDauMoiPhoiHop.setMutiListItem(AppUtils.getMultiItemSelectedddd(taskBv.coWorkers!!).toMutableList())
                    }
                    taskBv.executionDepartment?.apply {
                        binding!!.multiDonViThucHien.setMutiListItem(AppUtils.getMultiItemSelectedddd(this).toMutableList())
                    }
                    binding!!.multiNguoiThucHien.setDepartmentType("EXECUTORS_USER")
                    binding!!.multiNguoiThucHien.setListDepartmentId(AppUtils.getListId(binding!!.multiDonViThucHien.getMultiListItem()))
                    if (!taskBv.executors.isNullOrEmpty()) {
                        binding!!.multiNguoiThucHien.setMutiListItem(AppUtils.getMultiItemSelectedddd(taskBv.executors!![0]).toMutableList())
                    }

                    if (isConnectedInternet()) {
                        getEditCopyViewModel().apply {
                            getTaskFrom()
                            getTaskType()
                            getTaskUpdateProgress()
                            getTaskStatus()
                            getTaskPriority()
                        }
                    } else {
                        binding!!.spinnerTrangThaiCv.setSpinnerHint(taskBv.status!!.name)
                        if (taskBv.taskProgressUpdates != null) {
                            binding!!.spinnerTanSuat.setSpinnerHint(taskBv.taskProgressUpdates!!.name)
                        } else {
                            binding!!.spinnerTanSuat.setSpinnerHint(BvOfficeApplication.getInstance().getString(R.string.chon_tan_suat_cap_nhat))

                        }
                        binding!!.spinnerNguonGocCv.setSpinnerHint(taskBv.taskFrom!!.name)
                    }

                    // Dates are taken as stored: the start date is both shown and used as the
                    // minimum, and a non-empty finish date caps the start.
                    binding!!.dateStart.setDate(formatDateFromServerToShow(taskBv.startDate))
                    binding!!.dateStart.setMinDate(convertDateToCalendar(taskBv.startDate))
                    binding!!.dateEnd.setMinDate(convertDateToCalendar(taskBv.startDate))
                    if (formatDateFromServerToShow(taskBv.finishDate).isNotEmpty()) {
                        binding!!.dateStart.setMaxDate(convertDateToCalendar(taskBv.finishDate))
                        binding!!.dateEnd.setDate(formatDateFromServerToShow(taskBv.finishDate))
                    }
                    // Assigned tasks keep the executor locked but allow coworking changes; the
                    // assigner spinner shows the stored assigner.
                    when (getType()) {
                        "ASSIGNED_TASK" -> {
                            disableFieldMulti()
                            enableFieldMultiPhoiHop()
                            taskBv.assignedByUser?.apply {
                                if (getEditCopyViewModel().isSecretary()) {
                                    binding!!.spinnerAssigner.setSpinnerHint(taskBv.assignedByUser!!.fullName!!, taskBv.assignedByUser!!.id.toString())
                                } else {
                                    binding!!.spinnerGiaoBoi.setSpinnerHint(taskBv.assignedByUser!!.fullName!!, taskBv.assignedByUser!!.id.toString())
                                }
                            }
                        }
                        "ASSIGNEE_TASK" -> {
                            enableFieldMulti()

                            // A suspended task that is edited gets the same today-based date
                            // adjustment as a copy.
                            if (taskBv.status?.value == "SUSPEND") {
                                taskBv.startDate?.apply {
                                    if (compareWithToday(this) != -1) {
                                        binding!!.dateStart.setMinDate(convertDateToCalendar(this))
                                        binding!!.dateEnd.setMinDate(convertDateToCalendar(this))
                                        binding!!.dateStart.setDate(formatDateFromServerToShow(this))
                                    } else {
                                        binding!!.dateStart.setDate(getDateDDMMMYYYY(Calendar.getInstance().time))
                                        binding!!.dateStart.setMinDate(Calendar.getInstance())
                                        binding!!.dateEnd.setMinDate(Calendar.getInstance())
                                    }
                                }
                                taskBv.finishDate?.apply {
                                    if (compareWithToday(this) != -1) {
                                        binding!!.dateStart.setMaxDate(convertDateToCalendar(this))
                                        binding!!.dateEnd.setDate(formatDateFromServerToShow(this))
                                    } else {
                                        binding!!.dateStart.setMinDate(Calendar.getInstance())
                                        binding!!.dateEnd.setMinDate(Calendar.getInstance())
                                    }
                                }
                            }

                            // Secretaries reload the assigner list, and createdByUser must be
                            // non-null for the creator hint. Others see the stored assigner in a
                            // locked spinner.
                            if (getEditCopyViewModel().isSecretary()) {
                                if (isConnectedInternet()) {
                                    getEditCopyViewModel().getListSecretaryUsers()
                                }
                                binding!!.spinnerCreatedBy.setSpinnerHint(taskBv.createdByUser!!.fullName!!, taskBv.createdByUser!!.fullName!!)
                            } else {
                                binding!!.spinnerGiaoBoi.setSpinnerEnabled(false)
                                taskBv.assignedByUser?.apply {
                                    binding!!.spinnerGiaoBoi.setSpinnerHint(taskBv.assignedByUser!!.fullName!!, taskBv.assignedByUser!!.id.toString())
                                }

                            }
                        }
                        "PERSONAL_TASK" -> {
                            binding!!.multiDonViThucHien.setDepartmentType("GET_USER_ACC")
                            binding!!.multiNguoiThucHien.setMutiListItem(AppUtils.getMultiItemSelectedddd(getEditCopyViewModel().getUserAccount()).toMutableList())
                            setInitUserAcc()
                            disableFieldMulti()
                            enableFieldMultiPhoiHop()
                            taskBv.assignedByUser?.apply {
                                if (getEditCopyViewModel().isSecretary()) {
                                    binding!!.spinnerAssigner.setSpinnerHint(taskBv.assignedByUser!!.fullName!!, taskBv.assignedByUser!!.id.toString())
                                } else {
                                    binding!!.spinnerGiaoBoi.setSpinnerHint(taskBv.assignedByUser!!.fullName!!, taskBv.assignedByUser!!.id.toString())
                                }
                            }
                            binding!!.switchApprove.hide()
                        }
                    }
                }
                // Read-only fill. The plan dialog may appear first unless a reload from the
                // service set isReloadFromService.
                0 -> {
                    if (!isReloadFromService){
                        checkShowDialogSetPlan(taskBv)
                    }

                    binding!!.edtNameTask.setText(taskBv.name ?: "")
                    if (taskBv.description != null) {
                        binding!!.edtDescTask.setText(taskBv.description!!)
                    } else {
                        // A missing description is shown as a single-space, one-line text.
                        binding!!.edtDescTask.setText(" ")
                        binding!!.edtDescTask.setLine(1)
                    }
                    binding!!.switchPlan.isChecked = taskBv.needPlan
                    binding!!.switchReminder.isChecked = taskBv.remind
                    binding!!.switchApprove.isChecked = taskBv.needApprovePlan
                    binding!!.switchPublish.isChecked = taskBv.publish
                    taskBv.taskPriority?.apply {
                        binding!!.spinnerPriority.setSpinnerHint(this.name)
                    }
                    taskBv.status?.let {


                        binding!!.spinnerTrangThaiCv.setSpinnerHint(it.name)
                        // A suspended task with no executors, or flagged returnBack, shows the
                        // returned label instead of its status name.
                        if(it.value == "SUSPEND"){
                            if(taskBv.executors.isNullOrEmpty() || taskBv.returnBack){
                                binding!!.spinnerTrangThaiCv.setSpinnerHint(BvOfficeApplication.getInstance().getString(R.string.da_tra_lai))
                            }
                        }
                    }

                    if (taskBv.taskProgressUpdates != null) {
                        binding!!.spinnerTanSuat.setSpinnerHint(taskBv.taskProgressUpdates!!.name)
                    } else {
                        binding!!.spinnerTanSuat.setSpinnerHint(BvOfficeApplication.getInstance().getString(R.string.chon_tan_suat_cap_nhat))

                    }
                    taskBv.taskFrom?.apply {
                        binding!!.spinnerNguonGocCv.setSpinnerHint(this.name)
                    }

                    binding!!.dateStart.setDate(formatDateFromServerToShow(taskBv.startDate))
                    if (formatDateFromServerToShow(taskBv.finishDate).isNotEmpty()) {
                        binding!!.dateEnd.setDate(formatDateFromServerToShow(taskBv.finishDate))
                    }
                    if (!taskBv.coWorkingDepartments.isNullOrEmpty()) {
                        binding!!.multiBanPhoiHop.setMutiListItem(AppUtils.getMultiItemSelectedddd(taskBv.coWorkingDepartments!!).toMutableList())
                    }
                    if (!taskBv.coWorkers.isNullOrEmpty()) {
                        binding!!.multiDauMoiPhoiHop.setMutiListItem(AppUtils.getMultiItemSelectedddd(taskBv.coWorkers!!).toMutableList())
                    } else {
                        binding!!.multiDauMoiPhoiHop.clearMultiSelected(BvOfficeApplication.getInstance().getString(R.string.chon_nguoi_phoi_hop))
                    }
                    taskBv.executionDepartment?.apply {
                        binding!!.multiDonViThucHien.setMutiListItem(AppUtils.getMultiItemSelectedddd(this).toMutableList())
                    }
                    // Only the first executor is shown; with none, the picker shows its
                    // placeholder.
                    if (!taskBv.executors.isNullOrEmpty()) {
                        LogUtil.error("executors")
                        binding!!.multiNguoiThucHien.setMutiListItem(AppUtils.getMultiItemSelectedddd(taskBv.executors!![0]).toMutableList())
                    } else {
                        LogUtil.error("fuckkkkk")
                        binding!!.multiNguoiThucHien.clearMultiSelected(BvOfficeApplication.getInstance().getString(R.string.chon_nguoi_thuc_hien))
                    }
                    if (taskBv.assignedByUser != null) {
                        if (getEditCopyViewModel().isSecretary()) {
                            binding!!.spinnerAssigner.setSpinnerHint(taskBv.assignedByUser!!.fullName!!)
                        } else {
                            binding!!.spinnerGiaoBoi.setSpinnerHint(taskBv.assignedByUser!!.fullName!!)
                        }
                    }
                    // status must be non-null here; otherwise the outer catch stops the fill
                    // before the creator and approve rules run.
                    if (taskBv.status!!.value == "SUSPEND" || taskBv.dividedUp == true || !AppUtils.isCanUpdate(taskBv)) {
                        binding!!.btnSave.hide()
                    }
                    // The creator is shown when it differs from the assigner, or always for
                    // secretaries.
                    if (taskBv.assignedByUser != null && taskBv.createdByUser != null && (taskBv.assignedByUser!!.id != taskBv.createdByUser!!.id || getEditCopyViewModel().isSecretary())) {
                        binding!!.spinnerCreatedBy.show()
                        binding!!.spinnerCreatedBy.setSpinnerHint(taskBv.createdByUser!!.fullName!!)
                    }
                    if (getType() == "PERSONAL_TASK") {
                        binding!!.switchApprove.hide()
                    }
                    else binding!!.switchApprove.setVisibility(taskBv.needPlan)
                }

            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun getTaskDetailFailed(msg: String) {
        toast(msg)
    }

    override fun getDepartmentFailed(msg: String) {
        toast(msg)
    }

    /**
     * Offers plan setting when a task still needs a plan. For assigned tasks it does so only if
     * the user is not a coworker. The dialog cannot be dismissed, and accepting opens
     * SetPlanFragment.
     */
    private fun checkShowDialogSetPlan(task : TaskBv) {
        if (getType() == "ASSIGNED_TASK") {
            if (!AppUtils.isCoworker(task.coWorkers, getEditCopyViewModel().getUserId()) &&
                task.needPlan && !task.planned) {

                val planDialog = PlanDialog()
                val mRadBundle = Bundle()
                mRadBundle.putBoolean("SET_PLAN_FROM_GIAO_VIEC", false)
                planDialog.arguments = mRadBundle
                // With isCancelable false, the dialog can only be closed through its own buttons.
                planDialog.isCancelable = false
                planDialog.show(childFragmentManager, "DIALOG_SET_PLAN")
                planDialog.setOnSetPlanListener(object : PlanDialog.OnSetPlanListener {
                    override fun onSetPlanClick() {
                        try {
                            // This is this fragment's own argument bundle, so PLAN_TYPE and
                            // SET_PLAN_FROM_GIAO_VIEC are added to it before it is passed to
                            // SetPlanFragment.
                            val bundle = arguments!!
                            bundle.putInt("PLAN_TYPE", 0)
                            bundle.putBoolean("SET_PLAN_FROM_GIAO_VIEC", true)

                            postNormal(EventUpdateTitle(context!!.resources.getString(R.string.set_plan), true))
                            postNormal(EventNextFragmentTask(SetPlanFragment::class.java, bundle, true))
                        } catch (e : Exception) {
                            e.printStackTrace()
                        }

                    }
                })
            }
        } else if (getType() == "PERSONAL_TASK") {
            // Personal tasks get the same dialog whenever a plan is needed and not yet made;
            // coworkers are not checked.
            if (task.needPlan && !task.planned) {
                val planDialog = PlanDialog()
                val mRadBundle = Bundle()
                mRadBundle.putBoolean("SET_PLAN_FROM_GIAO_VIEC", false)
                planDialog.arguments = mRadBundle
                planDialog.isCancelable = false
                planDialog.show(childFragmentManager, "DIALOG_SET_PLAN")
                planDialog.setOnSetPlanListener(object : PlanDialog.OnSetPlanListener {
                    override fun onSetPlanClick() {
                        try {
                            val bundle = arguments!!
                            bundle.putInt("PLAN_TYPE", 0)
                            bundle.putBoolean("SET_PLAN_FROM_GIAO_VIEC", true)

                            postNormal(EventUpdateTitle(context!!.resources.getString(R.string.set_plan), true))
                            postNormal(EventNextFragmentTask(SetPlanFragment::class.java, bundle, true))
                        } catch (e : Exception) {
                            e.printStackTrace()
                        }

                    }
                })
            }
        }

    }

    /**
     * Returns "" when valid. A missing name, department, priority, start date or assigner returns
     * only the generic valid_field message. The executor and coworker rules that follow return
     * their own messages joined together.
     */
    private fun checkErr(): String {
        val stb = StringBuilder()

        if (binding.edtNameTask.text.length == 0) {
            stb.append(getString(R.string.ten_cv_not_empty)).append("\n")
        }

        // A null item list counts as empty, because the test is isEmpty() != false.
        if (binding.multiDonViThucHien.multiListItem?.isEmpty() != false) {
            stb.append(getString(R.string.chon_donvi_thuchien)).append("\n")
        }

        if (binding.spinnerPriority.value == "0") {
            stb.append(getString(R.string.chon_loai_muc_do_uu_tien)).append("\n")
        }

        if (binding.dateStart.dateTime.isEmpty()) {
            stb.append(getString(R.string.chon_ngay_bat_dau)).append("\n")
        }

        if (getEditCopyViewModel().isSecretary()) {
            if (binding.spinnerAssigner.value == "0") {
                stb.append(getString(R.string.chon_giao_boi)).append("\n")
            }
        } else {
            if (binding.spinnerGiaoBoi.value == "0") {
                stb.append(getString(R.string.chon_giao_boi)).append("\n")
            }
        }

        // Drops the trailing newline; with one message "X\n" the builder becomes "X". The text is
        // not used, though, because the next check returns the generic message.
        if (stb.length > 2) {
            stb.delete(stb.length-1, stb.length)
        }

        if (stb.toString().isNotEmpty()) {
            return getString(R.string.valid_field)
        }

        // All basic checks passed here, so a department is selected and its id is parsed. Inside
        // the user's own department an executor is required.
        if (AppUtils.isInDepartment(binding.multiDonViThucHien.multiSelectedId.toInt(), getEditCopyViewModel().getUserInfo())) {
            if (binding.multiNguoiThucHien.listMultiSelectedId.isNullOrEmpty()) {
                stb.append(getString(R.string.chon_ng_thuc_hien))
            }
        }

        if (getEditCopyViewModel().isSecretary()) {
            if ((binding.multiDonViThucHien.selectedId == 45) && (binding.multiNguoiThucHien.selectedId == -1)) {
                stb.append(getString(R.string.chon_ng_thuc_hien))
            }
        }

        try {
            // An empty executor id becomes -1. Any parse failure below is caught and leaves the
            // messages collected so far.
            val selectedDepartmentId = binding.multiDonViThucHien.multiSelectedId.toInt()
            val listMultiDepartmentId = binding.multiBanPhoiHop.listMultiSelectedId
            val selectedEmployeeId = if (binding.multiNguoiThucHien.multiSelectedId.isNotEmpty()) binding.multiNguoiThucHien.multiSelectedId.toInt() else -1
            val listAssigners = binding.multiDauMoiPhoiHop.listMultiSelectedId

            // The execution department is also a coworking department, and the executor is also a
            // chosen coworker. The message then depends on the radio label and state.
            if (listMultiDepartmentId.contains(selectedDepartmentId) && listAssigners.contains(selectedEmployeeId)) {
                if (binding.radPersonal.text == getString(R.string.giao_viec)) {
                    if (binding.radSendTask.isChecked) {
                        stb.append(getString(R.string.nguoi_thuc_hien_valid))
                    } else {
                        stb.append(getString(R.string.nguoi_thuc_hien_valid_2))
                    }
                } else {
                    stb.append(getString(R.string.nguoi_thuc_hien_valid))
                }

            } else {
                // Picking yourself as executor is rejected for an assigned task, whether the
                // personal radio is relabeled or send-task is checked.
                if (getEditCopyViewModel().getUserId() == binding.multiNguoiThucHien.multiSelectedId.toInt()
                    && binding.radPersonal.text != getString(R.string.viec_ca_nhan)
                    && binding.radPersonal.isChecked) {
                    stb.append(getString(R.string.nguoi_thuc_hien_valid_2))
                } else if (!binding.multiNguoiThucHien.listMultiSelectedId.isNullOrEmpty()
                    && getEditCopyViewModel().getUserId() == binding.multiNguoiThucHien.multiSelectedId.toInt()) {
                    if (binding.radSendTask.isChecked || binding.radPersonal.text == getString(R.string.giao_viec)) {
                        stb.append(getString(R.string.nguoi_thuc_hien_valid_2))
                    }
                }
            }

            // Only when nothing failed so far are secretaries barred from sending a task to the
            // same user they set as assigner.
            if (stb.isEmpty()) {
                try {
                    if (getEditCopyViewModel().isSecretary()) {
                        if (binding.radSendTask.isChecked) {
                            if (binding.spinnerAssigner.value == binding.multiNguoiThucHien.selectedId.toString()) {
                                stb.append(getString(R.string.nguoi_thuc_hien_valid))
                            }
                        }
                    }
                } catch (e : Exception) {
                    e.printStackTrace()
                }
            }


            // When the execution department is among the coworking departments, at least one
            // coworker must be chosen.
            if (listMultiDepartmentId.contains(selectedDepartmentId) && listAssigners.isNullOrEmpty()) {
                stb.append(getString(R.string.chon_nguoi_phoi_hop))
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }

        return stb.toString()
    }

    /**
     * Puts the current user's name and id into whichever assigner spinner the role uses. A missing
     * user info is caught and leaves the spinner unchanged.
     */
    private fun setInitUserAcc() {
        try {
            if (editCopyViewModel.isSecretary()) {
                binding!!.spinnerAssigner.setSpinnerHint(editCopyViewModel.getUserInfo()!!.fullName!!, editCopyViewModel.getUserInfo()!!.id.toString())
            } else {
                binding!!.spinnerGiaoBoi.setSpinnerHint(editCopyViewModel.getUserInfo()!!.fullName!!, editCopyViewModel.getUserInfo()!!.id.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for confirmation before the mode-0 action. "ASSIGNEE_TASK" recalls the task with
     * evictionBack; any other type returns it with returnBack. Both use taskId and need a
     * connection.
     */
    private fun showThuHoiDialog(taskType: String) {
        val dialog = ConfirmDialog()
        val bundle = Bundle()
        bundle.putString("MSG_CONFIRM", if (taskType == "ASSIGNEE_TASK") getString(R.string.msg_thu_hoi) else getString(R.string.msg_tra_lai))
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "THU_HOI_DIALOG")
        dialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                if (isConnectedInternet()) {
                    val i = taskId
                    // Assigned tasks are recalled; any other task is returned
                    if (taskType == "ASSIGNEE_TASK") {
                        editCopyViewModel.evictionBack(taskId.toLong())
                    } else {
                        editCopyViewModel.returnBack(taskId.toLong())
                    }
                } else toast(getString(R.string.no_internet_connection))
            }
        })
    }

    /**
     * Without a thread mode, greenrobot delivers on the posting thread; this handler only logs.
     */
    @Subscribe
    fun onEventReloadTaskFromPlan(eventReloadTaskFromPlan: EventReloadTaskFromPlan) {
        logger.error("onEventReloadTaskFromPlan editcopy fragment")
    }

    /**
     * Runs on the main thread. It marks the reload so that the plan dialog is skipped, then
     * reloads the detail for taskFromList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReloadTaskFromService(eventReloadDetailFromService: EventReloadDetailFromService) {
        logger.error("eventReloadDetailFromService")
        isReloadFromService = true
        editCopyViewModel.getTaskDetail(taskFromList, true)
    }

    /**
     * After a recall the detail is reloaded and save is hidden. A sticky EventReloadTask lets a
     * list that registers later still reload.
     */
    override fun evictionBackSuccess() {
        toast(BvOfficeApplication.getInstance().getString(R.string.thu_hoi_success))
        editCopyViewModel.getTaskDetail(taskFromList,true)
        binding!!.btnSave.hide()
        postSticky(EventReloadTask(type,true))
    }

    /**
     * After returning the task this screen is closed, and a sticky event reloads the task list for
     * this type.
     */
    override fun returnBackSuccess() {
        toast(BvOfficeApplication.getInstance().getString(R.string.tra_lai_success))
        onBackPressed()
        postSticky(EventReloadTask(type,true))
    }

    override fun returnEvictionBackFailed(msg: String) {
        toast(msg)
    }

    /**
     * Toggles the extra section based on its current visibility.
     */
    override fun expandCollapse() {
        if (!binding!!.lnOther.isVisible)
            expand()
        else
            collapse()
    }

    /**
     * Shows the extra section with the down chevron; expandWithOutAnimation does the same steps.
     */
    private fun expand() {
        isExpand = 1
        binding!!.tvOtherInformation.setDrawableEnd(R.drawable.ic_chevron_down)
        binding!!.lnOther.show()
    }

    private fun expandWithOutAnimation() {
        isExpand = 1
        binding!!.tvOtherInformation.setDrawableEnd(R.drawable.ic_chevron_down)
        binding!!.lnOther.show()
    }

    /**
     * Hides the extra section and switches to the up chevron.
     */
    private fun collapse() {
        isExpand = 1
        binding!!.tvOtherInformation.setDrawableEnd(R.drawable.ic_chevron_up)
        binding!!.lnOther.hide()
    }

    /**
     * Secretaries and employees cannot publish, so the switch is unchecked before being hidden and
     * save sends publish false.
     */
    private fun checkShowHideSwitch() {
        if (editCopyViewModel.isSecretary() || editCopyViewModel.getUserRole() == "EMPLOYEE") {
            binding!!.switchPublish.isChecked = false
            binding!!.switchPublish.hide()
        }
    }

    /**
     * The data binding variable that BaseFragment binds the view model to.
     */
    override fun getBindingVariable(): Int {
        return BR.editCopyModel
    }

    /**
     * The user account callback needs no handling on this screen.
     */
    override fun getUserAccountSuccess(user: User) {

    }
}
