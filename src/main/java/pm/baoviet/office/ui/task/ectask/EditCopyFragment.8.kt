package pm.baoviet.office.ui.task.ectask

import com.utils.Logger
import com.utils.ext.isConnectedInternet
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentEditCopyBinding
import pm.baoviet.office.utils.formatDateSendServer

class EditCopyFragment : BaseFragment<FragmentEditCopyBinding, EditCopyViewModel>(),
    EditCopyNavigator {

    /**
     * When set, index 0 is the personal task type and index 1 is the other type.
     */
    private var listTaskType: List<String>? =null
    /**
     * Only the value -1 changes behaviour here, in the mode 5 branch.
     */
    private var isExpand: Int = 0

    /**
     * Modes 1, 2 and 5 read the same form fields into taskVM and differ in the assigner rules and
     * in the call made at the end.
     */
    override fun save() {
        // crudTask picks the action: 0 opens the recall or return dialog, 1 updates the task, and
        // 2 and 5 create one; any other value does nothing.
        when (crudTask) {
            0 -> {
                // Opens the recall or return dialog depending on the task type
                when (type) {
                    "ASSIGNEE_TASK" -> {
                        showThuHoiDialog(type)
                        // The button label is changed after the dialog is shown: recall for an
                        // assignee task, return for an assigned task.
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
                // checkErr() runs twice, once to test and once for the toast; an empty string
                // means the form passed.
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
                        // An empty end date is sent as null, not run through formatDateSendServer,
                        // so the task can have no finish date.
                        finishDate = if (binding!!.dateEnd.dateTime.isNotEmpty())
                            binding!!.dateEnd.dateTime.formatDateSendServer() else null
                        name = binding!!.edtNameTask.text
                        needPlan = binding!!.switchPlan.isChecked
                        this.remind = binding!!.switchReminder.isChecked
                        this.needApprovePlan = binding!!.switchApprove.isChecked
                        this.publish = binding!!.switchPublish.isChecked
                        if (!listTaskType.isNullOrEmpty()) {
                            // taskType is left as it was when listTaskType is null or empty;
                            // otherwise the personal radio takes index 0 and any other choice
                            // takes index 1, which throws if the list has only one entry.
                            taskType =
                                if (binding!!.radPersonal.isChecked) {
                                    listTaskType!![0]
                                } else {
                                    listTaskType!![1]
                                }

                        }
                        if (editCopyViewModel.isSecretary()) {
                            // value.toInt() throws NumberFormatException when the spinner value is
                            // not a whole number.
                            this.assignedByUserId = binding!!.spinnerAssigner.value.toInt()
                        } else {
                            this.assignedByUserId = binding!!.spinnerGiaoBoi.value.toInt()
                        }
                    }
                    // taskVM is filled from the form before this check, so it keeps the edits even
                    // when the request is not sent.
                    if (isConnectedInternet()) {
                        // Logs the whole task as JSON at error level before every update.
                        logger.error(gson.toJson(taskVM))
                        editCopyViewModel.updateTask(taskVM)
                    } else {
                        toast(BvOfficeApplication.getInstance().getString(R.string.no_internet_connection))
                    }
                }
            }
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
                    // In mode 5, the assigner is picked three ways: a secretary's comes from
                    // spinnerAssigner above, and a non-secretary's comes from the current user
                    // when isExpand is -1, otherwise from spinnerGiaoBoi.
                    if (isExpand == -1) {
                        if (!editCopyViewModel.isSecretary()) {
                            // userInfo is force-unwrapped, so this throws if the view model has no
                            // user loaded.
                            taskVM.assignedByUserId = editCopyViewModel.userInfo!!.id
                        }
                        if (binding!!.radPersonal.isChecked) {
                            // taskFrom is only set in mode 5 with isExpand at -1; the personal
                            // radio gives "1" and any other choice gives "4".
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

    companion object {
        private val logger = Logger.getLogger(EditCopyFragment::class.java)
    }

}
