/*
 * Keeps the draft of a proposal that is filled in over several form steps, one section model each
 * for content, business, advance, bill, payment, beneficiary and submission, each paired with a
 * LiveData that shows it to the screen. initProposal loads any stored draft from DataManager and
 * publishes every section. The many setters then write user input straight into the current
 * section objects without notifying observers. Each saveProposal method attaches its section to
 * the proposal, moves the step forward, republishes it and persists the whole proposal through
 * dataManager.saveProposal. initProposal has to run before the setters, because it may replace the
 * section objects they write into.
 */
package pm.baoviet.office.ui.proposal.activity

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.utils.SchedulerProvider

import java.util.ArrayList

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.AdvanceModel
import pm.baoviet.office.data.model.BeneficiaryModel
import pm.baoviet.office.data.model.BillModel
import pm.baoviet.office.data.model.BusinessModel
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.ContactUser
import pm.baoviet.office.data.model.ContentModel
import pm.baoviet.office.data.model.ImageModel
import pm.baoviet.office.data.model.PaymentModel
import pm.baoviet.office.data.model.ProposalModel
import pm.baoviet.office.data.model.SubmissionModel
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.enum_.FeeType
import pm.baoviet.office.data.model.enum_.InvoiceType
import pm.baoviet.office.data.model.enum_.MucDoBaoMat
import pm.baoviet.office.data.model.enum_.MucDoKhanCap
import pm.baoviet.office.data.model.enum_.ProposalStep
import pm.baoviet.office.data.model.enum_.ProposalType
import pm.baoviet.office.data.model.enum_.TaxType
import pm.baoviet.office.data.model.request.AttachFile

class CreateProposalActivityViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) : BaseViewModel<CreateProposalActivityNavigator>(dataManager, schedulerProvider) {
    /**
     * Nullable in its type, but every assignment in this class gives it proposalModel, which is
     * never null.
     */
    val proposal = MutableLiveData<ProposalModel?>()
    /**
     * Root of the draft. It starts as a fresh ProposalModel and is replaced by the stored one in
     * initProposal. Sections are attached to it only by the matching save method.
     */
    private var proposalModel: ProposalModel = ProposalModel()

    val content = MutableLiveData<ContentModel>()
    /**
     * Readable from outside so the screen can read the current draft, but only this class can swap
     * the instance. Setters mutate this same object, which is also the one held in content.value.
     */
    var contentModel = ContentModel()
        private set
    val business = MutableLiveData<BusinessModel?>()
    /**
     * The business section is never stored on the proposal directly. saveProposalContent attaches
     * it under contentModel.business.
     */
    private var businessModel: BusinessModel = BusinessModel()
    val advance = MutableLiveData<AdvanceModel>()
    var advanceModel = AdvanceModel()
        private set
    val bill = MutableLiveData<BillModel>()
    var billModel = BillModel()
        private set
    val payment = MutableLiveData<PaymentModel>()
    var paymentModel = PaymentModel()
        private set
    val beneficiary = MutableLiveData<BeneficiaryModel>()
    var beneficiaryModel = BeneficiaryModel()
        private set
    val submission = MutableLiveData<SubmissionModel>()
    var submissionModel = SubmissionModel()
        private set


    fun logout() {
        dataManager.logout()
    }

    fun getUser(): User? {
        return dataManager.user
    }

    /**
     * Adopts the stored proposal and each of its non-null sections. Any section the stored draft
     * lacks keeps its current instance, which is a fresh default object on first call. For
     * example, a stored draft with content but no bill leaves billModel as a new BillModel, and
     * that object is not linked to proposalModel until saveProposalBill runs.
     */
    fun initProposal() {
        if (dataManager.proposal != null) {
            proposalModel = dataManager.proposal!!
            // Business is read only from inside content, so a stored draft without content leaves
            // businessModel at its default even if business data existed elsewhere.
            if (proposalModel!!.content != null) {
                contentModel = proposalModel!!.content!!
                if (contentModel!!.business != null) {
                    businessModel = contentModel!!.business!!
                }
            }
            if (proposalModel!!.advance != null) {
                advanceModel = proposalModel!!.advance!!
            }
            if (proposalModel!!.bill != null) {
                billModel = proposalModel!!.bill!!
            }
            if (proposalModel!!.payment != null) {
                paymentModel = proposalModel!!.payment!!
            }
            if (proposalModel!!.beneficiary != null) {
                beneficiaryModel = proposalModel!!.beneficiary!!
            }
            if (proposalModel!!.submission != null) {
                submissionModel = proposalModel!!.submission!!
            }
        }
        // Runs whether or not a stored draft was found, so observers always get an initial value,
        // defaults included.
        business.value = businessModel
        content.value = contentModel
        advance.value = advanceModel
        bill.value = billModel
        payment.value = paymentModel
        beneficiary.value = beneficiaryModel
        submission.value = submissionModel
        proposal.value = proposalModel
    }

