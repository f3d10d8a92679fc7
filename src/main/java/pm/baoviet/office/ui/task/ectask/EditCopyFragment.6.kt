package pm.baoviet.office.ui.task.ectask

import android.os.Handler
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.show
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentEditCopyBinding
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.postNormal

class EditCopyFragment : BaseFragment<FragmentEditCopyBinding,EditCopyViewModel>(),EditCopyNavigator{
    private var taskFromList: TaskBv? = null

    // Sets up the screen for editing an existing task: locks the task kind radios,
    // loads the task detail and applies the layout rules for the task type.
    private fun editTask() {
        // The task kind radios can no longer be tapped or focused, so the kind set by the type
        // branch below stays fixed.
        binding!!.radPersonal.isClickable = false
        binding!!.radPersonal.isFocusable = false
        binding!!.radSendTask.isClickable = false
        binding!!.radSendTask.isFocusable = false
        // Only a task sent to others (radSendTask checked) has the approve switch; turning the
        // plan switch off also unchecks approve so a hidden switch never stays on.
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

        if (isConnectedInternet()) {
            // The detail request is posted to run after editTask returns, so the type-specific
            // layout below is applied before the loaded data arrives.
            Handler().post {
                getEditCopyViewModel().getTaskDetail(taskFromList, true)
            }
        } else toast(getString(R.string.no_internet_connection))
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
                binding!!.rgr.setOnCheckedChangeListener{ _, id ->
                    when(id){

                        R.id.rad_personal -> {
                            getTaskVM().setTaskType("PERSONAL_TASK")
                            disableFieldMulti()
                            // Back to personal: the executor list is reset to the user's own
                            // account and departments are loaded by user account.
                            binding!!.multiNguoiThucHien.setMutiListItem(AppUtils.getMultiItemSelectedddd(getEditCopyViewModel().getUserAccount()).toMutableList())
                            setInitUserAcc()
                            binding!!.multiDonViThucHien.setDepartmentType("GET_USER_ACC")
                        }

                        R.id.rad_send_task -> {
                            binding!!.multiDonViThucHien.setDepartmentType("TYPE_DEPART")
                            getTaskVM().setTaskType("ASSIGNEE_TASK")
                            enableFieldMulti()
                            // Sending a task re-enables the multi fields and clears the chosen
                            // execution department, since it was picked under the other department
                            // type.
                            clearExecutionDepartment()
                        }
                    }
                }
            }
        }

        postNormal(EventUpdateTitle(getString(R.string.sua_cv), true))
        binding!!.btnSave.text = getString(R.string.save)
        expandWithOutAnimation()
        checkShowHideSwitch()
        binding!!.multiNguoiThucHien.setRequired(getEditCopyViewModel().isRequireExecutor())
        // A secretary can pick coordinating departments, filtered as personal tasks assigned by
        // the current user id.
        if (getEditCopyViewModel().isSecretary()) {
            binding!!.multiBanPhoiHop.setMultiEnabled(true)
            binding!!.multiBanPhoiHop.setTaskType("PERSONAL_TASK")
            binding!!.multiBanPhoiHop.setAssignedByUserId(getEditCopyViewModel().getUserId().toString())
        }

    }

}
