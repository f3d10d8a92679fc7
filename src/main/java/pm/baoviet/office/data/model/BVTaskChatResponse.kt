/*
 * Holds a reply carrying a nullable list of TaskChat entries and two extra integers, optional and
 * optional1.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class BVTaskChatResponse(

    @Expose var status: Int,
    @Expose var message: String,
    @Expose var data: List<TaskChat>?,
    @Expose var optional: Int,
    @Expose var optional1: Int
)
