/*
 * Holds one evaluation of a task's progress, with every field marked @Expose for Gson.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose
import pm.baoviet.office.data.model.request.TaskStatus

/**
 * Every parameter has a default, so a bare constructor gives status "APPROVED", rate "0", taskId
 * "0" and an empty comment.
 */
data class ProgressEvaluatingBV(
        @Expose
        var comment: String? = "",
        @Expose
        var completedStatus: TaskStatus? = null,
        @Expose
        var evaluated: TaskStatus? = null,
        @Expose
        var rate: String? = "0",
        @Expose
        var status: String = "APPROVED",
        @Expose
        var taskId: String = "0",
)