    /**
     * Only the copy held by DataManager is cleared. The models in this ViewModel and their
     * LiveData keep their current values.
     */
    fun clearProposal() {
        dataManager.clearProposal()
    }


    /**
     * A null argument leaves that field unchanged. This is the only setter that republishes
     * content, so observers learn of the type change right away. The other setters wait for a
     * save.
     */
    fun setProposalType(proposalType: ProposalType?, feeType: FeeType?) {
        if (proposalType != null) {
            contentModel!!.proposalType = proposalType
        }
        if (feeType != null) {
            contentModel!!.feeType = feeType
        }
        content.value = contentModel
    }

    /**
     * Like the other content setters, this mutates contentModel silently. The value reaches
     * storage only when saveProposalContent persists the proposal.
     */
    fun setProposalName(proposalName: String) {
        if (contentModel != null) {
            contentModel!!.proposalName = proposalName
        }
    }

    fun setBasis(basis: String) {
        if (contentModel != null) {
            contentModel!!.basis = basis
        }
    }

    fun setSummaryContent(summaryContent: String) {
        if (contentModel != null) {
            contentModel!!.summaryContent = summaryContent
        }
    }

    fun setDetailContent(detailContent: String) {
        if (contentModel != null) {
            contentModel!!.detailContent = detailContent
        }
    }

    /**
     * Business setters write into businessModel. Those values join the proposal only when
     * saveProposalContent sets contentModel.business.
     */
    fun setStartDate(startDate: String) {
        if (businessModel != null) {
            businessModel!!.startDate = startDate
        }
    }

    fun setEndDate(endDate: String?) {
        if (businessModel != null) {
            businessModel!!.endDate = endDate
        }
    }

    fun setTransportStart(transport: String) {
        if (businessModel != null) {
            businessModel!!.transportStart = transport
        }
    }

    fun setTransportEnd(transport: String) {
        if (businessModel != null) {
            businessModel!!.transportEnd = transport
        }
    }

    /**
     * The list object passed in is handed to the model as given.
     */
    fun setAddress(address: ArrayList<String>) {
        if (businessModel != null) {
            businessModel!!.address = address
        }
    }


    /**
     * A null list is accepted and stored as null.
     */
    fun setMembers(members: ArrayList<ContactUser>?) {
        if (businessModel != null) {
            businessModel!!.members = members
        }
    }

    fun setIsGroup(isGroup: Boolean) {
        if (businessModel != null) {
            businessModel!!.isGroup = isGroup
        }
    }

    /**
     * Advance setters fill advanceModel. It is attached to the proposal and published only by
     * saveProposalAdvance.
     */
    fun setAdvanceBenefitId(benefitId: String?) {
        if (advanceModel != null) {
            advanceModel!!.benefitId = benefitId
        }
    }

    fun setAdvanceBenefitName(benefitName: String?) {
        if (advanceModel != null) {
            advanceModel!!.benefitName = benefitName
        }
    }

    fun setAdvanceBenefitInfo(benefitInfo: String?) {
        if (advanceModel != null) {
            advanceModel!!.benefitInfo = benefitInfo
        }
    }

    /**
     * The amount is a nullable Long. Null is passed through as is, with no range check here.
     */
    fun setAdvanceMoney(advanceMoney: Long?) {
        if (advanceModel != null) {
            advanceModel!!.advanceMoney = advanceMoney
        }
    }

    fun setAdvancePaymentMethod(paymentMethod: String?) {
        if (advanceModel != null) {
            advanceModel!!.paymentMethod = paymentMethod
        }
    }

    fun setAdvanceAccountNumber(accountNumber: String?) {
        if (advanceModel != null) {
            advanceModel!!.accountNumber = accountNumber
        }
    }

    fun setAdvanceBank(bank: String?) {
        if (advanceModel != null) {
            advanceModel!!.bank = bank
        }
    }

    fun setAdvanceBranch(branch: String?) {
        if (advanceModel != null) {
            advanceModel!!.branch = branch
        }
    }

    fun setAdvanceIsSaveBenefitInfo(isSaveBenefitInfo: Boolean) {
        if (advanceModel != null) {
            advanceModel!!.isSaveBenefitInfo = isSaveBenefitInfo
        }
    }

