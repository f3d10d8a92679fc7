/*
 * The arguments give the child task as JSON and a copy flag. The task is copied into childTaskVM
 * and shown in the form, and then the view model is asked for the weight and update-frequency
 * lists, whose success callbacks build the two spinners. save validates the form with checkErr,
 * writes the form into childTaskVM, clears the id for a copy, and sends it only when online. On
 * success it posts reload events and pops back. Fields of childTaskVM that are not on the form
 * keep the values copied from the task.
 */
package pm.baoviet.office.ui.task.split.edit

import android.os.Bundle

import com.google.gson.Gson
import com.utils.ext.isConnectedInternet
import com.utils.ext.setVisibility

import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.ChildTaskBv
import pm.baoviet.office.data.model.ChildTaskVM
import pm.baoviet.office.data.model.MultiItem
import pm.baoviet.office.data.model.request.TaskStatus
import pm.baoviet.office.databinding.FragmentEditSplitBinding
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.event.EventReloadChildTask
import pm.baoviet.office.utils.event.EventReloadFilterSplit
import pm.baoviet.office.utils.formatDateSendServer
import pm.baoviet.office.utils.getDateDDMMMYYYY
import pm.baoviet.office.widget.CustomMultiSelect
import pm.baoviet.office.widget.CustomSpinner

/**
 * Edits a child task ("CHILD_TASK_BV"), or with "IS_COPY_CHILD_TASK" creates a copy of it under
 * the same parent. The form is the split form of SplitFragment, filled from the child task.
 */
class EditSplitFragment : BaseFragment<FragmentEditSplitBinding, EditSplitViewModel>(), EditSplitNavigator {

    private val editSplitViewModel: EditSplitViewModel by viewModel()
    private val gson: Gson by inject()
    /**
     * Arguments with CHILD_TASK_BV are required; without arguments this stays uninitialized, and
     * the copy in updateUI throws.
     */
    private lateinit var childTaskBv: ChildTaskBv
    /**
     * Holds the values that are sent; each save overwrites the form fields in it.
     */
    private val childTaskVM = ChildTaskVM()
    private var isCopy = false

    // Data-binding variable id of editSplitModel
    override fun getBindingVariable(): Int = BR.editSplitModel

    override fun getLayoutId(): Int = R.layout.fragment_edit_split

