/*
 * Carries one progress report covering fromDate to toDate, serialised through Gson.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

import java.util.Date

data class ProgressReport(
    @Expose
    var createdAt: Date?,
    @Expose
    var fromDate: Date?,
    @Expose
    var id: Int,
    @Expose
    var name: String,
    @Expose
    var note: String?,
    @Expose
    var nextPlan: String?,
    @Expose
    var troublesome: String?,
    @Expose
    var progress: String,
    @Expose
    var status: String,
    @Expose
    var updatedByUser: DepartmentBv?,
    @Expose
    var toDate: Date?
)
