/*
 * Holds one proposal record as Gson maps it from server JSON, and carries it between Android
 * components as a Parcelable. The Parcel constructor reads values in exactly the order
 * writeToParcel writes them, so the two must change together. Only the fields written there
 * survive a parcel round trip; every other field comes back at its initializer. isCanApproval
 * combines the parallel-approval flag, several server-sent check flags and the status into one
 * yes/no answer. convertToContentApprove flattens the record into a ContentApprove, with dates as
 * server-format strings, enums reduced to their type values and blank text where values are
 * missing.
 */
package pm.baoviet.office.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date
import pm.baoviet.office.data.model.enum_.MucDoBaoMat
import pm.baoviet.office.data.model.enum_.MucDoKhanCap
import pm.baoviet.office.data.model.enum_.StatementType
import pm.baoviet.office.data.model.enum_.StatusTaskId
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.utils.encode
import pm.baoviet.office.utils.formatDateSendServer

/**
 * The no-arg primary constructor sets every field to its initializer, and the Parcel constructor
 * delegates to it before reading, so any field it does not read keeps that initial value.
 */
class Content() : Parcelable {
        //==============ĐỀ XUẤT================================
        @Expose var checkEdit15: Boolean? = null
        @Expose var departmentNameNew: String? = null
        @Expose var departmentIdNew: String? = null
        @Expose @SerializedName("compare") var compare: String? = null
        @Expose var rpSubmitt: ArrayList<DepartmentBv>? = null
        @Expose var rpWorkingDepartments: ArrayList<PhongBanPhoiHop>? = null
        @Expose var rpLeader: ArrayList<String>? = null
        @Expose var rpDepartmentNameList: ArrayList<String>? = null
        /**
         * Starts as an empty list so callers can add to it without a null check, but the nullable
         * type still lets Gson or a setter store null.
         */
        @Expose var rpLeaderRoom: ArrayList<Leader>? = ArrayList()
        @Expose var leaderRoom: ArrayList<ContactModel>? = ArrayList()
        @Expose var rpRelateTo: ArrayList<ContactModel>? = ArrayList()
        @Expose var rpLeaderRoomNew: ArrayList<Leader>? = ArrayList()
        @Expose var rpWorkingDepartmentsNew: ArrayList<PhongBanPhoiHop>? = ArrayList()
        @Expose var checkEditOrDelete: Boolean? = null
        @Expose var checkNoDeleteSpecial: Boolean? = null
        @Expose var checkEnd: Boolean? = null
        @Expose var checkLogin: Boolean? = null
        @Expose var checkRelateTo: Boolean? = null
        @Expose @SerializedName("checkReportNext") var checkReportNext: Boolean? = false
        @Expose @SerializedName("checkUserInProposalEditDelete") var checkUserInProposalEditDelete: Boolean? = false


        @Expose
        @SerializedName("type_new")
        var typeNew: Int? = null
        @SerializedName("status_proposal")
        var statusProposal: List<StatusProposalModel>? = null

        /**
         * The default of 1 lets isCanApproval pass its first clause without looking at
         * checkCanApprove. Only 0 makes checkCanApprove matter, and any other value fails that
         * clause.
         */
        @SerializedName("parallel_browser_chk")
        var parallelBrowserChk: Int = 1

        @SerializedName("fileNeedApprove")
        var fileNeedApproval: ArrayList<AttachFile>? = ArrayList()

        //=======================================================


        @Expose @SerializedName("proposal_address") var proposalAddress: ArrayList<String>? = ArrayList()
        @Expose @SerializedName("groupList") var listUserCongTac: ArrayList<ContactUser>? = ArrayList()
        @Expose @SerializedName("staPayment") var staPayment: ArrayList<ContactUser>? = ArrayList()

        @Expose @SerializedName("invoiceList") var invoiceList: ArrayList<Invoice>? = ArrayList()
        @Expose @SerializedName("paymentList") var paymentList: ArrayList<Payment>? = ArrayList()
        @Expose @SerializedName("benefitList") var benefitList: ArrayList<Payment>? = ArrayList()

        /**
         * This is a val, so Kotlin code cannot reassign it after construction, and it is not
         * parceled, so a parceled copy always reads false.
         */
        @Expose @SerializedName("checkHandOver") val checkHandOver: Boolean? = false
        /**
         * Has neither Gson annotations nor a place in the parcel, so only code that sets it
         * directly gives it a value.
         */
        var dataSourceType: DataSourceType? = null