    override fun getViewModel(): EditSplitViewModel = editSplitViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        editSplitViewModel.setNavigator(this)
        arguments?.let {
            childTaskBv = gson.fromJson(it.getString("CHILD_TASK_BV"), ChildTaskBv::class.java)
            // A missing flag means an edit.
            isCopy = it.getBoolean("IS_COPY_CHILD_TASK", false)
        }
        // Must run before the spinner callbacks, which select childTaskVM.weight and
        // taskProgressUpdates.
        childTaskVM.copyBvToVM(childTaskBv)
        initForm(childTaskBv)
        // The two lists arrive through getChildTaskListWeighSuccess and
        // getTaskUpdateProgressSuccess, in either order.
        editSplitViewModel.getChildTaskListWeight()
        editSplitViewModel.getTaskUpdateProgress()
    }

    private fun initForm(task: ChildTaskBv) {
        binding.apply {
            edtTenCongViec.setText(task.name)
            edtNoiDungCongViec.setText(task.purpose ?: "")
            // The parent's status is shown when there is one, otherwise the child task's own
            // status.
            edtTrangThai.setText(task.parentStatus?.name ?: task.status.name)
            edtTrangThai.setEditTextEnabled(false)
            tvStartDate.setDate(getDateDDMMMYYYY(task.startDate))
            task.finishDate?.let { tvEndDate.setDate(getDateDDMMMYYYY(it)) }
            // Allows the end date to stay unselected, which save sends as null.
            tvEndDate.setIsShowUnselectedDate(true)
            task.assignedByUser?.let { spnGiaoBoi.setSpinnerHint(it.fullName ?: "", it.id.toString()) }
            switchPlan.isChecked = task.needPlan
            switchApprove.isChecked = task.needApprovePlan
            // The approve switch is shown only when a plan is needed.
            switchApprove.setVisibility(task.needPlan)
            switchPlan.setOnCheckedChangeListener { _, checked ->
                switchApprove.setVisibility(checked)
                // Turning off the plan also unchecks approval.
                if (!checked) switchApprove.isChecked = false
            }

            // Both pickers load their choices for the parent task and their own department type.
            multiChonDonVi.setTaskId(task.parentId)
            multiChonDonVi.setDepartmentType("EXCUTION_BY_TASK")
            multiChonDonVi.setMutiListItem(AppUtils.getMultiItemSelectedddd(task.executionDepartment).toMutableList())
            multiChonNguoiThucHien.setTaskId(task.parentId)
            multiChonNguoiThucHien.setDepartmentType("SPLITABLE_USER")
            // The executor choices start limited to the task's current unit.
            multiChonNguoiThucHien.setDepartmentId(task.executionDepartment.id)
            // Only the first executor is preselected.
            task.executors?.firstOrNull()?.let {
                multiChonNguoiThucHien.setMutiListItem(AppUtils.getMultiItemSelectedddd(it).toMutableList())
            }
            // A new unit clears the executor, who must belong to it.
            multiChonDonVi.onSelectItemListener = object : CustomMultiSelect.OnSelectItemListener {
                override fun onSelectSingleItem(multiItem: MultiItem?) {
                    multiChonNguoiThucHien.clearMultiSelected(getString(R.string.chon_nguoi_thuc_hien))
                    // A chosen unit re-filters the executors; clearing the unit also disables the
                    // executor picker.
                    if (multiItem != null) {
                        multiChonNguoiThucHien.setDepartmentId(multiItem.id)
                        multiChonNguoiThucHien.setMultiEnabled(true)
                    } else {
                        multiChonDonVi.clearMultiSelected(getString(R.string.chon_donvi_thuchien))
                        multiChonNguoiThucHien.setMultiEnabled(false)
                    }
                }
            }
        }
    }

    /**
     * Spinner entries start with a prompt of value "0", then the server's items; the child task's
     * own value is selected.
     */
    private fun setupSpinner(spinner: CustomSpinner, prompt: Int, data: List<TaskStatus>, value: String) {
        // The prompt sits at index 0 with value "0". For example, one item with id "A" and name
        // "x" gives labels [prompt, "x"] and values ["0", "A"].
        val labels = mutableListOf(getString(prompt))
        val values = mutableListOf("0")
        data.forEach {
            labels.add(it.name)
            values.add(it.id)
        }
        spinner.setupSpinner(labels.toTypedArray(), values.toTypedArray(), false, null)
        spinner.setPositionByValue(value)
    }

    override fun getChildTaskListWeighSuccess(data: MutableList<TaskStatus>) {
        setupSpinner(binding.spnTrongSoCongViec, R.string.chon_trong_so_cong_viec, data, childTaskVM.weight)
    }

    override fun getTaskUpdateProgressSuccess(data: MutableList<TaskStatus>) {
        setupSpinner(binding.spnTanSuatCapNhat, R.string.chon_tan_suat_cap_nhat, data, childTaskVM.taskProgressUpdates)
    }

    /**
     * Unit, name and start date are required, and a user outside the chosen unit must pick an
     * executor.
     */
    private fun checkErr(): String = when {
        // Required fields are checked first, so toInt below runs only on a non-empty unit id.
        binding.multiChonDonVi.getMultiSelectedId().isEmpty()
                || binding.edtTenCongViec.getText().isEmpty()
                || binding.tvStartDate.getDateTime().isEmpty() -> getString(R.string.valid_field)
        // A user who belongs to the chosen unit may leave the executor empty; anyone else must
        // pick one.
        !AppUtils.isInDepartment(binding.multiChonDonVi.getMultiSelectedId().toInt(), editSplitViewModel.getUserInfo())
                && binding.multiChonNguoiThucHien.getListMultiSelectedId().isEmpty() -> getString(R.string.chon_ng_thuc_hien)
        else -> ""
    }

    override fun save() {
        val err = checkErr()
        if (err.isNotEmpty()) {
            toast(err)
            return
        }
        childTaskVM.apply {
            // A copy clears the id; saveChildTask also receives isCopy.
            if (isCopy) id = 0
            executionDepartmentId = binding.multiChonDonVi.getMultiSelectedId()
            // No executor is sent as "0".
            executorId = binding.multiChonNguoiThucHien.getMultiSelectedId().ifEmpty { "0" }
            name = binding.edtTenCongViec.getText()
            purpose = binding.edtNoiDungCongViec.getText()
            startDate = binding.tvStartDate.getDateTime().formatDateSendServer()
            // An empty end date is sent as null rather than formatted.
            finishDate = binding.tvEndDate.getDateTime().let { if (it.isNotEmpty()) it.formatDateSendServer() else null }
            // An empty spinner value keeps the task's existing value, but choosing the prompt
            // sends its value "0".
            taskProgressUpdates = binding.spnTanSuatCapNhat.value.ifEmpty { taskProgressUpdates }
            weight = binding.spnTrongSoCongViec.value.ifEmpty { weight }
            needPlan = binding.switchPlan.isChecked
            needApprovePlan = binding.switchApprove.isChecked
        }
        // When offline, nothing is sent, although childTaskVM already holds the form; the next
        // save rewrites those fields.
        if (isConnectedInternet()) {
            editSplitViewModel.saveChildTask(childTaskVM, isCopy)
        } else {
            toast(getString(R.string.no_internet_connection))
        }
    }

    override fun saveChildTaskSuccess() {
        // The message differs between creating a copy and editing.
        toast(getString(if (isCopy) R.string.msg_chia_nho_cong_viec_thanh_cong else R.string.edit_cv_thanh_cong))
        EventBus.getDefault().post(EventReloadFilterSplit())
        // Sticky, so a child task screen that registers later still receives the reload.
        EventBus.getDefault().postSticky(EventReloadChildTask(true))
        // Pops this form after the events are posted.
        onBackPressed()
    }

    override fun saveChildTaskFailed(msg: String) {
        // The form and childTaskVM stay as they are, so the user can retry.
        toast(msg)
    }
}
