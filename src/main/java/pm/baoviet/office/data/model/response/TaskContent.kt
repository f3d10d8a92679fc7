/*
 * Gson model of a page of tasks: the TaskBv list comes from JSON key "content", and totalElements
 * is read under its own name.
 */
package pm.baoviet.office.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import pm.baoviet.office.data.model.TaskBv

data class TaskContent(
    @Expose @SerializedName("content")
    var taskList: MutableList<TaskBv>,
    @Expose
    var totalElements: Int
)
