/*
 * Gson model of report counters, each bound to a snake_case JSON key by @SerializedName.
 */
package pm.baoviet.office.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor for Gson to use. A key
 * absent from the JSON then leaves its field at 0, while an explicit JSON null sets it to null.
 */
class StatementCountResponse(
    @Expose @SerializedName("count_all")
    var countAll: Int? = 0,
    @Expose @SerializedName("count_out_report")
    var countToTrinhDi: Int? = 0,
    @Expose @SerializedName("count_inbox_report")
    var countToTrinhDen: Int? = 0,
    @Expose @SerializedName("count_temporary_report")
    var countToTrinhTamLuu: Int? = 0,
    @Expose @SerializedName("count_report_awaiting_approval")
    var countToTrinhChoDuyet: Int? = 0,
    @Expose @SerializedName("count_storage_report")
    var countToTrinhLuuTru: Int? = 0,
    @Expose @SerializedName("count_report_approved")
    var countToTrinhDaDuyet: Int? = 0,
    @Expose @SerializedName("count_return_report")
    var countToTrinhTraVeTuChoi: Int? = 0,
    @Expose @SerializedName("count_report_forward")
    var countReportForward: Int? = 0
)
