/*
 * Gson body for an opinion request, mapping Kotlin names to server keys such as rpRelateToNew,
 * tbody and file_link.
 */
package pm.baoviet.office.data.model.request

import com.google.gson.annotations.SerializedName
import pm.baoviet.office.data.model.ContactModel

/**
 * Lists default to empty and ids to 0, so they are sent as [] and 0, while about and createDate
 * default to null and are left out under Gson's default settings.
 */
data class OpinionRequest(
    @SerializedName("rpRelateToNew")
    var listUser: List<ContactModel>? = arrayListOf(),
    @SerializedName("about")
    var about: String? = null,
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("responseTime")
    var time: String? = "",
    @SerializedName("file_link")
    var files: List<AttachFile>? = arrayListOf(),
    @SerializedName("tbody")
    var body: String? = "",
    @SerializedName("departmentId")
    var departmentId: Int? = 0,
    @SerializedName("departmentName")
    var departmentName: String? = "",
    @SerializedName("typeOperation")
    var typeOperation: Int? = 0,
    @SerializedName("createDate")
    var createDate: String? = null
)
