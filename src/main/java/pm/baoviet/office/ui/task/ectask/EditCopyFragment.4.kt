package pm.baoviet.office.ui.task.ectask

import android.os.Handler
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.show
import java.util.Calendar
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentEditCopyBinding
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.postNormal

class EditCopyFragment : BaseFragment<FragmentEditCopyBinding, EditCopyViewModel>(),
    EditCopyNavigator {

    // Sets up the task form: its switches, date pickers and the radio group that
    // chooses between a personal task and an assigned task.
    private fun assignTask() {

        binding!!.switchPublish.hide()
        binding!!.switchPlan.setOnCheckedChangeListener { _, isChecked ->
            getTaskVM().setNeedPlan(isChecked)

            // Approval is only offered for assigned tasks that need a plan; for personal tasks
            // this listener only records the plan flag.
            if (binding!!.radSendTask.isChecked) {
                if (isChecked) {
                    binding!!.switchApprove.show()
                } else {
                    binding!!.switchApprove.hide()
                    // Unchecking as well as hiding keeps a hidden approval switch from carrying a
                    // stale true value.
                    binding!!.switchApprove.isChecked = false
                }
            }
        }
        binding!!.switchReminder.setOnCheckedChangeListener { _, isChecked ->
            getTaskVM().setRemind(isChecked)
        }

        binding!!.dateStart.setMinDate(Calendar.getInstance())
        binding!!.dateEnd.setMinDate(Calendar.getInstance())


        // The lookups run only when a connection is reported at setup; offline, nothing is
        // requested here and nothing retries them later in this method.
        if (isConnectedInternet()) {
            Handler().post {
                editCopyViewModel.getTaskFrom()
                editCopyViewModel.getTaskType()
                editCopyViewModel.getTaskUpdateProgress()
                editCopyViewModel.getTaskStatus()
                editCopyViewModel.getTaskPriority()
            }
        }

        // The branches below do not set the type-specific fields back to a common state, so each
        // one sets its own enabled states and visibility for the other mode.
        binding!!.rgr.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rad_personal -> {
                    postNormal(EventUpdateTitle(getString(R.string.viec_ca_nhan), true))
                    binding!!.btnSave.text = getString(R.string.save)

                    getTaskVM().setTaskType("PERSONAL_TASK")
                    // The executor list is fixed to the current user's account for a personal
                    // task, and setInitUserAcc runs after that list is set.
                    disableFieldMulti()
                    binding!!.multiNguoiThucHien.setMutiListItem(
                        AppUtils.getMultiItemSelectedddd(
                            editCopyViewModel.userAccount
                        ).toMutableList()
                    )
                    setInitUserAcc()
                    binding!!.spinnerNguonGocCv.setPosition(1)
                    if (editCopyViewModel.isSecretary) {
                        binding!!.spinnerCreatedBy.show()
                        binding!!.spinnerAssigner.setSpinnerEnabled(false)
                        binding!!.multiBanPhoiHop.setMultiEnabled(true)
                        binding!!.multiBanPhoiHop.taskType = "PERSONAL_TASK"
                        binding!!.multiBanPhoiHop.assignedByUserId =
                            editCopyViewModel.userId.toString()
                    } else {
                        binding!!.spinnerGiaoBoi.setSpinnerEnabled(false)
                    }

                    binding!!.switchApprove.hide()
                    binding!!.switchPublish.hide()
                    // Department selection switches to user-account mode here and back to
                    // department mode in the assigned-task branch.
                    binding!!.multiDonViThucHien.departmentType = "GET_USER_ACC"
                }
                R.id.rad_send_task -> {
                    binding!!.multiDonViThucHien.departmentType = "TYPE_DEPART"
                    postNormal(EventUpdateTitle(getString(R.string.giao_viec), true))
                    binding!!.btnSave.text = getString(R.string.giao_viec)
                    getTaskVM().setTaskType("ASSIGNEE_TASK")

                    enableFieldMulti()
                    // Executing departments are cleared so selections made in personal mode are
                    // not carried into an assigned task.
                    clearExecutionDepartment()
                    if (editCopyViewModel.isSecretary) {
                        binding!!.switchPublish.hide()
                        binding!!.spinnerAssigner.setSpinnerEnabled(true)
                        if (isConnectedInternet()) {
                            editCopyViewModel.getListSecretaryUsers()
                        }
                        binding!!.spinnerCreatedBy.show()
                        // userInfo is force-unwrapped here and in the other branch, so it must be
                        // loaded before the user picks this option.
                        binding!!.spinnerCreatedBy.setSpinnerHint(editCopyViewModel.userInfo!!.name)
                        binding!!.multiBanPhoiHop.setMultiEnabled(false)
                        clearCoworkingDepartment()
                    } else {
                        binding!!.switchPublish.show()
                        binding!!.spinnerGiaoBoi.setSpinnerEnabled(false)
                        binding!!.spinnerGiaoBoi.setSpinnerHint(
                            editCopyViewModel.userInfo!!.fullName!!,
                            editCopyViewModel.userInfo!!.id.toString()
                        )
                    }
                    binding!!.spinnerNguonGocCv.setPosition(4) //nguồn gốc
                    if (binding!!.switchPlan.isChecked) {
                        binding!!.switchApprove.show()
                    }
                }
            }
        }
        // An EMPLOYEE can only create personal tasks, so the assign option is hidden.
        if (editCopyViewModel.userRole == "EMPLOYEE") {
            binding!!.radSendTask.hide()
        }

        checkShowHideSwitch()
        binding!!.multiNguoiThucHien.setRequired(editCopyViewModel.isRequireExecutor)

        //gửi phối hợp chi của viec ca nhan
        if (editCopyViewModel.isSecretary) {
            binding!!.multiBanPhoiHop.taskType = "PERSONAL_TASK"
            binding!!.multiBanPhoiHop.assignedByUserId = editCopyViewModel.userId.toString()
        }
    }

}
