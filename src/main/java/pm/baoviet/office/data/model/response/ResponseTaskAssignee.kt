/*
 * Gson model pairing the task page read from JSON key "tasks" with a list of TaskStatusQuantity
 * entries read under their field name.
 */
package pm.baoviet.office.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import pm.baoviet.office.data.model.TaskStatusQuantity

data class ResponseTaskAssignee(
    @Expose @SerializedName("tasks")
    var taskContent: TaskContent,
    @Expose
    var assigneeTaskDashboard: MutableList<TaskStatusQuantity>
)
