package pm.baoviet.office.ui.task.ectask

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentEditCopyBinding
import pm.baoviet.office.widget.CustomMultiSelect

class EditCopyFragment : BaseFragment<FragmentEditCopyBinding, EditCopyViewModel>(), EditCopyNavigator {

    private fun disableAgainFocus() {
        binding!!.edtNameTask.disableAgainFocusEdt()
        binding!!.edtDescTask.disableAgainFocusEdt()
    }

    /**
     * Re-enables the department pickers and derives each dependent picker's state from whether its
     * parent has a selection, so an empty parent leaves the child locked.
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
     * Only the executor picker is locked; the department pickers keep their current enabled state.
     */
    private fun disableFieldMulti() {
        binding!!.multiNguoiThucHien.setMultiEnabled(false)
    }

    private fun clearExecutor() {
        binding!!.multiNguoiThucHien.clearMultiSelected(getString(R.string.chon_nguoi_thuc_hien))
    }

    /**
     * Clearing the execution department also clears and locks the executor picker, so no executor
     * stays selected without a department.
     */
    private fun clearExecutionDepartment() {
        binding!!.multiDonViThucHien.clearMultiSelected(getString(R.string.chon_donvi_thuchien))
        binding!!.multiNguoiThucHien.clearMultiSelected(getString(R.string.chon_nguoi_thuc_hien))
        binding!!.multiNguoiThucHien.setMultiEnabled(false)
    }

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
     * Clearing the coworking department also clears and locks the contact picker, keeping contacts
     * tied to a selected department.
     */
    private fun clearCoworkingDepartment() {
        binding!!.multiBanPhoiHop.clearMultiSelected(getString(R.string.chon_ban_phoi_hop))
        binding!!.multiDauMoiPhoiHop.clearMultiSelected(getString(R.string.chon_nguoi_phoi_hop))
        binding!!.multiDauMoiPhoiHop.setMultiEnabled(false)
    }

}