    /**
     * Submission setters fill submissionModel, which saveProposalSubmission attaches and persists.
     */
    fun setProposalNumber(proposalNumber: String) {
        if (submissionModel != null) {
            submissionModel!!.proposalNumber = proposalNumber
        }
    }

    fun setDocuments(documents: ArrayList<AttachFile>) {
        if (submissionModel != null) {
            submissionModel!!.documents = documents
        }
    }

    fun setCreateDate(createDate: String) {
        if (submissionModel != null) {
            submissionModel!!.createDate = createDate
        }
    }

    fun setIsBrowserParallel(isBrowser: Boolean) {
        if (submissionModel != null) {
            submissionModel!!.isBrowserParallel = isBrowser
        }
    }

    fun setIsSignPerson(isSignPerson: Boolean) {
        if (submissionModel != null) {
            submissionModel!!.isSignPerson = isSignPerson
        }
    }

    fun setPriority(priority: MucDoKhanCap?) {
        if (submissionModel != null) {
            submissionModel!!.priority = priority
        }
    }

    fun setSecurity(security: MucDoBaoMat?) {
        if (submissionModel != null) {
            submissionModel!!.security = security
        }
    }

    fun setApprover(approver: ArrayList<ContactModel>?) {
        if (submissionModel != null) {
            submissionModel!!.approver = approver
        }
    }

    fun setCommenter(commenter: ArrayList<ContactModel>?) {
        if (submissionModel != null) {
            submissionModel!!.commenter = commenter
        }
    }

    /**
     * Bill setters fill billModel. The amounts before tax, tax and summary are stored
     * independently, and none is computed from the others here.
     */
    fun setPathImages(pathImages: ArrayList<ImageModel>?) {
        if (billModel != null) {
            billModel!!.pathImages = pathImages
        }
    }

    fun setBillName(bill: String?) {
        if (billModel != null) {
            billModel!!.billName = bill
        }
    }

    fun setMoneyBeforeTax(money: Long?) {
        if (billModel != null) {
            billModel!!.moneyBeforeTax = money
        }
    }

    fun setMoneyTax(tax: Long?) {
        if (billModel != null) {
            billModel!!.moneyTax = tax
        }
    }

    /**
     * Stores the given total as is; it is not derived from moneyBeforeTax and moneyTax in this
     * method.
     */
    fun setBillSummary(money: Long?) {
        if (billModel != null) {
            billModel!!.billSummary = money
        }
    }

    fun setBillNumber(bill: String?) {
        if (billModel != null) {
            billModel!!.billNumber = bill
        }
    }

    fun setBillSign(bill: String?) {
        if (billModel != null) {
            billModel!!.billSign = bill
        }
    }

    fun setMST(mst: String?) {
        if (billModel != null) {
            billModel!!.mst = mst
        }
    }

    fun setBillDate(date: String?) {
        if (billModel != null) {
            billModel!!.billDate = date
        }
    }

    fun setDepartment(department: String?) {
        if (billModel != null) {
            billModel!!.department = department
        }
    }

    fun setBillAddress(address: String?) {
        if (billModel != null) {
            billModel!!.billAddress = address
        }
    }

    fun setTaxPercent(tax: TaxType?) {
        if (billModel != null) {
            billModel!!.taxPercent = tax
        }
    }

    /**
     * Payment setters fill paymentModel, attached by saveProposalPayment. Advance and remaining
     * money are set separately, with no arithmetic between them here.
     */
    fun setPaymentName(name: String?) {
        if (paymentModel != null) {
            paymentModel!!.paymentName = name
        }
    }

    fun setPaymentInfo(info: String?) {
        if (paymentModel != null) {
            paymentModel!!.paymentInfo = info
        }
    }

    fun setInvoiceType(type: InvoiceType?) {
        if (paymentModel != null) {
            paymentModel!!.invoiceType = type
        }
    }

    fun setPaymentMoney(money: Long?) {
        if (paymentModel != null) {
            paymentModel!!.paymentMoney = money
        }
    }

    fun setPaymentStartDate(date: String?) {
        if (paymentModel != null) {
            paymentModel!!.startDate = date
        }
    }

    fun setPaymentEndDate(date: String?) {
        if (paymentModel != null) {
            paymentModel!!.endDate = date
        }
    }

    fun setPaymentFee(fee: Long?) {
        if (paymentModel != null) {
            paymentModel!!.fee = fee
        }
    }

    fun setPaymentAdvanceMoney(money: Long?) {
        if (paymentModel != null) {
            paymentModel!!.advanceMoney = money
        }
    }

