package pm.baoviet.office.ui.statement.create.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import com.utils.ext.hide
import com.utils.ext.show
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.enum_.MucDoBaoMat
import pm.baoviet.office.data.model.enum_.MucDoKhanCap
import pm.baoviet.office.data.model.enum_.StatementType
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.databinding.FragmentCreateStatementBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.preview.pdf.PreviewPdfFragment
import pm.baoviet.office.ui.task.adapter.DocumentAdapter
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.decode

class CreateStatementFagFragment : BaseFragment<FragmentCreateStatementBinding, CreateStatementFagViewModel>(),
    CreateStatementFagNavigator, OnSetUpToolBar, ExecutorUserAdapter.OnContactChangeListener,
    PreviewPdfFragment.PreviewPdfSignatureListener {

    private lateinit var documentAdapter: DocumentAdapter
    private var adapterFileNeedApprove: DocumentAdapter? = null
    private var adapterCollaborate: CollaborateAdapter? = null

    var listUserAcceptAdapter: UserAcceptAdapter? = null
    var listGroupBusinessAdapter: UserAcceptAdapter? = null
    var adapterUserApprove: ApproveAdapter? = null
    var adapterUserFollower: FollowerAdapter? = null
    var adapterVacation : VacationAdapter? = null

    private val handler = Handler(Looper.getMainLooper())

    lateinit var content: Content

    private var mIdDepartment: String? = null
    private var mNameDepartment: String? = null

    /**
     * Fills the screen with the loaded statement details.
     */
    override fun getDetailToTrinhSuccess(contentDetail: Content) {
        content = contentDetail
        // The server's flag is stored inverted here: a loaded true becomes false, and null or
        // false becomes true.
        content.checkCanApprove = content.checkCanApprove == false
        // Any value other than 1, including null, selects serial approval; only 1 selects
        // parallel.
        if (content.parallelBrowserChk != 1) {
            view!!.findViewById<RadioGroup>(R.id.rgApproveType).check(R.id.rbSerial)
        } else {
            view!!.findViewById<RadioGroup>(R.id.rgApproveType).check(R.id.rbParallel)
        }

        adapterUserApprove?.isParallel(content.parallelBrowserChk == 1)
        mIdDepartment = content.departmentId
        mNameDepartment = content.departmentName
        showTitleStatementWithActionView()
        checkToShowChiDaoThongQuaActionView()
        checkToShowAddtionAttachFile()
        // Lists are shown by displayName, so it is set from name before they are submitted.
        content.leaderRoom?.forEach {
            it.displayName = it.name
        }
        content.rpRelateTo?.forEach {
            it.displayName = it.name
        }
        adapterUserApprove?.submitList(content.leaderRoom ?: emptyList())
        adapterUserFollower?.submitList(content.rpRelateTo ?: emptyList())

        binding?.apply {
            if (content.type == StatementType.NGHI_VIEC) {
                // The vacation block is shown only for company 1; other companies hide it.
                if (getCreateStatementFagViewModel().currentUser?.companyId == 1) {
                    containerVacation?.visibility = View.VISIBLE
                } else {
                    containerVacation?.visibility = View.GONE
                }
                dateDefaultEdit.setText((content.sumDayLeaveRule ?: 0).toString())
                dateUsedEdit.setText((content.sumDayAbsented ?: 0).toString())
                // Names are filled in the callback, after the reason list arrives, and the list is
                // submitted only then.
                getCreateStatementFagViewModel().getListVacationReason {
                    content.leaveProposalList?.forEach {leaveProposalModel ->

                            val reasonVacation = it.find { leaveTypeModel ->
                                leaveTypeModel.ltCode == leaveProposalModel.tyleLeave
                            }
                            // A leave type with no matching code gets an empty name rather than
                            // null.
                            leaveProposalModel.nameLeave = reasonVacation?.name ?: ""
                            // Dates are reformatted to the literal 'Z' pattern; a null date is
                            // passed as an empty string.
                            leaveProposalModel.dateFrom = DateTimeUtil.convertDate(leaveProposalModel.dateFrom ?: "", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            leaveProposalModel.dateTo = DateTimeUtil.convertDate(leaveProposalModel.dateTo?:"", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

                    }
                    adapterVacation?.setList(content.leaveProposalList ?: emptyList())
                }
                listUserAcceptAdapter?.setData(content.listUserCongTac ?: arrayListOf())
            }
            if (content.type == StatementType.CONG_TAC) {
                adapterCollaborate?.setList(content.proposalAddress ?: emptyList())
                content.listUserCongTac?.forEach {user ->
                    user.displayName = user.name
                }
                listGroupBusinessAdapter?.setData(content.listUserCongTac?.toMutableList() ?: arrayListOf())
            }

            // When files need approval, the typed summary and detail fields are hidden, since the
            // files carry the content.
            if ((content.fileNeedApproval?.size ?: 0) > 0) {
                edtContainerContentSummary.visibility = View.GONE
                edtDetailContent.visibility = View.GONE
            }

            // The approve button needs approval rights (or the leader flag) and action 1;
            // otherwise it is hidden.
            if ((content.isCanApproval || content.checkLeaderNoApprove == true) && getAction() == 1) {
                binding?.btnApproval?.show()
            } else binding?.btnApproval?.hide()

            // A chkOnline of 0 selects the paper option; 1, null or any other value defaults to
            // online.
            when (content.chkOnline) {
                1 -> radTrinhOnline.isChecked = true
                0 -> radBangBanCung.isChecked = true
                else -> {
                    radTrinhOnline.isChecked = true
                }
            }
            // Approver and follower lists can be edited only on a new statement.
            adapterUserApprove?.setEditable(getCreateStatementFagViewModel().isNew())
            adapterUserFollower?.setEditable(getCreateStatementFagViewModel().isNew())
            if (!content.fileNeedApproval.isNullOrEmpty()) {
                adapterFileNeedApprove?.setData(content.fileNeedApproval ?: emptyList())
                binding?.llAttachStatementFile?.visibility = View.VISIBLE
                // With approval files present, the vacation block shows only for leave statements
                // and overrides the company check above.
                if(content.type == StatementType.NGHI_VIEC) containerVacation.visibility = View.VISIBLE else containerVacation.visibility = View.GONE
            } else {
                edtContainerContentSummary.visibility = View.VISIBLE
                edtDetailContent.visibility = View.VISIBLE
                when(content.type){
                    StatementType.NGHI_VIEC -> getVacationInfo()
                    StatementType.CONG_TAC -> {containerVacation.visibility = View.GONE;llThongTinCongTac.visibility = View.VISIBLE}
                    else ->{}

                }

            }
            updateTypeOfStatement()
            edtTitle.setText(content.proposalName)

            edtContentSummary.setText(content.summary)

            // The detail text may arrive under either field; the second is copied over only when
            // the first is null or empty.
            if (content.detail.isNullOrEmpty() && !content.deTail.isNullOrEmpty()) {
                content.detail = content.deTail
                content.detail = content.deTail
            }
            // The stored detail is encoded, so it is decoded before being set as HTML; null is
            // treated as an empty string.
            edtContentDetail.html = decode(content.detail ?: "")

            spnLeverKhanCap.position = MucDoKhanCap.positionOf(content.priority)
            spnLeverBaoMat.position = MucDoBaoMat.positionOf(content.security)

            edtDocumentAttach.setText(content.fileattachDetail)
            edtThamChieu.setText(content.compare)

            // Files already shown in the adapter are kept first, then images, then other links, so
            // a second load appends instead of replacing.
            val data = arrayListOf<AttachFile>()
            data.addAll(documentAdapter.currentList)
            data.addAll(content.imageLink ?: listOf())
            data.addAll(content.fileLink ?: listOf())

            documentAdapter.setData(data)
            val listFollow: ArrayList<ContactModel> = arrayListOf()
            content.leaderRoom?.forEach {
                listFollow.add(it)
            }
            binding!!.multiNguoiThucHien.setMutiListItem(listFollow)

            val listAccept: ArrayList<ContactModel> = arrayListOf()
            content.rpRelateTo?.forEach {
                listAccept.add(it)
            }
            binding!!.multiDauMoiPhoiHop.setMutiListItem(listAccept)

            // The hide runs one second later so it lands after the multi-select views finish their
            // own setup; it uses binding!! and so needs the view to still exist when it fires.
            handler.postDelayed({
                binding!!.searchUser.rootMulti.hide()
                binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
                binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
            }, 1000)

            if (content.type == StatementType.CONG_TAC) {
                fillDataDetailWithStatementIsCongTac()
            }
            // Action 3 is edit mode, which needs the department spinner prepared.
            if(getAction() == 3) setUpSpinnerPhongBanCaseEdit()

        }
    }

}
