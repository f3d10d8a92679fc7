/*
 * Describes one progress history entry that Gson maps from the JSON keys named in each
 * @SerializedName, including snake_case keys such as updated_by_user_id onto camelCase properties.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.SerializedName

/**
 * status is typed Any?, so Gson fills it with whatever JSON shape arrives (a string, a number as
 * Double, or an object as a map), while statusId holds the number; every field defaults to null,
 * so absent keys stay null.
 */
data class ProgressHistory(
    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("completed")
    var completed: Float? = null,

    @SerializedName("status")
    var status: Any? = null,

    @SerializedName("statusId")
    var statusId: Int? = null,

    @SerializedName("note")
    var note: String? = null,

    @SerializedName("nextPlan")
    var nextPlan: String? = null,

    @SerializedName("troublesome")
    var troublesome: String? = null,

    @SerializedName("createAt")
    val createAt: String? = null,

    @SerializedName("fromDate")
    val fromDate: String? = null,

    @SerializedName("toDate")
    val toDate: String? = null,

    @SerializedName("task")
    val task: String? = null,

    @SerializedName("planDescription")
    val planDescription: Int? = null,


    @SerializedName("planDescription_name")
    var planDescription_name: String? = null,

    @SerializedName("master_report")
    val master_report: String? = null,

    @SerializedName("updated_by_user_id")
    var updatedByUserId: Long? = null,

    @SerializedName("updated_by_user_name")
    var updatedByUserName: String? = null
)
