/*
 * Gson model of an invitation or event record. @SerializedName fixes each JSON key, so properties
 * can be renamed without breaking the mapping. @Expose marks fields that Gson reads and writes
 * when built with excludeFieldsWithoutExposeAnnotation. Every mapped field is nullable, so any key
 * missing from a response leaves null rather than failing.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Invitation {
    @SerializedName("address")
    @Expose
    var address: String? = null
    @SerializedName("assigned_by_user")
    @Expose
    var assignedByUser: String? = null
    @SerializedName("checkEdit")
    @Expose
    var checkEdit: Boolean? = null
    @SerializedName("completed")
    @Expose
    var completed: Float? = null
    @SerializedName("create_by_user")
    @Expose
    var createByUser: String? = null
    @SerializedName("create_by_user_id")
    @Expose
    var createByUserId: String? = null
    @SerializedName("create_by_user_name")
    @Expose
    var createByUserName: String? = null
    @SerializedName("department_id")
    @Expose
    var departmentId: String? = null
    @SerializedName("department_name")
    @Expose
    var departmentName: String? = null
    @SerializedName("description")
    @Expose
    var description: String? = null
    /**
     * The JSON key is name_event, not event_name, so the key must stay exactly as written.
     */
    @SerializedName("name_event")
    @Expose
    var eventName: String? = null
    @SerializedName("finishDate")
    @Expose
    var finishDate: String? = null
    /**
     * The five fullName lists share suffixes with the userAll to userYes counts, but nothing here
     * keeps a list's size equal to its count.
     */
    @SerializedName("fullNameAll")
    @Expose
    var fullNameAll: List<String>? = null
    @SerializedName("fullNameCan")
    @Expose
    var fullNameCan: List<String>? = null
    @SerializedName("fullNameNo")
    @Expose
    var fullNameNo: List<String>? = null
    @SerializedName("fullNameNoResponse")
    @Expose
    var fullNameNoResponse: List<String>? = null
    @SerializedName("fullNameYes")
    @Expose
    var fullNameYes: List<String>? = null
    @Expose
    var id: Long? = null
    var isExpandView = false
    @SerializedName("nameCondition")
    @Expose
    var nameCondition: String? = null
    @SerializedName("nameUrl")
    @Expose
    var nameUrl: String? = null
    @SerializedName("needPlan")
    @Expose
    var needPlan: Boolean? = null
    /**
     * Parsed as a nested DataSourceItem object, not a plain value.
     */
    @SerializedName("priority")
    @Expose
    var priority: DataSourceItem? = null
    @SerializedName("startDate")
    @Expose
    var startDate: String? = null
    /**
     * Keys here mix snake_case (status_id, status_name) and camelCase (statusIdInvite,
     * statusNameInvite), so each must match its server key exactly.
     */
    @SerializedName("status_id")
    @Expose
    var statusId: Int? = null
    @SerializedName("statusIdInvite")
    @Expose
    var statusIdInvite: Int? = null
    @SerializedName("status_name")
    @Expose
    var statusName: String? = null
    @SerializedName("statusNameInvite")
    @Expose
    var statusNameInvite: String? = null
    @SerializedName("task_catalog_id")
    @Expose
    var taskCatalogId: Int? = null
    @SerializedName("userAll")
    @Expose
    var userAll: Int? = null
    @SerializedName("userCan")
    @Expose
    var userCan: Int? = null
    @SerializedName("userNo")
    @Expose
    var userNo: Int? = null
    @SerializedName("userNoResponse")
    @Expose
    var userNoResponse: Int? = null
    @SerializedName("userYes")
    @Expose
    var userYes: Int? = null

}
