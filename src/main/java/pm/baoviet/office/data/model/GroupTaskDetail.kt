/*
 * Task record that Gson maps from JSON; it has no behavior of its own. Every field is nullable and
 * starts null, so any key missing from the JSON leaves its field null. Only checkCalendar,
 * focalOfficersId, focalOfficersName, file_link and image_link carry @Expose, so a Gson set to
 * require @Expose reads and writes only those five.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import pm.baoviet.office.data.model.request.AttachFile

class GroupTaskDetail {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("taskCatalogId")
    var taskCatalogId: Int? = null

    @SerializedName("assignedByUserId")
    var assignedByUserId: String? = null

    /**
     * executors and coWorkers hold numeric ids. Their display names arrive separately as plain
     * strings in executorsName and coWorkersName, and nothing here keeps the two in step.
     */
    @SerializedName("executors")
    var executors: List<Int>? = null

    @SerializedName("coWorkers")
    var coWorkers: List<Int>? = null

    @SerializedName("needPlan")
    var needPlan: Boolean? = null

    @SerializedName("needApprovePlan")
    var needApprovePlan: Boolean? = null

    /**
     * coWorkingDepartments holds strings, unlike the Int id lists above.
     */
    @SerializedName("coWorkingDepartments")
    var coWorkingDepartments: List<String>? = null

    @SerializedName("executionDepartment")
    var executionDepartment: String? = null

    /**
     * startDate and finishDate stay raw strings; this class does no date parsing or format
     * checking.
     */
    @SerializedName("startDate")
    var startDate: String? = null

    @SerializedName("finishDate")
    var finishDate: String? = null

    @SerializedName("taskFromId")
    var taskFromId: Int? = null

    @SerializedName("taskPriorityId")
    var taskPriorityId: Int? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("taskProgressUpdateId")
    var taskProgressUpdateId: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("taskType")
    var taskType: String? = null

    @SerializedName("publish")
    var publish: Boolean? = null

    @SerializedName("remind")
    var remind: Boolean? = null

    @SerializedName("note")
    var note: String? = null

    @SerializedName("attachmentFile")
    var attachmentFile: String? = null

    @Expose
    @SerializedName("checkCalendar")
    var checkCalendar: Int? = null

    /**
     * Every change* field is an Int except changeSmsEmail, which is a String. Values pass through
     * as received, with no range check.
     */
    @SerializedName("changeTaskName")
    var changeTaskName: Int? = null

    @SerializedName("changeTaskCatalog")
    var changeTaskCatalog: Int? = null

    @SerializedName("changeTaskExcutor")
    var changeTaskExcutor: Int? = null

    @SerializedName("changeTaskCowoker")
    var changeTaskCowoker: Int? = null

    @SerializedName("changeProgress")
    var changeProgress: Int? = null

    @SerializedName("changeTroubleSome")
    var changeTroubleSome: Int? = null

    @SerializedName("changeStartDate")
    var changeStartDate: Int? = null

    @SerializedName("changeFinishDate")
    var changeFinishDate: Int? = null

    @SerializedName("changeTaskFrom")
    var changeTaskFrom: Int? = null

    @SerializedName("changeTaskDescription")
    var changeTaskDescription: Int? = null

    @SerializedName("changeTaskProgressUpdate")
    var changeTaskProgressUpdate: Int? = null

    @SerializedName("changeRemind")
    var changeRemind: Int? = null

    @SerializedName("changeNote")
    var changeNote: Int? = null

    @SerializedName("changeNextPlan")
    var changeNextPlan: Int? = null

    @SerializedName("changeStatus")
    var changeStatus: Int? = null

    @SerializedName("changePriority")
    var changePriority: Int? = null

    @SerializedName("changeCreatedBy")
    var changeCreatedBy: Int? = null

    @SerializedName("changeUpdatedByUserId")
    var changeUpdatedByUserId: Int? = null

    @SerializedName("changeSmsEmail")
    var changeSmsEmail: String? = null

    /**
     * From here the keys switch to snake_case. They do not match the Kotlin names and must stay as
     * written.
     */
    @SerializedName("coWorkers_name_alias")
    var coWorkersNameAlias: String? = null

    @SerializedName("coWorkers_name")
    var coWorkersName: String? = null

    @SerializedName("executors_name")
    var executorsName: String? = null

    @SerializedName("executors_name_alias")
    var executorsNameAlias: String? = null

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("first_task_id")
    var firstTaskId: Int? = null

    @SerializedName("first_task_name")
    var firstTaskName: String? = null

    @Expose
    @SerializedName("focal_officers_id")
    var focalOfficersId: String? = null

    @Expose
    @SerializedName("focal_officers_name")
    var focalOfficersName: String? = null

    @Expose
    var file_link: List<AttachFile>? = null

    @Expose
    var image_link: List<AttachFile>? = null

}
