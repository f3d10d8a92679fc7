/*
 * Holds one task as Gson reads or writes it from JSON, with child_task nesting the same type so
 * that a whole task tree arrives as one object. Equality compares field contents, while the hash
 * uses only the id.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can use it, which lets absent JSON keys keep these defaults.
 */
data class ChildTaskBVGroup (
    @Expose
    var id : Int = 0 ,
    @Expose
    @SerializedName("task_name")
    var taskName : String = "",
    @Expose
    @SerializedName("parent_id")
    var parentId : Int = 0,
    @Expose
    @SerializedName("startDate")
    var startDate : String? = "",
    @Expose
    @SerializedName("finishDate")
    var finishDate : String? = "",
    @Expose
    @SerializedName("executors_name")
    var executors : String = "" ,
    @Expose
    @SerializedName("executors_id")
    var executorsId : String = "" ,
    @Expose
    @SerializedName("status")
    var status : String = "" ,
    @Expose
    @SerializedName("progressReports")
    var progressReports : String? = null ,
    @Expose
    @SerializedName("note")
    var note : String  = "",
    @Expose
    @SerializedName("master_report")
    var masterReport : String? = null ,
    @Expose
    @SerializedName("completed")
    var completed : Float = 0f,
    @Expose
    @SerializedName("next_plan")
    var nextPlan : String = "",
    @Expose
    @SerializedName("troublesome")
    var troublesome : String = "",
    @Expose
    @SerializedName("alevel")
    var alevel : Int = 0,
    @Expose
    @SerializedName("child_task")
    var child_task : List<ChildTaskBVGroup>? = null
    ) {

    // executorsId and child_task are not part of the comparison
    override fun equals(other: Any?): Boolean {
        if (other is ChildTaskBVGroup) {
            // Nullable fields such as startDate match when both sides are null. completed is
            // compared as a Float value, so 0.5f equals 0.5f.
            return id == other.id && taskName == other.taskName && parentId == other.parentId
                    && startDate == other.startDate
                    && finishDate == other.finishDate
                    && executors == other.executors && status == other.status
                    && progressReports == other.progressReports
                    && note == other.note && masterReport == other.masterReport
                    && completed == other.completed && nextPlan == other.nextPlan
                    && troublesome == other.troublesome && alevel == other.alevel
        }
        // Null and objects of any other type are always unequal.
        return false
    }

    override fun hashCode(): Int {
        // Objects that are equal above always share an id, so they share a hash. Tasks with the
        // same id but different contents collide in hash sets yet stay distinct.
        return id
    }
}
