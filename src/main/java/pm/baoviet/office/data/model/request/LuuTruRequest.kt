/*
 * Gson request body naming a task, an archive value and a user under snake_case keys; unset fields
 * stay null.
 */
package pm.baoviet.office.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LuuTruRequest(
    @Expose
    @SerializedName("task_id")
    var taskId: Long? = null,

    @Expose
    @SerializedName("archive")
    var archive: Int? = null,

    @Expose
    @SerializedName("user_id")
    var userId: String? = null
)
