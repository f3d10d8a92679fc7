package pm.baoviet.office.ui.task.ectask

import android.os.Bundle
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentEditCopyBinding
import pm.baoviet.office.ui.dialog.plan.PlanDialog
import pm.baoviet.office.ui.task.setplan.SetPlanFragment
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.postNormal

// This file holds one section of the EditCopyFragment class: the plan dialog
// shown for a task and the validation that builds the error message for the
// task form. Members used here but declared in other sections:
// private fun getEditCopyViewModel(): EditCopyViewModel
// private fun getType(): String
class EditCopyFragment : BaseFragment<FragmentEditCopyBinding, EditCopyViewModel>(), EditCopyNavigator {

    override fun getTaskDetailFailed(msg: String) {
        toast(msg)
    }

    override fun getDepartmentFailed(msg: String) {
        toast(msg)
    }

    /**
     * Shows the non-cancelable plan dialog only when the task needs a plan and has none yet. For
     * assigned tasks the current user must also not be a coworker.
     */
    private fun checkShowDialogSetPlan(task : TaskBv) {
        if (getType() == "ASSIGNED_TASK") {
            if (!AppUtils.isCoworker(task.coWorkers, getEditCopyViewModel().userId) &&
                task.needPlan && !task.planned) {

                val planDialog = PlanDialog()
                val mRadBundle = Bundle()
                // The dialog is opened with this flag set to false; it becomes true only in the
                // bundle passed on after the user taps set plan.
                mRadBundle.putBoolean("SET_PLAN_FROM_GIAO_VIEC", false)
                planDialog.arguments = mRadBundle
                planDialog.isCancelable = false
                planDialog.show(childFragmentManager, "DIALOG_SET_PLAN")
                planDialog.setOnSetPlanListener(object : PlanDialog.OnSetPlanListener {
                    override fun onSetPlanClick() {
                        try {
                            // The fragment's own arguments are changed in place and passed on to
                            // SetPlanFragment, so the flags written here stay in this fragment's
                            // arguments too.
                            val bundle = arguments!!
                            bundle.putInt("PLAN_TYPE", 0)
                            bundle.putBoolean("SET_PLAN_FROM_GIAO_VIEC", true)

                            // The title event is posted before the navigation event, so the new
                            // screen opens with the plan title.
                            postNormal(EventUpdateTitle(context!!.resources.getString(R.string.set_plan), true))
                            postNormal(EventNextFragmentTask(SetPlanFragment::class.java, bundle, true))
                        } catch (e : Exception) {
                            e.printStackTrace()
                        }

                    }
                })
            }
        } else if (getType() == "PERSONAL_TASK") {
            if (task.needPlan && !task.planned) {
                val planDialog = PlanDialog()
                val mRadBundle = Bundle()
                mRadBundle.putBoolean("SET_PLAN_FROM_GIAO_VIEC", false)
                planDialog.arguments = mRadBundle
                planDialog.isCancelable = false
                planDialog.show(childFragmentManager, "DIALOG_SET_PLAN")
                planDialog.setOnSetPlanListener(object : PlanDialog.OnSetPlanListener {
                    override fun onSetPlanClick() {
                        try {
                            val bundle = arguments!!
                            bundle.putInt("PLAN_TYPE", 0)
                            bundle.putBoolean("SET_PLAN_FROM_GIAO_VIEC", true)

                            postNormal(EventUpdateTitle(context!!.resources.getString(R.string.set_plan), true))
                            postNormal(EventNextFragmentTask(SetPlanFragment::class.java, bundle, true))
                        } catch (e : Exception) {
                            e.printStackTrace()
                        }

                    }
                })
            }
        }

    }