    fun setPaymentRemainMoney(money: Long?) {
        if (paymentModel != null) {
            paymentModel!!.remainMoney = money
        }
    }

    fun setPaymentNote(note: String?) {
        if (paymentModel != null) {
            paymentModel!!.note = note
        }
    }

    /**
     * Beneficiary setters mirror the advance setters field for field, but write into
     * beneficiaryModel. That object is attached by saveProposalBeneficiary.
     */
    fun setBeneficiaryBenefitId(benefitId: String?) {
        if (beneficiaryModel != null) {
            beneficiaryModel!!.benefitId = benefitId
        }
    }

    fun setBeneficiaryBenefitName(benefitName: String?) {
        if (beneficiaryModel != null) {
            beneficiaryModel!!.benefitName = benefitName
        }
    }

    fun setBeneficiaryBenefitInfo(benefitInfo: String?) {
        if (beneficiaryModel != null) {
            beneficiaryModel!!.benefitInfo = benefitInfo
        }
    }

    /**
     * The value lands in the beneficiary's advanceMoney field.
     */
    fun setBeneficiaryMoney(advanceMoney: Long?) {
        if (beneficiaryModel != null) {
            beneficiaryModel!!.advanceMoney = advanceMoney
        }
    }

    fun setBeneficiaryPaymentMethod(paymentMethod: String?) {
        if (beneficiaryModel != null) {
            beneficiaryModel!!.paymentMethod = paymentMethod
        }
    }

    fun setBeneficiaryAccountNumber(accountNumber: String?) {
        if (beneficiaryModel != null) {
            beneficiaryModel!!.accountNumber = accountNumber
        }
    }

    fun setBeneficiaryBank(bank: String?) {
        if (beneficiaryModel != null) {
            beneficiaryModel!!.bank = bank
        }
    }

    fun setBeneficiaryBranch(branch: String?) {
        if (beneficiaryModel != null) {
            beneficiaryModel!!.branch = branch
        }
    }

    fun setBeneficiaryIsSaveBenefitInfo(isSaveBenefitInfo: Boolean) {
        if (beneficiaryModel != null) {
            beneficiaryModel!!.isSaveBenefitInfo = isSaveBenefitInfo
        }
    }

    /**
     * With isUpdateProposal true, it also publishes and persists the proposal. Every save method
     * in this class passes false, because each republishes and saves once itself after attaching
     * its section.
     */
    fun setProposalStep(step: ProposalStep, isUpdateProposal: Boolean) {
        proposalModel!!.proposalStep = step
        if (isUpdateProposal) {
            proposal.value = proposalModel
            dataManager.saveProposal(proposalModel!!)
        }
    }

    /**
     * Validates the type choice, picks the next step and persists content together with business.
     */
    fun saveProposalContent() {
        // Writes each content field to logcat at error level under the tag tracer2.
        Log.e("tracer2", "proposalType = " + contentModel!!.proposalType)
        Log.e("tracer2", "feeType = " + contentModel!!.feeType)
        Log.e("tracer2", "proposalName = " + contentModel!!.proposalName)
        Log.e("tracer2", "basis = " + contentModel!!.basis)
        Log.e("tracer2", "summaryContent = " + contentModel!!.summaryContent)
        Log.e("tracer2", "detailContent = " + contentModel!!.detailContent)
        // If either type is still KHONG, only a log line is written. The step stays as it was, but
        // the content below is still attached and persisted.
        if (contentModel!!.proposalType == ProposalType.KHONG || contentModel!!.feeType == FeeType.KHONG) {
            Log.e("tracer1", "Please Choose Type")
        } else {
            // TAM_UNG sends the draft to ADVANCE, and any other chosen type goes to BILL. For
            // example, proposalType TAM_UNG with a non-KHONG feeType sets the step to ADVANCE.
            if (contentModel!!.proposalType == ProposalType.TAM_UNG) {
                setProposalStep(ProposalStep.ADVANCE, false)
            } else {
                setProposalStep(ProposalStep.BILL, false)
            }
        }
        business.value = businessModel
        // Business edits made through the business setters become part of the proposal only at
        // this point.
        contentModel!!.business = businessModel
        content.value = contentModel
        proposalModel!!.content = contentModel
        proposal.value = proposalModel
        // The stored proposal is rewritten as a whole on every save, not section by section.
        dataManager.saveProposal(proposalModel!!)
    }

