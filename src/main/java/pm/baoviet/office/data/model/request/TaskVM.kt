/*
 * Holds a task as a request body whose @Expose fields are sent as JSON. copyTaskBvToTaskVm fills
 * it in place from a TaskBv: related users and departments become integer id lists, nested objects
 * become their ids, and dates become strings from formatDateSendServer. equals compares the
 * content fields only, with dates first passed through formatToShowSSS.
 */
package pm.baoviet.office.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.Date

import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.formatDateSendServer
import pm.baoviet.office.utils.formatToShowSSS

/**
 * A new instance stamps startDate and finishDate with the time of construction. taskFrom and
 * taskProgressUpdates go out under the JSON keys taskFromId and taskProgressUpdateId.
 */
data class TaskVM(
    @Expose
    var attachmentFile: String = "",
    @Expose
    var coWorkers: List<Int> = emptyList(),
    @Expose
    var coWorkingDepartments: List<Int> = emptyList(),
    @Expose
    var description: String = "",
    @Expose
    var executionDepartment: String = "",
    @Expose
    var executors: List<Int> = emptyList(),
    @Expose
    var finishDate: String? = formatDateSendServer(Date()),
    @Expose
    var name: String = "",
    @Expose
    var needPlan: Boolean = true,
    @Expose
    var remind: Boolean = true,
    @Expose
    var startDate: String = formatDateSendServer(Date()),
    @Expose
    var status: String = "",
    @Expose
    var statusName: String = "",
    @Expose
    var taskPriorityId: String = "",
    @Expose
    var needApprovePlan: Boolean = false,
    @Expose
    var publish: Boolean = false,
    @Expose
    @SerializedName(value = "taskFromId")
    var taskFrom: String = "",
    @Expose
    @SerializedName(value = "taskProgressUpdateId")
    var taskProgressUpdates: String? = "",
    @Expose
    var taskType: String = "taskType",
    @Expose
    var id: Int = 0,
    @Expose
    var assignedByUserId: Int = 0
) {

    /**
     * Optional parts (description, executionDepartment, taskProgressUpdates, taskPriority) are
     * copied only when present. status, taskFrom and assignedByUser are dereferenced with !!. Any
     * exception is printed and swallowed, so fields assigned before the failing line keep their
     * new values and later fields keep their old ones.
     */
    fun copyTaskBvToTaskVm(taskBv: TaskBv) {
        try {
            attachmentFile = taskBv.attachmentFile
            // Users and departments are reduced to id lists by AppUtils.getListIdFromTaskBv.
            coWorkers = AppUtils.getListIdFromTaskBv(taskBv.coWorkers)
            coWorkingDepartments = AppUtils.getListIdFromTaskBv(taskBv.coWorkingDepartments)
            taskBv.description?.let { description = it }
            // The department is sent as its id in string form.
            taskBv.executionDepartment?.let { executionDepartment = it.id.toString() }
            executors = AppUtils.getListIdFromTaskBv(taskBv.executors)
            // An unparseable finish date is sent as null; a missing one leaves the current value
            if (taskBv.finishDate != null)
                finishDate = if (taskBv.finishDate!!.formatDateSendServer().isEmpty()
                ) null else taskBv.finishDate!!.formatDateSendServer()
            // A missing id becomes 0.
            id = taskBv.id?.toInt() ?: 0
            name = taskBv.name ?: ""
            needPlan = taskBv.needPlan
            remind = taskBv.remind
            publish = taskBv.publish
            needApprovePlan = taskBv.needApprovePlan
            if (taskBv.startDate != null)
                startDate = taskBv.startDate!!.formatDateSendServer()
            status = taskBv.status!!.id
            statusName = taskBv.status!!.name
            taskFrom = taskBv.taskFrom!!.id
            taskBv.taskProgressUpdates?.let { taskProgressUpdates = it.id }
            taskType = taskBv.taskType
            assignedByUserId = taskBv.assignedByUser!!.id
            taskBv.taskPriority?.let { taskPriorityId = it.id }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Ignores id, attachmentFile, status, statusName, publish and needApprovePlan. The two dates
     * count as equal when their formatToShowSSS output matches. The three id lists are compared
     * through AppUtils.compareArraysInt.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is TaskVM) {
            this.description == other.description
                    && executionDepartment == other.executionDepartment
                    && name == other.name
                    && remind == other.remind
                    && assignedByUserId == other.assignedByUserId
                    && needPlan == other.needPlan
                    && taskPriorityId == other.taskPriorityId
                    && taskFrom == other.taskFrom
                    && taskProgressUpdates == other.taskProgressUpdates
                    && taskType == other.taskType
                    && startDate.formatToShowSSS() == other.startDate.formatToShowSSS()
                    && finishDate.formatToShowSSS() == other.finishDate.formatToShowSSS()
                    && AppUtils.compareArraysInt(coWorkers, other.coWorkers)
                    && AppUtils.compareArraysInt(coWorkingDepartments, other.coWorkingDepartments)
                    && AppUtils.compareArraysInt(executors, other.executors)
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return id
    }
}