    /**
     * Returns an empty string when the form is valid; otherwise it returns the text to show.
     */
    private fun checkErr(): String {
        val stb = StringBuilder()

        // Each required-field message is followed by a newline, so the total length shows whether
        // anything was added.
        if ((binding as FragmentEditCopyBinding).edtNameTask.text.length == 0) {
            stb.append(getString(R.string.ten_cv_not_empty)).append("\n")
        }

        // A null list counts as empty, because the expression is true unless isEmpty() returns
        // false.
        if ((binding as FragmentEditCopyBinding).multiDonViThucHien.multiListItem?.isEmpty() != false) {
            stb.append(getString(R.string.chon_donvi_thuchien)).append("\n")
        }

        // The value "0" means nothing is selected in these spinners.
        if ((binding as FragmentEditCopyBinding).spinnerPriority.value == "0") {
            stb.append(getString(R.string.chon_loai_muc_do_uu_tien)).append("\n")
        }

        if ((binding as FragmentEditCopyBinding).dateStart.dateTime.isEmpty()) {
            stb.append(getString(R.string.chon_ngay_bat_dau)).append("\n")
        }

        // Secretaries pick the assigner from spinnerAssigner, everyone else from spinnerGiaoBoi;
        // both use the same message.
        if (getEditCopyViewModel().isSecretary) {
            if ((binding as FragmentEditCopyBinding).spinnerAssigner.value == "0") {
                stb.append(getString(R.string.chon_giao_boi)).append("\n")
            }
        } else {
            if ((binding as FragmentEditCopyBinding).spinnerGiaoBoi.value == "0") {
                stb.append(getString(R.string.chon_giao_boi)).append("\n")
            }
        }

        // Only the trailing newline is trimmed, and only when more than two characters were
        // collected; the result just feeds the emptiness check below.
        if (stb.length > 2) {
            stb.delete(stb.length-1, stb.length)
        }

        // Any missing required field returns the single generic message, so the per-field texts
        // built above are never shown; later checks run only when all required fields are filled.
        if (stb.toString().isNotEmpty()) {
            return getString(R.string.valid_field)
        }

        // toInt() throws NumberFormatException here if no department is selected, and this call
        // sits outside the try below, so the exception leaves checkErr.
        if (AppUtils.isInDepartment((binding as FragmentEditCopyBinding).multiDonViThucHien.multiSelectedId.toInt(), getEditCopyViewModel().userInfo)) {
            if ((binding as FragmentEditCopyBinding).multiNguoiThucHien.listMultiSelectedId.isNullOrEmpty()) {
                stb.append(getString(R.string.chon_ng_thuc_hien))
            }
        }

        if (getEditCopyViewModel().isSecretary) {
            if (((binding as FragmentEditCopyBinding).multiDonViThucHien.selectedId == 45) && ((binding as FragmentEditCopyBinding).multiNguoiThucHien.selectedId == -1)) {
                stb.append(getString(R.string.chon_ng_thuc_hien))
            }
        }

        try {
            // From here on a failed toInt() is caught and printed, and checkErr returns whatever
            // messages were collected before the failure.
            val selectedDepartmentId = (binding as FragmentEditCopyBinding).multiDonViThucHien.multiSelectedId.toInt()
            val listMultiDepartmentId = (binding as FragmentEditCopyBinding).multiBanPhoiHop.listMultiSelectedId
            // With no performer chosen, -1 is used so the contains check below cannot match a real
            // id.
            val selectedEmployeeId = if ((binding as FragmentEditCopyBinding).multiNguoiThucHien.multiSelectedId.isNotEmpty()) (binding as FragmentEditCopyBinding).multiNguoiThucHien.multiSelectedId.toInt() else -1
            val listAssigners = (binding as FragmentEditCopyBinding).multiDauMoiPhoiHop.listMultiSelectedId

            // The chosen department also appears among the coordinating departments and the
            // performer among the coordinating contacts; the message depends on the mode radio and
            // its label.
            if (listMultiDepartmentId.contains(selectedDepartmentId) && listAssigners.contains(selectedEmployeeId)) {
                if ((binding as FragmentEditCopyBinding).radPersonal.text == getString(R.string.giao_viec)) {
                    if ((binding as FragmentEditCopyBinding).radSendTask.isChecked) {
                        stb.append(getString(R.string.nguoi_thuc_hien_valid))
                    } else {
                        stb.append(getString(R.string.nguoi_thuc_hien_valid_2))
                    }
                } else {
                    stb.append(getString(R.string.nguoi_thuc_hien_valid))
                }

            } else {
                // An empty performer selection makes this toInt() throw, which skips the rest of
                // the block, including the coordinator check at the end.
                if (getEditCopyViewModel().userId == (binding as FragmentEditCopyBinding).multiNguoiThucHien.multiSelectedId.toInt()
                    && (binding as FragmentEditCopyBinding).radPersonal.text != getString(R.string.viec_ca_nhan)
                    && (binding as FragmentEditCopyBinding).radPersonal.isChecked) {
                    stb.append(getString(R.string.nguoi_thuc_hien_valid_2))
                } else if (!(binding as FragmentEditCopyBinding).multiNguoiThucHien.listMultiSelectedId.isNullOrEmpty()
                    && getEditCopyViewModel().userId == (binding as FragmentEditCopyBinding).multiNguoiThucHien.multiSelectedId.toInt()) {
                    if ((binding as FragmentEditCopyBinding).radSendTask.isChecked || (binding as FragmentEditCopyBinding).radPersonal.text == getString(R.string.giao_viec)) {
                        stb.append(getString(R.string.nguoi_thuc_hien_valid_2))
                    }
                }
            }

            // The secretary check runs only when nothing has been flagged yet, so at most one
            // performer message comes from these branches.
            if (stb.isEmpty()) {
                try {
                    if (getEditCopyViewModel().isSecretary) {
                        if ((binding as FragmentEditCopyBinding).radSendTask.isChecked) {
                            // The assigner spinner value is a String, so the performer id is
                            // converted before comparing.
                            if ((binding as FragmentEditCopyBinding).spinnerAssigner.value == (binding as FragmentEditCopyBinding).multiNguoiThucHien.selectedId.toString()) {
                                stb.append(getString(R.string.nguoi_thuc_hien_valid))
                            }
                        }
                    }
                } catch (e : Exception) {
                    e.printStackTrace()
                }
            }


            // This runs even when a message was already appended, and messages after the first are
            // joined without a separator.
            if (listMultiDepartmentId.contains(selectedDepartmentId) && listAssigners.isNullOrEmpty()) {
                stb.append(getString(R.string.chon_nguoi_phoi_hop))
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }

        return stb.toString()
    }

}