    /**
     * Attaches the advance section and sets the step to SUBMISSION.
     */
    fun saveProposalAdvance() {
        Log.e("tracer2", "benefitId = " + advanceModel!!.benefitId)
        Log.e("tracer2", "benefitName = " + advanceModel!!.benefitName)
        Log.e("tracer2", "benefitInfo = " + advanceModel!!.benefitInfo)
        Log.e("tracer2", "paymentMethod = " + advanceModel!!.paymentMethod)
        Log.e("tracer2", "accountNumber = " + advanceModel!!.accountNumber)
        Log.e("tracer2", "advanceMoney = " + advanceModel!!.advanceMoney)
        Log.e("tracer2", "bank = " + advanceModel!!.bank)
        Log.e("tracer2", "branch = " + advanceModel!!.branch)
        setProposalStep(ProposalStep.SUBMISSION, false)
        advance.value = advanceModel
        proposalModel!!.advance = advanceModel
        proposal.value = proposalModel
        dataManager.saveProposal(proposalModel!!)
    }


    /**
     * Attaches the bill section and sets the step to PAYMENT.
     */
    fun saveProposalBill() {
        Log.e("tracer2", "moneyBeforeTax = " + billModel!!.moneyBeforeTax)
        Log.e("tracer2", "moneyTax = " + billModel!!.moneyTax)
        Log.e("tracer2", "taxPercent = " + billModel!!.taxPercent)
        Log.e("tracer2", "billSummary = " + billModel!!.billSummary)
        Log.e("tracer2", "mst = " + billModel!!.mst)
        Log.e("tracer2", "billDate = " + billModel!!.billDate)
        Log.e("tracer2", "department = " + billModel!!.department)
        setProposalStep(ProposalStep.PAYMENT, false)
        bill.value = billModel
        proposalModel!!.bill = billModel
        proposal.value = proposalModel
        dataManager.saveProposal(proposalModel!!)
    }

    /**
     * Attaches the payment section and sets the step to BENEFICIARY.
     */
    fun saveProposalPayment() {
        Log.e("tracer2", "paymentName = " + paymentModel!!.paymentName)
        Log.e("tracer2", "paymentInfo = " + paymentModel!!.paymentInfo)
        Log.e("tracer2", "invoiceType = " + paymentModel!!.invoiceType)
        Log.e("tracer2", "paymentMoney = " + paymentModel!!.paymentMoney)
        Log.e("tracer2", "startDate = " + paymentModel!!.startDate)
        Log.e("tracer2", "advanceMoney = " + paymentModel!!.advanceMoney)
        Log.e("tracer2", "remainMoney = " + paymentModel!!.remainMoney)
        setProposalStep(ProposalStep.BENEFICIARY, false)
        payment.value = paymentModel
        proposalModel!!.payment = paymentModel
        proposal.value = proposalModel
        dataManager.saveProposal(proposalModel!!)
    }

    /**
     * Attaches the beneficiary section and sets the step to SUBMISSION. The bill path therefore
     * goes through bill, payment and beneficiary before reaching the same step the advance path
     * reaches directly.
     */
    fun saveProposalBeneficiary() {
        Log.e("tracer2", "benefitId = " + beneficiaryModel!!.benefitId)
        Log.e("tracer2", "benefitName = " + beneficiaryModel!!.benefitName)
        Log.e("tracer2", "benefitInfo = " + beneficiaryModel!!.benefitInfo)
        Log.e("tracer2", "paymentMethod = " + beneficiaryModel!!.paymentMethod)
        Log.e("tracer2", "accountNumber = " + beneficiaryModel!!.accountNumber)
        Log.e("tracer2", "advanceMoney = " + beneficiaryModel!!.advanceMoney)
        Log.e("tracer2", "bank = " + beneficiaryModel!!.bank)
        Log.e("tracer2", "branch = " + beneficiaryModel!!.branch)
        setProposalStep(ProposalStep.SUBMISSION, false)
        beneficiary.value = beneficiaryModel
        proposalModel!!.beneficiary = beneficiaryModel
        proposal.value = proposalModel
        dataManager.saveProposal(proposalModel!!)
    }

    /**
     * Attaches the submission section and persists it. Unlike the other save methods, it leaves
     * proposalStep unchanged.
     */
    fun saveProposalSubmission() {
        Log.e("tracer2", "security = " + submissionModel!!.security)
        Log.e("tracer2", "priority = " + submissionModel!!.priority)
        Log.e("tracer2", "proposalNumber = " + submissionModel!!.proposalNumber)
        Log.e("tracer2", "createDate = " + submissionModel!!.createDate)
        Log.e("tracer2", "member = " + submissionModel!!.member)
        submission.value = submissionModel
        proposalModel!!.submission = submissionModel
        proposal.value = proposalModel
        dataManager.saveProposal(proposalModel!!)
    }
}
