/*
 * Gson model for a department and its task count; every parameter has a default, so Kotlin emits
 * the no-argument constructor Gson uses.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DepartmentGroup(
    @SerializedName("department_id")
    @Expose
    var departmentId: String? = null,
    @SerializedName("department_name")
    @Expose
    var departmentName: String? = null,
    @SerializedName("task_count")
    @Expose
    var taskCount: Int? = null
)
