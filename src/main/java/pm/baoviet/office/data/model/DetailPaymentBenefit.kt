/*
 * Gson model for the detail of a payment-benefit proposal: amounts and ids, attached files and
 * images, the benefit list, and lists of InfoModel entries for status, priority, proposal type and
 * security type. JSON keys mix camelCase and snake_case, so each @SerializedName must match the
 * server spelling exactly.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.SerializedName

import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.data.model.ui.ImageLink

class DetailPaymentBenefit {
    @SerializedName("advance_amount")
    var advance_amount: Long? = null

    @SerializedName("benefitList")
    var benefitList: List<BenefitModel>? = null

    @SerializedName("benefit_id")
    var benefit_id: Long? = null

    /**
     * Numeric codes are kept as nullable Long, so a missing key leaves null rather than 0.
     */
    @SerializedName("chkOnline")
    var chkOnline: Long? = null

    @SerializedName("createDate")
    var createDate: String? = null

    @SerializedName("fileAttachchk")
    var fileAttachchk: Long? = null

    /**
     * Attachments arrive as AttachFile entries and images as ImageLink entries, in separate lists.
     */
    @SerializedName("file_link")
    var file_link: List<AttachFile>? = null

    @SerializedName("id")
    var id: Long? = null

    @SerializedName("image_link")
    var image_link: List<ImageLink>? = null

    @SerializedName("priority")
    var priority: Long? = null

    @SerializedName("regulationChk")
    var regulationChk: Long? = null

    @SerializedName("security")
    var security: Long? = null

    @SerializedName("status_proposal")
    var status_proposal: List<InfoModel>? = null

    @SerializedName("type_priority")
    var type_priority: List<InfoModel>? = null

    @SerializedName("type_proposal")
    var type_proposal: List<InfoModel>? = null

    @SerializedName("type_security")
    var type_security: List<InfoModel>? = null

    /**
     * Text fields start as "" so Kotlin callers need no null check when the key is absent, though
     * an explicit JSON null still stores null.
     */
    @SerializedName("proposalName")
    var proposalName: String = ""

    @SerializedName("summary")
    var summary: String = ""

    @SerializedName("staffId")
    var staffId: String = ""

    @SerializedName("staffName")
    var staffName: String = ""

    @SerializedName("transport_from")
    var transport_from: String = ""

    @SerializedName("bvsysDate")
    var bvsysDate: String = ""

    @SerializedName("transport_to")
    var transport_to: String = ""

    @SerializedName("benefit_name")
    var benefit_name: String = ""

    @SerializedName("payment_method")
    var payment_method: String = ""

    @SerializedName("account_number")
    var account_number: String = ""
}
