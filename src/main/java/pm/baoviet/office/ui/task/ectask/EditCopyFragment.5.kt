package pm.baoviet.office.ui.task.ectask

import android.widget.RadioGroup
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

// This file shows part 5 of the EditCopyFragment class. This part sets up the
// copy-task screen: it loads the task, wires the plan, reminder and department
// listeners, applies the layout for the task type and publishes the title.
// Members used here but declared in other parts:
//   private fun disableFieldMulti()
//   private fun clearExecutionDepartment()
//   private fun clearCoworkingDepartment()
//   private fun enableFieldMulti()
//   private fun setInitUserAcc()
//   private fun expandWithOutAnimation()
//   private fun checkShowHideSwitch()
//   private fun getEditCopyViewModel(): EditCopyViewModel
//   private val taskVM: TaskVM
//   private fun getType(): String
class EditCopyFragment : BaseFragment<FragmentEditCopyBinding, EditCopyViewModel>(), EditCopyNavigator {

    private var taskFromList: TaskBv? = null

    // =============================================================================================

    private fun copyTask() {
        // The detail fetch runs only when a connection is present; offline, only a toast is shown,
        // but every listener and layout step below still runs on the current view state.
        if (isConnectedInternet()){
            // taskFromList is passed through even when null; the second argument is set to true on
            // this copy path.
            getEditCopyViewModel().getTaskDetail(taskFromList,true)
        }else{
            toast(getString(R.string.no_internet_connection))
        }
        // This listener stays for the life of the view. It records the plan choice in taskVM
        // whatever the radio state, but it touches the approve switch only while send-task is
        // selected.
        binding!!.switchPlan.setOnCheckedChangeListener { _, isChecked ->

            taskVM.needPlan = isChecked
            if (binding!!.radSendTask.isChecked) {
                // giao viec
                if (isChecked) {
                    binding!!.switchApprove.show()
                } else {
                    // Hiding the approve switch also unchecks it, so an approval choice cannot
                    // stay set while it is invisible.
                    binding!!.switchApprove.hide()
                    binding!!.switchApprove.isChecked = false
                }
            }

        }

        // The reminder switch only mirrors its state into taskVM.remind; nothing else depends on
        // it here.
        binding!!.switchReminder.setOnCheckedChangeListener { _, isChecked ->

            taskVM.remind = isChecked
        }

        // Only the three listed types change the layout; any other value leaves the view as
        // inflated, with no radio listener attached.
        when (getType()) {
            "PERSONAL_TASK" -> {
                binding!!.switchPublish.hide()
                disableFieldMulti()
                // radPersonal is checked before the radio listener is attached further down, so
                // this initial check does not run the rad_personal branch. The setup below must
                // repeat what that branch would do.
                binding!!.radPersonal.isChecked = true
                // The executor list is reset to the current user's account before setInitUserAcc
                // runs; the same pair of calls appears in every personal path.
                binding!!.multiNguoiThucHien.setMutiListItem(
                    AppUtils.getMultiItemSelectedddd(
                        getEditCopyViewModel().userAccount
                    ).toMutableList()
                )
                setInitUserAcc()

                // Employees get no radio listener at all in this branch. The send-task button is
                // hidden and the type is fixed to PERSONAL_TASK, so the choice cannot change.
                if (getEditCopyViewModel().userRole == "EMPLOYEE") {
                    // Ẩn rad group
                    binding!!.radSendTask.hide()

                    // Set lại giao việc
                    taskVM.taskType = "PERSONAL_TASK"

                    // hiển thị
                    binding!!.btnSave.text = getString(R.string.save)
                    binding!!.switchApprove.hide()
                } else {
                    binding!!.multiNguoiThucHien.setMutiListItem(
                        AppUtils.getMultiItemSelectedddd(
                            getEditCopyViewModel().userAccount
                        ).toMutableList()
                    )
                    setInitUserAcc()

                    // Secretaries keep the coworking picker enabled and tied to their own user id
                    // for personal tasks. Other users have the assigned-by spinner locked instead.
                    if (getEditCopyViewModel().isSecretary())
                    {
                        binding!!.spinnerAssigner.setSpinnerEnabled(false)
                        binding!!.multiBanPhoiHop.setMultiEnabled(true)  // Thư ký thì enable thêm tổ người thực hiện
                        binding!!.multiBanPhoiHop.setTaskType("PERSONAL_TASK")
                        binding!!.multiBanPhoiHop.setAssignedByUserId(getEditCopyViewModel().userId.toString())
                    }
                    else
                    {
                        binding!!.spinnerGiaoBoi.setSpinnerEnabled(false)
                    }
                    binding!!.spinnerCreatedBy.hide()
                    binding!!.switchPublish.hide()
                    binding!!.switchApprove.hide()



                    // Each branch of this listener rewrites taskVM.taskType, the button text, the
                    // source position and switch visibility. A new field shown in one branch must
                    // be reset in the other.
                    binding!!.rgr.setOnCheckedChangeListener { _, checkedId ->
                        when (checkedId) {
                            R.id.rad_send_task -> {


                                // In send-task mode the execution picker lists departments
                                // ("TYPE_DEPART"). The personal branch switches it back to
                                // "GET_USER_ACC".
                                binding!!.multiDonViThucHien.setDepartmentType("TYPE_DEPART")
                                binding!!.btnSave.text = getString(R.string.giao_viec)
                                taskVM.taskType = "ASSIGNEE_TASK"
                                enableFieldMulti()
                                // Execution departments are cleared on every switch to send-task,
                                // so picks made in personal mode are never carried over.
                                clearExecutionDepartment()

                                if (getEditCopyViewModel().isSecretary()) {
                                    binding!!.switchPublish.hide()
                                    binding!!.spinnerCreatedBy.show()
                                    if (isConnectedInternet()) {
                                        // The secretary user list is requested only when online;
                                        // offline, the created-by spinner is shown with whatever
                                        // it already holds.
                                        getEditCopyViewModel().getListSecretaryUsers()
                                    }
                                    // For secretaries, coworking is disabled and emptied when
                                    // assigning, the reverse of the personal branch, which enables
                                    // it.
                                    binding!!.multiBanPhoiHop.setMultiEnabled(false)
                                    clearCoworkingDepartment()
                                } else {
                                    binding!!.switchPublish.show()
                                    binding!!.spinnerGiaoBoi.setSpinnerEnabled(false)

                                    // Both userInfo and its fullName are asserted non-null here,
                                    // so this branch throws if the profile has not been loaded.
                                    binding!!.spinnerGiaoBoi.setSpinnerHint(
                                        getEditCopyViewModel().userInfo!!.fullName!!,
                                        getEditCopyViewModel().userInfo!!.id.toString()
                                    )
                                }

                                // The source spinner goes to position 4 for send-task and position
                                // 1 for personal. All three radio listeners use the same pair and
                                // must stay in step.
                                binding!!.spinnerNguonGocCv.setPosition(4)

                                // The approve switch is shown only if the plan switch is already
                                // on, which matches the rule in the switchPlan listener.
                                if (binding!!.switchPlan.isChecked) {
                                    binding!!.switchApprove.show()
                                }
                            }

                            R.id.rad_personal -> {
                                // tiêu đề
                                binding!!.btnSave.text = getString(R.string.save)

                                // giao cho chính mình
                                taskVM.taskType = "PERSONAL_TASK"
                                // Multi fields are disabled before the executor list is reset to
                                // the user, so the reset cannot be edited afterwards.
                                disableFieldMulti()
                                binding!!.multiNguoiThucHien.setMutiListItem(
                                    AppUtils.getMultiItemSelectedddd(
                                        getEditCopyViewModel().userAccount
                                    ).toMutableList()
                                )
                                setInitUserAcc()
                                binding!!.spinnerNguonGocCv.setPosition(1)


                                if (getEditCopyViewModel().isSecretary()) {
                                    binding!!.spinnerAssigner.setSpinnerEnabled(false)
                                    binding!!.multiBanPhoiHop.setMultiEnabled(true)  // Thư ký thì enable thêm tổ người thực hiện
                                    binding!!.multiBanPhoiHop.setTaskType("PERSONAL_TASK")
                                    binding!!.multiBanPhoiHop.setAssignedByUserId(getEditCopyViewModel().userId.toString())
                                } else {
                                    binding!!.spinnerGiaoBoi.setSpinnerEnabled(false)
                                }
                                binding!!.spinnerCreatedBy.hide()
                                binding!!.switchPublish.hide()
                                binding!!.switchApprove.hide()
                                // The department type is set last, after the visibility changes,
                                // returning the picker to user accounts.
                                binding!!.multiDonViThucHien.setDepartmentType("GET_USER_ACC")
                            }
                        }
                    }
                }
            }
            "ASSIGNED_TASK" -> {
                binding!!.switchPublish.hide()
                // Nhân viên chỉ có việc cá nhân
                if (getEditCopyViewModel().userRole == "EMPLOYEE") {
                    // Employees are forced to PERSONAL_TASK even when copying an assigned task,
                    // and no radio listener is attached for them.
                    binding!!.radSendTask.hide()
                    taskVM.taskType = "PERSONAL_TASK"
                    disableFieldMulti()


                    binding!!.multiNguoiThucHien.setMutiListItem(
                        AppUtils.getMultiItemSelectedddd(
                            getEditCopyViewModel().userAccount
                        ).toMutableList()
                    )
                    setInitUserAcc()

                    // tiêu đề
                    binding!!.btnSave.text = getString(R.string.save)
                    binding!!.switchApprove.hide()

                } else {
                    // radSendTask is checked before the listener at 205 is attached, so the
                    // send-task branch does not run for this initial state. The initial type,
                    // department mode and source position come from elsewhere.
                    binding!!.radSendTask.isChecked = true
                    binding!!.btnSave.text = getString(R.string.giao_viec)

                    if (getEditCopyViewModel().isSecretary()) {
                        // A secretary sees the created-by spinner at start, but the secretary list
                        // is fetched only after the radio is toggled to send-task.
                        binding!!.spinnerCreatedBy.show()
                    }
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
                                        getEditCopyViewModel().userInfo!!.fullName!!,
                                        getEditCopyViewModel().userInfo!!.id.toString()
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
                                        getEditCopyViewModel().userAccount
                                    ).toMutableList()
                                )
                                setInitUserAcc()


                                // In this personal branch the assigned-by spinner is locked for
                                // every role, not only non-secretaries.
                                binding!!.spinnerGiaoBoi.setSpinnerEnabled(false)
                                binding!!.spinnerNguonGocCv.setPosition(1)
                                // Nếu là thư ký
                                if (getEditCopyViewModel().isSecretary()) {
                                    binding!!.spinnerAssigner.setSpinnerEnabled(false)
                                    binding!!.multiBanPhoiHop.setMultiEnabled(true)  // Thư ký thì enable thêm tổ người thực hiện
                                    binding!!.multiBanPhoiHop.setTaskType("PERSONAL_TASK")
                                    binding!!.multiBanPhoiHop.setAssignedByUserId(getEditCopyViewModel().userId.toString())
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

                // As in ASSIGNED_TASK, send-task is checked before the listener exists, so only
                // the button text and secretary visibility are set up front.
                binding!!.radSendTask.isChecked = true
                binding!!.btnSave.text = getString(R.string.giao_viec)

                if (getEditCopyViewModel().isSecretary()) {

                    binding!!.spinnerCreatedBy.show()
                    binding!!.switchPublish.hide()

                }
                // This object listener has the same branches as the lambdas above; changes to one
                // mode need the same edit in all three.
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
                                        getEditCopyViewModel().userInfo!!.fullName!!,
                                        getEditCopyViewModel().userInfo!!.id.toString()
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
                                        getEditCopyViewModel().userAccount
                                    ).toMutableList()
                                )
                                setInitUserAcc()

                                binding!!.spinnerNguonGocCv.setPosition(1)

                                // Nếu là thư ký
                                if (getEditCopyViewModel().isSecretary()) {
                                    binding!!.spinnerAssigner.setSpinnerEnabled(false)

                                    binding!!.multiBanPhoiHop.setMultiEnabled(true)  // Thư ký thì enable thêm tổ người thực hiện
                                    binding!!.multiBanPhoiHop.setTaskType("PERSONAL_TASK")
                                    binding!!.multiBanPhoiHop.setAssignedByUserId(getEditCopyViewModel().userId.toString())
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

        // The title is posted after the layout is chosen, so listeners of EventUpdateTitle see the
        // copy title with the flag set to true.
        val data = getString(R.string.sao_chep_cv)

        postNormal(
            EventUpdateTitle(
                data, true
            )
        )
        // This order matters: sections are expanded first, then switch visibility is checked
        // against the final layout, then the executor required flag is applied.
        expandWithOutAnimation()
        checkShowHideSwitch()
        // Whether the executor field is required comes from the view model, not from the radio
        // choice, so switching modes does not change it.
        binding!!.multiNguoiThucHien.setRequired(getEditCopyViewModel().isRequireExecutor())
    }


}