        @SerializedName("leaveProposalList")
        var leaveProposalList: MutableList<ContentVacation>? = ArrayList()
        @Expose var vacationTypeId: Int? = null
        @Expose var vacationTypeName: String? = null


        @Expose @SerializedName("checkReturnAccounting") var checkReturnAccounting: Boolean? = false
        /**
         * isCanApproval consults this only when parallelBrowserChk is 0, and it must be exactly
         * true there, since null counts as not approvable.
         */
        @SerializedName("checkCanApprove") var checkCanApprove: Boolean? = false

        @Expose @SerializedName("checkActionInGroup") var checkActionInGroup: Boolean? = false
        @Expose @SerializedName("checkCanCreatePayment") var checkCanCreatePayment: Boolean? = false
        @SerializedName("sumDayAbsented") var sumDayAbsented: Int? = 0
        @SerializedName("sumDayLeaveRule") var sumDayLeaveRule: Int? = 0
        @Expose var id: String? = null
        @Expose var authority: String? = null
        @Expose var chkOnline: Int? = null
        @Expose var type: StatementType? = null
        @Expose var createDate: Date? = null
        @Expose var priority: MucDoKhanCap? = null
        @Expose var security: MucDoBaoMat? = null

        @Expose var proposalName: String? = null
        @Expose var proposalNumber: String? = null
        @Expose var summary: String? = null
        /**
         * detail and deTail are bound to different JSON keys and both are parceled, but only
         * detail is encoded and passed on by convertToContentApprove.
         */
        @Expose @SerializedName("detail") var detail: String? = null
        @Expose @SerializedName("deTail") var deTail: String? = null


        @Expose var regulationChk: Int? = null
        @Expose var fileAttachchk: Int? = null
        @Expose @SerializedName("file_link") var fileLink: List<AttachFile>? = null
        @Expose @SerializedName("image_link") var imageLink: List<AttachFile>? = null
        @Expose var fileattachDetail: String? = null
        @Expose var departmentApprove: Int? = null
        @Expose @SerializedName("departmentRel_chk") var departmentRelChk: Int? = null
        @Expose @SerializedName("directorApprove_chk") var directorApproveChk: Int? = null

        @Expose var personSubmit: Double? = null

        @Expose var departmentId: String? = null
        @Expose var departmentName: String? = null

        @Expose var staffId: Double? = null
        @Expose var staffName: String? = null
        /**
         * Parceled with writeInt(companyId ?: 0), so a null here comes back as 0 after a round
         * trip, not null.
         */
        @Expose var companyId: Int? = null
        @Expose var companyName: String? = null
        @Expose var bvsysDate: Date? = null
        @Expose var status: Int? = null

        /**
         * Neither exposed to Gson nor parceled, so it lives only in the instance where it was set.
         */
        var typeEditTT: Int? = null
        @Expose var approve: Int? = null
        @Expose @SerializedName("parent_id") var parentId: String? = null
        @Expose @SerializedName("parent_number") var parentNumber: String? = null
        @Expose @SerializedName("dateFr") var dateFr: String? = null
        @Expose @SerializedName("dateTo") var dateTo: String? = null
        @Expose @SerializedName("transport_from") var transportFrom: String? = null
        @Expose @SerializedName("transportFr") var transportFr : List<DataSourceItem2>? = null

        @Expose @SerializedName("transport_to") var transportTo: String? = null
        @Expose @SerializedName("transportTo") var transportToList  : List<DataSourceItem2>? = null

        //========================TẠM ỨNG==============================
        @Expose @SerializedName("advance_chk") var advanceChk: Int? = null
        @Expose @SerializedName("advance_amount") var advanceAmount: Long? = null
        //========================CHI QUÀ==============================
        @Expose @SerializedName("benefit_id") var benefitId: String? = null
        @Expose @SerializedName("benefit_name") var benefitName: String? = null

        @Expose @SerializedName("payment_method") var paymentMethod: String? = null
        @Expose @SerializedName("account_number") var accountNumber: String? = null
        @Expose @SerializedName("bank_name") var bankName: String? = ""
        @Expose @SerializedName("group_chk") var groupChk: Int? = null
        @Expose @SerializedName("user_trip_payment_id") var userTripPaymentId: String? = null
        @Expose @SerializedName("user_trip_payment_name") var userTripPaymentName: String? = null
        var checkLeaderNoApprove: Boolean? = null
        var checkSecretaryNoApprove: Boolean? = null
        var isYKienChiDao: Boolean? = null
        /** The list status read as a task status; null for a status with no constant. */
        val statusTaskId: StatusTaskId? get() = StatusTaskId.valueOf(status)

