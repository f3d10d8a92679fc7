/*
 * Holds one approval record read from JSON by Gson, where each @SerializedName ties a property to
 * its wire key, so parentId reads "parent_id" and departmentRel_chk reads "departmentRel_chk".
 * Every property is a mutable var, so screens can edit a parsed record in place. Nearly all
 * properties are nullable, so a key missing from the payload gives null, not an error.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContentApprove(
    @SerializedName("id")
    var id: String?,
    @SerializedName("authority")
    var authority: String?,
    @SerializedName("proposalNumber")
    var proposalNumber: String?,
    @SerializedName("chkOnline")
    var chkOnline: Int?,
    @SerializedName("type")
    var type: Int?,
    @SerializedName("createDate")
    var createDate: String?,
    @SerializedName("priority")
    var priority: Int?,
    @SerializedName("security")
    var security: Int?,
    @SerializedName("proposalName")
    var proposalName: String?,
    @SerializedName("summary")
    var summary: String?,
    @SerializedName("detail")
    var detail: String?,
    @SerializedName("regulationChk")
    var regulationChk: Int?,
    @SerializedName("fileAttachchk")
    var fileAttachchk: Int?,
    @SerializedName("fileattachDetail")
    var fileattachDetail: String?,
    @SerializedName("departmentApprove")
    var departmentApprove: Int?,
    @SerializedName("departmentRel_chk")
    var departmentRel_chk: Int?,
    @SerializedName("directorApprove_chk")
    var directorApprove_chk: Int?,
    @SerializedName("personSubmit")
    var personSubmit: Double?,
    @SerializedName("departmentId")
    var departmentId: String?,
    @SerializedName("departmentName")
    var departmentName: String?,
    @SerializedName("staffId")
    var staffId: Double?,
    @SerializedName("staffName")
    var staffName: String?,
    @SerializedName("companyId")
    var companyId: String?,
    @SerializedName("companyName")
    var companyName: String?,

    @SerializedName("bvsysDate")
    var bvsysDate: String?,
    @SerializedName("status")
    var status: Int?,
    @SerializedName("approve")
    var approve: Int,
    @SerializedName("about")
    var about: String?,
    @SerializedName("departmentIdNew")
    var departmentIdNew: Int?,
    @SerializedName("departmentNameNew")
    var departmentNameNew: String?,
    @SerializedName("checkEnd")
    var checkEnd: Boolean? = null,
    @Expose
    @SerializedName("parent_id")
    var parentId: String? = null,

    @SerializedName("leaderRoomNew")
    var leaderRoomNew: ArrayList<ContactModel>? = ArrayList(),
    @SerializedName("typeOperation")
    var typeOperation: Int? = 0
)
