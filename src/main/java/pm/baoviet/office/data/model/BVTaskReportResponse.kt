/*
 * Models a task report reply for Gson: a status code, a message, an optional TaskReport list and
 * two integers.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class BVTaskReportResponse (
        @Expose
        var status: Int,
        @Expose
        var message: String,
        @Expose
        var data: List<TaskReport>?,
        @Expose
        var optional: Int,
        @Expose
        var optional1: Int
)
