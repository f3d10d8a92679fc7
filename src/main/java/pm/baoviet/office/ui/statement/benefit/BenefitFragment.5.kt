package pm.baoviet.office.ui.statement.benefit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.event.EventNextFragment
import com.google.gson.Gson
import com.utils.Logger
import com.utils.ext.hide
import com.utils.ext.setDrawableEnd
import com.utils.ext.show
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.Payment
import pm.baoviet.office.data.model.enum_.MucDoBaoMat
import pm.baoviet.office.data.model.enum_.MucDoKhanCap
import pm.baoviet.office.data.model.enum_.StatementType
import pm.baoviet.office.databinding.FragmentBenefitBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.statement.detail.DetailStatementFragment
import pm.baoviet.office.ui.task.receive.TaskReceiveFragment
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.widget.CustomSpinner

class BenefitFragment :
    BaseFragment<FragmentBenefitBinding, BenefitViewModel>(),
    BenefitNavigator, BenefitInfoAdapter.OnItemClickListener, ExecutorUserAdapter.OnContactChangeListener {

    companion object {
        private val logger = Logger.getLogger(TaskReceiveFragment::class.java)
    }

    private var content: Content? = null
    private var listBenefit: MutableList<Payment> = ArrayList()
    private var mPriority = MucDoKhanCap.TRUNG_BINH
    private var msecurity = MucDoBaoMat.BINH_THUONG

    private fun initMucDoBaoMat(index: Int) {
        val listOptionType = getArrayItemNotHint(
            resources.getStringArray(R.array.do_bao_mat),
            getString(R.string.do_bao_mat)
        )
        val valuesMucDoBaoMat =
            arrayOf(
                MucDoBaoMat.TUYET_MAT.type.toString(),
                MucDoBaoMat.MAT.type.toString(),
                MucDoBaoMat.BINH_THUONG.type.toString()
            )
        binding!!.spnLeverBaoMat.setupSpinner(listOptionType, valuesMucDoBaoMat, false, object : CustomSpinner.OnItemSelectedListener {
            override fun onItemSelected(position: Int, name: String, value: String) {
                // The spinner's value strings are MucDoBaoMat type codes, so the string is parsed
                // back into that enum.
                msecurity = MucDoBaoMat.valueOf(value.toInt())!!
            }
        })
        if (valuesMucDoBaoMat.size >= 3) {
            binding!!.spnLeverBaoMat.setPosition(index)
            // The index and the enum value are linked by index + 1, so index 0 maps to MucDoBaoMat
            // value 1. This depends on R.array.do_bao_mat listing its levels in the same order as
            // valuesMucDoBaoMat.
            msecurity = MucDoBaoMat.valueOf(index + 1)!!
        }
    }

    private fun expandPheDuyet() {
        // The chevron_down icon marks the expanded state and chevron_up the collapsed one. The
        // other section's functions follow the same rule.
        binding!!.tvThongTinPheDuyet.setDrawableEnd(R.drawable.ic_chevron_down)
        binding!!.lnPheDuyet.show()
    }

    private fun collapsePheDuyet() {
        binding!!.tvThongTinPheDuyet.setDrawableEnd(R.drawable.ic_chevron_up)
        binding!!.lnPheDuyet.hide()
    }

    private fun expandInfoOther() {
        binding!!.tvOtherInformation.setDrawableEnd(R.drawable.ic_chevron_down)
        binding!!.lnOther.show()
    }

    private fun collapseInfoOther() {
        binding!!.tvOtherInformation.setDrawableEnd(R.drawable.ic_chevron_up)
        binding!!.lnOther.hide()
    }

    override fun onClickSelectInfo(position: Int, hinhthucThanhToan: String) {
        var i = 0
        // Walks every index but writes only at position, so a position outside 0..size-1 changes
        // nothing and raises no error.
        val j = listBenefit.size - 1
        while (i <= j) {
            if (i == position) {
                listBenefit[i].payment_method = hinhthucThanhToan
            }
            i++
        }
    }

    // Shows each contact under its alias; null when there are no contacts.
    private fun updateContact(contactList: List<ContactModel>?): ArrayList<ContactModel>? {
        var listcheck: ArrayList<ContactModel>? = null
        if (!(contactList.isNullOrEmpty())) {
            listcheck = ArrayList()
            for (contact in contactList) {
                // Overwrites name on the passed contact objects themselves, so the selector's own
                // entries also show the alias afterwards.
                contact.name = contact.alias
                listcheck.add(contact)
            }
        }
        return listcheck
    }

    /**
     * Saves a draft and mirrors taoMoiToTrinh step for step, differing only in the view-model
     * calls and the log tag. A change to one usually belongs in the other too. Does nothing when
     * content is null.
     */
    override fun luuTam() {
        val userDetail = content
        if (userDetail != null) {
            var listUserTH: MutableList<ContactModel> = mutableListOf()
            listUserTH.addAll(binding!!.multiNguoiThucHien.getMultiExecutorList())
            var listMoiPhoiHop: MutableList<ContactModel> = mutableListOf()
            listMoiPhoiHop.addAll(binding!!.multiDauMoiPhoiHop.getMultiExecutorList())

            // Nothing is sent unless at least one executor is picked; the coordinator list may be
            // empty.
            if (listUserTH.size > 0) {
                userDetail.priority = mPriority
                userDetail.security = msecurity
                userDetail.benefitList?.apply {
                    clear()
                    addAll(listBenefit)
                } ?: run {
                    userDetail.benefitList = ArrayList()
                    userDetail.benefitList?.apply {
                        addAll(listBenefit)
                    }
                }
                userDetail.leaderRoom?.apply {
                    clear()
                    // The cleared list is dropped at once: leaderRoom is replaced by a new list,
                    // or by null when no contacts were picked.
                    userDetail.leaderRoom = updateContact(listUserTH)
                } ?: run {
                    userDetail.leaderRoom = ArrayList()
                    userDetail.leaderRoom = updateContact(listUserTH)
                }
                userDetail.rpRelateTo?.apply {
                    clear()
                    // With no coordinators picked, updateContact gives null, so rpRelateTo ends up
                    // null, not empty.
                    userDetail.rpRelateTo = updateContact(listMoiPhoiHop)
                } ?: run {
                    userDetail.rpRelateTo = ArrayList()
                    userDetail.rpRelateTo = updateContact(listMoiPhoiHop)
                }
                // Reset first so the flag is 1 only when at least one coordinator is kept, and 0
                // when rpRelateTo is null or empty.
                userDetail.departmentRelChk = 0
                userDetail.rpRelateTo?.apply {
                    if (this.size > 0)
                        userDetail.departmentRelChk = 1
                }
                userDetail.departmentApprove = 1

                // When typeEditTT is 2, the current proposal number becomes the parent number and
                // getIdToTrinhStr() supplies parentId. The proposal's own number is cleared
                // further down so a new one is issued.
                if (content?.typeEditTT == 2) {
                    userDetail.parentNumber = content?.proposalNumber
                    userDetail.parentId = getIdToTrinhStr()
                } else {
                    userDetail.parentNumber = content?.parentNumber
                }
                userDetail.type = StatementType.DE_XUAT_THANH_TOAN
                // Built from parentNumber as read before the branch above, since content and
                // userDetail are the same object. For example, parentNumber "12" and proposalName
                // "Mua sắm" give "Đề xuất thanh toán tờ trình số 12 - Mua sắm". A null part
                // becomes an empty string.
                userDetail.proposalName = "Đề xuất thanh toán tờ trình số " + (content?.parentNumber
                    ?: "") + " - " + (content?.proposalName ?: "")
                // deTail, detail, bvsysDate and createDate are nulled before sending, so the saved
                // content carries none of them.
                userDetail.deTail = null
                userDetail.detail = null
                userDetail.bvsysDate = null
                userDetail.createDate = null

                if (content?.typeEditTT == 2) {
                    userDetail.proposalNumber = null
                }

                val json = Gson().toJson(userDetail, Content::class.java)
                logger.error("+++ mRequestPaymentProposal - Luu Tam: $json")

                // typeEditTT 3 goes to the update call; every other value, null included, goes to
                // the create call.
                if (content?.typeEditTT != 3) {
                    getBenefitViewModel().saveTempPaymentProposal(userDetail)
                } else {
                    getBenefitViewModel().saveUpdateTempPaymentProposal(userDetail)
                }

            } else {
                toast("Vui lòng nhập đầy đủ thông tin. ")
            }
        }
    }

    /**
     * Submits the proposal with the same steps as luuTam, which saves a draft, then calls the
     * submit endpoints instead.
     */
    override fun taoMoiToTrinh() {
        val userDetail = content
        if (userDetail != null) {
            var listUserTH: MutableList<ContactModel> = mutableListOf()
            listUserTH.addAll(binding!!.multiNguoiThucHien.getMultiExecutorList())
            var listMoiPhoiHop: MutableList<ContactModel> = mutableListOf()
            listMoiPhoiHop.addAll(binding!!.multiDauMoiPhoiHop.getMultiExecutorList())

            if (listUserTH.size > 0) {
                userDetail.priority = mPriority
                userDetail.security = msecurity
                userDetail.benefitList?.apply {
                    clear()
                    addAll(listBenefit)
                } ?: run {
                    userDetail.benefitList = ArrayList()
                    userDetail.benefitList?.apply {
                        addAll(listBenefit)
                    }
                }
                userDetail.leaderRoom?.apply {
                    clear()
                    userDetail.leaderRoom = updateContact(listUserTH)
                } ?: run {
                    userDetail.leaderRoom = ArrayList()
                    userDetail.leaderRoom = updateContact(listUserTH)
                }
                userDetail.rpRelateTo?.apply {
                    clear()
                    userDetail.rpRelateTo = updateContact(listMoiPhoiHop)
                } ?: run {
                    userDetail.rpRelateTo = ArrayList()
                    userDetail.rpRelateTo = updateContact(listMoiPhoiHop)
                }
                userDetail.departmentRelChk = 0
                userDetail.rpRelateTo?.apply {
                    if (this.size > 0)
                        userDetail.departmentRelChk = 1
                }
                userDetail.departmentApprove = 1

                if (content?.typeEditTT == 2) {
                    userDetail.parentNumber = content?.proposalNumber
                    userDetail.parentId = getIdToTrinhStr()
                } else {
                    userDetail.parentNumber = content?.parentNumber
                }

                userDetail.type = StatementType.DE_XUAT_THANH_TOAN
                userDetail.proposalName = "Đề xuất thanh toán tờ trình số " + (content?.parentNumber
                    ?: "") + " - " + (content?.proposalName ?: "")
                userDetail.deTail = null
                userDetail.detail = null
                userDetail.bvsysDate = null
                userDetail.createDate = null

                if (content?.typeEditTT == 2) {
                    userDetail.proposalNumber = null
                }

                val json = Gson().toJson(userDetail, Content::class.java)
                logger.error("+++ mRequestPaymentProposal - TaoMoi: $json")

                if (content?.typeEditTT != 3) {
                    getBenefitViewModel().savePaymentProposal(userDetail)
                } else {
                    getBenefitViewModel().saveUpdatePaymentProposal(userDetail)
                }

            } else {
                toast("Vui lòng nhập đầy đủ thông tin. ")
            }
        }
    }

    override fun luuTamThanhCong() {
        toast("Lưu thành công đề xuất thanh toán.")

        val intent = Intent()
        // TYPE_CLICK tells the caller which path finished: 1 for a saved draft, 2 for a created
        // proposal.
        intent.putExtra("TYPE_CLICK", 1)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun luuTamThatBai(message: String?) {
        // A null message shows no toast, so the failure leaves no visible trace.
        message?.let {
            toast(message)
        }
    }

    override fun taoMoiThanhCong() {
        toast("Tạo mới thành công đề xuất thanh toán.")

        val intent = Intent()
        intent.putExtra("TYPE_CLICK", 2)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun taoMoiThatBai(message: String?) {
        message?.let {
            toast(message)
        }
    }

    override fun onClickChiDao() {
        viewToTrinhChoDuyet()
    }

    override fun onClickYKien() {
        postNormal(EventUpdateTitle(getString(R.string.chi_tiet), true, getString(R.string.y_kien)))
        val args = Bundle()
        // The detail screen opens with the approval popup, limited to the secretary user, in the
        // DIALOG_THONG_QUA mode.
        args.putParcelable("CONTENT_KEY", content)
        args.putBoolean("IS_SHOW_POPUP_APPROVE", true)
        args.putBoolean("PUT_USER_IS_ONLY_THU_KY", true)
        args.putString("TYPE_SCREEN_DIALOG_APPROVE", "DIALOG_THONG_QUA")

        postNormal(
            EventNextFragment(
                DetailStatementFragment::class.java,
                args,
                true
            )
        )
    }

}
