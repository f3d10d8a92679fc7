package pm.baoviet.office.ui.task.ectask

import com.utils.Logger
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.request.TaskStatus
import pm.baoviet.office.databinding.FragmentEditCopyBinding
import pm.baoviet.office.widget.CustomSpinner

class EditCopyFragment : BaseFragment<FragmentEditCopyBinding, EditCopyViewModel>(), EditCopyNavigator {

    companion object {
        val logger = Logger.getLogger<EditCopyFragment>()
    }
    private var taskBv: TaskBv? = null
    private var listTaskType: MutableList<String>? = null

    override fun getTaskStatusSuccess(data: MutableList<TaskStatus>) {
        //TẠO MỚI
        val statusLabels = mutableListOf<String>()
        // Index 0 of every list is a placeholder, so position 0 in the spinner means nothing
        // chosen and real entries start at 1.
        statusLabels.add(0,  BvOfficeApplication.instance.getString(R.string.chon_trang_thai_cv))

        val statusValues = mutableListOf<String>()
        statusValues.add(0,  BvOfficeApplication.instance.getString(R.string.chon_trang_thai_cv))

        val statusId = mutableListOf<String>()
        // "0" is the id paired with the placeholder; the three lists must stay the same length so
        // a position maps to the same entry in each.
        statusId.add(0, "0")

        data.forEach {
            statusLabels.add(it.name)
            statusValues.add(it.value)
            statusId.add(it.id)
        }
        // The spinner gets ids, not statusValues, so the value passed to the listener and to
        // setPositionByValue is a TaskStatus id.
        binding!!.spinnerTrangThaiCv.setupSpinner(statusLabels.toTypedArray(), statusId.toTypedArray(), false, object : CustomSpinner.OnItemSelectedListener {
            override fun onItemSelected(position: Int, name: String, value: String) {
                // Picking the placeholder leaves the earlier status in place instead of clearing
                // it.
                if (position != 0) {
                    taskVM.status = value
                }
            }
        })

        //CHO SỬA TASK
        when (crudTask) {
            1 -> {
                binding!!.spinnerTrangThaiCv.setPositionByValue(taskVM.status)
            }
            // For crudTask 2 and 5 the status is preset to the entry whose id is "1", whatever the
            // task had before.
            2, 5 -> {
                binding!!.spinnerTrangThaiCv.setPositionByValue("1")
            }
        }
    }

    override fun getTaskTypeSuccess(data: MutableList<String>) {
        listTaskType = data
    }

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
                // Unlike status and priority, choosing the placeholder here clears the frequency
                // to an empty string.
                if (position != 0) {
                    taskVM.taskProgressUpdates = value

                } else {
                    taskVM.taskProgressUpdates = ""
                }
            }

        })
        when (crudTask) {
            1, 2 -> {
                // An empty or missing frequency falls back to the placeholder, because
                // setPositionByValue would have no id to match.
                if (taskVM.taskProgressUpdates.isNullOrEmpty()) {
                    binding!!.spinnerTanSuat.setFirstPosition()
                } else {
                    binding!!.spinnerTanSuat.setPositionByValue(taskVM.taskProgressUpdates!!)
                }
            }
        }
    }

    override fun getTaskPrioritySuccess(data: MutableList<TaskStatus>) {
        val statusLabels = mutableListOf<String>()
        statusLabels.add(0,  BvOfficeApplication.instance.getString(R.string.chon_loai_muc_do_uu_tien))

        val statusId = mutableListOf<String>()
        statusId.add(0, "0")

        data.forEach {
            statusLabels.add(it.name)
            statusId.add(it.id)
        }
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


    override fun getListSecretarySuccess(secretaryUsers: MutableList<DepartmentBv>?) {
        // Only crudTask 1 can restrict the assigner; every other mode leaves it enabled.
        if (crudTask != 1) {
            binding!!.spinnerAssigner.setSpinnerEnabled(true)
        } else {
            binding!!.spinnerAssigner.setSpinnerEnabled(true)
            //nếu người dùng không phải người tạo task thì chỉ cho đổi người giao khi người tạo khác người giao
            if (taskBv!!.createdByUser!!.id != editCopyViewModel.userId) {
                binding!!.spinnerAssigner.setSpinnerEnabled(taskBv!!.createdByUser!!.id != taskBv!!.assignedByUser!!.id)
            }
        }
        val dataLabel = mutableListOf<String>()
        dataLabel.add(0, BvOfficeApplication.instance.getString(R.string.chon_giao_boi))

        val dataValue = mutableListOf<String>()
        // Each value is a user id as a string, and "0" marks the placeholder.
        dataValue.add(0, "0")

        for (user in secretaryUsers!!) {
            dataLabel.add(user.fullName!!)
            dataValue.add(user.id.toString())

        }

        binding!!.spinnerAssigner.setupSpinner(dataLabel.toTypedArray(), dataValue.toTypedArray(), true, object : CustomSpinner.OnItemSelectedListener {
            override fun onItemSelected(position: Int, name: String, value: String) {
                if (crudTask == 1 || crudTask == 2) {
                    // In modes 1 and 2 the first selection event, raised by presetting the saved
                    // assigner, consumes the flag s and keeps the loaded departments; later
                    // changes clear them.
                    if (s) {
                        s = false
                    } else {
                        clearExecutionDepartment()
                        clearCoworkingDepartment()
                    }
                } else {
                    clearExecutionDepartment()
                    clearCoworkingDepartment()
                }
                // Both department pickers are filtered by the chosen assigner id, so they are
                // reset whenever the assigner changes.
                if (position != 0) {
                    binding!!.multiDonViThucHien.setMultiEnabled(true)
                    binding!!.multiBanPhoiHop.setMultiEnabled(true)
                    binding!!.multiDonViThucHien.setTaskType("ASSIGNEE_TASK")
                    binding!!.multiDonViThucHien.setAssignedByUserId(value)
                    binding!!.multiBanPhoiHop.setTaskType("ASSIGNEE_TASK")
                    binding!!.multiBanPhoiHop.setAssignedByUserId(value)
                } else {
                    // With no assigner, only the coworking picker is disabled; the execution
                    // picker keeps its enabled state.
                    binding!!.multiBanPhoiHop.setMultiEnabled(false)
                }
            }
        })

        when (crudTask) {
            1, 2 -> {
                // A missing assignedByUser or a value not in the list is caught and logged,
                // leaving the spinner on its current position.
                try {
                    binding!!.spinnerAssigner.setPositionByValue(taskBv!!.assignedByUser!!.id.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    override fun getTaskComponentFailed(msg: String) {
        toast(msg)
    }
}
