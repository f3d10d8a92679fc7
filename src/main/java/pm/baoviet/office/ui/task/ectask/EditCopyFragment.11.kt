package pm.baoviet.office.ui.task.ectask

import com.utils.LogUtil
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.setVisibility
import com.utils.ext.show
import java.util.Calendar
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentEditCopyBinding
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.compareWithToday
import pm.baoviet.office.utils.convertDateToCalendar
import pm.baoviet.office.utils.formatDateFromServerToShow
import pm.baoviet.office.utils.getDateDDMMMYYYY

class EditCopyFragment : BaseFragment<FragmentEditCopyBinding, EditCopyViewModel>(), EditCopyNavigator {

    private var taskBv: TaskBv? = null

    private var isReloadFromService = false
    private var s = false
    /**
     * Fills the form from a fetched task according to getCrudTask(): 2 and 1 make an editable form
     * seeded from the task, 0 only displays it. Any exception thrown while filling is caught at
     * the end and printed, so a failure leaves the form partly filled with no error shown.
     */
    override fun getTaskDetailSuccess(taskBv: TaskBv) {
        try {
            when(getCrudTask()){
                2 -> {
                    this.taskBv = taskBv
                    getTaskVM().copyTaskBvToTaskVm(taskBv)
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
                    if (!taskBv.coWorkingDepartments.isNullOrEmpty()) {
                        binding!!.multiDauMoiPhoiHop.setMultiEnabled(true)
                        binding!!.multiBanPhoiHop.setMutiListItem(AppUtils.getMultiItemSelectedddd(taskBv.coWorkingDepartments!!).toMutableList())
                    }
                    binding!!.multiDauMoiPhoiHop.setDepartmentType("COWORKER_USER")
                    // The co-worker picker is limited to the departments picked just above, so
                    // multiBanPhoiHop has to be filled before this call reads its ids.
                    binding!!.multiDauMoiPhoiHop.setListDepartmentId(AppUtils.getListId(binding!!.multiBanPhoiHop.getMultiListItem()))
                    if (!taskBv.coWorkers.isNullOrEmpty()) {
                        binding!!.multiDauMoiPhoiHop.setMutiListItem(AppUtils.getMultiItemSelectedddd(taskBv.coWorkers!!).toMutableList())
                    }
                    taskBv.executionDepartment?.apply {
                        binding!!.multiDonViThucHien.setMutiListItem(AppUtils.getMultiItemSelectedddd(this).toMutableList())
                    }
                    binding!!.multiNguoiThucHien.setDepartmentType("EXECUTORS_USER")
                    // Executors are limited to the execution department, which must already be set
                    // on multiDonViThucHien before its ids are read here.
                    binding!!.multiNguoiThucHien.setListDepartmentId(AppUtils.getListId(binding!!.multiDonViThucHien.getMultiListItem()))
                    if (!taskBv.executors.isNullOrEmpty()) {
                        // Only the first executor is loaded, so a task with several executors
                        // shows only one.
                        binding!!.multiNguoiThucHien.setMutiListItem(AppUtils.getMultiItemSelectedddd(taskBv.executors!![0]).toMutableList())
                    }
                    binding!!.spinnerCreatedBy.setSpinnerHint(getEditCopyViewModel().userInfo!!.fullName!!, getEditCopyViewModel().userInfo!!.fullName!!)
                    // Personal tasks have no assigner. A secretary gets the list of users to act
                    // for when online; anyone else sees the task's original assigner.
                    if (getType() != "PERSONAL_TASK") {
                        if (getEditCopyViewModel().isSecretary()) {
                            if (isConnectedInternet()) {
                                getEditCopyViewModel().getListSecretaryUsers()
                            }
                            binding!!.spinnerCreatedBy.setSpinnerHint(getEditCopyViewModel().userInfo!!.fullName!!, getEditCopyViewModel().userInfo!!.fullName!!)
                        } else {
                            taskBv.assignedByUser?.apply {
                                binding!!.spinnerGiaoBoi.setSpinnerHint(this.fullName!!, taskBv.assignedByUser!!.id.toString())
                            }
                        }
                    }
                    // Online, the spinner options are loaded from the view model. Offline, only
                    // the task's current values are shown as hints, and status!! and taskFrom!!
                    // will throw if either is missing.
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
                    taskBv.startDate?.apply {
                        // A start date of today or later is kept and becomes the minimum for both
                        // pickers. An earlier start date is replaced by today, so the task cannot
                        // start in the past. For example, a start two days ago is shown as today,
                        // and neither picker allows anything before it.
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
                    taskBv.finishDate?.apply {
                        // A finish date that has not passed caps the start picker and fills the
                        // end picker. A past finish date is not shown, and both pickers are held
                        // to today instead.
                        if ( compareWithToday(this)!=-1){
                            binding!!.dateStart.setMaxDate(convertDateToCalendar(this))
                            binding!!.dateEnd.setDate(formatDateFromServerToShow(this))
                        }else{
                            binding!!.dateStart.setMinDate(Calendar.getInstance())
                            binding!!.dateEnd.setMinDate(Calendar.getInstance())
                        }
                    }
                    // For a copy, the task's type decides who appears as assigner. An
                    // ASSIGNED_TASK becomes an ASSIGNEE_TASK given by the current user, shown in
                    // spinnerAssigner for a secretary and in spinnerGiaoBoi otherwise.
                    when (getType()) {
                        "ASSIGNED_TASK" -> {
                            enableFieldMulti()
                            getTaskVM().setTaskType("ASSIGNEE_TASK")
                            if (getEditCopyViewModel().isSecretary()) {
                                binding!!.spinnerAssigner.setSpinnerHint(getEditCopyViewModel().userInfo!!.fullName!!, getEditCopyViewModel().userInfo!!.id.toString())
                            } else {
                                binding!!.spinnerGiaoBoi.setSpinnerHint(getEditCopyViewModel().userInfo!!.fullName!!, getEditCopyViewModel().userInfo!!.id.toString())
                            }
                            // An EMPLOYEE always executes the task themselves: the executor picker
                            // is locked to their own account and co-working departments are
                            // cleared.
                            if (getEditCopyViewModel().userRole == "EMPLOYEE") {
                                disableFieldMulti()
                                binding!!.multiNguoiThucHien.setMutiListItem(AppUtils.getMultiItemSelectedddd(getEditCopyViewModel().userAccount).toMutableList())
                                setInitUserAcc()
                                clearCoworkingDepartment()

                            }
                            if (getEditCopyViewModel().userRole == "DIRECTOR") {
                                // A DIRECTOR who is not in the task's execution department loses
                                // that department; one who is in it keeps the department and loses
                                // only the executor. A missing department id is passed as -1.
                                if (AppUtils.isInDepartment(taskBv.executionDepartment?.id?: -1, getEditCopyViewModel().userInfo) == false) {
                                    clearExecutionDepartment()
                                } else {
                                    clearExecutor()
                                }
                                // Co-working departments are kept only when there is exactly one
                                // and it equals the execution department; any other set, including
                                // an empty one, is cleared.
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
                            getTaskVM().setTaskType("ASSIGNEE_TASK")
                            // The approve switch is shown only when the task needs a plan.
                            binding!!.switchApprove.setVisibility(taskBv.needPlan)
                        }
                        "PERSONAL_TASK" -> {
                            // A personal task is executed by its owner: the unit picker lists the
                            // user's own account, and the executor is set to the current account
                            // and locked.
                            binding!!.multiDonViThucHien.setDepartmentType("GET_USER_ACC")
                            binding!!.multiNguoiThucHien.setMutiListItem(AppUtils.getMultiItemSelectedddd(getEditCopyViewModel().userAccount).toMutableList())
                            setInitUserAcc()
                            disableFieldMulti()
                            getTaskVM().setTaskType("PERSONAL_TASK")
                            if (getEditCopyViewModel().isSecretary()) {
                                binding!!.spinnerAssigner.setSpinnerHint(getEditCopyViewModel().userInfo!!.fullName!!, getEditCopyViewModel().userInfo!!.id.toString())
                            } else {
                                binding!!.spinnerGiaoBoi.setSpinnerHint(getEditCopyViewModel().userInfo!!.fullName!!, getEditCopyViewModel().userInfo!!.id.toString())
                            }
                        }
                    }
                }
                // Editing keeps the task's own dates as bounds, even past ones. The today-based
                // limits are used only for an ASSIGNEE_TASK that is SUSPEND.
                1 -> {
                    this.taskBv = taskBv
                    getTaskVM().copyTaskBvToTaskVm(taskBv)
                    binding!!.edtNameTask.setText(taskBv.name ?: "")
                    taskBv.description?.apply {
                        binding!!.edtDescTask.setText(this)
                    }
                    binding!!.switchPlan.isChecked = taskBv.needPlan
                    binding!!.switchReminder.isChecked = taskBv.remind
                    binding!!.switchApprove.isChecked = taskBv.needApprovePlan
                    binding!!.switchPublish.isChecked = taskBv.publish
                    binding!!.switchApprove.setVisibility(taskBv.needPlan)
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

                    // The start date, also used as the lower bound of both pickers, is read
                    // without a null check. The end date is applied only when it formats to a
                    // non-empty string.
                    binding!!.dateStart.setDate(formatDateFromServerToShow(taskBv.startDate))
                    binding!!.dateStart.setMinDate(convertDateToCalendar(taskBv.startDate))
                    binding!!.dateEnd.setMinDate(convertDateToCalendar(taskBv.startDate))
                    if (formatDateFromServerToShow(taskBv.finishDate).isNotEmpty()) {
                        binding!!.dateStart.setMaxDate(convertDateToCalendar(taskBv.finishDate))
                        binding!!.dateEnd.setDate(formatDateFromServerToShow(taskBv.finishDate))
                    }
                    when (getType()) {
                        "ASSIGNED_TASK" -> {
                            // For an assigned task, its executors are locked and only the
                            // coordination pickers can be changed.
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

                            if (getEditCopyViewModel().isSecretary()) {
                                if (isConnectedInternet()) {
                                    getEditCopyViewModel().getListSecretaryUsers()
                                }
                                // createdByUser!! throws when the creator is missing, which skips
                                // the rest of this setup.
                                binding!!.spinnerCreatedBy.setSpinnerHint(taskBv.createdByUser!!.fullName!!, taskBv.createdByUser!!.fullName!!)
                            } else {
                                // A non-secretary cannot change who assigned an ASSIGNEE_TASK; the
                                // spinner is disabled and shows the stored assigner.
                                binding!!.spinnerGiaoBoi.setSpinnerEnabled(false)
                                taskBv.assignedByUser?.apply {
                                    binding!!.spinnerGiaoBoi.setSpinnerHint(taskBv.assignedByUser!!.fullName!!, taskBv.assignedByUser!!.id.toString())
                                }

                            }
                        }
                        "PERSONAL_TASK" -> {
                            binding!!.multiDonViThucHien.setDepartmentType("GET_USER_ACC")
                            binding!!.multiNguoiThucHien.setMutiListItem(AppUtils.getMultiItemSelectedddd(getEditCopyViewModel().userAccount).toMutableList())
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
                            // Approval does not apply to personal tasks, so the switch is hidden
                            // whatever needApprovePlan holds.
                            binding!!.switchApprove.hide()
                        }
                    }
                }
                0 -> {
                    // The plan dialog check is skipped when isReloadFromService is set, so a
                    // reload of the same task does not raise it again.
                    if (!isReloadFromService){
                        checkShowDialogSetPlan(taskBv)
                    }

                    binding!!.edtNameTask.setText(taskBv.name ?: "")
                    if (taskBv.description != null) {
                        binding!!.edtDescTask.setText(taskBv.description!!)
                    } else {
                        // With no description the field gets a single space and one line, so the
                        // view has text in it rather than being left blank.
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
                        // A SUSPEND task with no executors, or one flagged returnBack, is labelled
                        // with da_tra_lai instead of its status name. This runs after the status
                        // name is set, so it replaces that name.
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
                        // With no co-workers, the picker is reset to its prompt text so no earlier
                        // selection remains on screen.
                        binding!!.multiDauMoiPhoiHop.clearMultiSelected(BvOfficeApplication.getInstance().getString(R.string.chon_nguoi_phoi_hop))
                    }
                    taskBv.executionDepartment?.apply {
                        binding!!.multiDonViThucHien.setMutiListItem(AppUtils.getMultiItemSelectedddd(this).toMutableList())
                    }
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
                    // The save button is hidden when the task is SUSPEND, already divided up, or
                    // AppUtils.isCanUpdate says no. The status!! here throws on a null status, and
                    // the outer catch then skips everything below, including the created-by
                    // spinner and the approve switch.
                    if (taskBv.status!!.value == "SUSPEND" || taskBv.dividedUp == true || !AppUtils.isCanUpdate(taskBv)) {
                        binding!!.btnSave.hide()
                    }
                    // The creator is shown only when both users are present and either they differ
                    // or the current user is a secretary. When the task was assigned by its own
                    // creator, the field stays as the layout left it.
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
}
