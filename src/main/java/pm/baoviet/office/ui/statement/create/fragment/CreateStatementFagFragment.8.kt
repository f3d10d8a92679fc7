package pm.baoviet.office.ui.statement.create.fragment

import android.view.View
import java.util.ArrayList
import kotlinx.android.synthetic.main.fragment_create_statement.view.*
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.ContactUser
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.enum_.StatementType
import pm.baoviet.office.databinding.FragmentCreateStatementBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.preview.pdf.PreviewPdfFragment
import pm.baoviet.office.ui.task.adapter.DocumentAdapter
import pm.baoviet.office.utils.AlertUtils
import pm.baoviet.office.utils.encode

class CreateStatementFagFragment :
    BaseFragment<FragmentCreateStatementBinding?, CreateStatementFagViewModel?>(),
    CreateStatementFagNavigator, OnSetUpToolBar, ExecutorUserAdapter.OnContactChangeListener,
    PreviewPdfFragment.PreviewPdfSignatureListener {

    lateinit var content: Content

    var adapterUserApprove: ApproveAdapter? = null
    var adapterUserFollower: FollowerAdapter? = null

    // ds văn bản đính vks
    private lateinit var documentAdapter: DocumentAdapter

    //Loại nghỉ việc
    var adapterVacation: VacationAdapter? = null

    private var adapterFileNeedApprove: DocumentAdapter? = null

    //Khi là công tác
    var listGroupBusinessAdapter: UserAcceptAdapter? = null
    var listUserAcceptAdapter: UserAcceptAdapter? = null

    private var mIdDepartment: String? = null
    private var mNameDepartment: String? = null

    private fun clickCreateOrTamLuuTT() {
        content.authority = getUser()?.authority
        content.companyId = getUser()?.companyId
        content.companyName = getUser()?.companyName
        content.departmentId = mIdDepartment
        content.departmentName = mNameDepartment

        // Staff fields are filled from the logged-in user only when empty, so a staff value set
        // earlier is kept.
        if (content.staffId == null) content.staffId = getUser()?.id?.toDouble()
        if (content.staffName == null) content.staffName = getUser()?.fullName

        //formality
        content.chkOnline = when (binding!!.rgr.checkedRadioButtonId) {
            R.id.rad_bang_ban_cung -> 0
            R.id.rad_trinh_online -> 1
            else -> 1 // default
        }
        content.departmentApprove = 1
        content.directorApproveChk = 0
        content.proposalName = binding?.edtTitle?.text?.toString()?.trim()
        content.summary = binding?.edtContentSummary?.text?.toString()?.trim()
        content.detail = if (binding!!.edtContentDetail.html != null) {
            binding!!.edtContentDetail.html.encode().trim()
        } else {
            null
        }
        content.deTail = null
        content.fileattachDetail = binding!!.edtDocumentAttach.text.toString().trim()
        content.compare = binding?.edtThamChieu?.text.toString().trim()
        content.regulationChk = 0
        content.leaderRoom = updateContact(adapterUserApprove?.currentList)

        content.rpRelateTo = updateContact(adapterUserFollower?.currentList)
        content.departmentRelChk = 0
        if (content.rpRelateTo != null) {
            if (content.rpRelateTo!!.size > 0) content.departmentRelChk = 1
        }
        content.bvsysDate = null
        content.createDate = null

        if (content.type == StatementType.CONG_TAC) {
            content.advanceChk = if (binding?.cbTamUngChiPhiCongTac?.isChecked == true) 1 else 0
            content.bankName = binding?.edtBankName?.text.toString()
            getMoneyLoan().let {
                if (it.isNotEmpty()) {
                    // This throws if the text is not a valid Long, for example when it holds
                    // separators or letters. The same applies to the toInt calls below.
                    content.advanceAmount = it.toLong()
                } else {
                    content.advanceAmount = null
                }
            }
            content.groupChk = if (binding?.cbGroupBusiness?.isChecked == true) 1 else 0
            // The account number is read only while its container is shown. An empty entry leaves
            // any earlier accountNumber unchanged.
            if (binding?.editContainerBankNumber != null && binding?.editContainerBankNumber?.visibility == View.VISIBLE) {
                binding?.editBankNumber?.text?.trim()?.let {
                    if (it.isNotEmpty())
                        content.accountNumber = it.toString()
                }
            }

            // Clearing and refilling keeps the same list object, but nothing is added when
            // listUserCongTac is null.
            content.listUserCongTac?.clear()
            content.listUserCongTac?.addAll(listGroupBusinessAdapter?.currentList ?: emptyList())
            content.listUserCongTac?.forEach {
                it.name = it.displayName
            }
        }
        if (content.type == StatementType.NGHI_VIEC) {
            // An empty field counts as 0 days.
            content.sumDayAbsented =
                if (view!!.dateUsedEdit.text.isNullOrEmpty()) 0 else view!!.dateUsedEdit.text.toString()
                    .toInt()
            content.sumDayLeaveRule =
                if (view!!.dateDefaultEdit.text.isNullOrEmpty()) 0 else view!!.dateDefaultEdit.text.toString()
                    .toInt()
            content.leaveProposalList = adapterVacation?.currentListUpload
            // This renames the entries still held in the old list, and the next line then replaces
            // that list with the adapter's. The adapter's entries are not renamed here.
            content.listUserCongTac?.forEach {
                it.name = it.displayName
            }
            content.listUserCongTac = listUserAcceptAdapter?.currentList as? ArrayList<ContactUser> ?: ArrayList()
        }
        content.fileAttachchk = if (documentAdapter.currentList.isNullOrEmpty()) 0 else 1
        content.fileLink = documentAdapter.currentList
        content.fileNeedApproval = adapterFileNeedApprove?.currentList ?: arrayListOf()

        // All content fields are filled before validation, so checkError sees the final values.
        // The action runs only when there are no errors.
        checkError().apply {
            if (isNotEmpty()) {
                AlertUtils.show(childFragmentManager, this, null, 3)
            } else {
                onExecuteAction()
            }
        }
    }

    /**
     * Returns null instead of an empty list when there are no contacts, so rpRelateTo stays null
     * and departmentRelChk keeps its 0. The items passed in are changed in place before being
     * copied into the new list.
     */
    private fun updateContact(contactList: List<ContactModel>?): ArrayList<ContactModel>? {
        if (contactList.isNullOrEmpty()) return null
        val contactDataSend: ArrayList<ContactModel> = arrayListOf()
        contactList.forEach {
            // Ids that already contain '_' are left as they are, so calling this more than once
            // never appends the department id twice. A null id gives a null result from contains,
            // which is not false, so it is skipped.
            if (it.id?.contains('_') == false) {
                it.id = it.id + "_" + it.department_id
            }
            it.fullName = it.displayName
            it.name = it.displayName
            contactDataSend.add(it)
        }
        return contactDataSend
    }

}
