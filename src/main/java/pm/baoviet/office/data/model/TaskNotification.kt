/*
 * Holds a task parsed by Gson and turns it into a TaskBv through copyToTaskBv. Its non-null
 * properties have no defaults, so a Kotlin caller must pass each one. Only proposalType reads a
 * snake_case key, proposal_type.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TaskNotification(@Expose var id: Long,
                            @Expose var name: String,
                            @Expose var needApprovePlan: Boolean,
                            @Expose var needPlan: Boolean,
                            @Expose var parentId: Int,
                            @Expose var planId: Int?,
                            @Expose var status: String,
                            @Expose @SerializedName("proposal_type") var proposalType: Int? = null
) {
    /**
     * Copies only id, name, needApprovePlan, parentId and needPlan onto a new TaskBv. planId,
     * status and proposalType are not carried over.
     */
    fun copyToTaskBv(): TaskBv {
        val task = TaskBv()
        task.apply {
            id = this@TaskNotification.id
            name = this@TaskNotification.name
            needApprovePlan = this@TaskNotification.needApprovePlan
            parentId = this@TaskNotification.parentId
            needPlan = this@TaskNotification.needPlan
        }
        return task
    }
}
