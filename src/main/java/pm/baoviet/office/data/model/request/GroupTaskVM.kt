/*
 * Request body describing a business task: name, priority, catalog, planning flags, schedule,
 * description, people, departments and older attachment lists. Every field is nullable and starts
 * as null. People and co-working departments are lists of Int ids, while the focal officer is sent
 * as two strings under snake_case keys.
 */
package pm.baoviet.office.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GroupTaskVM() {

    //region công việc nghiệp vụ
    @Expose
    var attachmentFile: String? = null

    @Expose
    var changeSmsEmail: String? = null

    @Expose
    var publish: Boolean? = null

    @Expose
    var name: String? = null

    /**
     * Priority and catalog ids are Long, unlike the Int ids used for people.
     */
    @Expose
    var taskPriorityId: Long? = null

    @Expose
    var needPlan: Boolean? = null

    @Expose
    var needApprovePlan: Boolean? = null

    @Expose
    var taskCatalogId: Long? = null

    @Expose
    @SerializedName("checkCalendar")
    var checkCalendar: Int? = null

    @Expose
    var taskType: String? = null

    @Expose
    var taskFromId: Int? = null

    @Expose
    var assignedByUserId: Int? = null

    @Expose
    var executionDepartment: String? = null
    //endregion

    //region customer
    @Expose
    var status: String? = null

    @Expose
    var statusName: String? = null

    @Expose
    var taskProgressUpdateId: Long? = null

    @Expose
    var executors: List<Int>? = null

    @Expose
    var coWorkers: List<Int>? = null

    @Expose
    var description: String? = null

    @Expose
    @SerializedName("focal_officers_name")
    var focalOfficersName: String? = null

    /**
     * This id is a String, unlike the Int lists in executors and coWorkers.
     */
    @Expose
    @SerializedName("focal_officers_id")
    var focalOfficersId: String? = null

    @Expose
    var startDate: String? = null

    @Expose
    var finishDate: String? = null

    @Expose
    var remind: Boolean? = null

    @Expose
    var note: String? = null

    @Expose
    var address: String? = null

    //endregion

    //region attach cũ
    @Expose
    var image_link: List<AttachFile>? = null

    /**
     * Attachment lists reuse AttachFile, so each entry carries its name, url, sign_chk and
     * user_need_approve fields.
     */
    @Expose
    var file_link: List<AttachFile>? = null
    //endregion

    @Expose
    var coWorkingDepartments: List<Int>? = null
}
