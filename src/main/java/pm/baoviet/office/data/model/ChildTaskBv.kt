/*
 * Models one child task for JSON mapping with Gson. Every property carries @Expose, so a Gson
 * instance limited to exposed fields still reads and writes all of them. The flags updateProgress
 * and evaluated map to the JSON keys progressUpdated and progressEvaluated instead of their own
 * names.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.Date

import pm.baoviet.office.data.model.request.TaskStatus

/**
 * Kotlin callers must pass executionDepartment, executors, finishDate, startDate, status,
 * parentStatus, taskProgressUpdate, weight and needPlan, since these have no defaults.
 */
data class ChildTaskBv(
    @Expose
    var createdAt: String = "",
    @Expose
    var executionDepartment: DepartmentBv,
    @Expose
    var executors: MutableList<DepartmentBv>?,
    @Expose
    var finishDate: Date?,
    @Expose
    var id: Int = 0,
    @Expose
    var name: String = "",
    @Expose
    var parentId: Int = 0,
    @Expose
    var purpose: String? = "",
    @Expose
    var startDate: Date,
    @Expose
    var status: TaskStatus,
    @Expose
    var parentStatus: TaskStatus?,
    @Expose
    var taskProgressUpdate: TaskStatus?,
    @Expose
    var weight: TaskStatus?,
    @Expose
    var needPlan: Boolean,
    @Expose
    var assignedByUser: DepartmentBv? = null,
    @Expose
    var planApproved: Boolean = false,
    @Expose
    var planned: Boolean = false,
    @Expose
    var dividedUp: Boolean = false,
    @Expose
    var returnBack: Boolean = false,
    @Expose
    var planStatus: String? = "",
    @Expose
    var needApprovePlan: Boolean = false,
    @Expose
    @SerializedName("progressUpdated")
    var updateProgress: Boolean = false,
    @Expose
    @SerializedName("progressEvaluated")
    var evaluated: Boolean = false
)
