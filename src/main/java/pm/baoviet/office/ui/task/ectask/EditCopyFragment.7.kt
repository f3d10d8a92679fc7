package pm.baoviet.office.ui.task.ectask

import android.os.Bundle
import android.view.View
import com.utils.ext.hide
import com.utils.ext.show
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentEditCopyBinding

/**
 * Screen for a copied task. When disableField runs, every input ends up read-only or hidden.
 */
class EditCopyFragment : BaseFragment<FragmentEditCopyBinding, EditCopyViewModel>(), EditCopyNavigator {

    /**
     * Locks the whole form. Each field gets isRequired = false so that read-only fields never fail
     * required-field checks. binding must be non-null, so call this only while the view exists.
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
        // edtNameTask was already disabled above, so repeating it here changes nothing.
        binding!!.edtNameTask.isEditTextEnabled = false
        binding!!.spinnerTanSuat.isSpinnerEnabled = false
        // Hiding the save button removes the only save action shown in this file.
        binding!!.btnSave.hide()
        binding!!.spinnerGiaoBoi.isSpinnerEnabled = false
        binding!!.spinnerGiaoBoi.isRequired = false
        binding!!.spinnerAssigner.isSpinnerEnabled = false
        binding!!.spinnerAssigner.isRequired = false
        // setMaxLine on the now read-only text fields lets their full content be seen.
        binding!!.edtNameTask.setMaxLine()
        binding!!.edtDescTask.setMaxLine()
        // Expands straight away, with no animation, before lnOther is shown.
        expandWithOutAnimation()
        binding!!.lnOther.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keyboard hiding is attached to the root view right after it is created.
        hideKeyboardOutSide(view)
    }

}
