/*
 * Describes one entry in a proposal's opinion history as Gson reads it from JSON, including the
 * acting user, department, note, attached files and response status.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import pm.baoviet.office.data.model.request.AttachFile

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys absent
 * from the JSON keep these defaults; departmentId is the only property typed as non-null.
 */
data class OpinionHistoryModel(
        @Expose @SerializedName("id") var id: Int? = 0,
        @Expose @SerializedName("dateChange") var dateChange: String? = "",
        @Expose @SerializedName("action") var action: String? = "",
        @Expose @SerializedName("userID") var userID: Int? = 0,
        @Expose @SerializedName("userName") var userName: String? = "",
        @Expose @SerializedName("position") var position: String? = "",
        @Expose @SerializedName("proposalId") var proposalId: Int? = 0,
        @Expose @SerializedName("departmentId") var departmentId: Int = 0,
        @Expose @SerializedName("departmentName") var departmentName: String? = "",
        @Expose @SerializedName("note") var note: String? = "",
        @Expose @SerializedName("proposalName") var proposalName: String? = "",
        @Expose @SerializedName("listFileInfo") var listFileInfo: List<AttachFile>? = emptyList(),

        @Expose @SerializedName("personAppr") var personAppr: String? = "",
        @Expose @SerializedName("userAlias") var userAlias: String? = "",
        @Expose @SerializedName("responseTime") var responseTime: String? = "",
        @Expose @SerializedName("statusName") var statusName: String? = ""

)
