package pm.baoviet.office.ui.statement.benefit

import android.os.Handler
import android.view.View
import com.utils.ext.hide
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.Payment
import pm.baoviet.office.data.model.User
import pm.baoviet.office.databinding.FragmentBenefitBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter

/**
 * Fills the benefit list and toggles form widgets for one content item; typeEditTT picks the mode
 * (2 and 3 editable, 1 read-only, any other value changes nothing).
 */
class BenefitFragment : BaseFragment<FragmentBenefitBinding, BenefitViewModel>(),
        BenefitNavigator,
        BenefitInfoAdapter.OnItemClickListener,
        ExecutorUserAdapter.OnContactChangeListener {

    private lateinit var mBenefitInfoAdapter: BenefitInfoAdapter

    var user: User? = null
    private val listBenefit = mutableListOf<Payment>()
    private var content: Content? = null

    /**
     * Uses binding!! and mBenefitInfoAdapter throughout, so it must only be called after the view
     * is bound and the adapter initialised, otherwise it throws.
     */
    fun setContent(contentFake: Content, listPayment: ArrayList<Payment>) {
        content = contentFake
        when {
            content?.typeEditTT == 2          -> {
                setupMultiChoose()
                binding!!.llBottomButton.visibility = View.VISIBLE
                binding!!.spnLeverKhanCap.visibility = View.VISIBLE
                binding!!.spnLeverBaoMat.visibility = View.VISIBLE
                binding!!.edtDocumentAttach.visibility = View.VISIBLE
                binding!!.edtCapDoKhanView.visibility = View.GONE
                binding!!.edtDobaomatView.visibility = View.GONE
                binding!!.edtLanhDaoView.visibility = View.GONE
                binding!!.edtBanPhoiHopView.visibility = View.GONE
                binding!!.multiBanPhoiHopLienQuan.visibility = View.GONE
                binding!!.multiLanhDaoPheDuyet.visibility = View.GONE
                listBenefit.clear()

                if (contentFake.userTripPaymentId == null) {
                    listPayment.forEach { p ->
                        val benefit = Payment()
                        benefit.userId = p.userId.toString()
                        benefit.userName = p.userName
                        benefit.amount = p.totalAmount
                        // Only a non-null empty method becomes "TK"; a null method is copied
                        // through as null.
                        if (p.payment_method != null && p.payment_method.equals("")) {
                            benefit.payment_method = "TK"
                        } else {
                            benefit.payment_method = p.payment_method
                        }
                        listBenefit.add(benefit)
                    }
                } else {
                    // When userTripPaymentId is set, only the first payment whose userId matches
                    // is kept; if none matches, listBenefit stays empty.
                    if (listPayment.size - 1 >= 0)
                        for (i in 0..listPayment.size - 1)
                            if (listPayment[i].userId == contentFake.userTripPaymentId) {
                                val benefit = Payment()
                                benefit.userId = listPayment[i].userId.toString()
                                benefit.userName = listPayment[i].userName
                                benefit.amount = listPayment[i].totalAmount
                                if (listPayment[i].payment_method != null && listPayment[i].payment_method.equals("")) {
                                    benefit.payment_method = "TK"
                                } else {
                                    benefit.payment_method = listPayment[i].payment_method
                                }
                                listBenefit.add(benefit)
                                break
                            }
                }

                // groupChk == 1 takes bank and department data from listUserCongTac by matching
                // ids; listUserCongTac must be non-null here or the !! throws, and userId must
                // parse as a number or toLong throws.
                if (contentFake.groupChk != null && contentFake.groupChk == 1) {
                    if (listBenefit.size - 1 >= 0)
                        for (i in 0..listBenefit.size - 1)
                            if (contentFake.listUserCongTac?.size!! - 1 >= 0)
                                for (j in 0..contentFake.listUserCongTac?.size!! - 1)
                                    // Every matching contact is applied in order, so with
                                    // duplicate ids the last match wins.
                                    if (listBenefit[i].userId?.toLong() == contentFake.listUserCongTac?.get(j)?.id) {
                                        listBenefit[i].accountNumber = contentFake.listUserCongTac?.get(j)?.acountNumber
                                        listBenefit[i].bankName = contentFake.listUserCongTac?.get(j)?.bank

                                        listBenefit[i].department_name = contentFake.listUserCongTac?.get(j)?.department_name
                                        val departmentId = contentFake.listUserCongTac?.get(j)?.departmentId
                                        // A null or empty departmentId clears the field; a
                                        // non-numeric value throws in toLong.
                                        if (departmentId.isNullOrEmpty()) {
                                            listBenefit[i].departmentId = null
                                        } else {
                                            listBenefit[i].departmentId = departmentId.toLong()
                                        }
                                    }
                } else {
                    // Non-group path fills only the first entry from the logged-in user;
                    // listBenefit must not be empty here or index 0 throws.
                    val user = getBenefitViewModel().getUser()
                    if (user != null) {
                        listBenefit[0].accountNumber = user.accountNumber
                        listBenefit[0].bankName = user.bank
                        listBenefit[0].department_name = user.departmentName
                        val departmentId = user.departmentId
                        if (departmentId.isNullOrEmpty()) {
                            listBenefit[0].departmentId = null
                        } else {
                            listBenefit[0].departmentId = departmentId.toLong()
                        }
                    } else {
                        // The list is still shown without bank data when no user is available.
                        toast("Không lấy được tài khoản ngân hàng.")
                    }
                }

                // The false flag here and true in the read-only branch switch the adapter's
                // display mode.
                mBenefitInfoAdapter.addData(listBenefit, false)

                binding!!.edtDocumentAttach.setText(content?.proposalNumber)
                binding!!.edtDocumentAttach.setEditTextEnabled(false)

                // Executors come from leaderRoom; a null leaderRoom gives an empty selection.
                val listNguoiThucHien = ArrayList<ContactModel>()
                content?.also{
                    it.leaderRoom?.forEach { contact ->
                        listNguoiThucHien.add(contact)
                    }
                }
                binding!!.multiNguoiThucHien.setMutiListItem(listNguoiThucHien)
                binding!!.searchUser.rcvMultiSelected.hide()
                binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)

                // Hide the search panel and done buttons after a short delay
                Handler().postDelayed({
                    binding!!.searchUser.rootMulti.hide()
                    binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
                    binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
                }, 1000)

                binding!!.multiNguoiThucHien.setMultiEnabled(true)
                binding!!.multiDauMoiPhoiHop.setMultiEnabled(true)
            }
            // Same list building as type 2, plus restoring saved priority, security, coordinators
            // and payment methods.
            content?.typeEditTT == 3          -> {
                setupMultiChoose()
                expandPheDuyet()
                binding!!.llBottomButton.visibility = View.VISIBLE
                binding!!.spnLeverKhanCap.visibility = View.VISIBLE
                binding!!.spnLeverBaoMat.visibility = View.VISIBLE
                binding!!.edtDocumentAttach.visibility = View.VISIBLE
                binding!!.edtCapDoKhanView.visibility = View.GONE
                binding!!.edtDobaomatView.visibility = View.GONE
                binding!!.edtLanhDaoView.visibility = View.GONE
                binding!!.edtBanPhoiHopView.visibility = View.GONE
                binding!!.multiBanPhoiHopLienQuan.visibility = View.GONE
                binding!!.multiLanhDaoPheDuyet.visibility = View.GONE
                listBenefit.clear()

                if (contentFake.userTripPaymentId == null) {
                    listPayment.forEach { p ->
                        val benefit = Payment()
                        benefit.userId = p.userId.toString()
                        benefit.userName = p.userName
                        benefit.amount = p.totalAmount
                        if (p.payment_method != null && p.payment_method.equals("")) {
                            benefit.payment_method = "TK"
                        } else {
                            benefit.payment_method = p.payment_method
                        }
                        listBenefit.add(benefit)
                    }
                } else {
                    if (listPayment.size - 1 >= 0)
                        for (i in 0..listPayment.size - 1)
                            if (listPayment[i].userId == contentFake.userTripPaymentId) {
                                val benefit = Payment()
                                benefit.userId = listPayment[i].userId.toString()
                                benefit.userName = listPayment[i].userName
                                benefit.amount = listPayment[i].totalAmount
                                if (listPayment[i].payment_method != null && listPayment[i].payment_method.equals("")) {
                                    benefit.payment_method = "TK"
                                } else {
                                    benefit.payment_method = listPayment[i].payment_method
                                }
                                listBenefit.add(benefit)
                                break
                            }
                }

                if (contentFake.groupChk != null && contentFake.groupChk == 1) {
                    if (listBenefit.size - 1 >= 0)
                        for (i in 0..listBenefit.size - 1)
                            if (contentFake.listUserCongTac?.size!! - 1 >= 0)
                                for (j in 0..contentFake.listUserCongTac?.size!! - 1)
                                    if (listBenefit[i].userId?.toLong() == contentFake.listUserCongTac?.get(j)?.id) {
                                        listBenefit[i].accountNumber = contentFake.listUserCongTac?.get(j)?.acountNumber
                                        listBenefit[i].bankName = contentFake.listUserCongTac?.get(j)?.bank

                                        listBenefit[i].department_name = contentFake.listUserCongTac?.get(j)?.department_name
                                        val departmentId = contentFake.listUserCongTac?.get(j)?.departmentId
                                        if (departmentId.isNullOrEmpty()) {
                                            listBenefit[i].departmentId = null
                                        } else {
                                            listBenefit[i].departmentId = departmentId.toLong()
                                        }
                                    }
                } else {
                    val user = getBenefitViewModel().getUser()
                    if (user != null) {
                        // Unlike type 2, accountNumber is taken from user.mobile and bankName is
                        // left unset.
                        listBenefit[0].accountNumber = user.mobile
                        listBenefit[0].department_name = user.departmentName
                        val departmentId = user.departmentId
                        if (departmentId.isNullOrEmpty()) {
                            listBenefit[0].departmentId = null
                        } else {
                            listBenefit[0].departmentId = departmentId.toLong()
                        }
                    } else {
                        toast("Không lấy được tài khoản ngân hàng.")
                    }
                }

                // Carry over the payment methods already saved in the content
                if (listBenefit.size - 1 >= 0)
                    for (i in 0..listBenefit.size - 1)
                        if (contentFake.benefitList?.size!! - 1 >= 0)
                            for (j in 0..contentFake.benefitList?.size!! - 1)
                                if (listBenefit[i].userId?.toLong() == contentFake.benefitList?.get(j)?.userId?.toLong()) {
                                    listBenefit[i].payment_method = contentFake.benefitList?.get(j)?.payment_method
                                }

                mBenefitInfoAdapter.addData(listBenefit, false)

                // Security type 1 maps to index 0, 2 to index 1, and anything else, including
                // null, to index 2.
                initForMucDoKhanCap(contentFake.priority)
                when (contentFake.security?.type) {
                    1 -> initMucDoBaoMat(0)
                    2 -> initMucDoBaoMat(1)
                    else -> initMucDoBaoMat(2)
                }

                val listNguoiThucHien = ArrayList<ContactModel>()
                content?.also{
                    it.leaderRoom?.forEach { contact ->
                        listNguoiThucHien.add(contact)
                    }
                }
                binding!!.multiNguoiThucHien.setMutiListItem(listNguoiThucHien)

                val listDauMoiPhoiHop = ArrayList<ContactModel>()
                content?.also{
                    it.rpRelateTo?.forEach { contact ->
                        listDauMoiPhoiHop.add(contact)
                    }
                }
                binding!!.multiDauMoiPhoiHop.setMutiListItem(listDauMoiPhoiHop)

                // Hide the search panel and done buttons after a short delay
                Handler().postDelayed({
                    binding!!.searchUser.rootMulti.hide()
                    binding!!.searchUser.rcvMultiSelected.hide()
                    binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
                    binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
                }, 1000)

                // Type 3 shows parentNumber, while type 2 shows proposalNumber.
                binding!!.edtDocumentAttach.setText(content?.parentNumber)
                binding!!.edtDocumentAttach.setEditTextEnabled(false)
            }
            // Read-only mode shows benefitList exactly as saved, without merging in user or
            // contact data.
            content?.typeEditTT == 1 -> {
                binding!!.llBottomButton.visibility = View.GONE
                binding!!.spnDanhSachPhongBanLD.visibility = View.GONE
                listBenefit.clear()
                if (contentFake.benefitList != null) {
                    listBenefit.addAll(contentFake.benefitList!!)
                }
                mBenefitInfoAdapter.addData(listBenefit, true)

                binding!!.spnLeverKhanCap.visibility = View.GONE
                binding!!.spnLeverBaoMat.visibility = View.GONE
                binding!!.edtDocumentAttach.visibility = View.VISIBLE
                binding!!.edtCapDoKhanView.visibility = View.VISIBLE
                binding!!.edtDobaomatView.visibility = View.VISIBLE
                binding!!.edtLanhDaoView.visibility = View.VISIBLE
                binding!!.edtBanPhoiHopView.visibility = View.VISIBLE
                binding!!.multiBanPhoiHopLienQuan.visibility = View.GONE
                binding!!.multiLanhDaoPheDuyet.visibility = View.GONE

                checkToShowCanBoYKien()

                // Priority 1 is low, 3 is high, and any other value, including null, is shown as
                // medium.
                when (contentFake.priority?.type) {
                    1 -> binding!!.edtCapDoKhanView.setText("Cấp độ khẩn - Thấp")
                    3 -> binding!!.edtCapDoKhanView.setText("Cấp độ khẩn - Cao")
                    else -> binding!!.edtCapDoKhanView.setText("Cấp độ khẩn - Trung bình")
                }
                // Security 1 is top secret, 2 is secret, and any other value is shown as normal.
                when (contentFake.security?.type) {
                    1 -> binding!!.edtDobaomatView.setText("Độ bảo mật - Tuyệt mật")
                    2 -> binding!!.edtDobaomatView.setText("Độ bảo mật - Mật ")
                    else -> binding!!.edtDobaomatView.setText("Độ bảo mật - Bình thường")
                }
                val sbLanhDao = StringBuilder()
                contentFake.leaderRoom?.forEach {
                    // Each name is followed by a comma, so a list of two names A and B shows
                    // "A,B," with a trailing comma.
                    sbLanhDao.append("${it.fullName},")
                }
                binding!!.edtLanhDaoView.setText(sbLanhDao.toString())

                val sbBanPhoiHop = StringBuilder()
                contentFake.rpRelateTo?.forEach {
                    sbBanPhoiHop.append("${it.fullName},")
                }
                binding!!.edtBanPhoiHopView.setText(sbBanPhoiHop.toString())
                // The coordinators field is hidden when nobody is listed, while the leaders field
                // stays visible even when empty.
                if (sbBanPhoiHop.isEmpty()) {
                    binding!!.edtBanPhoiHopView.visibility = View.GONE
                }

                binding!!.edtLanhDaoView.setText(sbLanhDao.toString())

                binding!!.edtDobaomatView.setEditTextEnabledView(false)
                binding!!.edtCapDoKhanView.setEditTextEnabledView(false)
                binding!!.edtLanhDaoView.setEditTextEnabledView(false)
                binding!!.edtBanPhoiHopView.setEditTextEnabledView(false)

                binding!!.edtDocumentAttach.setText(contentFake.parentNumber)
                binding!!.edtDocumentAttach.setEditTextEnabled(false)

                binding!!.multiNguoiThucHien.visibility = View.GONE
                binding!!.multiDauMoiPhoiHop.visibility = View.GONE

                checkToShowChiDaoThongQuaActionView()
            }
        }
    }
}
