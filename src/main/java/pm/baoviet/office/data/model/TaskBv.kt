/*
 * Holds one task as received through Gson and shown in the calendar and task screens, and can also
 * be filled from child tasks, group tasks, reports, invitations and calendar events. Each copy
 * method overwrites only the id, the name and a few other fields, and leaves every other field
 * unchanged. The flags integer packs two states: bit 0 marks an all-day task and bit 1 a past one.
 * updateIsPastEvent recomputes bit 1 from startTS, endTS and the current time. Equality and
 * hashing use only id, while the companion comparator orders tasks by time.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import pm.baoviet.office.data.model.request.TaskStatus
import pm.baoviet.office.ui.calendar_home.day.Event
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.addBitIf

data class TaskBv(
    @Expose
    var id: Long? = null,
    @Expose
    var taskType: String="",
    @Expose
    var name:String?="",
    @Expose
    var first_task_name:String?="",
    @Expose
    var first_task_id:Int?=null,
    @Expose
    var description:String?=null,
    @Expose
    @SerializedName("startDate")
    var startDate:String?=null,
    @Expose
    @SerializedName("finishDate")
    var finishDate:String?=null,
    @Expose
    var startTS:Long=0,
    @Expose
    var endTS:Long=0,
    var flags:Int=0,
    @Expose
    var status: TaskStatus? = TaskStatus(),
    @Expose
    var taskPriority: TaskStatus?=null,
    @Expose
    @SerializedName ( "taskProgressUpdate" )
    var taskProgressUpdates: TaskStatus? = null,
    @Expose
    var taskFrom: TaskStatus? = null,
    @Expose
    var remind:Boolean = false,
    @Expose
    var needPlan:Boolean = false,
    @Expose
    var canUpdate:Boolean = true,
    @Expose
    var attachmentFile:String="",
    @Expose
    var coWorkers: List<DepartmentBv>? = null ,
    @Expose
    var coWorkingDepartments: List<DepartmentBv>? = null ,
    @Expose
    var executionDepartment: DepartmentBv?=null,
    @Expose
    var executionDivision: DepartmentBv?=null,
    @Expose
    var assignedByUser: DepartmentBv?=null,
    @Expose
    var assigned_by_user: String="",
    @Expose
    var assigned_by_id:Int?=null,
    @Expose
    var createdByUser: DepartmentBv?=null,
    @Expose
    var createdByUserId:Int?=null,
    @Expose
    var planApproved:Boolean = false,
    @Expose
    var planned:Boolean = false,
    @Expose
    var parentId:Int?=null,
    @Expose
    var completed:Float?=null,
    @Expose
    var status_id:Int?=null,
    @Expose
    var dividedUp: Boolean = false,
    @Expose
    var canViewDetail:Boolean = true,
    @Expose
    var assignedPlan:Boolean = false,
    @Expose
    var needApprovePlan:Boolean = false,
    @Expose
    var publish:Boolean = false,
    @Expose
    var returnBack:Boolean = false ,
    @Expose
    var planStatus:String?="",
    @Expose
    @SerializedName("progressUpdated")
    var updateProgress:Boolean=false ,
    @Expose
    @SerializedName("progressEvaluated")
    var evaluated:Boolean=false ,
    @Expose
    @SerializedName("status_name")
    var statusName:String?="" ,
    @Expose
    var executors: List<DepartmentBv>? = null,
    @Expose
    @SerializedName("task_catalog_id")
    var catalogId:Int?=null  ,
    @Expose
    @SerializedName("department")
    var department:String?=null

) :Serializable{
    // The task as TaskProgressFragment.initRole reads it besides the fields above: the user's role
    // in it (TaskConstant), its priority, group members and assignee, persons in charge, creator
    // and workflow, each by code.
    @Expose
    var role: String? = null
    @Expose
    var priority: Int? = null
    @Expose
    var groupMembers: List<String> = emptyList()
    @Expose
    var assignee: String? = null
    @Expose
    var pic: List<CodeModel> = emptyList()
    @Expose
    var creator: String? = null
    @Expose
    var workflow: String? = null

    // Always derived from the catalog id; the stored value is never read
    var color: Int = 0
        get() = AppUtils.getResColorTaskCatalogId (  catalogId)

    // The JvmName annotation names the getter getIsAllDay for Java callers; the value is true when
    // bit 0 of flags is set.
    @get:JvmName("getIsAllDay")
    val isAllDay : Boolean
        get() = flags and (1 shl 0) != 0

    // Reads bit 1 of flags, which only setPastEvent writes in this class.
    val isPastEvent : Boolean
        get() = flags and (1 shl 1) != 0

    // The task id under the name the edit screen reads.
    val taskId: Long?
        get() = id

    fun setPastEvent (past: Boolean) {
        // Passes the condition and the bit 1 mask to addBitIf, so this is the same bit that
        // isPastEvent reads.
        flags = flags.addBitIf(past, 1 shl 1)
    }
    fun copyChildTaskToTask(childTaskBv: ChildTaskBv){
        // ChildTaskBv's purpose becomes the description; the fields not listed here keep their
        // previous values.
        this.id = childTaskBv.id.toLong()
        this.executionDepartment = childTaskBv.executionDepartment
        this.executors = childTaskBv.executors
        this.name = childTaskBv.name
        this.description = childTaskBv.purpose
        this.taskProgressUpdates = childTaskBv.taskProgressUpdate
        this.assignedByUser = childTaskBv.assignedByUser
        this.returnBack = childTaskBv.returnBack
    }
    fun copyChildGroupTaskToTask(childTaskBv: ChildTaskBVGroup){
        this.id = childTaskBv.id.toLong()
        this.name = childTaskBv.taskName
    }
    fun copyTaskReportToTask(taskReport: TaskReport){
        // The !! operator throws a NullPointerException when the report has no id, before name is
        // assigned.
        this.id = taskReport.id!!.toLong()
        this.name = taskReport.tenCongViec
    }
    fun copyGroupTaskDetailToTask(groupTaskDetail: GroupTaskDetail){
        // As with the report copy, a null id fails here with a NullPointerException.
        this.id = groupTaskDetail.id!!.toLong()
        this.name = groupTaskDetail.name
    }
    fun copyInvitationToTask(invitation: Invitation){
        // startTS and endTS are not copied, so the comparator and updateIsPastEvent still see the
        // old timestamps.
        this.id = invitation.id
        this.name = invitation.eventName
        this.startDate = invitation.startDate
        this.finishDate = invitation.finishDate
        this.catalogId = invitation.taskCatalogId
    }
    fun copyEventDayCalendar(event: Event){
        this.id = event.id
        this.name = event.title
        this.startDate = event.startDate
        this.finishDate = event.finishDate
        // Copying the timestamps makes a task built from a calendar Event ready for sorting and
        // for the past check.
        this.startTS = event.startTS
        this.endTS = event.endTS
        this.catalogId = event.catalogId
    }
    override fun equals(other: Any?): Boolean {
        return if (other is TaskBv) {
            // Only id is compared, so two tasks whose ids are both null count as equal.
            other.id == id
        } else
            false
    }

    // startTS and endTS are not part of the hash
    override fun hashCode(): Int {
        // Like equals, the hash depends only on id.
        return id?.hashCode() ?: 0
    }

    fun updateIsPastEvent() {
        // For an all-day task that has already started, the cutoff becomes the end of the day that
        // contains endTS. Such a task is therefore not marked past until that whole day is over.
        setPastEvent ((if (startTS < DateTimeUtil.nowSeconds && isAllDay) {
            // Display all-day events properly
            DateTimeUtil.getDayEndTS(DateTimeUtil.getDayCodeFromTS(endTS))
        } else {
            // Timed tasks, and all-day tasks that have not started yet, become past once endTS is
            // earlier than nowSeconds.
            endTS
        }) < DateTimeUtil.nowSeconds)
    }

    companion object {
        /**
         * Sorts ascending by startTS and then by endTS. For example, start 100 and end 200 against
         * start 100 and end 150 returns 1, so the shorter task comes first. The comparator never
         * looks at id.
         */
        fun comparatorTaskBv (
            taskBv1: TaskBv, taskBv2: TaskBv): Int {
            // Compare begin times
            if (taskBv1.startTS > taskBv2.startTS)
                return 1
            else if (taskBv1.startTS < taskBv2.startTS)
                return -1
            else
            // If two events begin at the same time
            // return the shortest first
                if (taskBv1.endTS > taskBv2.endTS)
                    return 1
                else if (taskBv1.endTS < taskBv2.endTS)
                    // If both startTS and endTS match, the result is 0 even when the ids differ.
                    return -1

            // The events are equal
            return 0
        }
    }

}
