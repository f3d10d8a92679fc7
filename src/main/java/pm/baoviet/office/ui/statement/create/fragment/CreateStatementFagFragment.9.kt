package pm.baoviet.office.ui.statement.create.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.event.EventNextFragment
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.enum_.StatementType
import pm.baoviet.office.databinding.FragmentCreateStatementBinding
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.preview.pdf.PreviewPdfFragment
import pm.baoviet.office.ui.statement.detail.DetailStatementFragment
import pm.baoviet.office.utils.AlertUtils
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.event.EventUpdateTitle

class CreateStatementFagFragment : BaseFragment<FragmentCreateStatementBinding, CreateStatementFagViewModel>(), CreateStatementFagNavigator,
    OnSetUpToolBar, ExecutorUserAdapter.OnContactChangeListener, PreviewPdfFragment.PreviewPdfSignatureListener {

    lateinit var content: Content
    private var actionClick: Int = 0

    // kiểm tra dữ liệu nhập, trả về chuỗi các lỗi
    private fun checkError(): String {
        val msg = StringBuilder()
        if (content.type == null || content.type?.type == -1 || content.type!!.type == null) {
            msg.append(
                getString(R.string.msg_chon_loai_to_trinh) + "\n"
            )
        }
        if (binding?.edtTitle?.text?.isEmpty() == true) {
            msg.append(getString(R.string.msg_ten_to_trinh) + "\n")
        }

        // Action 5 only requires at least one approval file and skips the summary, detail and trip
        // checks below.
        if (action == 5) {
            val listFileAdd = content.fileNeedApproval
            if (listFileAdd == null || listFileAdd.isEmpty()) {
                msg.append("Bạn vui lòng thêm tờ trình cần duyệt.\n")
            }
        } else {
            if (action == 3 || action == 2) {
                // With no approval files attached, the summary text becomes mandatory for actions
                // 2 and 3; once a file is present the summary may stay blank.
                if (content.fileNeedApproval?.size ?: 0 <= 0) {
                    if (binding?.edtContentSummary?.text.toString().trim().isEmpty()) {
                        msg.append(getString(R.string.msg_noi_dung_tom_tat) + "\n")
                    }
                }
            }
            if (binding!!.edtContentDetail.html == null) {
                msg.append(getString(R.string.msg_noi_dung_chi_tiet) + "\n")
            }
        }

        // "-1" is the spinner value used when no level has been picked.
        if (binding!!.spnLeverKhanCap.value == "-1") {
            msg.append(getString(R.string.msg_chon_cap_do_khan) + "\n")
        }
        if (binding!!.spnLeverBaoMat.value == "-1") {
            msg.append(getString(R.string.msg_chon_muc_do_bao_mat) + "\n")
        }
        // Trip-specific rules run only for StatementType.CONG_TAC and never for action 5.
        if (content.type == StatementType.CONG_TAC && action != 5) {
            // Copies displayName into name for each trip member as a side effect of validation, so
            // the list is updated even when errors are reported.
            content.listUserCongTac?.let {
                for (item in it) {
                    item.name = item.displayName
                }
            }
            if (content.proposalAddress?.isEmpty() == true) {
                msg.append(getString(R.string.msg_dia_diem_cong_tac) + "\n")
            }
            if (binding?.edtBusinessStartDate?.text?.isEmpty() == true) {
                msg.append(getString(R.string.msg_thoi_gian_bat_dau_cong_tac) + "\n")
            }

            if (binding?.spnChieuDiList?.text.isNullOrEmpty() == true) {
                msg.append(getString(R.string.msg_phuong_tien_di) + "\n")
            }

            if (binding?.spnChieuVeList?.text.isNullOrEmpty() == true) {
                msg.append(getString(R.string.msg_phuong_tien_chieu_ve) + "\n")
            }

            if (binding?.cbTamUngChiPhiCongTac?.isChecked == true) {
                if (binding?.editMoney?.text.isNullOrEmpty()) {
                    msg.append(getString(R.string.msg_nhap_so_tien) + "\n")
                }
                if (content.benefitName.isNullOrEmpty() || content.benefitId.isNullOrEmpty()) {
                    msg.append(getString(R.string.msg_chon_lai_thong_tin_nguoi_thu_huong) + "\n")
                }
                // check thong tin BVPay
                if (content.paymentMethod == "BVP") {
                    val txtBankNumber = binding?.editBankNumber?.text?.toString()?.trim()
                    if (txtBankNumber.isNullOrEmpty()) {
                        msg.append(getString(R.string.msg_thong_tin_bao_viet_pay) + "\n")
                    }
                }
                // check nguoi thu huong
                if (binding?.cbGroupBusiness?.isChecked == false) {
                    val user = getUser()
                    val idEmp = user?.id
                    val benefitId = content.benefitId
                    // The beneficiary must be the current user when the trip is not a group trip;
                    // the check is skipped if either id is missing, so an empty benefitId is
                    // caught only by the earlier check.
                    if (!benefitId.isNullOrEmpty() && idEmp != null && benefitId != idEmp.toString()) {
                        msg.append(getString(R.string.msg_thu_huong_ca_nhan) + "\n")
                    }
                }
                // bank name
                if (binding?.edtBankName?.text.isNullOrEmpty()) {
                    msg.append("Chưa nhập tên ngân hàng thụ hưởng\n")
                }
            }

            if (binding?.cbGroupBusiness?.isChecked == true) {
                if (content.listUserCongTac.isNullOrEmpty() == true) {
                    msg.append(getString(R.string.msg_chon_nguoi_trong_doan_cong_tac) + "\n")
                }
            }
        }
        if (content.leaderRoom.isNullOrEmpty()) {
            // No trailing newline here, so the response-time message below starts with its own
            // newline instead.
            msg.append(getString(R.string.msg_chon_lanh_dao_phe_duyet))
        }

        content.rpRelateTo?.let {
            if (it.size  > 0) {
                // One missing responseTime is enough; the loop stops at the first so the message
                // appears at most once.
                for (item in it) {
                    if (item.responseTime.isNullOrEmpty()) {
                        msg.append("\nBạn vui lòng thêm thời gian phản hồi")
                        break
                    }
                }
            }
        }
        return msg.toString()
    }

    override fun luuTamToTrinhSucess(content: Content) {
        // Ignores the callback unless the screen was opened with action 2, so a stray result from
        // another mode does nothing.
        if (action != 2) return
        // actionClick selects the follow-up: 1 confirms and goes back, 4 opens the detail screen;
        // any other value does nothing.
        when (actionClick) {
            1 -> {
                val intent = Intent()
                // TYPE_CLICK 1 tells the caller the statement was saved as a draft; the create and
                // update success paths send 2 instead.
                intent.putExtra("TYPE_CLICK", 1)
                activity?.setResult(Activity.RESULT_OK, intent)

                AlertUtils.show(
                    childFragmentManager,
                    "Tạo tờ trình tạm lưu thành công",
                    null,
                    2,
                    object : ConfirmDialog.ConfirmListener {
                        // Going back waits for the user to confirm the dialog, whereas the update
                        // path finishes the activity straight away.
                        override fun onYesClick() {
                            onBackPressed()
                        }
                    }, null
                )
            }

            4 -> {
                content.let {
                    val title = getString(R.string.chi_tiet)
                    val subTitle = getString(R.string.y_kien)
                    // The title event is posted before navigation so the next screen opens with
                    // the detail title and subtitle already set.
                    postNormal(EventUpdateTitle(title, true, subTitle))

                    val bundle = Bundle()
                    // The content returned by the save is passed on, not the fragment's own field,
                    // so the detail screen gets the saved version.
                    bundle.putParcelable("CONTENT_KEY", it)
                    bundle.putString(
                        "TYPE_ON_CLICK_XEM_PDF",
                        "Dự thảo tờ trình"
                    )
                    bundle.putBoolean(
                        "TYPE_ON_CLICK_XEM_PDF_DƠWN",
                        true
                    )
                    // Menu is disabled before moving to the detail fragment so it cannot be used
                    // during the transition.
                    disableMenu()
                    postNormal(
                        EventNextFragment(
                            DetailStatementFragment::class.java,
                            bundle, true
                        )
                    )
                }
            }
        }
    }

    override fun updateLuuTamToTrinhSucess(content: Content) {
        // Runs only for action 3; other modes ignore this result.
        if (action != 3) return
        when (actionClick) {
            1 -> {
                toast("Cập nhật tờ trình tạm lưu thành công")
                val intent = Intent()
                intent.putExtra("TYPE_CLICK", 1)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }

            4 -> {
                content.let {
                    val title = getString(R.string.chi_tiet)
                    val subTitle = getString(R.string.y_kien)

                    postNormal(EventUpdateTitle(title, true, subTitle))
                    val bundle = Bundle()
                    bundle.putParcelable("CONTENT_KEY", it)
                    bundle.putString(
                        "TYPE_ON_CLICK_XEM_PDF",
                        "Dự thảo tờ trình"
                    )
                    bundle.putBoolean(
                        "TYPE_ON_CLICK_XEM_PDF_DƠWN",
                        true
                    )
                    disableMenu()
                    postNormal(
                        EventNextFragment(
                            DetailStatementFragment::class.java,
                            bundle, true
                        )
                    )
                }
            }
        }
    }

    override fun taoMoiOrGhiNhanToTrinhSuccess() {
        toast("Tạo mới tờ trình thành công")
        val intent = Intent()
        intent.putExtra("TYPE_CLICK", 2)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun taoMoiOrGhiNhanToTrinhFailure(message: String?) {
        // A null message falls back to a generic error text so the user always sees a toast.
        if (message != null) {
            toast(message)
        } else {
            toast("Lỗi không xác định")
        }
    }

    override fun updateTaoMoiOrGhiNhanToTrinhSuccess() {
        toast("Update tờ trình thành công")
        val intent = Intent()
        intent.putExtra("TYPE_CLICK", 2)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }
}
