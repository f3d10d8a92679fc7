/*
 * Holds a task report request for Gson, with numeric ids defaulting to 0 and an empty note.
 */
package pm.baoviet.office.data.model.request

import com.google.gson.annotations.Expose

import java.util.Date

import pm.baoviet.office.utils.formatDateSendServer

/**
 * Both date defaults are recomputed from the current time through formatDateSendServer each time
 * an instance is constructed.
 */
data class TaskReportVM(
    @Expose var childTaskId: Int = 0,
    @Expose var createdByUserId: Int = 0,
    @Expose var fromDate: String = formatDateSendServer(Date()),
    @Expose var note: String = "",
    @Expose var taskId: Int = 0,
    @Expose var toDate: String = formatDateSendServer(Date())
)