        var countAll: Int? = null
        var countNoApproved: Int? = null
        var countNoApprovedBTGD: Int? = null
        var countNoApprovedOther: Int? = null
        var countAllApprovedBTGD: Int? = null
        var countAllApprovedOther: Int? = null

    /**
     * A value read out of order would shift every later read onto the wrong bytes. Boxed numbers
     * and booleans go through readValue, so a null written by writeValue reads back as null, and
     * as? gives null rather than throwing if the stored type differs.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        authority = parcel.readString()
        chkOnline = parcel.readValue(Int::class.java.classLoader) as? Int
        type = parcel.readSerializable() as? StatementType
        createDate = parcel.readSerializable() as Date?
        priority = parcel.readSerializable() as? MucDoKhanCap
        security = parcel.readSerializable() as? MucDoBaoMat
        proposalName = parcel.readString()
        proposalNumber = parcel.readString()
        summary = parcel.readString()
        detail = parcel.readString()
        deTail = parcel.readString()
        regulationChk = parcel.readValue(Int::class.java.classLoader) as? Int
        fileAttachchk = parcel.readValue(Int::class.java.classLoader) as? Int
        fileLink = parcel.createTypedArrayList(AttachFile)
        imageLink = parcel.createTypedArrayList(AttachFile)
        fileattachDetail = parcel.readString()
        departmentApprove = parcel.readValue(Int::class.java.classLoader) as? Int
        departmentRelChk = parcel.readValue(Int::class.java.classLoader) as? Int
        directorApproveChk = parcel.readValue(Int::class.java.classLoader) as? Int
        personSubmit = parcel.readValue(Double::class.java.classLoader) as? Double
        departmentId = parcel.readString()
        departmentName = parcel.readString()
        staffId = parcel.readValue(Double::class.java.classLoader) as? Double
        staffName = parcel.readString()
        // Pairs with writeInt(companyId ?: 0), so this never yields null; an unset company reads
        // back as 0.
        companyId = parcel.readInt()
        companyName = parcel.readString()
        bvsysDate = parcel.readSerializable() as Date?
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        approve = parcel.readValue(Int::class.java.classLoader) as? Int

        // the lists are read from the parcel but not kept
        ArrayList<String>().apply { parcel.readArrayList(String::class.java.classLoader) }
        ArrayList<String>().apply { parcel.readArrayList(String::class.java.classLoader) }
        ArrayList<Leader>().apply { parcel.readArrayList(Leader::class.java.classLoader) }
        ArrayList<DepartmentBv>().apply { parcel.readArrayList(DepartmentBv::class.java.classLoader) }
        ArrayList<PhongBanPhoiHop>().apply { parcel.readArrayList(PhongBanPhoiHop::class.java.classLoader) }
        ArrayList<Leader>().apply { parcel.readArrayList(Leader::class.java.classLoader) }
        ArrayList<PhongBanPhoiHop>().apply { parcel.readArrayList(PhongBanPhoiHop::class.java.classLoader) }

        parentId = parcel.readString()
        parentNumber = parcel.readString()

        // Consumes the proposalAddress list written between parentNumber and dateFr, so that
        // dateFr reads the right bytes.
        ArrayList<String>().apply { parcel.readArrayList(String::class.java.classLoader) }

        dateFr = parcel.readString()
        dateTo = parcel.readString()

        transportFrom = parcel.readString()
        // createTypedArrayList builds items through the DataSourceItem2 creator, and a list
        // written as null (length -1) comes back as null.
        transportFr = parcel.createTypedArrayList(DataSourceItem2)
        transportTo = parcel.readString()
        transportToList = parcel.createTypedArrayList(DataSourceItem2)

        advanceChk = parcel.readValue(Int::class.java.classLoader) as? Int
        advanceAmount = parcel.readValue(Long::class.java.classLoader) as? Long
        benefitId = parcel.readString()
        benefitName = parcel.readString()
        paymentMethod = parcel.readString()
        accountNumber = parcel.readString()

        groupChk = parcel.readValue(Int::class.java.classLoader) as? Int
        // These five reads consume, in write order, listUserCongTac, staPayment, invoiceList,
        // paymentList and benefitList, so that userTripPaymentId lines up.
        ArrayList<ContactUser>().apply { parcel.readArrayList(ContactUser::class.java.classLoader) }
        ArrayList<ContactUser>().apply { parcel.readArrayList(ContactUser::class.java.classLoader) }
        ArrayList<Invoice>().apply { parcel.readArrayList(Invoice::class.java.classLoader) }
        ArrayList<Payment>().apply { parcel.readArrayList(Payment::class.java.classLoader) }
        ArrayList<Payment>().apply { parcel.readArrayList(Payment::class.java.classLoader) }
        userTripPaymentId = parcel.readString()
        userTripPaymentName = parcel.readString()
        // Read as nullable Booleans, so a flag that was null before parceling stays null and still
        // fails the == true test in isCanApproval.
        checkLeaderNoApprove = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        checkSecretaryNoApprove = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        countAll = parcel.readValue(Int::class.java.classLoader) as? Int
        countNoApproved = parcel.readValue(Int::class.java.classLoader) as? Int
        countNoApprovedBTGD = parcel.readValue(Int::class.java.classLoader) as? Int
        countNoApprovedOther = parcel.readValue(Int::class.java.classLoader) as? Int
        countAllApprovedBTGD = parcel.readValue(Int::class.java.classLoader) as? Int
        countAllApprovedOther = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * Fields absent from this method, such as checkRelateTo, checkEnd, parallelBrowserChk and
     * checkCanApprove, are not transferred. A copy rebuilt from the parcel has checkRelateTo null,
     * so isCanApproval returns false for it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(authority)
        parcel.writeValue(chkOnline)
        parcel.writeSerializable(type)
        parcel.writeSerializable(createDate)
        parcel.writeSerializable(priority)
        parcel.writeSerializable(security)
        parcel.writeString(proposalName)
        parcel.writeString(proposalNumber)
        parcel.writeString(summary)
        parcel.writeString(detail)
        parcel.writeString(deTail)
        parcel.writeValue(regulationChk)
        parcel.writeValue(fileAttachchk)
        parcel.writeTypedList(fileLink)
        parcel.writeTypedList(imageLink)
        parcel.writeString(fileattachDetail)
        parcel.writeValue(departmentApprove)
        parcel.writeValue(departmentRelChk)
        parcel.writeValue(directorApproveChk)
        parcel.writeValue(personSubmit)
        parcel.writeString(departmentId)
        parcel.writeString(departmentName)
        parcel.writeValue(staffId)
        parcel.writeString(staffName)
        // writeInt cannot carry null, so the ?: 0 substitution is what lets the matching readInt
        // stay in step.
        parcel.writeInt(companyId ?: 0)
        parcel.writeString(companyName)
        parcel.writeSerializable(bvsysDate)
        parcel.writeValue(status)
        parcel.writeValue(approve)
        // writeList sends each element through writeValue, so elements must be types Parcel can
        // write, such as String or a Parcelable. A null list is written as length -1 and reads
        // back as null.
        parcel.writeList(rpDepartmentNameList as List<Any?>?)
        parcel.writeList(rpLeader as List<Any?>?)
        parcel.writeList(rpLeaderRoom as List<Any?>?)
        parcel.writeList(rpSubmitt as List<Any?>?)
        parcel.writeList(rpWorkingDepartments as List<Any?>?)
        parcel.writeList(rpLeaderRoomNew as List<Any?>?)
        parcel.writeList(rpWorkingDepartmentsNew as List<Any?>?)
        parcel.writeString(parentId)
        parcel.writeString(parentNumber)
        parcel.writeList(proposalAddress as List<Any?>?)
        parcel.writeString(dateFr)
        parcel.writeString(dateTo)
        parcel.writeString(transportFrom)
        parcel.writeTypedList(transportFr)
        parcel.writeString(transportTo)
        parcel.writeTypedList(transportToList)
        parcel.writeValue(advanceChk)
        parcel.writeValue(advanceAmount)
        parcel.writeString(benefitId)
        parcel.writeString(benefitName)
        parcel.writeString(paymentMethod)
        parcel.writeString(accountNumber)
        parcel.writeValue(groupChk)
        parcel.writeList(listUserCongTac as List<Any?>?)
        parcel.writeList(staPayment as List<Any?>?)
        parcel.writeList(invoiceList as List<Any?>?)
        parcel.writeList(paymentList as List<Any?>?)
        parcel.writeList(benefitList as List<Any?>?)
        parcel.writeString(userTripPaymentId)
        parcel.writeString(userTripPaymentName)
        parcel.writeValue(checkLeaderNoApprove)
        parcel.writeValue(checkSecretaryNoApprove)


        parcel.writeValue(countAll)
        parcel.writeValue(countNoApproved)
        parcel.writeValue(countNoApprovedBTGD)
        parcel.writeValue(countNoApprovedOther)
        parcel.writeValue(countAllApprovedBTGD)
        parcel.writeValue(countAllApprovedOther)
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill with instances from
         * createFromParcel.
         */
        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Needs all of these to be true: a parallel rule that passes, checkLeaderNoApprove exactly
     * true, checkRelateTo exactly false, and a status outside the three finished ones. For
     * example, with parallelBrowserChk 0 and checkCanApprove false the result is false whatever
     * the other flags say. With parallelBrowserChk 1, checkLeaderNoApprove true, checkRelateTo
     * false and a pending status, it is true. A null status passes the status test, because null
     * equals none of the three status values.
     */
    fun isCanApproval(): Boolean {
        return ((this.parallelBrowserChk == 0 && this.checkCanApprove == true) || this.parallelBrowserChk == 1) && this.checkLeaderNoApprove == true && this.checkRelateTo == false
                && (this.status != StatusTaskId.DA_DUYET.status && this.status != StatusTaskId.TU_CHOI.status && this.status != StatusTaskId.TRA_VE.status)
    }

