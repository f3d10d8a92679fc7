/*
 * Task execution assignment of director emails, department id and executor; executionUserId maps
 * to JSON key executorId.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TaskExecutionVM(
    @Expose
    var directorEmail: List<String> = emptyList(),

    @Expose
    var executionDepartmentId:String = "",

    @SerializedName("executorId")
    @Expose
    var executionUserId:String = ""
)
