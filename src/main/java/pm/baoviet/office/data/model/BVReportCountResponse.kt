/*
 * Holds a Gson-mapped reply: a status code, a message and a list of ReportStatement entries.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose
import pm.baoviet.office.data.model.response.ReportStatement

data class BVReportCountResponse(
    @Expose var status: Int,
    @Expose var message: String,
    @Expose var data: List<ReportStatement>
)
