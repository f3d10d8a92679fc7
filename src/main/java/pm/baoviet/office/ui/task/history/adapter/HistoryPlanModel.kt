/*
 * Holds one plan record: id, name, a required date range, optional approval and creation times,
 * and optional executor, creator and approver. @Expose marks every field for Gson.
 */
package pm.baoviet.office.ui.task.history.adapter

import com.google.gson.annotations.Expose
import java.util.Date
import pm.baoviet.office.data.model.DepartmentBv

data class HistoryPlanModel(
    @Expose
    var id: Int,
    @Expose
    var name: String,
    @Expose
    var executor: DepartmentBv?,
    @Expose
    var createByUser: DepartmentBv?,
    @Expose
    var approvedByUser: DepartmentBv?,
    @Expose
    var fromDate: Date,
    @Expose
    var toDate: Date,
    @Expose
    var approvedAt : Date?,
    @Expose
    var createdAt : Date?
)