    //convert ra model ContentApprove
    fun convertToContentApprove(): ContentApprove {
        //convert time to String
        val _createDate = if (this.createDate != null) formatDateSendServer(this.createDate!!) else null
        // Both dates become strings through formatDateSendServer; a null date stays null rather
        // than turning into an empty string.
        val _bvsysDate = if (this.bvsysDate != null) formatDateSendServer(this.bvsysDate!!) else null
        val _id = this.id
        val _authority = this.authority
        val _proposalNumber = this.proposalNumber
        val _chkOnline = this.chkOnline
        // The priority, security and type enums are reduced to their type values, and a null enum
        // gives null.
        val _type = this.type?.type
        val _priority = this.priority?.type
        val _security = this.security?.type
        // Text fields that ContentApprove receives as plain strings default to "" when null, while
        // ids, checks and numbers pass through unchanged, nulls included.
        val _proposalName = this.proposalName ?: ""
        val _summary = this.summary ?: ""
        // Only detail is run through encode before sending; summary and the other text fields go
        // through as they are.
        val _detail = this.detail?.encode() ?: ""
        val _regulationChk = this.regulationChk
        val _fileAttachchk = this.fileAttachchk
        val _fileattachDetail = this.fileattachDetail ?: ""
        val _departmentApprove = this.departmentApprove
        val _departmentRelChk = this.departmentRelChk
        val _directorApproveChk = this.directorApproveChk
        val _personSubmit = this.personSubmit
        val _departmentId = this.departmentId ?: ""
        val _departmentName = this.departmentName ?: ""
        val _staffId = this.staffId
        val _staffName = this.staffName ?: ""
        // Kotlin's toString on a null Int returns the text "null", so an unset companyId reaches
        // ContentApprove as that four-letter string, not as null or "".
        val _companyId = this.companyId.toString()
        val _companyName = this.companyName ?: ""
        val _status = this.status
        // A missing approve value is sent as 1.
        val _approve = this.approve ?: 1

        val _checkEnd = this.checkEnd
        val _parentId = this.parentId
        // Arguments are positional up to the "" and the two nulls in fixed slots, then named.
        // leaderRoomNew receives leaderRoom, the ContactModel list, not rpLeaderRoomNew.
        return ContentApprove(_id, _authority, _proposalNumber, _chkOnline, _type
                , _createDate, _priority, _security, _proposalName, _summary, _detail
                , _regulationChk, _fileAttachchk, _fileattachDetail, _departmentApprove, _departmentRelChk
                , _directorApproveChk, _personSubmit, _departmentId, _departmentName, _staffId, _staffName,
                _companyId, _companyName, _bvsysDate, _status, _approve, "", null, null, checkEnd = _checkEnd, parentId = _parentId, leaderRoomNew = this.leaderRoom
        )

    }


}
