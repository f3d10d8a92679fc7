package pm.baoviet.office.ui.task.ectask

import android.os.Bundle
import android.os.Handler
import android.widget.RadioGroup

import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.setVisibility
import com.utils.ext.show

import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.MultiItem
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentEditCopyBinding
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.widget.CustomMultiSelect
import pm.baoviet.office.widget.DateChooser

class EditCopyFragment : BaseFragment<FragmentEditCopyBinding, EditCopyViewModel>(),
    EditCopyNavigator {

    private var taskFromList: TaskBv? = null
    private var isReloadFromService = false

    private var taskId = 0

    override fun getLayoutId(): Int = R.layout.fragment_edit_copy

    override fun updateUI(savedInstanceState: Bundle?) {
        editCopyViewModel.setNavigator(this)

        arguments?.run {
            getString("TASK", null)?.let {
                taskFromList = gson.fromJson(it, TaskBv::class.java)
                // A task with no id gets -1 rather than 0, so the initial 0 only means no task was
                // passed in the arguments.
                taskId = taskFromList!!.id?.toInt() ?: -1
            }
        }

        if (editCopyViewModel.isSecretary()) {
            binding!!.spinnerAssigner.show()
            binding!!.spinnerGiaoBoi.hide()
        } else {
            binding!!.spinnerAssigner.hide()
            binding!!.spinnerGiaoBoi.show()
        }

        binding!!.dateStart.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            override fun onChooseDate(day: Int, month: Int, year: Int) {
                // DateChooser reports a 1-based month while setMinDate takes a 0-based one, so a
                // pick of 15/3/2024 becomes setMinDate(2024, 2, 15) on the end date. This keeps
                // the end date from falling before the start date.
                binding!!.dateEnd.setMinDate(year, month - 1, day)
            }

            override fun onDateClick() {
                disableAgainFocus()
            }
        })

        binding!!.dateEnd.setIsShowUnselectedDate(true)
        binding!!.dateEnd.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            override fun onChooseDate(day: Int, month: Int, year: Int) {
                // Mirror of the start-date rule, so the start date can never be picked after the
                // chosen end date; the month is shifted to 0-based the same way.
                binding!!.dateStart.setMaxDate(year, month - 1, day)
            }

            override fun onDateClick() {
                disableAgainFocus()
            }
        })

        binding!!.dateEnd.setOnUnselectedDateListener(object : DateChooser.OnUnselectedDateListener {
            override fun onUnselectedDate() {
                // Clearing the end date also lifts the cap it put on the start date; otherwise the
                // start date would stay bounded by a date that no longer exists.
                binding!!.dateStart.clearMaxDate()
                binding!!.dateEnd.clearTextInChooseDate()
            }
        })

        // Set info multi-select
        binding!!.multiDonViThucHien.setIsCheckSelectable(true)
        binding!!.multiDonViThucHien.isMultiSelected = false
        binding!!.multiDonViThucHien.departmentType = "TYPE_DEPART"
        binding!!.multiDonViThucHien.assignedByUserId = editCopyViewModel.userId.toString()
        binding!!.multiDonViThucHien.setOnSelectItemListener(object :
            CustomMultiSelect.OnSelectItemListener {

            override fun onSelectSingleItem(it: MultiItem?) {
                // The executor list is only rebuilt from the unit when the task is not personal.
                // Picking a unit resets the chosen executors, because they belong to the previous
                // unit.
                if (!binding!!.radPersonal.isChecked) {
                    binding!!.multiNguoiThucHien.clearMultiSelected(getString(R.string.chon_nguoi_thuc_hien))
                    if (it != null) {
                        binding!!.multiNguoiThucHien.isMultiSelected = false
                        binding!!.multiNguoiThucHien.isMultiEnabled = true
                        binding!!.multiNguoiThucHien.departmentType = "EXECUTORS_USER"
                        // The executor picker loads users of the selected unit, so it stays
                        // disabled until a unit is chosen.
                        binding!!.multiNguoiThucHien.listDepartmentId = it.id.toString()
                    } else {
                        binding!!.multiNguoiThucHien.isMultiEnabled = false
                        // A null item means the unit was deselected, so the executor picker is
                        // disabled and the unit field is reset to its placeholder.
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

            override fun onSelectSingleItem(it: MultiItem?) {
                if (null == it) {
                    binding!!.multiNguoiThucHien.clearMultiSelected(getString(R.string.chon_nguoi_thuc_hien))
                }
            }

            override fun onDismissDialogListener() {
                disableAgainFocus()
            }
        })

        binding!!.multiBanPhoiHop.setIsCheckSelectable(true)
        binding!!.multiBanPhoiHop.isMultiSelected = true
        binding!!.multiBanPhoiHop.departmentType = "TYPE_DEPART"
        binding!!.multiBanPhoiHop.setOnSelectItemListener(object :
            CustomMultiSelect.OnSelectItemListener {
            override fun onSelectMultiItem(multiItemList: List<MultiItem>) {
                // Coordinators depend on the selected departments, so any change to the
                // departments discards the coordinators already chosen.
                binding!!.multiDauMoiPhoiHop.clearMultiSelected(getString(R.string.chon_nguoi_phoi_hop))
                if (multiItemList.isNotEmpty()) {
                    binding!!.multiDauMoiPhoiHop.isMultiEnabled = true
                    binding!!.multiDauMoiPhoiHop.departmentType = "COWORKER_USER"
                    // Coordinators are loaded for all selected departments at once, from the id
                    // list built out of the selection.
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
            override fun onSelectMultiItem(multiItemList: List<MultiItem>) {
                if (multiItemList.isEmpty()) {
                    binding!!.multiDauMoiPhoiHop.clearMultiSelected(getString(R.string.chon_nguoi_phoi_hop))
                }
            }

            override fun onDismissDialogListener() {
                disableAgainFocus()
            }
        })

        // crudTask picks the screen mode: 0 is view/detail, 1 edit, 2 copy, 3 new task where the
        // radio choice sets the title and button text, 4 new assigned task with the radio locked
        // to sending, 5 assign.
        when (crudTask) {
            1 -> editTask()
            2 -> copyTask()
            5 -> {
                assignTask()
                // Assign mode lists units of the user account instead of departments, and
                // pre-fills the executor field from editCopyViewModel.userAccount.
                binding!!.multiDonViThucHien.departmentType = "GET_USER_ACC"
                binding!!.multiNguoiThucHien.mutiListItem =
                    AppUtils.getMultiItemSelectedddd(editCopyViewModel.userAccount).toMutableList()
                setInitUserAcc()
            }
            4 -> {
                binding!!.radSendTask.isChecked = true
                binding!!.btnSave.text = getString(R.string.giao_viec)
                binding!!.radPersonal.isClickable = false
                binding!!.radPersonal.isFocusable = false
                binding!!.radSendTask.isClickable = false
                binding!!.radSendTask.isFocusable = false
            }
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
            0 -> {
                disableField()

                // Hide the save button when the task is suspended, divided up or not updatable
                try {
                    // Any null in taskFromList or its status throws here and is caught, which
                    // leaves the save button as it was.
                    if (taskFromList!!.status!!.value != "SUSPEND"
                        && !taskFromList!!.dividedUp
                        && AppUtils.isCanUpdate(taskFromList!!)
                    ) {
                    } else {
                        binding!!.btnSave.hide()
                    }
                    if (taskFromList!!.status!!.value == "SUSPEND") {
                        // A suspended task is marked for reload from the service; the navigator
                        // can change this flag later through isReload.
                        isReloadFromService = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (isConnectedInternet()) {
                    // The detail request is posted to run after updateUI returns rather than being
                    // made inline. It is skipped entirely when offline, leaving only the fields
                    // taken from the list item.
                    Handler().post(object : Runnable {
                        override fun run() {
                            editCopyViewModel.getTaskDetail(taskFromList, true)
                        }
                    })
                } else {
                    toast(getString(R.string.no_internet_connection))
                }
                when (type) {
                    "ASSIGNED_TASK" -> {
                        binding!!.switchPublish.hide()
                        binding!!.radPersonal.text = getString(R.string.viec_duoc_giao)
                        binding!!.btnSave.text = getString(R.string.tra_lai)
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
                // The same hide check is run again after the type switch because the ASSIGNED_TASK
                // and ASSIGNEE_TASK branches force the save button visible; without this pass a
                // suspended, divided-up or non-updatable task would show the button.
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

    override fun isReload(boolean: Boolean) {
        isReloadFromService = boolean
    }

    override fun isViewVisa() = false


}
